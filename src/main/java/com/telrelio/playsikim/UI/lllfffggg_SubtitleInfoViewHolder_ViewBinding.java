package com.telrelio.playsikim.UI;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telrelio.playsikim.R;

public class lllfffggg_SubtitleInfoViewHolder_ViewBinding implements Unbinder {

    public lllfffggg_SubtitleInfoViewHolder_ViewBinding(lllfffggg_SubtitleInfoViewHolder target, View source) {
        target.rbSubtitle = i2.a_2.b(source, R.id.rb_subtitle, "field 'rbSubtitle'", RadioButton.class);
        target.rlSubtile =
                i2.a_2.b(source, R.id.rl_subtile, "field 'rlSubtile'", RelativeLayout.class);
        target.tvSubtitle =
                i2.a_2.b(source, R.id.tv_subtitle_name, "field 'tvSubtitle'", TextView.class);
    }
}
