package effects;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Zoom stack transition": the pages stay stacked in place; the leaving page shrinks away and
 * the coming one settles onto the stack from twice its size.
 */
public class ZoomStackEffect implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float offset = Math.max(-1f, Math.min(1f, position));
        float scale = 1f + offset;
        page.setTranslationX(-page.getWidth() * offset);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(Math.abs(offset) > 0.95f ? 0f : 1f);
    }
}
