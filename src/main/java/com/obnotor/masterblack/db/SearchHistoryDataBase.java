/*
 * Keeps search keywords in a one-table SQLite database. save deletes any row with the same name
 * and then inserts it again, so that keyword gets a new, higher AUTOINCREMENT id. query matches by
 * substring and sorts by id descending, which lists the most recently saved keywords first.
 */
package com.obnotor.masterblack.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search keywords typed so far, each once, newest first.
 */
public class SearchHistoryDataBase extends SQLiteOpenHelper {

    private static final String TABLE = "history";

    public SearchHistoryDataBase(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because name is UNIQUE, a plain insert of an existing keyword would fail; save deletes
        // the old row first to avoid that.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the keyword; one typed again moves to the front. */
    public void save(String keyword) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE, "name = ?", new String[]{keyword});
        ContentValues values = new ContentValues();
        values.put("name", keyword);
        db.insert(TABLE, null, values);
    }

    /** The keywords containing filter, newest first; "" gives them all. */
    public List<String> query(String filter) {
        List<String> list = new ArrayList<>();
        // With filter "ab" the pattern becomes %ab%; any % or _ inside the filter also acts as a
        // LIKE wildcard.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"name"}, "name LIKE ?",
                new String[]{"%" + filter + "%"}, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }
}
