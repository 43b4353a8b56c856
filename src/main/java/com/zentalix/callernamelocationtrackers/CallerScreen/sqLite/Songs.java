/*
 * Carries one song's id, raw name and display name into SongHelper. getName supplies the name
 * column and getshowName the showName column, while _id is only stored and returned.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen.sqLite;

public class Songs {
    public String _rawname;
    public String _origionalname;
    public String _id;


    public Songs (){
    }

    /**
     * Leaves _id null, which is fine for insertData because it never reads the id.
     */
    public Songs(String rawname, String origionalname) {
        this._rawname = rawname;
        this._origionalname =origionalname;

    }

    public Songs(String id,String rawname, String origionalname) {
        this._id = id;
        this._rawname = rawname;
        this._origionalname =origionalname;

    }

    public String getID() {
        return this._id;
    }

    public String getName() {
        return this._rawname;
    }

    public String getshowName() {
        return this._origionalname;
    }

    public void setID(String id) {
        this._id = id;
    }
    public void setName(String rawname) {
        this._rawname = rawname;
    }

    public void setshowName(String rawname) {
        this._origionalname = rawname;
    }

}
