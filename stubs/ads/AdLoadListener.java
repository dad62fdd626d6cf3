package ads;

import android.os.RemoteException;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a mediation ad load listener. */
public interface AdLoadListener {
    void onAdFailed(Object responseInfo) throws RemoteException;

    void onAdFailedMessage(String message) throws RemoteException;

    void onAdLoaded(AdResultWrapper ad) throws RemoteException;
}
