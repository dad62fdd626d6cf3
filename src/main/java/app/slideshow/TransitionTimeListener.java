/*
 * Saves the slideshow interval chosen in a radio group. It maps the checked button's label to
 * milliseconds under slide_transform_time, which SlideShowRunnable reads as its delay between
 * pages.
 */
package app.slideshow;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telrelio.playsikim.gallery.activitys.lllfffggg_SlideShowActivity;

import util.PrefsHelper;

public class TransitionTimeListener implements RadioGroup.OnCheckedChangeListener {
    public final lllfffggg_SlideShowActivity activity;

    public TransitionTimeListener(lllfffggg_SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View checkedView = group.findViewById(checkedId);
        // The checked button is looked up by id and then by child index, and it is checked again
        // before its label is read.
        int index = group.indexOfChild(checkedView);
        RadioButton btn = (RadioButton) group.getChildAt(index);
        btn.setChecked(true);
        String time = btn.getText().toString();
        // Only the five exact labels from 1 Second to 5 Second are mapped; for example, 3 Second
        // gives 3000 ms. Any other label leaves the saved interval unchanged.
        if (time.equals("1 Second")) PrefsHelper.putInt(activity, "slide_transform_time", 1000);
        else if (time.equals("2 Second")) PrefsHelper.putInt(activity, "slide_transform_time", 2000);
        else if (time.equals("3 Second")) PrefsHelper.putInt(activity, "slide_transform_time", 3000);
        else if (time.equals("4 Second")) PrefsHelper.putInt(activity, "slide_transform_time", 4000);
        else if (time.equals("5 Second")) PrefsHelper.putInt(activity, "slide_transform_time", 5000);
    }
}
