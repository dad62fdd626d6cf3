package adinternal;

import java.util.Iterator;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a read-only iterator. */
public interface ReadOnlyIterator<T> extends Iterator<T> {
}
