/*
 * Runs the MediaStore loading off the main thread. onStartCommand first goes to the foreground on
 * Oreo and later, then starts a worker thread for the "Allphotos" action only. loadAll queries
 * photos and then videos, groups them into albums, posts the three results and stops the service.
 * A tab whose static handler is null at that moment misses its result.
 */
package com.telrelio.playsikim.gallery.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.gallery.PhotoAlbumFragment;
import app.gallery.PhotoGridFragment;
import app.gallery.VideoGridFragment;
import media.MediaItem;
import setup.OreoSetup;

/**
 * Reads the device's photos and videos from the MediaStore, newest first, and posts them (what
 * 100) to the gallery tabs' handlers: the albums (folder name to its photos and videos), all
 * photos, all videos. Started by the albums tab with action "Allphotos"; stops when done.
 */
public class lllfffggg_PhotoAlbumService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // startForegroundService requires the service to go to the foreground at once
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The notification uses the OreoSetup channel, which must already exist on O and
            // later.
            Notification notification = new NotificationCompat.Builder(this, OreoSetup.CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_menu_gallery)
                    .setContentTitle("Loading photos and videos")
                    .build();
            startForeground(1, notification);
        }
        if (intent != null && "Allphotos".equals(intent.getStringExtra("action"))) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadAll();
                }
            }).start();
        } else {
            // Any other or missing action stops the service without doing any work.
            stopSelf();
        }
        // Not sticky: a killed process does not restart the service with a null intent.
        return START_NOT_STICKY;
    }

    public void loadAll() {
        ArrayList<MediaItem> photos = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0);
        ArrayList<MediaItem> videos = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1);
        HashMap<String, ArrayList<MediaItem>> albums = new HashMap<>();
        ArrayList<MediaItem> all = new ArrayList<>(photos);
        all.addAll(videos);
        for (MediaItem item : all) {
            // Albums are keyed by the folder name only, so DCIM/Camera and Pictures/Camera merge
            // into one "Camera" album. Within an album, photos come before videos.
            String folder = new File(item.path).getParentFile().getName();
            if (!albums.containsKey(folder)) {
                albums.put(folder, new ArrayList<MediaItem>());
            }
            albums.get(folder).add(item);
        }
        post(PhotoAlbumFragment.handler, albums);
        post(PhotoGridFragment.handler, photos);
        post(VideoGridFragment.handler, videos);
        // Passing true also removes the loading notification.
        stopForeground(true);
        stopSelf();
    }

    /**
     * A null handler, such as one for a tab not yet created, is skipped silently.
     */
    public static void post(Handler handler, Object obj) {
        if (handler != null) {
            handler.obtainMessage(100, obj).sendToTarget();
        }
    }

    public ArrayList<MediaItem> query(Uri table, int mediaType) {
        ArrayList<MediaItem> items = new ArrayList<>();
        String[] projection = {"_data", "_display_name", "size", "date_modified", "duration"};
        if (mediaType == 0) {
            // Photos have no duration column, so the fifth column asks for _id instead. Column 4
            // is read as a duration only for videos.
            projection[4] = "_id";
        }
        Cursor cursor = getContentResolver().query(table, projection, null, null, "date_modified DESC");
        // A null cursor gives an empty list.
        if (cursor == null) {
            return items;
        }
        try {
            while (cursor.moveToNext()) {
                MediaItem item = new MediaItem();
                item.path = cursor.getString(0);
                item.name = cursor.getString(1);
                // Sizes are truncated: 3,500,000 bytes gives 3417 KB and then "3 MB", while
                // 500,000 bytes gives "488 KB".
                long sizeInKBytes = cursor.getLong(2) / 1024L;
                item.size = sizeInKBytes >= 1024L ? (sizeInKBytes / 1024L) + " MB" : sizeInKBytes + " KB";
                // date_modified is stored in seconds, which is why it is multiplied by 1000.
                item.lastModified = new Date(cursor.getLong(3) * 1000L);
                item.lastModifiedText = item.lastModified.toString();
                item.mediaType = mediaType;
                item.duration = mediaType == 0 ? 0 : cursor.getLong(4);
                item.thumbnail = item.path;
                items.add(item);
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return items;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
