/*
 * Dialog button callback that leaves the video screen: it closes the dialog, stops the player held
 * in a static field of the video activity, and finishes the activity.
 */
package app.player;

import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Objects;

public class VideoExitListener implements MaterialDialog.SingleButtonCallback {
    public final lllfffggg_VideoPlayActivity activity;

    public VideoExitListener(lllfffggg_VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // A null activity throws here, before the dialog is dismissed or the player stopped.
        Objects.requireNonNull(activity);
        // The order is: dismiss the dialog, stop the static player, then finish the
        // activity.
        dialog.dismiss();
        lllfffggg_VideoPlayActivity.player.stop(false);
        activity.finish();
    }
}
