package app.ads;

import com.google.android.exoplayer2.decoder.DecoderCounters;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a consumer of the decoder counters of its ExoPlayer copy. */
public interface DecoderCountersConsumer {
    void consume(DecoderCounters counters);
}
