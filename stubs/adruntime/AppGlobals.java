package adruntime;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import java.util.HashMap;
import com.google.android.gms.ads.internal.util.DebugSignalsManager;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.ErrorContext;

/** Stand-in for a Google Mobile Ads SDK internal (play-services-ads is not served; ads are not rebuilt): its runtime singletons (the debug-signals manager). */
public class AppGlobals {
    public static final AppGlobals INSTANCE = new AppGlobals();
    public final BitmapCache bitmapCache = new BitmapCache();
    public final ImageUtils imageUtils = new ImageUtils();
    public final DebugSignalsManager debugManager = new DebugSignalsManager();
    public final ErrorContext errorContext = new ErrorContext();
    public final Clock clock = DefaultClock.getInstance();

    public static class BitmapCache {
        public final Object bitmaps = new HashMap<String, Bitmap>();
    }

    public static class ImageUtils {
        public Drawable createBackgroundDrawable(Activity activity, Bitmap bitmap, boolean blur, float blurRadius) {
            return new BitmapDrawable(activity.getResources(), bitmap);
        }
    }
}
