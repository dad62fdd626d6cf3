package ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an offline ping. */
public class PingData {
    public long timestamp;
    public String gwsQueryId, url;
    public int eventState;
}
