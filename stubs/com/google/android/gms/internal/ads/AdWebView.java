package com.google.android.gms.internal.ads;

import java.util.Map;
import org.json.JSONObject;
import adinternal.EngineMessageHandler;
import adinternal.WebViewClientApi;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the ad web view. */
public class AdWebView {
    public final AdWebViewClient client = new AdWebViewClient();

    public void sendMessage(String message, Map<String, String> params) {
    }

    public void sendEvent(String event, JSONObject data) {
    }

    public void runScript(String script) {
    }

    public void loadData(String data, String mimeType, String encoding) {
    }

    public void addMessageHandler(String path, EngineMessageHandler handler) {
    }

    public void Z() {
    }

    public WebViewClientApi getClient() {
        return client;
    }

    public ActiveViewTarget getActiveViewTarget() {
        return null;
    }
}
