package adinternal;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.o1_2;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the initialization result of one mediation adapter. */
public class Result {
    public Result(Manager manager, Object lock, String adapter, long startTime, o1_2 future) {
    }

    public void onInitializationFailed(String message) throws RemoteException {
    }
}
