package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import adinternal.ReadOnlyIterator;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an immutable list of pending results. */
public class j6_2 {
    public static ReadOnlyIterator<Object> f;
    public final ArrayList items;

    public j6_2(ArrayList items) {
        this.items = items;
    }

    public static j6_2 q(ArrayList items) {
        return new j6_2(new ArrayList(items));
    }
}
