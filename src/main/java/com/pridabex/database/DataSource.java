package com.pridabex.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pridabex.WooClubApplication;

/**
 * Sql operation class for managing {@link DataBaseHelper} class.
 */
public class DataSource {
    /**
     * Query selecting the strings of one language
     */
    private static final String SELECT_SQL = "SELECT * FROM strings WHERE language=";

    /**
     * There is one instance per process, and the context passed on the first call is kept for all
     * later calls.
     */
    private static DataSource expandableListDataSource;

    private Context context;

    private DataSource(Context context) {
        this.context = context;
    }

    /**
     * Initialization of Database object
     *
     * @param context Context of activity
     * @return initiated class object
     */
    public static DataSource getInstance(Context context) {
        if (expandableListDataSource == null) {
            expandableListDataSource = new DataSource(context);
        }

        return expandableListDataSource;
    }

    /**
     * Method for read and manage database
     * and populate related data in application.
     */
    public void populateLanguageList(String languageCode) {
        DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
        SQLiteDatabase db = dataBaseHelper.getWritableDatabase();
        // The code is lowercased, so rows must store the language in lower case. For example, "EN"
        // matches rows stored as "en".
        Cursor cursor = db.rawQuery(SELECT_SQL + "?", new String[]{languageCode.toLowerCase()});
        while (cursor.moveToNext()) {
            WooClubApplication app = (WooClubApplication) context.getApplicationContext();
            // With SELECT *, columns follow table order (language, key, value, time), so index 1
            // is the key and index 2 the value.
            app.setLanguageMap(cursor.getString(1), cursor.getString(2));
        }
        cursor.close();
    }
}
