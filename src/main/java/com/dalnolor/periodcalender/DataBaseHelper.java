/*
 * Keeps one SQLite table of period and cycle lengths, each row keyed by an autoincrement ID, and
 * offers insert and update by id. The database name and version go to SQLiteOpenHelper, which
 * calls onCreate on first open and onUpgrade when the version passed in the constructor rises.
 */
package com.dalnolor.periodcalender;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {

    public static String DATABASE_NAME = "Tracker.db";
    public static String TABLE_NAME = "Tracker_table";
    public static String COL_1 = "ID";
    public static String COL_2 = "PERIOD_LENGTH";
    public static String COL_3 = "CYCLE_LENGTH";


    public DataBaseHelper(Context context) {
        // Raising this version number makes onUpgrade drop the table, losing every stored row.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + TABLE_NAME + "(ID INTEGER PRIMARY KEY AUTOINCREMENT,PERIOD_LENGTH INTEGER,CYCLE_LENGTH INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Returns false only when SQLiteDatabase.insert reports failure with -1; otherwise the new row
     * id is discarded.
     */
    public boolean insertdata(int period, int cycle){

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COL_2,period);
        contentValues.put(COL_3,cycle);

        long result = db.insert(TABLE_NAME,null,contentValues);
        if (result == -1)
            return false;
        else
            return true;
    }

    public boolean updateData(String id,int period, int cycle) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Writes the same id back into the ID column alongside the two lengths.
        contentValues.put(COL_1,id);
        contentValues.put(COL_2,period);
        contentValues.put(COL_3,cycle);
        db.update(TABLE_NAME, contentValues, "ID = ?",new String[] { id });

        return true;
    }
}
