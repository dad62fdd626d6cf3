package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import adextra.ExtraConfig;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {

    /**
     * Argument order differs from c_2: here autoRefreshIntervalKey comes before the trailing
     * callback. Only the settings reach the superclass.
     */
    public e_2(Context context, String format, Bundle serverParameters, Bundle mediationExtras, boolean requestingAdmob, Location location, int taggedForChildDirectedTreatment, int maxAdRating, String abilityGuide, String autoRefreshIntervalKey, ExtraConfig callback) {
        super(context,format,serverParameters,mediationExtras,requestingAdmob,location,taggedForChildDirectedTreatment,maxAdRating,abilityGuide,autoRefreshIntervalKey);

    }
}
