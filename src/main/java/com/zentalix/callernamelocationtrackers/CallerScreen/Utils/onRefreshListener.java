/*
 * A single-method callback interface whose onRefresh takes and returns nothing.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen.Utils;

public interface onRefreshListener {
    void onRefresh();
}
