package effects;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Zoom fade transition": the pages stay in place, shrinking and fading as they leave.
 */
public class ZoomFadeEffect implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float offset = Math.max(-1f, Math.min(1f, position));
        page.setTranslationX(-page.getWidth() * offset);
        page.setScaleX(1f - Math.abs(offset));
        page.setScaleY(1f - Math.abs(offset));
        page.setAlpha(1f - Math.abs(offset));
    }
}
