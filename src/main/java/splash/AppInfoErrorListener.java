/*
 * Volley error callback for the settings request: unless the activity is finishing, it marks the
 * splash as without access and shows the splash's retry dialog.
 */
package splash;

import android.app.Activity;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pesonal.adsdk.ADS_SplashActivity;

/**
 * The settings server could not be reached or failed: the user gets the retry dialog.
 */
public class AppInfoErrorListener implements Response.ErrorListener {
    public final Activity activity;
    public final TextView retryButton;
    public final ADS_SplashActivity splash;
    public final UpdateCallback updateCallback;

    public AppInfoErrorListener(Activity activity, TextView retryButton, ADS_SplashActivity splash,
                                UpdateCallback updateCallback) {
        this.activity = activity;
        this.retryButton = retryButton;
        this.splash = splash;
        this.updateCallback = updateCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // An error that arrives after the splash has started closing is dropped, so no dialog is
        // shown over a finishing window.
        if (activity.isFinishing()) {
            return;
        }
        splash.hasAccess = false;
        splash.retryDialog.show();
    }
}
