/*
 * Binds the row's radio button, container layout and name text to the view holder's fields, looked
 * up by id inside source. Each lookup fails if its view is missing or has another type. unbind
 * leaves the fields set.
 */
package com.telrelio.playsikim.UI;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrelio.playsikim.R;

public class lllfffggg_SubtitleInfoViewHolder_ViewBinding implements Unbinder {

    public lllfffggg_SubtitleInfoViewHolder_ViewBinding(lllfffggg_SubtitleInfoViewHolder target, View source) {
        target.rbSubtitle = Utils.findRequiredViewAsType(source, R.id.rb_subtitle, "field 'rbSubtitle'", RadioButton.class);
        target.rlSubtile =
                Utils.findRequiredViewAsType(source, R.id.rl_subtile, "field 'rlSubtile'", RelativeLayout.class);
        target.tvSubtitle =
                Utils.findRequiredViewAsType(source, R.id.tv_subtitle_name, "field 'tvSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
