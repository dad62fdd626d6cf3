/*
 * Abstract activity base that routes hardware volume keys to the music stream, swallows the Menu
 * key's release and closes on the toolbar's home button. It keeps a storageReady flag: set true in
 * onCreate before setupViews runs, copied from hasStoragePermission on each resume, and set true
 * again when request 100 comes back with every result granted. hasStoragePermission returns true
 * here, so a subclass that overrides it changes what onResume stores.
 */
package app.player;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarActivity extends BaseActivity {

    public boolean storageReady;

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true for the Menu key's ACTION_UP consumes the release before the framework
        // sees it; the key press itself still passes to the parent.
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP)
            return true;
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Volume keys then change media volume while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        storageReady = true;
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean hasStoragePermission = hasStoragePermission();
        // storageReady is copied from hasStoragePermission on each resume; with the default true it
        // stays true.
        if (hasStoragePermission != storageReady) {
            storageReady = hasStoragePermission;
        }
    }

    public boolean hasStoragePermission() {
        return true;
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        hasStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            for (int result : grantResults) {
                // The first result that is not granted ends the method, so storageReady stays as
                // it was.
                if (result != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    return;
                }
            }
            // An empty result array, as when the request is interrupted, also leaves storageReady
            // unchanged.
            if (permissions.length > 0 && grantResults.length > 0)
                storageReady = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Every menu item reports handled, so items other than home do nothing and never reach the
        // parent.
        return true;
    }
}
