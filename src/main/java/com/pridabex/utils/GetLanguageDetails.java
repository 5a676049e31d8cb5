/*
 * Background task that first copies the bundled SQLite database from assets into the app's
 * databases directory when that file is missing or empty, then asks DataSource to populate the
 * language list for the default country. A failed copy is logged and does not stop the population
 * step, and the task returns an empty string in every case.
 */
package com.pridabex.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.pridabex.database.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class GetLanguageDetails extends AsyncTask<Void, Void, String> {

    private Context context;
    private String defaultCountry;

    public GetLanguageDetails(Context context, String defaultCountry) {
        this.context = context;
        // Lowercased once here, so a null country throws when the task is built.
        this.defaultCountry = defaultCountry.toLowerCase();
    }
    @Override
    protected String doInBackground(Void... voids) {
        OutputStream myOutput = null;
        try {
            myOutput = getOutputStream();
        } catch (Exception ex) {
            AppLogger.e(ex);
        }
        try {
            DataSource.getInstance(context).populateLanguageList(defaultCountry);
        } catch (Exception ex) {
            AppLogger.e(ex);
        } finally {
            if(myOutput != null) {
                try {
                    myOutput.close();
                } catch (Exception ex) {
                    AppLogger.e(ex);
                }
            }
        }
        return "";
    }

    /**
     * Copies the database from the assets when it is missing or empty and
     * returns the (already closed) OutputStream it was written with.
     */
    private OutputStream getOutputStream() {
        File databasePath = new File(context.getFilesDir().getParent() + "/databases/PridaBex.sqlite");
        // A zero-length file counts as missing, so a copy that left an empty file is redone on the
        // next run.
        if (!databasePath.exists() || databasePath.length() == 0) {
            String outFileName = context.getFilesDir().getParent() + "/databases/PridaBex.sqlite";
            File file = new File(outFileName);
            file.getParentFile().mkdirs();

            try (InputStream myInput = context.getAssets().open("PridaBex.sqlite");
                 OutputStream myOutput = new FileOutputStream(outFileName);){
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }
                return myOutput;
            } catch (Exception ex) {
                AppLogger.e(ex);
                // Deleting a partial copy keeps the exists-and-nonempty check from taking it as
                // complete on a later run.
                file.delete();
            }
        }
        return null;
    }
}
