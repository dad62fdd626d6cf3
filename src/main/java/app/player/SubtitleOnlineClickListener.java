/*
 * Click listener that passes every click and its view to the online subtitle fragment's onClick,
 * leaving the fragment to pick the action by view.
 */
package app.player;

import android.view.View;

import com.telrelio.playsikim.UI.lllfffggg_SubtitleOnlineFragment;

public final class SubtitleOnlineClickListener implements View.OnClickListener {
    public final lllfffggg_SubtitleOnlineFragment fragment;

    public SubtitleOnlineClickListener(lllfffggg_SubtitleOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onClick(view);
    }
}
