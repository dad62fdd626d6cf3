/*
 * Finds the seven row views of a browse-list item under the given root and stores them in the
 * holder's fields. ButterKnife.bind in the holder's constructor reaches this constructor through
 * the class name. Each lookup checks both presence and type and otherwise fails with an error
 * naming the field.
 */
package com.telrelio.playsikim.UI;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telrelio.playsikim.R;

import butterknife.internal.Utils;

public class lllfffggg_VideoBrowseViewHolder_ViewBinding implements Unbinder {
    public lllfffggg_VideoBrowseViewHolder_ViewBinding(lllfffggg_VideoBrowseViewHolder target, View source) {
        target.ivVideoLink = Utils.findRequiredViewAsType(source, R.id.iv_video_view, "field 'ivVideoLink'", ImageView.class);
        // This view and ivVideoLink carry the two ids that the holder's onClick reacts to, so
        // their layout ids must match those checks.
        target.linear_video_content = Utils.findRequiredViewAsType(source, R.id.linear_video_content, "field 'linear_video_content'", LinearLayout.class);
        target.tvDimension = Utils.findRequiredViewAsType(source, R.id.tv_dimension, "field 'tvDimension'", TextView.class);
        target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvVideoDuration'", TextView.class);
        target.tvVideoModified = Utils.findRequiredViewAsType(source, R.id.tv_modified, "field 'tvVideoModified'", TextView.class);
        target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvVideoSize'", TextView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
