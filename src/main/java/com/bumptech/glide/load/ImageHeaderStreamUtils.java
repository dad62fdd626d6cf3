/*
 * Finds an image's orientation or type by handing one stream to each header parser in list order,
 * rewinding it after every parser so each one reads from the same starting point. A stream without
 * mark support is first wrapped in a buffered stream that takes its buffers from the given pool.
 * The first parser with a definite answer wins. With a null stream, an empty list or no parser
 * answering, the result is -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderStreamUtils {

	@SuppressWarnings("TryFinallyCanBeTryWithResources")
	public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is,
	                                 ArrayPool byteArrayPool) throws IOException {
		if (is == null) {
			return -1;
		}
		if (!is.markSupported()) {
			is = new RecyclableBufferedInputStream(is, byteArrayPool);
		}
		int orientation = -1;
		// The InputStream contract only guarantees that reset returns to this mark if no more than
		// 5242880 bytes have been read since, so each parser must stay within that many bytes.
		is.mark(5242880);
		int size = parsers.size();
		for (int i = 0; i < size; i++) {
			ImageHeaderParser parser = parsers.get(i);
			try {
				orientation = parser.getOrientation(is,byteArrayPool);
			} finally {
				// Reset sits in finally, so the stream is rewound even when a parser throws,
				// before the exception leaves this method.
				is.reset();
			}
			// -1 means this parser had no answer. For example, if the first parser returns -1 and
			// the second returns 6, the result is 6 and later parsers are never called.
			if (orientation != -1) {
				break;
			}
		}
		return orientation;
	}

	@SuppressWarnings("TryFinallyCanBeTryWithResources")
	public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
	                                ArrayPool byteArrayPool) throws IOException {
		if (is == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		}
		if (!is.markSupported()) {
			is = new RecyclableBufferedInputStream(is, byteArrayPool);
		}
		is.mark(5242880);
		int size = parsers.size();
		for (int i = 0; i < size; i++) {
			ImageHeaderParser parser = parsers.get(i);
			try {
				ImageHeaderParser.ImageType type = parser.getType(is);
				// A return from inside the try still runs the finally block, so the stream is
				// rewound before the type reaches the caller.
				if (type != ImageHeaderParser.ImageType.UNKNOWN) {
					return type;
				}
			} finally {
				is.reset();
			}
		}
		return ImageHeaderParser.ImageType.UNKNOWN;
	}
}
