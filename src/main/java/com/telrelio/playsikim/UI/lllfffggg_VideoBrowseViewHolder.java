/*
 * Holds one row of the video browse list, and a click on the thumbnail or the row makes the player
 * jump to that row's video. The index comes from the view tag R.id.tag_video_position, not from
 * the position field. The click then updates the static player state of
 * lllfffggg_VideoPlayActivity in a fixed order.
 */
package com.telrelio.playsikim.UI;

import app.player.BaseViewHolder;
import app.player.VideoItem;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrelio.playsikim.R;

public class lllfffggg_VideoBrowseViewHolder extends BaseViewHolder<VideoItem> implements View.OnClickListener {
    @BindView(R.id.linear_video_content)
    public LinearLayout linear_video_content;
    @BindView(R.id.iv_video_view)
    public ImageView ivVideoLink;
    @BindView(R.id.tv_dimension)
    public TextView tvDimension;
    @BindView(R.id.tv_video_duration)
    public TextView tvVideoDuration;
    @BindView(R.id.tv_modified)
    public TextView tvVideoModified;
    @BindView(R.id.tv_size)
    public TextView tvVideoSize;
    @BindView(R.id.tv_video_title)
    public TextView tvVideoTitle;
    public int position;

    public lllfffggg_VideoBrowseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_video_view || id == R.id.linear_video_content) {
            // The tag must hold an Integer; unboxing a missing tag throws before any player state
            // changes.
            int index = (Integer) view.getTag(R.id.tag_video_position);

            // currentIndex is set before the player and the browse list are updated, so
            // updateTitle reads the new index.
            lllfffggg_VideoPlayActivity.currentIndex = index;
            // Moves the player to item index with position 0, so the chosen video starts from its
            // beginning.
            lllfffggg_VideoPlayActivity.player.seekTo(index, 0);

            lllfffggg_VideoPlayActivity.browseController.selectItem(lllfffggg_VideoPlayActivity.currentIndex);

            lllfffggg_VideoPlayActivity.updateTitle();
        }
    }

    /**
     * Null or empty text hides the view with GONE, so it takes no space. Otherwise the text is set
     * and the view made VISIBLE again, which undoes a hide from an earlier call.
     */
    public final void setTextOrHide(String str, TextView textView) {
        int visibility = View.VISIBLE;
        if (!TextUtils.isEmpty(str)) {
            textView.setText(str);
        } else {
            visibility = View.GONE;
        }
        textView.setVisibility(visibility);
    }
}
