package com.sdk.ads.adsCode;

import unnamed.dg;
import unnamed.ig;
import unnamed.yf;
import unnamed.zf;

/**
 * Routes only ON_START to onStart and ignores onAny calls. When a logger is given, onStart runs
 * only if logger.a("onStart", 1) returns true.
 */
public class AppOpenManager_LifecycleAdapter implements yf {

    public final AppOpenManager mReceiver;

    public AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(dg owner, zf.b event, boolean onAny, ig logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == zf.b.ON_START) {
            if (!hasLogger || logger.a("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
