/*
 * Click listener that opens a fixed URL through an ACTION_VIEW intent started from the splash
 * activity.
 */
package app.media;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telrelio.playsikim.lllfffggg_SplashActivity;

public class OpenUrlClickListener implements View.OnClickListener {
    public final lllfffggg_SplashActivity activity;
    public final String url;

    public OpenUrlClickListener(lllfffggg_SplashActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // When no installed app can handle the URI, ActivityNotFoundException is caught and the
        // click does nothing.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
