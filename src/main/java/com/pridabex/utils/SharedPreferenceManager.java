/*
 * Single shared wrapper around one private SharedPreferences file, built lazily from the first
 * Context given to getInstance; later contexts are ignored. Getters read the preferences directly,
 * and every setter writes through one reused Editor and commits synchronously before returning.
 */
package com.pridabex.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceManager {

	private SharedPreferences mPreferences;
	private SharedPreferences.Editor mEditor;
	private static SharedPreferenceManager instance;

	private SharedPreferenceManager(Context context) {
		initEditor(context);
	}

	public static SharedPreferenceManager getInstance(Context context) {
		if (instance == null) {
			instance = new SharedPreferenceManager(context);
		}
		return instance;
	}

	private void initEditor(Context context) {
		mPreferences = context
				.getSharedPreferences("android.support.compat", Context.MODE_PRIVATE);
		mEditor = mPreferences.edit();
	}

	public void remove(String strKey) {
		mEditor.remove(strKey).commit();
	}

	public void setBoolean(String strKey, boolean value) {
		mEditor.putBoolean(strKey, value);
		mEditor.commit();
	}

	public void setString(String strKey, String value) {
		// Strings are trimmed before storage, so " abc " reads back as "abc"; a null value throws.
		mEditor.putString(strKey, value.trim());
		mEditor.commit();
	}

	public void setInt(String strKey, int value) {
		mEditor.putInt(strKey, value);
		mEditor.commit();
	}

	public String getString(String strKey, String defValue) {
		return mPreferences.getString(strKey, defValue);
	}

	public int getInt(String strKey, int defValue) {
		return mPreferences.getInt(strKey, defValue);
	}

	public long getLong(String strKey, long defValue) {
		return mPreferences.getLong(strKey, defValue);
	}

	public void setLong(String strKey, long defValue) {
		mEditor.putLong(strKey, defValue);
		mEditor.commit();
	}

	public boolean getBoolean(String strKey, boolean defValue) {
		return mPreferences.getBoolean(strKey, defValue);
	}
}
