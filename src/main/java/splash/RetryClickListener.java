package splash;

import android.view.View;

import com.pesonal.adsdk.ADS_SplashActivity;

/**
 * The retry dialog's button: closes the dialog and starts the splash again.
 */
public class RetryClickListener implements View.OnClickListener {
    public final ADS_SplashActivity splash;
    public final UpdateCallback updateCallback;

    public RetryClickListener(ADS_SplashActivity splash, UpdateCallback updateCallback) {
        this.splash = splash;
        this.updateCallback = updateCallback;
    }

    @Override
    public void onClick(View v) {
        splash.retryDialog.dismiss();
        updateCallback.onRetry();
    }
}
