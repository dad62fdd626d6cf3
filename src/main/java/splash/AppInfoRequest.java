/*
 * A Volley StringRequest whose form fields are the launch code, the app id and the package name
 * read from the context; results go to the listener and error listener passed in.
 */
package splash;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.pesonal.adsdk.ADS_SplashActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * POST to the settings server with the launch code (first run, first run of the day, repeat) and
 * the app's id.
 */
public class AppInfoRequest extends StringRequest {
    public final Context context;
    public final ADS_SplashActivity splash;
    public final int code;
    public final String appId;

    public AppInfoRequest(Context context, int method, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener, ADS_SplashActivity splash, int code, String appId) {
        super(method, url, listener, errorListener);
        this.context = context;
        this.splash = splash;
        this.code = code;
        this.appId = appId;
    }

    @Override
    public Map<String, String> getParams() {
        // Volley reads getParams when it builds the body of a POST or PUT, sending these as
        // form-encoded pairs; the code goes as its decimal text, e.g. 2 becomes "2".
        Map<String, String> params = new HashMap<>();
        params.put("code", String.valueOf(code));
        params.put("app_id", appId);
        params.put("package", context.getPackageName());
        return params;
    }
}
