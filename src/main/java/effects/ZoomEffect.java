package effects;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Zoom transition": pages shrink to 85% and dim to 65% as they leave the centre.
 */
public class ZoomEffect implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(0.85f, 1f - Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(0.65f + (scale - 0.85f) / 0.15f * 0.35f);
    }
}
