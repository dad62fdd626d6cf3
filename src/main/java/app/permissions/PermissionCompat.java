package app.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;

import androidx.core.content.ContextCompat;

public class PermissionCompat extends ContextCompat {

  public static final int DEFAULT_REQUEST_CODE = 0;

  /**
   * Implemented by activities passed to {@link #requestPermissions(Activity, String[], int)};
   * receives the request code before permissions are requested on API 23 and above.
   */
  public interface PermissionRequestCodeHolder {
    /**
     * @param requestCode The request code used to call requestPermissions().
     */
    void setRequestCode(int requestCode);
  }

  /**
   * Receives permission results on API levels below 23.
   */
  public interface PermissionResultCallback {
    /**
     * @param requestCode The requestCode which is received with this result.
     * @param permissions The permissions which have been requested
     * @param grantResults The {@link PackageManager#checkPermission} result for each permission,
     *                     in the same order as {@code permissions}.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
  }

  /**
   * All names are checked before anything is requested; a null or empty entry throws
   * IllegalArgumentException, while an empty array passes. On API 23 and above the activity must
   * implement PermissionRequestCodeHolder to get the request code first, and below that
   * PermissionResultCallback to get the current grant state.
   */
  public static void requestPermissions(final Activity activity, final String[] permissions,
                                        final int requestCode) {

    // Inspect permissions and fail early
    for (String permission : permissions) {
      if (TextUtils.isEmpty(permission)) {
        throw new IllegalArgumentException(
            "Permission request for permissions " + Arrays.toString(permissions) +
                " must not contain null or empty values");
      }
    }

    // The request code is stored on the activity before the request, so it is already set when the
    // result comes back.
    if (Build.VERSION.SDK_INT >= 23) {
      if (activity instanceof PermissionRequestCodeHolder) {
        ((PermissionRequestCodeHolder) activity).setRequestCode(requestCode);
      }
      activity.requestPermissions(permissions, requestCode);
    } else {
      // Below API 23 the current grant state is reported asynchronously on the main thread.
      Handler h = new Handler(Looper.getMainLooper());
      // The result is posted rather than delivered at once, so the callback never runs inside this
      // call. Nothing is requested here. grantResults follows the order of permissions.
      h.post(new Runnable() {
        @Override
        public void run() {
          final int[] grantResults = new int[permissions.length];
          PackageManager packageManager = activity.getPackageManager();
          String packageName = activity.getPackageName();

          final int permissionCount = permissions.length;
          for (int i = 0; i < permissionCount; i++) {
            grantResults[i] = packageManager.checkPermission(
                permissions[i], packageName);
          }

          if (activity instanceof PermissionResultCallback) {
            ((PermissionResultCallback) activity).onRequestPermissionsResult(
                requestCode, permissions, grantResults);
          }
        }
      });
    }
  }
}
