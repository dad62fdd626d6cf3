package effects;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Flip transition": the page turns over in place; each side shows for half the turn.
 */
public class FlipEffect implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float offset = Math.max(-1f, Math.min(1f, position));
        page.setTranslationX(-page.getWidth() * offset);
        page.setRotationY(180f * offset);
        page.setAlpha(Math.abs(offset) > 0.5f ? 0f : 1f);
    }
}
