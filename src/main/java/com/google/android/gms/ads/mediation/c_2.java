package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import javax.annotation.ParametersAreNonnullByDefault;

import adcore.AdSize;

@ParametersAreNonnullByDefault
public class c_2 extends a_2 {
    /**
     * Set once in the constructor; it is the only state this class adds.
     */
    public final AdSize f;

    /**
     * Forwards every request setting except callback to the superclass in the order received, then
     * keeps callback in f.
     */
    public c_2(@RecentlyNonNull Context context, @RecentlyNonNull String format, @RecentlyNonNull Bundle serverParameters, @RecentlyNonNull Bundle mediationExtras, boolean requestingAdmob, Location location, int taggedForChildDirectedTreatment, int maxAdRating, @RecentlyNonNull String abilityGuide, AdSize callback, @RecentlyNonNull String autoRefreshIntervalKey) {
        super(context,format,serverParameters,mediationExtras,requestingAdmob,location,taggedForChildDirectedTreatment,maxAdRating,abilityGuide,autoRefreshIntervalKey);
        this.f = callback;
    }
}
