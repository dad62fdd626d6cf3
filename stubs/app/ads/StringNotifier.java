package app.ads;

import androidx.core.util.Consumer;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a string notifier. */
public class StringNotifier {
    public Consumer<String> target;
}
