package app.subtitle;

import android.util.Log;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

/**
 * Utility methods for processing supplemental enhancement information (SEI) NAL units.
 */
public final class CeaSeiReader {
  public static final int ga94Identifier = Util.getIntegerCodeForString("GA94");

  /**
   * Consumes an SEI buffer, outputting contained caption data to {@code outputs}.
   *
   * @param presentationTimeUs The presentation time in microseconds for samples derived from this
   *     SEI buffer.
   * @param seiBuffer The SEI buffer.
   * @param outputs The outputs to which caption data should be output.
   */
  public static void parseSei(long presentationTimeUs, ParsableByteArray seiBuffer,
                              TrackOutput[] outputs) {
    // The loop needs at least one byte each for type and size.
    while (seiBuffer.bytesLeft() > 1 /* we need type + size */) {
      int payloadType = readNon255TerminatedValue(seiBuffer);
      int payloadSize = readNon255TerminatedValue(seiBuffer);
      int payloadEndPosition = seiBuffer.getPosition() + payloadSize;
      // A size of -1 means the size bytes ran past the buffer. Jumping to the limit then ends the
      // loop.
      if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
        Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
        payloadEndPosition = seiBuffer.limit();
      } else if (payloadType == 4 && payloadSize >= 8) {
        int countryCode = seiBuffer.readUnsignedByte();
        int providerCode = seiBuffer.readUnsignedShort();
        int userIdentifier = 0;
        // 0x31 and 0x2F are the same values as the 49 and 47 checked below.
        if (providerCode == 0x31) {
          userIdentifier = seiBuffer.readInt();
        }
        int userDataTypeCode = seiBuffer.readUnsignedByte();
        if (providerCode == 0x2F) {
          // This provider code carries one extra byte that is skipped.
          seiBuffer.skipBytes(1);
        }
        // Only country 181 with provider 49 or 47 and type code 3 is passed on. Provider 49 also
        // needs the GA94 identifier.
        boolean processCea608Data =
            countryCode == 181
                && (providerCode == 49 || providerCode == 47)
                && userDataTypeCode == 3;
        if (providerCode == 49) {
          processCea608Data &= userIdentifier == ga94Identifier;
        }
        if (processCea608Data) {
          outputCcData(presentationTimeUs, seiBuffer, outputs);
        }
      }
      // Skips any bytes the branch above did not read.
      seiBuffer.setPosition(payloadEndPosition);
    }
  }

  /**
   * Consumes a caption payload, writing its sample data to every output.
   *
   * @param presentationTimeUs The presentation time in microseconds for samples derived from this
   *     SEI buffer.
   * @param seiBuffer The SEI buffer.
   * @param outputs The outputs to which caption data should be output.
   */
  public static void outputCcData(long presentationTimeUs, ParsableByteArray seiBuffer,
                                  TrackOutput[] outputs) {
    int ccInfo = seiBuffer.readUnsignedByte();
    // When bit 0x40 is clear, nothing is written.
    boolean processCcInfo = (ccInfo & 0x40 /* 0100 0000 */) != 0;
    if (!processCcInfo) {
      return;
    }
    seiBuffer.skipBytes(1);
    // The low 5 bits give the count, up to 31, with 3 bytes per entry. For example, ccInfo 0x45
    // gives count 5, so 15 bytes.
    int ccCount = 31 & ccInfo;
    int sampleLength = ccCount * 3;
    int sampleStartPosition = seiBuffer.getPosition();
    for (TrackOutput output : outputs) {
      // Rewinds so every output receives the same bytes.
      seiBuffer.setPosition(sampleStartPosition);
      output.sampleData(seiBuffer, sampleLength);
      output.sampleMetadata(presentationTimeUs, 1, sampleLength, 0, null);
    }
  }

  /**
   * Reads a value written as a run of 0xFF bytes ended by a smaller byte, summing all bytes.
   *
   * @return The value, or -1 if the buffer ends before the terminating byte.
   */
  public static int readNon255TerminatedValue(ParsableByteArray buffer) {
    int value = 0;
    int b;
    do {
      if (buffer.bytesLeft() == 0) {
        // We've reached the end of input without finding the terminating byte.
        return -1;
      }
      b = buffer.readUnsignedByte();
      // Each byte is added, so FF FF 05 gives 255 + 255 + 5 = 515.
      value += b;
    } while (b == 0xFF);
    return value;
  }

}
