package splash;

import org.json.JSONObject;

/**
 * Ways out of the splash, called by the settings listeners and the retry button.
 */
public interface UpdateCallback {
    void onUpdate(String url);

    void onRedirect(String url);

    void onReady();

    void onRetry();

    void onExtraData(JSONObject extraData);
}
