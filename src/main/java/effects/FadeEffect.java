package effects;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Fade transition": the pages stay in place and cross-fade.
 */
public class FadeEffect implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float offset = Math.max(-1f, Math.min(1f, position));
        page.setTranslationX(-page.getWidth() * offset);
        page.setAlpha(1f - Math.abs(offset));
    }
}
