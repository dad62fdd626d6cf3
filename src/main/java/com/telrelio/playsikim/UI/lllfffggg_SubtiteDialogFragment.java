/*
 * Lets the user browse external storage for subtitle files in a dialog. onCreateView lists the
 * storage root into a DirectoryAdapter shown by the RecyclerView. Tapping the path text runs
 * onClick, which goes up one folder unless the root is already shown. rootPathView and adapter are
 * static so that the static listDirectory and other classes can reach them. listDirectory writes
 * to rootPathView, so that view must be set before any listing. On dismiss the player is resumed
 * through dismissCallback.
 */
package com.telrelio.playsikim.UI;

import app.player.DirectoryAdapter;
import app.player.DirectoryItem;
import app.player.SubtitleDialogClickListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrelio.playsikim.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class lllfffggg_SubtiteDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Must be set to a lllfffggg_VideoPlayActivity before the dialog is dismissed, because
     * onDismiss casts it to that type.
     */
    public static com.telrelio.playsikim.UI.DismissCallback dismissCallback;
    @BindView(R.id.rv_directory_path)
    public RecyclerView rvDirectory;
    @BindView(R.id.iv_reply)
    public ImageView ivReply;
    public static TextView rootPathView;
    public static DirectoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lllfffggg_subtitle_dialog_view, container);
        ButterKnife.bind(this,view);
        // Assigned before listDirectory runs, because listDirectory sets this view's text.
        rootPathView = view.findViewById(R.id.tv_root_path);
        rootPathView.setText(Environment.getExternalStorageDirectory().toString());
        adapter = new DirectoryAdapter(listDirectory(Environment.getExternalStorageDirectory().toString()));
        rvDirectory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDirectory.setAdapter(adapter);
        rootPathView.setOnClickListener(this);
        ivReply.setOnClickListener(new SubtitleDialogClickListener(this));
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reply:
            case R.id.tv_root_path:
                // Goes up one level. If the view shows /storage/emulated/0/Movies (say), this
                // lists /storage/emulated/0, and listDirectory updates the text to that path. When
                // the text equals the storage root, ignoring case, nothing changes.
                if (rootPathView.getText() != null &&
                        !Environment.getExternalStorageDirectory().toString().equalsIgnoreCase(rootPathView.getText().toString())) {
                    DirectoryAdapter adapter = lllfffggg_SubtiteDialogFragment.adapter;
                    List<DirectoryItem> items = listDirectory(new File(rootPathView.getText().toString()).getParentFile().getPath());
                    // The adapter's list is replaced in place, so the adapter already attached to
                    // the RecyclerView shows the new entries.
                    adapter.items.clear();
                    adapter.items.addAll(items);
                    adapter.notifyDataSetChanged();

                }
                break;
        }
    }

    /**
     * Also shows rootPath in rootPathView as a side effect. listFiles returns null for a
     * non-directory or on an I/O error, which gives an empty list. Folders and subtitle files
     * (srt, sub, txt, vtt, pjs, mpl) are listed, in listFiles order.
     */
    public static List<DirectoryItem> listDirectory(String rootPath) {
        List<DirectoryItem> directoryList = new ArrayList<>();
        File f = new File(rootPath);
        File[] files = f.listFiles();
        rootPathView.setText(rootPath);
        if (files != null) {
            for (File file : files) {
                // Entries with an empty name are skipped.
                if (file != null && file.getName() != null && !file.getName().isEmpty()) {
                    // Folders are always listed, whatever their extension, so the user can browse
                    // into them.
                    if (file.isDirectory()) {
                        addFileEntry(directoryList, file);
                    } else if ("srt".equalsIgnoreCase(getFileExtension(file.getName()))) {
                        addFileEntry(directoryList, file);
                    } else if ("sub".equalsIgnoreCase(getFileExtension(file.getName()))) {
                        addFileEntry(directoryList, file);
                    } else if ("txt".equalsIgnoreCase(getFileExtension(file.getName()))) {
                        addFileEntry(directoryList, file);
                    } else if ("vtt".equalsIgnoreCase(getFileExtension(file.getName()))) {
                        addFileEntry(directoryList, file);
                    } else if ("pjs".equalsIgnoreCase(getFileExtension(file.getName()))) {
                        addFileEntry(directoryList, file);
                    } else if ("mpl".equalsIgnoreCase(getFileExtension(file.getName()))) {
                        addFileEntry(directoryList, file);
                    }
                }
            }
        }
        return directoryList;
    }

    /**
     * Returns the text after the last dot. "movie.en.srt" gives "srt". A name with no dot, or with
     * its only last dot at index 0 such as ".srt", gives "", so such files match no subtitle type.
     * "a." also gives "".
     */
    public static String getFileExtension(String fileName) {
        return fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0 ? fileName
                .substring(fileName.lastIndexOf(".") + 1) : "";
    }

    /**
     * Copies name, path and directory flag into a new DirectoryItem and appends it, keeping the
     * listing order.
     */
    public static void addFileEntry(List<DirectoryItem> directoryList, File file) {
        DirectoryItem item = new DirectoryItem();
        item.title = file.getName();
        item.path = file.getPath();
        item.isDirectory = file.isDirectory();
        directoryList.add(item);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getContext must be an Activity here, or the cast throws.
        Rect displayRectangle = new Rect();
        Window window = ((Activity) getContext()).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        ((lllfffggg_VideoPlayActivity) dismissCallback).resumePlayer();
    }
}
