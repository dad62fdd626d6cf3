package adinternal;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): an adapter status action. */
public class Action {
    public final String adapter;
    public final int state;

    public Action(String adapter, int state) {
        this.adapter = adapter;
        this.state = state;
    }
}
