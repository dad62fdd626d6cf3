package com.google.android.gms.internal.ads;

import java.util.ArrayList;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an immutable list of pending results. */
public class FutureList {
    public final ArrayList items;

    public FutureList(ArrayList items) {
        this.items = items;
    }

    public static FutureList copyOf(ArrayList items) {
        return new FutureList(new ArrayList(items));
    }
}
