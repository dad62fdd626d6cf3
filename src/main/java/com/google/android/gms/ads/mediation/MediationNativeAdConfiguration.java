/*
 * Describes a native ad request to a mediation adapter by passing the shared request settings up
 * to MediationAdConfiguration; the native ad options are accepted as a separate last argument.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Under this JSR-305 annotation every parameter, the Location and the strings included, is
 * declared non-null unless marked otherwise.
 */
@ParametersAreNonnullByDefault
public class MediationNativeAdConfiguration extends MediationAdConfiguration {

    /**
     * Argument order differs from MediationBannerAdConfiguration: here watermark comes before the
     * trailing nativeAdOptions. Only the settings reach the superclass.
     */
    public MediationNativeAdConfiguration(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras, boolean isTesting, Location location, int taggedForChildDirectedTreatment, int taggedForUnderAgeTreatment, String maxAdContentRating, String watermark, NativeAdOptions nativeAdOptions) {
        super(context,bidResponse,serverParameters,mediationExtras,isTesting,location,taggedForChildDirectedTreatment,taggedForUnderAgeTreatment,maxAdContentRating,watermark);

    }
}
