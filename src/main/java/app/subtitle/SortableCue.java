package app.subtitle;

import android.text.Layout;

import text.Cue;

/**
 * Cue with an extra sort key. It compares only by order, so two cues with the same order compare
 * as equal even when their text differs.
 */
public final class SortableCue extends Cue implements Comparable<SortableCue> {
    /** Cues with a higher order value sort first. */
    public final int order;

    public SortableCue(CharSequence text, Layout.Alignment alignment, float line, int lineType,
                       int lineAnchor, float position, int positionAnchor, float size, boolean windowColorSet,
                       int windowColor, int order) {
        super(text, alignment, line, lineType, lineAnchor, position, positionAnchor, size,
                windowColorSet, windowColor);
        this.order = order;
    }

    /**
     * Descending by order: a cue with order 5 sorts before one with order 2, and equal orders
     * return 0.
     */
    @Override
    public int compareTo(SortableCue another) {
        // note: this class has a natural ordering that is inconsistent with equals.
        return another.order < this.order ? -1
                : another.order > this.order ? 1
                : 0;
    }
}
