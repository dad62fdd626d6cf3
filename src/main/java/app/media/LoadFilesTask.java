/*
 * Scans the app's FacebookVideos folder on a worker thread and builds a VideoItem with a thumbnail
 * for every mp4 or 3gp file. It hands the list to DownloadFragment by writing its videoList field.
 * It then posts a Runnable to the given main-thread Handler, which either installs a new adapter
 * or shows the empty view, and then stops the refresh spinner.
 */
package app.media;

import android.media.ThumbnailUtils;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class LoadFilesTask implements Runnable {
    public final DownloadFragment fragment;
    public final Handler handler;

    public LoadFilesTask(DownloadFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        ArrayList<VideoItem> tempList = new ArrayList<>();

        // requireActivity() throws IllegalStateException if the fragment was detached before this
        // worker ran.
        String path = fragment.requireActivity().getExternalFilesDir(null) + File.separator + "FacebookVideos" + File.separator;

        File directory = new File(path);
        File[] files = directory.listFiles();
        if (files == null) {
            // null marks a folder that could not be listed; the posted code treats it the same as
            // an empty list.
            tempList = null;
        } else {
            for (int i = 0; i < files.length; i++) {
                if (files[i].getAbsolutePath().endsWith("mp4") || files[i].getAbsolutePath().endsWith("3gp")) {
                    VideoItem videoItem = new VideoItem();
                    videoItem.name = files[i].getName();
                    videoItem.path = files[i].getAbsolutePath();
                    videoItem.thumbnail = ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(), MediaStore.Video.Thumbnails.MINI_KIND);
                    tempList.add(videoItem);
                    Log.e("Files", "FileName:" + files[i].getAbsolutePath());
                }
            }
            // Reverses whatever order listFiles returned, without sorting, so the last listed file
            // appears first.
            Collections.reverse(tempList);
        }
        // This field is written on the worker thread and read inside the posted Runnable on the
        // main thread.
        fragment.videoList = tempList;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fragment.videoList != null && fragment.videoList.size() > 0) {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.adapter = new VideoAdapter(fragment.requireActivity(), fragment.videoList);
                    fragment.recyclerView.setAdapter(fragment.adapter);
                } else {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                }
                // The spinner is stopped in both branches, on the first load as well as on
                // refresh.
                fragment.swipeRefresh.setRefreshing(false);
            }
        });
    }
}
