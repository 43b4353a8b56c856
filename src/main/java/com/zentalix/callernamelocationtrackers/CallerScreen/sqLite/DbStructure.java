/*
 * Holds the songs table's name, its column names and the SQL that creates and drops it; DbHelper
 * runs the two statements and SongHelper reuses the names for inserts and queries.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen.sqLite;

import android.provider.BaseColumns;

public class DbStructure {

    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * Builds CREATE TABLE songs(id INTEGER PRIMARY KEY,name TEXT,showName TEXT); in SQLite an
     * INTEGER PRIMARY KEY column aliases the rowid, so inserts that omit id get the next row id
     * automatically.
     */
    public static final String SQL_CREATE_SONG_INFO =
            "CREATE TABLE " + DbStructure.SongInfo.TABLE_SONGS + "(" +
                    DbStructure.SongInfo.COLUMN_SONG_ID + " INTEGER PRIMARY KEY," +
                    DbStructure.SongInfo.COLUMN_SONG_NAME  + TEXT_TYPE + COMMA_SEP +
                    DbStructure.SongInfo.COLUMN_SONG_SHOW_NAME  + TEXT_TYPE +
                    ")";

    public static final String SQL_DELETE_SONG_INFO =
            "DROP TABLE IF EXISTS " + SongInfo.TABLE_SONGS;

    /**
     * Inherits BaseColumns' _id constant, but the table's key column is named id.
     */
    public static abstract class SongInfo implements BaseColumns {
        public static final String TABLE_SONGS = "songs";
        public static final String COLUMN_SONG_ID = "id";
        public static final String COLUMN_SONG_NAME = "name";
        public static final String COLUMN_SONG_SHOW_NAME = "showName";
    }
}
