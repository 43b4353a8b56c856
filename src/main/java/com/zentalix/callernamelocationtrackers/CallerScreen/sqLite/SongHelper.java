/*
 * Wraps the songs table. insertData writes one row, insertSongs seeds thirteen fixed entries,
 * getItemByCat reads every row back as Item objects and deleteAllSongs empties the table. Each
 * method gets its own database from the shared DbHelper, so the calls need no set order, though
 * getItemByCat returns an empty list until rows have been inserted.
 */
package com.zentalix.callernamelocationtrackers.CallerScreen.sqLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SongHelper  {

    public DbHelper mDbHelper;
    public Context context;
   /**
    * The order here fixes the cursor indexes read in getItemByCat: 0 is id, 1 is name, 2 is
    * showName.
    */
   public String[] projection = {
           DbStructure.SongInfo.COLUMN_SONG_ID,
           DbStructure.SongInfo.COLUMN_SONG_NAME,
           DbStructure.SongInfo.COLUMN_SONG_SHOW_NAME
   };


    public SongHelper(Context context) {

        this.context = context;
        mDbHelper = new DbHelper(context);
    }

    /**
     * Writes only name and showName, leaving id to SQLite. It closes the database and returns the
     * new row id, or -1 if SQLiteDatabase.insert fails.
     */
    public long insertData(Songs song) {


        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DbStructure.SongInfo.COLUMN_SONG_NAME, song.getName());
        values.put(DbStructure.SongInfo.COLUMN_SONG_SHOW_NAME, song.getshowName());

        long newRowId = db.insert(
                DbStructure.SongInfo.TABLE_SONGS,
                null,
                values);

        db.close();

        return newRowId;
    }


    /**
     * Reads every row in whatever order SQLite returns them, since no sort order is given, and
     * maps each to an Item whose display text is showName and whose file name is name plus .mp3;
     * the row (sound1, Sound 1) becomes Item("Sound 1", "sound1.mp3").
     */
    public ArrayList<Item> getItemByCat() {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        Cursor cursor = db.query(
                DbStructure.SongInfo.TABLE_SONGS,
                projection, // The array of columns to return (pass null to get all)
                null, // The columns for the WHERE clause
                null, // The values for the WHERE clause
                null, // don't group the rows
                null, // don't filter by row groups
                null // The sort order
        );

       ArrayList <Item> songs = new ArrayList<Item>();
        // On an empty table moveToFirst returns false, so the else branch closes the cursor and
        // database and returns the empty list.
        if (cursor != null && cursor.moveToFirst()) {

            do {
                String showname = cursor.getString(2);
                String rawname = cursor.getString(1);
                // A null name would become the text "null.mp3" through string concatenation.
                rawname = rawname + ".mp3";
                songs.add(new Item(showname, rawname));

            } while (cursor.moveToNext());

            cursor.close();
            db.close();

            return songs;
        }
        else {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
            return songs;
        }

    }

    /**
     * A null WHERE clause matches every row, so all rows are deleted and their count is returned.
     */
    public Integer deleteAllSongs(){
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        return  db.delete(DbStructure.SongInfo.TABLE_SONGS,null,null);
    }


    /**
     * Each call adds thirteen more rows, sound1 to sound13 shown as Sound 1 to Sound 13. Nothing
     * checks for names already stored, so a second call stores each entry twice.
     */
    public void insertSongs(){
        insertData(new Songs("sound1", "Sound 1"));
        insertData(new Songs("sound2", "Sound 2"));
        insertData(new Songs("sound3", "Sound 3"));
        insertData(new Songs("sound4", "Sound 4"));
        insertData(new Songs("sound5", "Sound 5"));
        insertData(new Songs("sound6", "Sound 6"));
        insertData(new Songs("sound7", "Sound 7"));
        insertData(new Songs("sound8", "Sound 8"));
        insertData(new Songs("sound9", "Sound 9"));
        insertData(new Songs("sound10", "Sound 10"));
        insertData(new Songs("sound11", "Sound 11"));
        insertData(new Songs("sound12", "Sound 12"));
        insertData(new Songs("sound13", "Sound 13"));
    }

}
