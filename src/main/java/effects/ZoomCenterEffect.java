package effects;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Zoom center transition": the pages stay in place; the leaving one shrinks into the centre and
 * the coming one grows out of it.
 */
public class ZoomCenterEffect implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float offset = Math.max(-1f, Math.min(1f, position));
        page.setTranslationX(-page.getWidth() * offset);
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleX(1f - Math.abs(offset));
        page.setScaleY(1f - Math.abs(offset));
        page.setAlpha(Math.abs(offset) > 0.95f ? 0f : 1f);
    }
}
