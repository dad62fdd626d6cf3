package adinternal;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the native ad video visibility reporter. */
public class Visible {
    public NativeAd nativeAd;
    public Reporter reporter;
    public AdConfig adConfig;

    public interface NativeAd {
        Object getVideoEventListener();

        int getTemplateId();
    }

    public interface Reporter {
        void report(String placementId, String templateId, boolean hasView);
    }

    public static class AdConfig {
        public String placementId;
    }
}
