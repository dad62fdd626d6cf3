package app.debug;

import android.os.IInterface;

import app.remote.RemoteObject;

public interface DebugLinkCallback extends IInterface {
	/**
	 * Returns a boolean. Here deviceCode comes before userId.
	 */
	boolean linkDebugDevice(RemoteObject remoteObject,  String deviceCode, String userId);

	void startDebugLinking(RemoteObject remoteObject);
}
