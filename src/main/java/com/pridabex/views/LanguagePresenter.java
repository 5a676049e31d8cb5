/*
 * Loads the app's translations for a language and caches them in the local "strings" table.
 * getLanguage shows progress and starts ReadJsonFileFromAssets. That task only opens and closes
 * the writable database in the background, then calls onLanguageAsyncTaskDone on the main thread.
 * From there TranslationsApi is asked for translations newer than the stored time, with this
 * presenter as both response and error listener. A success response goes to
 * AddLanguageToSharedPreference, which records the new time, upserts every key/value row in one
 * transaction, refreshes the DataSource list and then calls onLanguageFetchDone, which notifies
 * the view.
 */
package com.pridabex.views;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.android.volley.Response;
import com.pridabex.database.DataBaseHelper;
import com.pridabex.database.DataSource;
import com.pridabex.utils.AppLogger;
import com.pridabex.utils.Constants;
import com.pridabex.utils.SharedPreferenceManager;

import io.swagger.client.BaseModel;
import io.swagger.client.api.TranslationsApi;
import io.swagger.client.model.LanguageCollection;
import io.swagger.client.model.LanguageKeyValue;

import java.util.List;

/**
 * class to manage language data
 */
public class LanguagePresenter extends ApiBasePresenter implements LanguageContract.Presenter,
        Response.Listener<BaseModel<List<LanguageCollection>>>, Response.ErrorListener, OnLanguageLoadDoneListener,
        OnLanguageFetchDoneListener {
    private LanguageContract.View mView;
    /**
     * Decides whether onLanguageFetchDone closes the progress dialog; it is true only when no
     * optional flag was passed.
     */
    private boolean isCloseOnDone;

    public LanguagePresenter(Context context, LanguageContract.View view, boolean... isCloseOnDone) {
        super(context, view);
        this.mView = view;
        // Any extra argument turns closing off, whatever its value: new LanguagePresenter(ctx,
        // view) gives true, but new LanguagePresenter(ctx, view, true) gives false.
        this.isCloseOnDone = isCloseOnDone.length == 0;
    }


    @Override
    public void getLanguage(String lang) {
        mView.showProgressDialog();
        // A null language falls back to "en". The progress dialog opened here is closed by
        // onResponse on non-success statuses, or by onLanguageFetchDone.
        new ReadJsonFileFromAssets(lang == null ? "en" : lang, getContext(), this).execute();

    }

    @Override
    public void onResponse(BaseModel<List<LanguageCollection>> response) {
        // 200, 111 and 401 are handled individually. Any other status closes the progress dialog
        // and shows the response message.
        switch (response.getStatus()) {
            case Constants.ResponseStatus.STATUS_SUCCESS:
                // The progress dialog stays open here; onLanguageFetchDone closes it after the
                // background write has finished.
                new AddLanguageToSharedPreference(response, getContext(), getSharedPreferences(), this).execute();
                break;

            case Constants.ResponseStatus.STATUS_ERROR:
                mView.closeProgressDialog();
                mView.showMessage(response.getMessage());
                break;

            case Constants.ResponseStatus.STATUS_ACCESS_TOKEN_EXPIRED:
                mView.closeProgressDialog();
                mView.onTokenExpired();
                break;

            default:
                mView.closeProgressDialog();
                mView.showMessage(response.getMessage());
                break;

        }

    }

    @Override
    public void onLanguageAsyncTaskDone(String lang) {
        // The stored time is read under the trimmed, lower-cased language, so "EN " reads
        // "KEY_LANG_TIME_PREFIX_NEWen". That value is cast to int and one is added, so a language
        // never fetched before sends 1 and one stored with time 500 sends 501.
        new TranslationsApi().getTranslations(getToken(), lang.toLowerCase().trim(), (int) getSharedPreferences().getLong("KEY_LANG_TIME_PREFIX_NEW" + lang.trim().toLowerCase(), 0) + 1, this, this);
    }


    @Override
    public void onLanguageFetchDone() {
        if (isCloseOnDone) {
            mView.closeProgressDialog();
        }
        mView.onLanguageDone();
    }


    private static class ReadJsonFileFromAssets extends AsyncTask<Void, Void, Void> {
        private String lang;
        private Context context;
        private OnLanguageLoadDoneListener onLanguageLoadDoneListener;

        ReadJsonFileFromAssets(String lang, Context context, OnLanguageLoadDoneListener onLanguageLoadDoneListener) {
            this.lang = lang;
            this.context = context;
            this.onLanguageLoadDoneListener = onLanguageLoadDoneListener;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Only opens and closes the writable database; no translation data is read. The
            // listener is then called from onPostExecute on the main thread.
            DataBaseHelper DB = new DataBaseHelper(context);
            SQLiteDatabase db = DB.getWritableDatabase();
            db.close();
            DB.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onLanguageLoadDoneListener.onLanguageAsyncTaskDone(lang);
        }
    }

    private static class AddLanguageToSharedPreference extends AsyncTask<Void, Void, Void> {
        BaseModel<List<LanguageCollection>> response;
        private Context context;
        private SharedPreferenceManager preferenceManager;
        private OnLanguageFetchDoneListener onLanguageFetchDoneListener;


        AddLanguageToSharedPreference(BaseModel<List<LanguageCollection>> response, Context context, SharedPreferenceManager preferenceManager, OnLanguageFetchDoneListener onLanguageFetchDoneListener) {
            this.response = response;
            this.context = context;
            this.preferenceManager = preferenceManager;
            this.onLanguageFetchDoneListener = onLanguageFetchDoneListener;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                DataBaseHelper DB = new DataBaseHelper(context);
                SQLiteDatabase db = DB.getWritableDatabase();
                db.beginTransaction();
                try {
                    // Stores the first collection's time as a long taken from its int value. This
                    // preference write sits outside the database transaction. An empty response
                    // list makes get(0) throw, and the outer catch logs it.
                    preferenceManager.setLong("KEY_LANG_TIME_PREFIX_NEW" + response.getResponse().get(0).getLang().trim().toLowerCase(), response.getResponse().get(0).getTime().intValue());

                    setLanguage(response.getResponse(), db);
                    db.setTransactionSuccessful();
                } finally {
                    // If setTransactionSuccessful was not reached, endTransaction rolls back every
                    // insert and update in this batch.
                    db.endTransaction();
                    db.close();
                    DB.close();
                }
                // Runs only when the transaction block finished without throwing, and uses the
                // first collection's language.
                DataSource.getInstance(context).populateLanguageList(response.getResponse().get(0).getLang().toLowerCase());
            } catch (Exception e) {
                // Failures are only logged, so onPostExecute still reports completion to the
                // presenter.
                AppLogger.e(e);
            }
            return null;
        }

        private void setLanguage(List<LanguageCollection> response, SQLiteDatabase db) {
            for (LanguageCollection languageCollection : response) {
                for (LanguageKeyValue languageKeyValue : languageCollection.getValues()) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("key", languageKeyValue.getKey());
                    contentValues.put("language", languageCollection.getLang().toLowerCase());
                    contentValues.put("time", languageCollection.getTime());
                    contentValues.put("value", languageKeyValue.getValue());
                    // CONFLICT_IGNORE returns -1 when the row clashes with an existing one. The
                    // update below then overwrites that row, matched on language and key, so each
                    // key keeps the latest value and time.
                    long result = db.insertWithOnConflict("strings", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
                    if (result == -1) {
                        db.update("strings", contentValues, "language = ? AND key = ?", new String[]{languageCollection.getLang().toLowerCase(), languageKeyValue.getKey()});
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onLanguageFetchDoneListener.onLanguageFetchDone();
        }
    }
}
