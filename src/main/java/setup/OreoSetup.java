package setup;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * From Android 8 (API 26): creates the notification channel that the gallery's foreground
 * loader service (lllfffggg_PhotoAlbumService) posts its notification in.
 */
public class OreoSetup {
    public static final String CHANNEL_ID = "gallery";

    public OreoSetup(Activity activity) {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Gallery", NotificationManager.IMPORTANCE_LOW));
    }
}
