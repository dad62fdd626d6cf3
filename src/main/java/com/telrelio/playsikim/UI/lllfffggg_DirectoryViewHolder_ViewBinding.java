/*
 * Assigns the folder icon and name views of a lllfffggg_DirectoryViewHolder from the given source
 * view, and throws when either ID is missing or has another type. unbind leaves both fields as
 * they are.
 */
package com.telrelio.playsikim.UI;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrelio.playsikim.R;

public class lllfffggg_DirectoryViewHolder_ViewBinding implements Unbinder {
    public lllfffggg_DirectoryViewHolder_ViewBinding(lllfffggg_DirectoryViewHolder target, View source) {
        target.ivFolder = Utils.findRequiredViewAsType(source, R.id.iv_folder, "field 'ivFolder'", AppCompatImageView.class);
        target.tvDirName = Utils.findRequiredViewAsType(source, R.id.tv_dir_name, "field 'tvDirName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
