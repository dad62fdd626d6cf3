/*
 * Click handler that closes the dialog held in the activity's slideDialog field, so that field
 * must already be set when the click arrives.
 */
package app.slideshow;

import android.view.View;

import com.telrelio.playsikim.gallery.activitys.lllfffggg_SlideShowActivity;

public class CloseDialogListener implements View.OnClickListener {
    public final lllfffggg_SlideShowActivity activity;

    public CloseDialogListener(lllfffggg_SlideShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.slideDialog.dismiss();
    }
}
