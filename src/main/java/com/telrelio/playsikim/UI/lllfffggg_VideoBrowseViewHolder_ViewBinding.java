package com.telrelio.playsikim.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telrelio.playsikim.R;

import butterknife.internal.Utils;

/**
 * Every field is required, so a row layout without any of these ids fails at bind time.
 * iv_video_view and linear_video_content are the two ids the holder's onClick accepts.
 */
public class lllfffggg_VideoBrowseViewHolder_ViewBinding implements Unbinder {
    public lllfffggg_VideoBrowseViewHolder_ViewBinding(lllfffggg_VideoBrowseViewHolder myClass, View view) {
        myClass.ivVideoLink = Utils.findRequiredViewAsType(view, R.id.iv_video_view, "field 'ivVideoLink'", ImageView.class);
        myClass.linear_video_content = Utils.findRequiredViewAsType(view, R.id.linear_video_content, "field 'linear_video_content'", LinearLayout.class);
        myClass.tvDimension = Utils.findRequiredViewAsType(view, R.id.tv_dimension, "field 'tvDimension'", TextView.class);
        myClass.tvVideoDuration = Utils.findRequiredViewAsType(view, R.id.tv_video_duration, "field 'tvVideoDuration'", TextView.class);
        myClass.tvVideoModified = Utils.findRequiredViewAsType(view, R.id.tv_modified, "field 'tvVideoModified'", TextView.class);
        myClass.tvVideoSize = Utils.findRequiredViewAsType(view, R.id.tv_size, "field 'tvVideoSize'", TextView.class);
        myClass.tvVideoTitle = Utils.findRequiredViewAsType(view, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
