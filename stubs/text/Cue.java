package text;

import android.text.Layout;

/** Stand-in for ExoPlayer's Cue as older versions had it, open to subclasses (Cue is final in the served versions). */
public class Cue {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final float line, position, size;
    public final int lineType, lineAnchor, positionAnchor, windowColor;
    public final boolean windowColorSet;

    public Cue(CharSequence text, Layout.Alignment textAlignment, float line, int lineType, int lineAnchor,
                 float position, int positionAnchor, float size, boolean windowColorSet, int windowColor) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
    }
}
