/*
 * Wraps Android SharedPreferences and cache-file helpers for app settings. Credentials go to a
 * private preferences file and pass through EncryptionService on write and read, while the other
 * flags and strings live in the default shared preferences. Most setters use apply, which updates
 * memory at once and writes to disk in the background. setLocale instead uses commit, which blocks
 * until the value is stored. The static file helpers build a path in the external cache directory
 * and turn a File into a Uri that suits the Android version.
 */
package com.alnonor.android.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;

import java.io.File;

public class StorageService {

	/**
	 * Name of the separate preferences file for credentials, kept apart from the default
	 * preferences that hold the flags below.
	 */
	private static final String PREF_CREDENTIALS = "credentials";
	private static final String KEY_LANGUAGE = "language";
	private static final String KEY_IS_REMEMBER_ME = "rememberMe";
	private static final String KEY_IS_FINGERPRINT = "fingerprint";
	private static final String KEY_CMS_CONFIG = "cms_config";
	private static final String KEY_LANDING_SCREEN_SHOWN = "landing_screen_shown";
	private static final String KEY_HAS_SOMEONE_LOGGED_IN_SO_FAR = "has_some_one_logged_in_so_far";
	private static final String FIRST_LOGIN = "first_login";

	/**
	 * Only builds the File object and creates nothing on disk. If getExternalCacheDir returns null
	 * because shared storage is unavailable, the File constructor treats the name as a relative
	 * path.
	 */
	public static File getPathForTempFile(Context context, String fileName) {
		return new File(context.getExternalCacheDir(), fileName);
	}

	public static Uri convertFileToUri(Context context, File file) {
		Uri result = null;
		// From Android N the FileProvider content Uri is used, with the package name plus
		// ".fileProvider" as authority. Older versions get a plain file Uri.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			result = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);
		} else {
			result = Uri.fromFile(file);
		}
		return result;
	}

	/**
	 * The key picks the entry within the credentials file. The value is encrypted before storage,
	 * and because apply updates memory at once, a read straight after sees it.
	 */
	public void saveEncryptedCredentials(Context context, final String key, final String credentials) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_CREDENTIALS, Context.MODE_PRIVATE);
		String encryptedCredentials = EncryptionService.encrypt(context, credentials);
		preferences.edit().putString(key, encryptedCredentials).apply();
	}

	public String getEncryptedCredentials(Context context, final String key) {
		SharedPreferences preferences = context.getSharedPreferences(PREF_CREDENTIALS, Context.MODE_PRIVATE);
		// A missing key reads as an empty string, and that string goes to
		// EncryptionService.decrypt unchanged. Absent credentials therefore yield whatever decrypt
		// returns for empty input.
		String encryptedCredentials = preferences.getString(key, "");
		return EncryptionService.decrypt(context, encryptedCredentials);
	}

	/**
	 * The boolean flags read false when never set, so a fresh install starts with remember me,
	 * fingerprint and landing screen all off.
	 */
	public static boolean isRememberMeEnabled(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getBoolean(KEY_IS_REMEMBER_ME, false);
	}

	public static void setRememberMeEnabled(Context context, boolean isRememberMeEnabled) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferences.edit().putBoolean(KEY_IS_REMEMBER_ME, isRememberMeEnabled).apply();
	}

	public static boolean isFingerprintEnabled(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getBoolean(KEY_IS_FINGERPRINT, false);
	}

	public static void setFingerprintEnabled(Context context, boolean isFingerprintEnabled) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferences.edit().putBoolean(KEY_IS_FINGERPRINT, isFingerprintEnabled).apply();
	}

	public static void setLocale(Context activity, String language) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// Unlike the other setters, commit writes synchronously, so the language is on disk before
		// this method returns.
		preferences.edit().putString(KEY_LANGUAGE, language).commit();
	}

	public static String getLocale(Context activity, String defaultLanguage) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// The caller supplies the fallback, which is returned until setLocale has stored a
		// language.
		return preferences.getString(KEY_LANGUAGE, defaultLanguage);
	}

	public static String getCmsConfig(Context activity) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// Returns null when no config has been stored yet, so callers must handle that case.
		return preferences.getString(KEY_CMS_CONFIG, null);
	}

	public static void setCmsConfig(Context activity, String cmsConfig) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		preferences.edit().putString(KEY_CMS_CONFIG, cmsConfig).apply();
	}

	public static void saveLandingScreenShown(Context context, boolean isShown) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferences.edit().putBoolean(KEY_LANDING_SCREEN_SHOWN, isShown).apply();
	}

	public static boolean isLandingScreenShown(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getBoolean(KEY_LANDING_SCREEN_SHOWN, false);
	}

	/**
	 * Reads the flag that saveSomeOneLoggedIn writes. That setter takes any boolean, so the flag
	 * can be cleared again.
	 */
	public static boolean hasSomeOneLoggedInSoFar(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		return preferences.getBoolean(KEY_HAS_SOMEONE_LOGGED_IN_SO_FAR, false);
	}

	public static void saveSomeOneLoggedIn(Context context, boolean isLoggedIn) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		preferences.edit().putBoolean(KEY_HAS_SOMEONE_LOGGED_IN_SO_FAR, isLoggedIn).apply();
	}
}
