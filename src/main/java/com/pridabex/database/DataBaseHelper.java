/*
 * Creates the single strings table that holds localized text for each language and key.
 */
package com.pridabex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * {@link SQLiteOpenHelper} class which used to create tables
 * and provide database access to application
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE = "/databases/";

    public static final String DATABASE_NAME = "PridaBex.sqlite";

    public DataBaseHelper(Context context) {
        // Schema version 1; onUpgrade does nothing, so the table is built only when the database
        // is first created.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // DataSource reads columns 1 and 2 as key and value, so this column order matters; the
        // UNIQUE pair allows one row per key per language.
        String CREATE_STRING_TABLE = "CREATE TABLE " + "strings" + " ("
                + "language" + " text, "
                + "key" + " text, "
                + "value" + " text , "
                + "time INTEGER, CONSTRAINT constraint_name UNIQUE(language , key )" + ")";
        sqLiteDatabase.execSQL(CREATE_STRING_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }
}
