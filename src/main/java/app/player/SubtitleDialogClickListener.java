/*
 * Click listener that hands each click to the subtitle dialog fragment's onClick with the clicked
 * view, so the fragment chooses the action by the view.
 */
package app.player;

import android.view.View;

import com.telrelio.playsikim.UI.lllfffggg_SubtiteDialogFragment;

public final class SubtitleDialogClickListener implements View.OnClickListener {
    public final lllfffggg_SubtiteDialogFragment fragment;

    public SubtitleDialogClickListener(lllfffggg_SubtiteDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onClick(view);
    }
}
