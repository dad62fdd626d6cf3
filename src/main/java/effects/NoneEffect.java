package effects;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Default transition": the plain slide. Undoes whatever another effect left on the page.
 */
public class NoneEffect implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0f);
        page.setRotationY(0f);
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
    }
}
