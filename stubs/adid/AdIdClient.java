package adid;

import android.content.Context;
import java.io.IOException;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

/** Stand-in for the Google Play services advertising ID client (the ads identifier service is not there: the ID is never a debug fake). */
public class AdIdClient {
    public static boolean isAdIdFakeForDebugLogging(Context context) throws IOException, GooglePlayServicesNotAvailableException {
        return false;
    }
}
