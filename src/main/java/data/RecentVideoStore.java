package data;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import app.player.RecentVideo;
import app.player.VideoItem;
import formatters.FileSizeFormatter;
import util.TimeFormatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The last video left in the player. It is kept in the default preferences under the keys the
 * folder screen's recent card reads ("videoUri", "videoName", "duration", "size", "viewdate",
 * "dimension" as text, "recentprogress" and "tduration" in ms), plus the whole record as JSON.
 */
public class RecentVideoStore {
    public static RecentVideoStore instance;
    public final SharedPreferences preferences;

    public RecentVideoStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static synchronized RecentVideoStore getInstance(Context context) {
        if (instance == null) {
            instance = new RecentVideoStore(context);
        }
        return instance;
    }

    /**
     * Stores video as the recent one; null clears the record, which hides the recent card.
     */
    public void saveLastVideo(VideoItem video) {
        SharedPreferences.Editor editor = preferences.edit();
        if (video == null || video.path == null) {
            editor.remove("videoUri").remove("recentVideo").apply();
            return;
        }
        RecentVideo recent = new RecentVideo();
        recent.id = video.id;
        recent.duration = video.duration;
        recent.name = video.title != null ? video.title : video.name;
        recent.path = video.path;
        recent.width = video.width;
        recent.height = video.height;
        recent.size = video.size > 0 ? video.size : new File(video.path).length();
        recent.position = video.position;
        recent.dateAdded = video.dateAdded;
        editor.putString("videoUri", video.path.startsWith("/") ? Uri.fromFile(new File(video.path)).toString() : video.path)
                .putString("videoName", recent.name)
                .putString("duration", TimeFormatter.formatDuration(video.duration))
                .putString("size", FileSizeFormatter.format(String.valueOf(recent.size)))
                .putString("viewdate", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()))
                .putString("dimension", video.width != null && video.height != null ? video.width + "X" + video.height : "")
                .putLong("recentprogress", video.position)
                .putLong("tduration", video.duration)
                .putString("recentVideo", new Gson().toJson(recent))
                .apply();
    }

    /**
     * The stored record, or null when there is none.
     */
    public RecentVideo getRecentVideo() {
        return new Gson().fromJson(preferences.getString("recentVideo", null), RecentVideo.class);
    }
}
