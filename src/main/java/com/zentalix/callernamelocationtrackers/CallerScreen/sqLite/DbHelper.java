/*
 * Opens the dbSongs.db SQLite database at schema version 1 and builds the songs table from
 * DbStructure's SQL the first time the database is created, using DbStructure's create and drop
 * statements for the table's whole life.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen.sqLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "dbSongs.db";

    public DbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }


    // create table once when app is installed

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(DbStructure.SQL_CREATE_SONG_INFO);

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Sends a downgrade through onUpgrade, so a lower version also drops and rebuilds the
        // table.
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Any version change drops the songs table first, so all stored rows are lost and onCreate
        // starts it empty.
        sqLiteDatabase.execSQL(DbStructure.SQL_DELETE_SONG_INFO);
        onCreate(sqLiteDatabase);
    }
}
