package adinternal;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.PendingFuture;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the initialization result of one mediation adapter. */
public class Result {
    public Result(Manager manager, Object lock, String adapter, long startTime, PendingFuture future) {
    }

    public void onInitializationFailed(String message) throws RemoteException {
    }
}
