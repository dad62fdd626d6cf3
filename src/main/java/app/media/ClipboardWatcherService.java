package app.media;

import android.app.Service;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.IBinder;

import com.telrelio.playsikim.lllfffggg_FacebookDownloaderMainActivity;

public class ClipboardWatcherService extends Service {
    public ClipboardManager.OnPrimaryClipChangedListener clipListener;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding returns no interface, so the service is used only as a started service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // START_STICKY asks the system to recreate the service after it is killed; the fresh
        // instance has no listener yet and registers one again.
        if (clipboard == null) return START_STICKY;

        // Only the first start command adds the listener; onDestroy removes it.
        if (clipListener != null) return START_STICKY;
        clipboard.addPrimaryClipChangedListener(clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                CharSequence text = clipboard.getText();
                if (text != null && text.toString().startsWith("https://www.facebook.com")) {

                    Intent intent = new Intent(getApplicationContext(), lllfffggg_FacebookDownloaderMainActivity.class);
                    intent.putExtra(Intent.EXTRA_TEXT, clipboard.getText().toString());
                    // This flag is required because the activity is started from a Service
                    // context, which has no task of its own.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (clipListener != null) {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipListener);
        }
        super.onDestroy();
    }
}
