/*
 * Dialog button listener that does nothing: the constructor ignores its argument and onClick has
 * an empty body.
 */
package app.player;

import android.content.DialogInterface;

import com.telrelio.playsikim.UI.lllfffggg_GetPermission;

public class CancelPermissionListener implements DialogInterface.OnClickListener {

    public CancelPermissionListener(lllfffggg_GetPermission permission) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
