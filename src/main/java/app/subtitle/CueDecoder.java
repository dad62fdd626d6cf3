/*
 * Buffers subtitle input samples and decodes them once the playback position reaches their
 * timestamps. A caller takes an input buffer with dequeueInputBuffer, fills it and returns it with
 * queueInputBuffer, which orders it in a priority queue. dequeueOutputBuffer then drains queued
 * inputs through the subclass's decode, hasPendingData and createSubtitle. Input buffers move
 * between the pool and the queue via releaseInputBuffer, while output buffers return to their pool
 * only through recycle.
 */
package app.subtitle;

import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import text.CueInputBuffer;
import text.CueOutputBuffer;
import com.google.android.exoplayer2.text.Subtitle;
import text.SubtitleDecoder;

public abstract class CueDecoder implements SubtitleDecoder {
    /**
     * Pool of two output buffers; when both are handed out, dequeueOutputBuffer returns null until
     * one is recycled.
     */
    public final ArrayDeque<CueOutputBuffer> availableOutputBuffers;
    public final PriorityQueue<SubtitleInputBuffer> queuedInputBuffers;
    public final ArrayDeque<SubtitleInputBuffer> availableInputBuffers =
            new ArrayDeque<>();
    /**
     * The input buffer handed out by dequeueInputBuffer and not yet queued; only one may be
     * outstanding at a time.
     */
    public SubtitleInputBuffer current;
    /**
     * Incremented for each queued buffer and reset by flush, so buffers with equal timestamps keep
     * their queueing order.
     */
    public long sequenceNumber;
    /**
     * With positionUs at 5000, queued inputs at 4000 and 6000 us leave only the first eligible for
     * decoding.
     */
    public long positionUs;

    /**
     * Preallocates ten input buffers and two output buffers; the shown code creates no more
     * afterwards.
     */
    public CueDecoder() {
        for (int i = 0; i < 10; ++i) {
            availableInputBuffers.add(new SubtitleInputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; ++i) {
            availableOutputBuffers.add(new SubtitleOutputBuffer());
        }
        queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    public void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    public abstract void decode(CueInputBuffer inputBuffer);

    public abstract Subtitle createSubtitle();

    public abstract boolean hasPendingData();

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public void flush() {
        // Returns queued and outstanding input buffers to the pool; output buffers already handed
        // out are not reclaimed here.
        sequenceNumber = 0;
        positionUs = 0;
        while (!queuedInputBuffers.isEmpty()) {
            releaseInputBuffer(queuedInputBuffers.poll());
        }
        if (current != null) {
            releaseInputBuffer(current);
            current = null;
        }
    }

    @Override
    public Object dequeueInputBuffer() {
        Assertions.checkState(current == null);
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        current = availableInputBuffers.pollFirst();
        return current;
    }

    @Override
    public void queueInputBuffer(Object buffer) {
        CueInputBuffer inputBuffer = (CueInputBuffer) buffer;
        Assertions.checkArgument(inputBuffer == current);
        // Decode-only buffers go straight back to the pool and never reach decode.
        if (inputBuffer.isDecodeOnly()) {
            releaseInputBuffer(current);
        } else {
            SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) current;
            // Use a sequence number as a tie breaker when buffers have the same timestamp.
            subtitleInputBuffer.sequence = sequenceNumber++;
            queuedInputBuffers.add(subtitleInputBuffer);
        }
        current = null;
    }

    @Override
    public Object dequeueOutputBuffer() {
        // This check comes first so that a free output buffer exists whenever the loop below needs
        // one; with both buffers outstanding, no input is consumed.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        // iterate through all available input buffers whose timestamp is less than or equal
        // to current playback time.
        while (!queuedInputBuffers.isEmpty()
                && queuedInputBuffers.peek().timeUs <= positionUs) {
            SubtitleInputBuffer inputBuffer = queuedInputBuffers.poll();
            // An end-of-stream buffer yields an output carrying only flag 4; because it sorts
            // after every other buffer, it is reached last.
            if (inputBuffer.isEndOfStream()) {
                CueOutputBuffer outputBuffer = availableOutputBuffers.pollFirst();
                outputBuffer.addFlag(4);
                releaseInputBuffer(inputBuffer);
                return outputBuffer;
            }
            decode(inputBuffer);
            // Inputs that leave no pending data are released and the loop moves on, so one call
            // may consume several inputs but returns at most one output.
            if (hasPendingData()) {
                Subtitle subtitle = createSubtitle();
                if (!inputBuffer.isDecodeOnly()) {
                    CueOutputBuffer outputBuffer = availableOutputBuffers.pollFirst();
                    outputBuffer.timeUs = inputBuffer.timeUs;
                    outputBuffer.subtitle = subtitle;
                    outputBuffer.offsetUs = inputBuffer.timeUs;
                    releaseInputBuffer(inputBuffer);
                    return outputBuffer;
                }
            }
            releaseInputBuffer(inputBuffer);
        }
        return null;
    }

    public final void releaseInputBuffer(SubtitleInputBuffer inputBuffer) {
        inputBuffer.clear();
        availableInputBuffers.add(inputBuffer);
    }

    /**
     * Sorts end-of-stream buffers last, then by ascending timeUs, then by sequence; of two buffers
     * at 1000 us with sequences 3 and 5, sequence 3 polls first.
     */
    public static final class SubtitleInputBuffer extends CueInputBuffer
            implements Comparable<SubtitleInputBuffer> {
        public long sequence;

        @Override
        public int compareTo(SubtitleInputBuffer other) {
            if (isEndOfStream() != other.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            }
            long delta = timeUs - other.timeUs;
            if (delta == 0) {
                delta = sequence - other.sequence;
                if (delta == 0) {
                    return 0;
                }
            }
            return delta > 0 ? 1 : -1;
        }
    }

    /**
     * It is an inner class so that recycle can return the buffer to the owning decoder's pool
     * after clearing its flags and subtitle.
     */
    public final class SubtitleOutputBuffer extends CueOutputBuffer {
        @Override
        public final void recycle() {
            flags = 0;
            subtitle = null;
            CueDecoder.this.availableOutputBuffers.add(this);
        }
    }
}
