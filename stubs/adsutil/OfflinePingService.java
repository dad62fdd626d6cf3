package adsutil;

import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): the offline ping service. */
public interface OfflinePingService {
    void scheduleSender(IObjectWrapper context) throws RemoteException;
}
