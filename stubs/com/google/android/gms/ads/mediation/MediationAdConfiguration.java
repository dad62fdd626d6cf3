package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/** Stand-in for the Google Mobile Ads MediationAdConfiguration (play-services-ads is not served; ads are not rebuilt). */
public class MediationAdConfiguration {
    public MediationAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTesting,
               Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, String maxAdContentRating,
               String watermark) {
    }
}
