/*
 * Asks the user for permission to draw over other apps and, once it is granted, starts
 * lllfffggg_PlayerService with extras taken from this activity's own intent, then closes. onCreate
 * wires a button that opens the system overlay settings for this package when the permission is
 * missing, and onActivityResult handles the return from that screen under request code 12345. If
 * the permission still reads as denied, API levels below 26 show a dialog whose buttons are
 * handled by PermissionSettingsListener and CancelPermissionListener, while 26 and above check by
 * attaching a test view.
 */
package com.telrelio.playsikim.UI;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.telrelio.playsikim.R;

import app.player.CancelPermissionListener;
import app.player.PermissionSettingsListener;
import app.player.ToolbarActivity;
import app.player.MediaInfo;

import theme.ThemeHelper;

public class lllfffggg_GetPermission extends ToolbarActivity {
    public int requestCode;
    /**
     * Index passed on as key_current when the launching intent has none.
     */
    public static final int DEFAULT_CURRENT = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 12345) {
            boolean permission = false;
            // Below API 23 a result leads to nothing: no service is started and the activity stays
            // open.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    Intent intent = new Intent(this, lllfffggg_PlayerService.class);
                    // Both extras are copied from the intent that started this activity, so the
                    // service gets the same key_current and intent_video_album values.
                    intent.putExtra("key_current", this.getIntent().getIntExtra("key_current", DEFAULT_CURRENT));
                    intent.putExtra("intent_video_album", (MediaInfo) this.getIntent().getParcelableExtra("intent_video_album"));
                    startService(intent);
                    finish();
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        if (requestCode == 12345) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setMessage("You need to grant the permission.");
                            PermissionSettingsListener okListener = new PermissionSettingsListener(this);
                            builder.setPositiveButton("OK", okListener);
                            CancelPermissionListener cancelListener = new CancelPermissionListener(this);
                            builder.setNegativeButton("Cancel", cancelListener);
                            // With cancelling turned off, the user has to choose one of the two
                            // buttons.
                            builder.setCancelable(false);
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                        // Returning here skips the overlay check, which only runs on API 26 and
                        // above.
                        return;
                    }

                    try {
                        WindowManager mgr = (WindowManager) getSystemService(WINDOW_SERVICE);
                        if (mgr != null) {
                            final View view = new View(this);
                            // A 0 by 0 transparent view that takes neither focus nor touches;
                            // adding it and then removing it counts as proof that this app may
                            // show an overlay, and sets permission.
                            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                                    0,
                                    0,
                                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                                            : WindowManager.LayoutParams.TYPE_PHONE),

                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                    PixelFormat.TRANSPARENT);
                            view.setLayoutParams(lp);
                            mgr.addView(view, lp);
                            mgr.removeView(view);
                            permission = true;
                        } else {

                            permission = false;
                        }
                    } catch (Exception e) {
                        // Any exception while adding or removing the view counts as denied, and
                        // the activity then stays open without starting the service.
                        e.printStackTrace();
                        permission = false;
                    }

                    if (!permission) {
                        return;
                    }

                    Intent intent = new Intent(this, lllfffggg_PlayerService.class);
                    intent.putExtra("key_current", this.getIntent().getIntExtra("key_current", DEFAULT_CURRENT));
                    intent.putExtra("intent_video_album", (MediaInfo) this.getIntent().getParcelableExtra("intent_video_album"));
                    startService(intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void setupViews() {
        ThemeHelper.applyTheme(this);
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.lllfffggg_activity_get_permission);
        if (this.getIntent() != null) {
            // The result handler checks for 12345, so the settings screen has to be launched with
            // this code.
            requestCode = 12345;
        }
        this.setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Button request = (Button) findViewById(R.id.get_permission);
        request.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // When the permission is already granted, or the device is below API 23, a
                    // click does nothing.
                    if (!Settings.canDrawOverlays(lllfffggg_GetPermission.this)) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + lllfffggg_GetPermission.this.getPackageName()));
                        startActivityForResult(intent, requestCode);
                    }
                }
            }
        });
    }
}
