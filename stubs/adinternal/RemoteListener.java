package adinternal;

import android.os.RemoteException;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): a remote failure listener. */
public interface RemoteListener {
    void onFailure(Object error) throws RemoteException;
}
