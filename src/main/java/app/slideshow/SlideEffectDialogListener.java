/*
 * Applies the slide effect picked in a list dialog. Each position from 0 to 12 installs one page
 * transformer on the activity's pager and saves that position under slide_effect, and the dialog
 * is closed afterwards in every case.
 */
package app.slideshow;

import android.content.DialogInterface;

import com.telrelio.playsikim.gallery.activitys.lllfffggg_SlideShowActivity;

import effects.FadeEffect;
import effects.FlipEffect;
import effects.NoneEffect;
import effects.SlideEffect;
import effects.StackEffect;
import effects.ZoomCenterEffect;
import effects.ZoomEffect;
import effects.ZoomFadeEffect;
import effects.ZoomStackEffect;

import util.PrefsHelper;

public class SlideEffectDialogListener implements DialogInterface.OnClickListener {
    public final lllfffggg_SlideShowActivity activity;

    public SlideEffectDialogListener(lllfffggg_SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The saved value always equals which, so a stored slide_effect matches back to these
        // cases, and the dialog's item order decides which effect each row applies.
        switch (which) {
            case 0:
                // Passing true asks ViewPager to draw pages in reverse order, which cases 0 to 11
                // all do.
                activity.viewPager.setPageTransformer(true, new NoneEffect());
                PrefsHelper.putInt(activity, "slide_effect", 0);
                break;
            case 1:
                // Cases 1, 2, 5 and 6 all use SlideEffect and differ only in the int passed to it.
                activity.viewPager.setPageTransformer(true, new SlideEffect(0));
                PrefsHelper.putInt(activity, "slide_effect", 1);
                break;
            case 2:
                activity.viewPager.setPageTransformer(true, new SlideEffect(1));
                PrefsHelper.putInt(activity, "slide_effect", 2);
                break;
            case 3:
                activity.viewPager.setPageTransformer(true, new FadeEffect());
                PrefsHelper.putInt(activity, "slide_effect", 3);
                break;
            case 4:
                activity.viewPager.setPageTransformer(true, new FlipEffect());
                PrefsHelper.putInt(activity, "slide_effect", 4);
                break;
            case 5:
                activity.viewPager.setPageTransformer(true, new SlideEffect(2));
                PrefsHelper.putInt(activity, "slide_effect", 5);
                break;
            case 6:
                activity.viewPager.setPageTransformer(true, new SlideEffect(3));
                PrefsHelper.putInt(activity, "slide_effect", 6);
                break;
            case 7:
                activity.viewPager.setPageTransformer(true, new StackEffect());
                PrefsHelper.putInt(activity, "slide_effect", 7);
                break;
            case 8:
                activity.viewPager.setPageTransformer(true, new ZoomEffect());
                PrefsHelper.putInt(activity, "slide_effect", 8);
                break;
            case 9:
                activity.viewPager.setPageTransformer(true, new ZoomCenterEffect());
                PrefsHelper.putInt(activity, "slide_effect", 9);
                break;
            case 10:
                activity.viewPager.setPageTransformer(true, new ZoomFadeEffect());
                PrefsHelper.putInt(activity, "slide_effect", 10);
                break;
            case 11:
                activity.viewPager.setPageTransformer(true, new ZoomStackEffect());
                PrefsHelper.putInt(activity, "slide_effect", 11);
                break;
            case 12:
                // Unlike the other cases, this one reuses the activity's existing scaleTransformer
                // instance and keeps the normal drawing order.
                activity.viewPager.setPageTransformer(false, activity.scaleTransformer);
                PrefsHelper.putInt(activity, "slide_effect", 12);
                break;
        }
        // A which value outside 0 to 12 matches no case, so the dialog only closes and the effect
        // and saved value stay as they were.
        dialog.dismiss();
    }
}
