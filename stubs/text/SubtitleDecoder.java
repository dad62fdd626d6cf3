package text;

/** Stand-in for ExoPlayer's subtitle decoder API as the older copy in app.subtitle uses it (its served versions differ): the decoder. */
public interface SubtitleDecoder {
    void setPositionUs(long positionUs);

    Object dequeueInputBuffer();

    void queueInputBuffer(Object buffer);

    Object dequeueOutputBuffer();

    void flush();

    void release();
}
