package app.ads;

import androidx.core.util.Consumer;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a string dispatcher. */
public class StringDispatcher {
    public Consumer<String> target;
}
