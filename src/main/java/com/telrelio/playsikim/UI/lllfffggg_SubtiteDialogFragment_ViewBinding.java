/*
 * Binds the fragment's ivReply and rvDirectory fields to their views by id inside source.
 * findRequiredViewAsType fails when a view is absent or has another type. unbind does nothing, so
 * the fields keep their views.
 */
package com.telrelio.playsikim.UI;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrelio.playsikim.R;

public class lllfffggg_SubtiteDialogFragment_ViewBinding implements Unbinder {

    public lllfffggg_SubtiteDialogFragment_ViewBinding(lllfffggg_SubtiteDialogFragment target, View source) {
        target.ivReply = Utils.findRequiredViewAsType(source, R.id.iv_reply, "field 'ivReply'", ImageView.class);
        target.rvDirectory = Utils.findRequiredViewAsType(source, R.id.rv_directory_path,
                "field 'rvDirectory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
