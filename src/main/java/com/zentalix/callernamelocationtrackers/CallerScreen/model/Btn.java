/*
 * Pairs a dialpad button drawable with its reward-ad lock flag. Only the flag can change after
 * construction, and Gson serialises both private fields under their names.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen.model;

/**
 * One dialpad button style: its thumbnail drawable and whether it is still locked behind a reward
 * ad. Stored as a Gson list under "sharedPrefs"/"MyObjectbtn".
 */
public class Btn {
    private int button;
    private boolean isbtnLock;

    public Btn(int button, boolean isbtnLock) {
        this.button = button;
        this.isbtnLock = isbtnLock;
    }

    public int getButton() {
        return button;
    }

    public boolean isIsbtnLock() {
        return isbtnLock;
    }

    public void setIsbtnLock(boolean isbtnLock) {
        this.isbtnLock = isbtnLock;
    }
}
