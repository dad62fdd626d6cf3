/*
 * Binder interface whose two methods take a wrapped remote object; linkDebugDevice also takes a
 * device code and user ID.
 */
package app.debug;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface DebugLinkCallback extends IInterface {
	boolean linkDebugDevice(IObjectWrapper remoteObject,  String deviceCode, String userId);

	void startDebugLinking(IObjectWrapper remoteObject);
}
