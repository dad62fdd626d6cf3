/*
 * Abstract activity base whose onCreate only calls the parent and whose setupViews hook is empty
 * until a subclass overrides it.
 */
package app.player;

import android.os.Bundle;

import com.kabouzeid.appthemehelper.common.ATHToolbarActivity;

public abstract class BaseActivity extends ATHToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setupViews() {
    }
}
