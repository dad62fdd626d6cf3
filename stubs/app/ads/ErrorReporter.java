package app.ads;

import java.io.IOException;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a load error reporter. */
public interface ErrorReporter {
    void reportException(String event, IOException error);

    void reportError(String event, IOException error);
}
