package ads;

import android.content.Context;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the offline ping store. */
public class Config {
    public Context context;
}
