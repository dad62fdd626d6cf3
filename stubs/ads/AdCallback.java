package ads;

import android.os.RemoteException;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a mediation adapter callback. */
public interface AdCallback {
    void notifyResponse(Object responseInfo) throws RemoteException;

    void notifyError(int code, String message) throws RemoteException;

    void notifyErrorCode(int code) throws RemoteException;

    void notifyLoaded() throws RemoteException;
}
