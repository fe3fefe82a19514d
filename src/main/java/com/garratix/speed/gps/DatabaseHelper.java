/*
 * Opens the speed.db SQLite file at the version the caller passes. onCreate builds a single
 * tb_speed table where each row is one sample of a recording, keyed by _title_id. onUpgrade leaves
 * the schema unchanged.
 */
package com.garratix.speed.gps;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's database of recorded speeds. */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, int version) {
        super(context, "speed.db", null, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // _id autoincrements per row, while _title_id groups the rows of one recording so they can
        // be loaded or deleted together.
        db.execSQL("create table tb_speed (_id integer primary key autoincrement, _title_id integer, speed integer,"
                + " max_speed integer, duration integer, distance real)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema.
    }
}
