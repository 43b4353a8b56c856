/*
 * Pairs a display text with a file name, as getItemByCat builds from one songs row.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen.sqLite;

public class Item {
    public String dText;
    public String fileName;

    public Item(String str, String dt){
        this.dText = str;
        this.fileName = dt;
    }
}
