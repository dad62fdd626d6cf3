package adcore;

import adsapi.AdError;

/** Stand-in for the Google Mobile Ads AdError as the mediation load callback (com.google.android.gms.ads.mediation.b_2) names it. */
public class AdResult extends AdError {
}
