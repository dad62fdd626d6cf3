package app.tasks;

import android.app.Activity;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the ad overlay of an activity. */
public class AdOverlay {
    public Activity activity;
    public AdOverlayInfoParcel overlayInfo;
}
