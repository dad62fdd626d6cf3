package effects;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * "Stack transition": the next page waits in place under the current one, which slides off.
 */
public class StackEffect implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float offset = Math.max(-1f, Math.min(1f, position));
        page.setTranslationX(offset > 0 ? -page.getWidth() * offset : 0f);
    }
}
