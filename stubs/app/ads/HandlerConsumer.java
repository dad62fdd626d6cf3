package app.ads;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a handler consumer. */
public interface HandlerConsumer {
    void consume(Handler2 handler);
}
