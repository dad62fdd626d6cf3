package ads;

import java.util.Iterator;
import app.util.TaggedHolder;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the splitting strategy of a splitter. */
public interface Tokenizer {
    Iterator<String> iterate(TaggedHolder splitter, CharSequence sequence);
}
