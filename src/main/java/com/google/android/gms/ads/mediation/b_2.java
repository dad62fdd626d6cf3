package com.google.android.gms.ads.mediation;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

import adsapi.AdError;

/**
 * Parameters in this interface default to non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
    void h(@RecentlyNonNull AdError loadListener);

    @RecentlyNonNull
    MediationAdCallbackT k(@RecentlyNonNull MediationAdT presentationAd);
}
