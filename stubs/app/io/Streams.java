package app.io;

import com.google.android.gms.common.util.IOUtils;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for the stream copy of Google Play services (hands on to IOUtils.copyStream). */
public class Streams {
    public static long copy(InputStream in, OutputStream out, boolean close, int bufferSize) throws IOException {
        return IOUtils.copyStream(in, out, close, bufferSize);
    }
}
