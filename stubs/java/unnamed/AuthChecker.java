// Stands in for the app's authentication check. Its keys come from the native library
// libconference-video, which these sources do not hold, so no check can pass here: each method
// refuses by throwing SecurityException. The splash catches it and goes on, as its code is written.
package unnamed;

import android.content.Context;

public class AuthChecker {

    public static void authenticateSequence(String values, String tag, String mode, Context context, int incValue, int decValue) {
        throw new SecurityException("authenticateSequence refused: no key");
    }

    public static void authenticateUser(String values, String tag, String mode, Context context, int incValue, int decValue) {
        throw new SecurityException("authenticateUser refused: no key");
    }

    public static void authenticateSequenceKey(String values, String tag, Context context, int incValue, int decValue) {
        throw new SecurityException("authenticateSequenceKey refused: no key");
    }

    public static void authenticateUserKey(String values, String tag, String mode, Context context) {
        throw new SecurityException("authenticateUserKey refused: no key");
    }
}
