package ads;

import java.util.Iterator;
import app.util.TaggedHolder;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the parts of a split sequence. */
public class TokenIterable implements Iterable<String> {
    public final TaggedHolder splitter;
    public final CharSequence sequence;

    public TokenIterable(TaggedHolder splitter, CharSequence sequence) {
        this.splitter = splitter;
        this.sequence = sequence;
    }

    @Override
    public Iterator<String> iterator() {
        return splitter.tokenize(sequence);
    }
}
