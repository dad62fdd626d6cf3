/*
 * Runs one of two jobs chosen by the constructor. For an overlay, it builds a background drawable
 * from a cached bitmap, optionally blurred, and posts a SwitchTask through the main handler to set
 * that drawable on the activity window. For a context, it checks whether the ad ID is fake for
 * debug logging and records the answer in shared debug-logging state.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.util.Map;

import adid.AdIdClient;
import adinternal.DebugLoggingState;
import adruntime.AppGlobals;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

import adutil.AdLog;
import adutil.TaskBase;

public final class BackgroundTask extends TaskBase {
    /**
     * 0 for an overlay and 1 for a context; doWork runs the ad ID job for any value other than 0.
     */
    public final int taskType;
    public final Object target;

    public BackgroundTask(AdOverlay adOverlay) {
        this.taskType = 0;
        this.target = adOverlay;
    }

    public BackgroundTask(Context context) {
        this.taskType = 1;
        this.target = context;
    }

    @Override
    public final void doWork() {
        switch (this.taskType) {
            case 0:
                Bitmap bitmap = (Bitmap) ((Map) AppGlobals.INSTANCE.bitmapCache.bitmaps).get(((AdOverlay) this.target).overlayInfo.background.bitmapKey);
                // If no bitmap is stored under the key, nothing is built or posted.
                if (bitmap != null) {
                    Drawable d = AppGlobals.INSTANCE.imageUtils.createBackgroundDrawable(((AdOverlay) this.target).activity, bitmap, ((AdOverlay) this.target).overlayInfo.background.blurBackground, ((AdOverlay) this.target).overlayInfo.background.blurRadius);
                    com.google.android.gms.ads.internal.util.SdkUtils.mainHandler.post(new SwitchTask(this, d));
                    return;
                }
                return;
            default:
                boolean fake;
                try {
                    fake = AdIdClient.isAdIdFakeForDebugLogging((Context) this.target);
                } catch (IOException | IllegalStateException | GooglePlayServicesNotAvailableException e) {
                    AdLog.logError("Fail to get isAdIdFakeForDebugLogging", e);
                    fake = false;
                }
                // A failed lookup counts as false. Both flags are set under one lock, so readers
                // never see initialized without its value.
                synchronized (DebugLoggingState.lock) {
                    DebugLoggingState.initialized = true;
                    DebugLoggingState.enabled = fake;
                }
                AdLog.logInfo(new StringBuilder(43).append("Update ad debug logging enablement as ").append(fake).toString());
                return;
        }
    }
}
