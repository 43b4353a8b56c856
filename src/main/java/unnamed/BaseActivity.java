/*
 * Base activity that optionally inflates a layout chosen by the subclass and then calls a hook.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens. A screen that returns a layout from getLayoutId gets it
 * set here, followed by its onContentViewSet; the others set their own content in onCreate.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = getLayoutId();
        // A subclass returning 0 skips both setContentView and onContentViewSet.
        if (layout != 0) {
            setContentView(layout);
            onContentViewSet();
        }
    }

    /** The screen's layout, or 0 when the screen sets its content itself. */
    public int getLayoutId() {
        return 0;
    }

    /** Runs after the layout of getLayoutId is set. */
    public void onContentViewSet() {
    }
}
