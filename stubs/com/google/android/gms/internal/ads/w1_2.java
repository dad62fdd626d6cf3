package com.google.android.gms.internal.ads;

import java.util.Map;
import org.json.JSONObject;
import adinternal.EngineMessageHandler;
import adinternal.WebViewClientApi;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the ad web view. */
public class w1_2 {
    public final x1_2 client = new x1_2();

    public void e(String message, Map<String, String> params) {
    }

    public void u(String event, JSONObject data) {
    }

    public void q(String script) {
    }

    public void loadData(String data, String mimeType, String encoding) {
    }

    public void n0(String path, EngineMessageHandler handler) {
    }

    public void Z() {
    }

    public WebViewClientApi P() {
        return client;
    }

    public a2_2 f() {
        return null;
    }
}
