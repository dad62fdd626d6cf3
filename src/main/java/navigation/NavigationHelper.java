package navigation;

import android.app.Activity;
import android.content.Intent;

import com.telrelio.playsikim.AllVideoActictivity.activity.lllfffggg_FolderListingActivity;
import com.telrelio.playsikim.AllVideoActictivity.activity.lllfffggg_VideoListingActivity;
import com.telrelio.playsikim.UI.lllfffggg_BaseActivity;
import com.telrelio.playsikim.gallery.activitys.lllfffggg_MainActivity;

/**
 * The bottom tabs and drawer items: video folders (the home screen), all videos and the gallery.
 * category names where the switch came from, for the event log.
 */
public class NavigationHelper {

    /** Back to the folder screen, closing the screens above it. */
    public static void openVideoFolders(String category, Activity activity) {
        lllfffggg_BaseActivity.logEvent(category, "Video Folders");
        Intent intent = new Intent(activity, lllfffggg_FolderListingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Opens the all-videos screen over the current one. */
    public static void openAllVideos(String category, Activity activity) {
        lllfffggg_BaseActivity.logEvent(category, "All Videos");
        activity.startActivity(new Intent(activity, lllfffggg_VideoListingActivity.class));
    }

    /** Opens the gallery in place of the current screen. */
    public static void openGallery(String category, Activity activity) {
        lllfffggg_BaseActivity.logEvent(category, "Gallery");
        activity.startActivity(new Intent(activity, lllfffggg_MainActivity.class));
        activity.finish();
    }

    /** Back from another tab goes to the folder screen. */
    public static void navigateBack(String category, Activity activity) {
        openVideoFolders(category, activity);
    }
}
