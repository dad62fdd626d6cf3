package com.telrelio.playsikim.UI;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.player.BaseViewHolder;
import app.player.DirectoryItem;

/**
 * Row holder for one DirectoryItem, showing a folder icon and the directory name.
 */
public class lllfffggg_DirectoryViewHolder extends BaseViewHolder<DirectoryItem> {

    @BindView
    public AppCompatImageView ivFolder;

    @BindView
    public TextView tvDirName;

    public lllfffggg_DirectoryViewHolder(View itemView) {
        super(itemView);
        // Binds ivFolder and tvDirName from the row view passed in.
        ButterKnife.bind(this,itemView);
    }
}
