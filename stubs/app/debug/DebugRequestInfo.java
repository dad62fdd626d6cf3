package app.debug;

import android.content.Context;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a debug-signals request. */
public class DebugRequestInfo {
    public Context context;
    public String userId, deviceCode, deviceName;

    public void sendRequest(Context context) {
    }
}
