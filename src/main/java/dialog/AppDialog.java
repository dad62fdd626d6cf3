package dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The drawer screens' progress dialog (a field of lllfffggg_BaseActivity that nothing shows yet).
 */
public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
    }
}
