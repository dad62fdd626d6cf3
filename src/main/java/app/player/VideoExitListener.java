package app.player;

import com.telrelio.playsikim.UI.lllfffggg_VideoPlayActivity;

import java.util.Objects;

public class VideoExitListener implements j2.g_2.d_2 {
    public final lllfffggg_VideoPlayActivity activity;

    public VideoExitListener(lllfffggg_VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j2.g_2 dialog, j2.b_2 which) {
        Objects.requireNonNull(activity);
        // The order is: dismiss the dialog, call M(false) on the static player, then finish the
        // activity.
        dialog.dismiss();
        lllfffggg_VideoPlayActivity.player.M(false);
        activity.finish();
    }
}
