/*
 * Exposes three helpers marked @Keep so that code shrinking leaves them in place: the platform
 * release string, a logger that writes a status at error level when it contains "error" in any
 * letter case and at info level otherwise, and the runtime's currently free heap in bytes.
 */
package com.zentalix.callernamelocationtrackers;

import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;

public class JniHandler {

    @Keep
    public static String getBuildVersion() {

        return Build.VERSION.RELEASE;
    }

    @Keep
    private void updateStatus( String status ){

        if (status.toLowerCase().contains("error")) {

            Log.e("JniHandler", "Native Err: " + status);
        }
        else  {

            Log.i("JniHandler", "Native Msg: " + status);
        }
    }

    @Keep
    public long getRuntimeMemorySize() {
        return Runtime.getRuntime().freeMemory();
    }
    

}
