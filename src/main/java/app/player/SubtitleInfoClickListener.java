/*
 * Click listener that forwards each click, with the clicked view, to the subtitle row holder's
 * onClick, which the adapter also sets directly on the radio button.
 */
package app.player;

import android.view.View;

import com.telrelio.playsikim.UI.lllfffggg_SubtitleInfoViewHolder;

public final class SubtitleInfoClickListener implements View.OnClickListener {
    public final lllfffggg_SubtitleInfoViewHolder holder;

    public SubtitleInfoClickListener(lllfffggg_SubtitleInfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.onClick(view);
    }
}
