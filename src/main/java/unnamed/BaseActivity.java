package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens. A screen that returns a layout from set_layout_shuffle gets it
 * set here, followed by its set_onCreate_shuffle; the others set their own content in onCreate.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = set_layout_shuffle();
        if (layout != 0) {
            setContentView(layout);
            set_onCreate_shuffle();
        }
    }

    /** The screen's layout, or 0 when the screen sets its content itself. */
    public int set_layout_shuffle() {
        return 0;
    }

    /** Runs after the layout of set_layout_shuffle is set. */
    public void set_onCreate_shuffle() {
    }
}
