package text;

import com.google.android.exoplayer2.text.Subtitle;

/** Stand-in for ExoPlayer's subtitle decoder API as the older copy in app.subtitle uses it (its served versions differ): an output buffer. */
public abstract class CueOutputBuffer {
    public long timeUs;
    public Subtitle subtitle;
    public long offsetUs;
    public int flags;

    public void addFlag(int flag) {
        flags |= flag;
    }

    public abstract void recycle();
}
