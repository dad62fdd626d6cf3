/*
 * Holds one subtitle row and makes a single choice among the online subtitle list. Tapping the
 * radio button or the row marks that item enabled and all others disabled in
 * lllfffggg_SubtitleOnlineFragment.subtitleAdapter. The tapped item is stored in subtitleSource
 * and the adapter is refreshed.
 */
package com.telrelio.playsikim.UI;

import app.player.BaseViewHolder;
import app.video.SubtitleInfo;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrelio.playsikim.R;

import java.util.List;

public class lllfffggg_SubtitleInfoViewHolder extends BaseViewHolder<SubtitleInfo> implements View.OnClickListener {
    @BindView(R.id.rb_subtitle)
    public RadioButton rbSubtitle;
    @BindView(R.id.tv_subtitle_name)
    public TextView tvSubtitle;
    @BindView(R.id.rl_subtile)
    public RelativeLayout rlSubtile;

    public lllfffggg_SubtitleInfoViewHolder(View itemView) {
        super(itemView);
        // Fills the three @BindView fields from the row view.
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_subtitle:
            case R.id.rl_subtile:
                // The tag under rb_checked must hold an Integer; the cast unboxes it, and a
                // missing tag throws.
                int position = (int) v.getTag(R.id.rb_checked);
                List<SubtitleInfo> items = lllfffggg_SubtitleOnlineFragment.subtitleAdapter.items;
                lllfffggg_SubtitleOnlineFragment.subtitleSource = items.get(position);
                // Exactly one item stays enabled. With four items and position 2, items 0, 1 and 3
                // become false and item 2 becomes true.
                for (int i = 0; i < items.size(); i++) {
                    final SubtitleInfo item = items.get(i);
                    if (i == position) {
                        item.enabled = true;
                    } else {
                        item.enabled = false;
                    }
                }
                lllfffggg_SubtitleOnlineFragment.subtitleAdapter.notifyDataSetChanged();
                break;
        }
    }
}
