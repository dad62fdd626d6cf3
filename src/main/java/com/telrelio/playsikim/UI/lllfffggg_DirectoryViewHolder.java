/*
 * Holds the folder icon and folder name views of one directory row, typed for DirectoryItem; the
 * constructor binds both from the row view, so they are set as soon as the holder exists.
 */
package com.telrelio.playsikim.UI;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.player.BaseViewHolder;
import app.player.DirectoryItem;

import com.telrelio.playsikim.R;

public class lllfffggg_DirectoryViewHolder extends BaseViewHolder<DirectoryItem> {

    @BindView(R.id.iv_folder)
    public AppCompatImageView ivFolder;

    @BindView(R.id.tv_dir_name)
    public TextView tvDirName;

    public lllfffggg_DirectoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
