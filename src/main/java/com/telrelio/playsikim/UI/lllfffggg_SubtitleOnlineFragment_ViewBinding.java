/*
 * Binds the four views of the subtitle search dialog to the fragment's fields. ButterKnife.bind in
 * the fragment finds this class by its name and calls the constructor with the inflated root. Each
 * lookup fails with an error naming the field when the id is missing or the view has another type.
 * unbind leaves the fields set.
 */
package com.telrelio.playsikim.UI;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telrelio.playsikim.R;

import butterknife.internal.Utils;

public class lllfffggg_SubtitleOnlineFragment_ViewBinding implements Unbinder {
    public lllfffggg_SubtitleOnlineFragment_ViewBinding(lllfffggg_SubtitleOnlineFragment target, View source) {
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.rvDirectory = Utils.findRequiredViewAsType(source, R.id.rv_directory_path, "field 'rvDirectory'", RecyclerView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
