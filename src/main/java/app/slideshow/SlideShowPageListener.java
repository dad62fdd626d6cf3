package app.slideshow;

import androidx.viewpager.widget.ViewPager;

import com.telrelio.playsikim.gallery.activitys.lllfffggg_SlideShowActivity;

public class SlideShowPageListener implements ViewPager.i_2 {
    public final lllfffggg_SlideShowActivity activity;

    public SlideShowPageListener(lllfffggg_SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int position) {
        // Switching pages refreshes the detail info for the newly shown item.
        activity.updateDetailInfo();
    }

    @Override
    public void c(int state) {
        // SlideShowRunnable returns the pager to whatever is stored here when the slideshow stops.
        lllfffggg_SlideShowActivity.currentPage = state;
    }
}
