package app.debug;

import android.content.Context;
import android.text.TextUtils;

import adruntime.AppGlobals;
import adutil.AdLog;

import com.google.android.gms.ads.internal.util.DebugSignalsManager;

import java.util.Objects;

/**
 * Runs one debug-link step chosen by kind. Kinds other than 0 and 1 behave exactly like 2.
 */
public final class DebugLinkTask implements Runnable {
	public final int kind;
	public final DebugRequestInfo request;

	/**
	 * Every kind stores request the same way, and only run() reads kind.
	 */
	public DebugLinkTask(DebugRequestInfo request, int kind) {
		this.kind = kind;
		switch (kind) {
			default:
				this.request = request;
				return;

			case 3:
				this.request = request;
				return;

			case 2:
				this.request = request;
				return;

			case 1:
				this.request = request;
		}
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				DebugRequestInfo debugrequestinfo = request;
				// Kind 0 sends using the request's own context, with no null check on request
				// first.
				debugrequestinfo.sendRequest(debugrequestinfo.context);
				return;

			case 1:
				DebugRequestInfo debugrequestinfo1 = request;
				Objects.requireNonNull(debugrequestinfo1);
				DebugSignalsManager debugmanager = AppGlobals.INSTANCE.debugManager;
                Context context = debugrequestinfo1.context;
                String userId = debugrequestinfo1.userId;
                String deviceCode = debugrequestinfo1.deviceCode;
                String deviceName = debugrequestinfo1.deviceName;

                // isLinked() is called here and again after linked is set, and the two results together pick
                // the branch below.
                boolean oldLinked = debugmanager.isLinked();
                boolean currentLinked = debugmanager.checkLinked(context, userId, deviceCode);

                // linked is written while holding the lock object of the same manager.
                synchronized(debugmanager.lock) {
                    debugmanager.linked = currentLinked;
                }

                if (!debugmanager.isLinked()) {
                    debugmanager.showLinkDialog(context, userId, deviceCode);
                } else  {
                    // only store the details when the device has just become linked
                    if (!oldLinked && !TextUtils.isEmpty(deviceName)) {
                        // saveDeviceDetails takes deviceCode first and userId last, unlike the two calls above.
                        debugmanager.saveDeviceDetails(context, deviceCode, deviceName, userId);
                    }

                    AdLog.logDebug("Device is linked for debug signals.");
                    debugmanager.showToast(context, "The device is successfully linked for troubleshooting.", false, true);
                }
				return;

			case 2:
				DebugRequestInfo debugrequestinfo2 = request;
				Objects.requireNonNull(debugrequestinfo2);
				AppGlobals.INSTANCE.debugManager.onDeviceLinked(debugrequestinfo2.context);
				return;

			default:
				DebugRequestInfo debugrequestinfo3 = request;
				Objects.requireNonNull(debugrequestinfo3);
				AppGlobals.INSTANCE.debugManager.onDeviceLinked(debugrequestinfo3.context);
				return;
		}
	}
}
