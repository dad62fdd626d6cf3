/*
 * Keeps the activity in step with the pager: each scroll-state change refreshes the detail info,
 * and each selected page is stored in the activity's static currentPosition.
 */
package app.slideshow;

import androidx.viewpager.widget.ViewPager;

import com.telrelio.playsikim.gallery.activitys.lllfffggg_SlideShowActivity;

public class SlideShowPageListener implements ViewPager.OnPageChangeListener {
    public final lllfffggg_SlideShowActivity activity;

    public SlideShowPageListener(lllfffggg_SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.updateDetailInfo();
    }

    @Override
    public void onPageSelected(int position) {
        // SlideShowRunnable returns the pager to this stored position when a slideshow stops.
        lllfffggg_SlideShowActivity.currentPosition = position;
    }
}
