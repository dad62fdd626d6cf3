package app.tasks;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the ad overlay launcher (no overlay is shown). */
public class AdOverlayLauncher {
    public static void launch(Object context, AdOverlayInfoParcel info, boolean allowed) {
    }
}
