package ads;

import java.util.Collections;
import java.util.Iterator;
import app.util.TaggedHolder;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a splitting strategy. */
public class Codec implements Tokenizer {
    public final Object source;

    public Codec(CodecSource source) {
        this.source = source;
    }

    public Codec(Buffer buffer) {
        this.source = buffer;
    }

    @Override
    public Iterator<String> iterate(TaggedHolder splitter, CharSequence sequence) {
        return Collections.emptyIterator();
    }
}
