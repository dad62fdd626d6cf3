package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** Stand-in for the Google Mobile Ads MediationAdConfiguration (play-services-ads is not served; ads are not rebuilt). */
public class a_2 {
    public a_2(Context context, String format, Bundle serverParameters, Bundle mediationExtras, boolean requestingAdmob,
               Location location, int taggedForChildDirectedTreatment, int maxAdRating, String abilityGuide,
               String autoRefreshIntervalKey) {
    }
}
