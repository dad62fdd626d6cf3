package ads;

import java.util.Map;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the ad validator. */
public class Validator {
    public Bridge bridge;

    public interface Bridge {
        void sendMessage(String name, Map<String, String> message);
    }
}
