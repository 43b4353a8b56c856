/*
 * Reads and writes the announcer's settings in one private SharedPreferences file. get falls back
 * to a fixed table of defaults, and put picks the typed setter from the value's runtime class, so
 * get hands back the same boxed type.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The caller announcer's settings, in one SharedPreferences file. Values are stored by their
 * runtime type and come back boxed as that type; a key never written gives its default below.
 */
public class PreferenceStore {
    private static final String FILE_NAME = "caller_name_speaker";
    private static final Map<String, Object> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put("caller_name_speaker", false);
        DEFAULTS.put("speak_caller_name", true);
        DEFAULTS.put("flashlight_key", false);
        DEFAULTS.put("lower_ringtone_volume", false);
        DEFAULTS.put("speak_caller_name_while_waiting", false);
        DEFAULTS.put("speak_caller_namein_slient_key", false);
        DEFAULTS.put("before_Caller_name", "");
        DEFAULTS.put("after_Caller_name", "is calling");
        DEFAULTS.put("call_initial_time_delay", 2);
        DEFAULTS.put("repeat_Caller_name", 3);
        DEFAULTS.put("audio_speed", 1f);
        DEFAULTS.put("audio_pitch", 1f);
        DEFAULTS.put("before_sender_name", "Message from");
        DEFAULTS.put("after_sender_name", "");
        DEFAULTS.put("read_sms_content", true);
        DEFAULTS.put("stop_speaking_on_Key_press", true);
    }

    public static Object get(Context context, String key) {
        // getAll holds values as they were stored, so a key saved as an Integer comes back as an
        // Integer; a key that was never written and has no default returns null.
        Object value = prefs(context).getAll().get(key);
        return value != null ? value : DEFAULTS.get(key);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else, such as the Double 1.5 instead of 1.5f, or a Long, is stored as its
            // text, and get then returns a String.
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // get right after sees the new value.
        editor.apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
