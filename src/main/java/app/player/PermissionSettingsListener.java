/*
 * Dialog button listener that opens the system screen for the app's draw-over-other-apps
 * permission, naming the app by its package.
 */
package app.player;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.telrelio.playsikim.UI.lllfffggg_GetPermission;

public class PermissionSettingsListener implements DialogInterface.OnClickListener {

    public final lllfffggg_GetPermission permissionActivity;

    public PermissionSettingsListener(lllfffggg_GetPermission permission) {
        permissionActivity = permission;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + permissionActivity.getPackageName()));
        // The result comes back to the permission activity's onActivityResult with request code
        // 12345.
        permissionActivity.startActivityForResult(intent, 12345);
    }
}
