package appopen;

import android.app.Activity;
import android.content.Context;

import adcore.AdLoadError;
import adcore.AdRequestParams;
import adcore.FullScreenContentCallback;

/**
 * Stand-in for the Google Mobile Ads app-open ad (ads are not rebuilt). A load does nothing, so
 * no ad is ever held; show() would report "shown" then "dismissed" at once.
 */
public class OpenAd {

    public abstract static class LoadCallback {
        public abstract void onLoaded(OpenAd ad);

        public abstract void onLoadFailed(AdLoadError error);
    }

    private FullScreenContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequestParams request, int orientation,
                            LoadCallback callback) {
    }

    public void setContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        if (contentCallback != null) {
            contentCallback.onAdShowedFullScreenContent();
            contentCallback.onAdDismissedFullScreenContent();
        }
    }
}
