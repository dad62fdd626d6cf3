package text;

/** Stand-in for ExoPlayer's subtitle decoder API as the older copy in app.subtitle uses it (its served versions differ): an input buffer (flag 4 end of stream, the sign bit decode only). */
public class CueInputBuffer {
    public long timeUs;
    public int flags;

    public boolean isEndOfStream() {
        return (flags & 4) != 0;
    }

    public boolean isDecodeOnly() {
        return (flags & 0x80000000) != 0;
    }

    public void clear() {
        flags = 0;
        timeUs = 0;
    }
}
