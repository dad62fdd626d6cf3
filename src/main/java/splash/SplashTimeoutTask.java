package splash;

import android.app.Activity;
import android.widget.TextView;

import com.pesonal.adsdk.ADS_SplashActivity;

/**
 * Runs a second after the splash starts: when the device is still offline and the settings say
 * the app needs the internet, the retry dialog comes up.
 */
public class SplashTimeoutTask implements Runnable {
    public final Activity activity;
    public final TextView retryButton;
    public final ADS_SplashActivity splash;

    public SplashTimeoutTask(Activity activity, TextView retryButton, ADS_SplashActivity splash) {
        this.activity = activity;
        this.retryButton = retryButton;
        this.splash = splash;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && splash.needInternet && !splash.isOnline()) {
            splash.hasAccess = false;
            splash.retryDialog.show();
        }
    }
}
