/*
 * Builds the theme JSON address from a string resource.
 */
package unnamed;

import android.content.Context;

import com.zentalix.callernamelocationtrackerss.R;

/**
 * Where the caller-screen themes come from: the theme JSON on the makers' server, whose base URL
 * is the server_base_url setting.
 */
public class AppPrefs {

    public static final String THEME_JSON_PATH = "themes/theme.json";

    private final Context context;

    public AppPrefs(Context context) {
        // Keeps the application context, so holding this object cannot keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public String getVideoUrl() {
        // Plain concatenation. The resource must end with "/" or the path joins onto the last
        // segment.
        return context.getString(R.string.server_base_url) + THEME_JSON_PATH;
    }
}
