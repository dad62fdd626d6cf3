package ads;

import com.google.android.gms.ads.AdError;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a mediation failure listener. */
public interface Emitter {
    void onError(Throwable exception);

    void onFailure(AdError error);
}
