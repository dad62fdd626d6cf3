package com.telrelio.playsikim.UI;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telrelio.playsikim.R;

import butterknife.internal.Utils;

/**
 * Binds the dialog's four views. Each id is required, so a layout missing one fails at bind time.
 * tv_ok and tv_cancel are the ids that onClick compares against.
 */
public class lllfffggg_SubtitleOnlineFragment_ViewBinding implements Unbinder {
    public lllfffggg_SubtitleOnlineFragment_ViewBinding(lllfffggg_SubtitleOnlineFragment myClass, View view) {
        myClass.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        myClass.rvDirectory = Utils.findRequiredViewAsType(view, R.id.rv_directory_path, "field 'rvDirectory'", RecyclerView.class);
        myClass.tvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        myClass.tvOk = Utils.findRequiredViewAsType(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
