package com.google.android.gms.ads.internal.util;

import android.content.Context;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the debug-signals link manager. */
public class DebugSignalsManager {
    public final Object lock = new Object();
    public boolean linked;

    public boolean isLinked() {
        synchronized (lock) {
            return linked;
        }
    }

    public boolean checkLinked(Context context, String userId, String deviceCode) {
        return false;
    }

    public void showLinkDialog(Context context, String userId, String deviceCode) {
    }

    public void saveDeviceDetails(Context context, String deviceCode, String deviceName, String userId) {
    }

    public void showToast(Context context, String message, boolean first, boolean second) {
    }

    public void onDeviceLinked(Context context) {
    }
}
