package ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the relay of a result to a consumer. */
public class Relay {
    public final Consumer consumer;
    public final int kind;

    public Relay(Consumer consumer, int kind) {
        this.consumer = consumer;
        this.kind = kind;
    }
}
