/*
 * Carries the settings of one mediated banner ad request: the shared request values go to
 * MediationAdConfiguration, and the banner's AdSize, the one value added here, is kept in a public
 * final field.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

import com.google.android.gms.ads.AdSize;

/**
 * Under this annotation, parameters with no annotation of their own, here location and adSize,
 * count as non-null by default for analysis tools.
 */
@ParametersAreNonnullByDefault
public class MediationBannerAdConfiguration extends MediationAdConfiguration {
    public final AdSize adSize;

    /**
     * Forwards every request setting except adSize to the superclass in the order received, then
     * keeps adSize.
     */
    public MediationBannerAdConfiguration(@RecentlyNonNull Context context, @RecentlyNonNull String bidResponse, @RecentlyNonNull Bundle serverParameters, @RecentlyNonNull Bundle mediationExtras, boolean isTesting, Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, @RecentlyNonNull String maxAdContentRating, AdSize adSize, @RecentlyNonNull String watermark) {
        super(context,bidResponse,serverParameters,mediationExtras,isTesting,location,taggedForChildDirectedTreatment,taggedForUnderAgeTreatment,maxAdContentRating,watermark);
        this.adSize = adSize;
    }
}
