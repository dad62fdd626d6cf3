package effects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

/**
 * Four slides, chosen by type: 0 "Alpha" (pages fade to half away from the centre), 1 "Cube"
 * (pages turn about their shared edge), 2 "Rotate" (pages tilt about their bottom centre), 3 "Slow
 * background" (the picture moves at half the page's speed).
 */
public class SlideEffect implements ViewPager.PageTransformer {
    public final int type;

    public SlideEffect(int type) {
        this.type = type;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.max(-1f, Math.min(1f, position));
        switch (type) {
            case 0:
                page.setAlpha(1f - Math.abs(offset) / 2f);
                break;
            case 1:
                page.setPivotX(offset < 0 ? page.getWidth() : 0f);
                page.setPivotY(page.getHeight() / 2f);
                page.setRotationY(90f * offset);
                break;
            case 2:
                page.setPivotX(page.getWidth() / 2f);
                page.setPivotY(page.getHeight());
                page.setRotation(15f * offset);
                break;
            case 3:
                if (page instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) page;
                    for (int i = 0; i < group.getChildCount(); i++) {
                        if (group.getChildAt(i) instanceof ImageView) {
                            group.getChildAt(i).setTranslationX(-page.getWidth() * offset / 2f);
                        }
                    }
                }
                break;
        }
    }
}
