package app.media;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telrelio.playsikim.lllfffggg_SplashActivity;

/**
 * Same behaviour as OpenUrlClickListener: view the url, or do nothing when no app can handle it.
 */
public class OpenUrlAltClickListener implements View.OnClickListener {
    public final lllfffggg_SplashActivity activity;
    public final String url;

    public OpenUrlAltClickListener(lllfffggg_SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
