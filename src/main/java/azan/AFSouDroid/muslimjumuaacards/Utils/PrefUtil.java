/*
 * Reads and writes single typed values in a named private SharedPreferences file. The file is
 * opened again on each call, so callers pass the context, file name and key every time. Each
 * write, remove and clear builds its own editor and commits it before returning, so a later get
 * sees the new value. Getters fall back to fixed defaults when the key is absent, and the defaults
 * differ by type.
 */
package azan.AFSouDroid.muslimjumuaacards.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {
    public static void putString(Context con, String fileName, String key, String value) {
        SharedPreferences prefs = con.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit() writes synchronously, and its boolean result is not passed back to the caller.
        editor.commit();
    }

    public static void putInt(Context con, String fileName, String key, int value) {
        SharedPreferences prefs = con.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putFloat(Context con, String fileName, String key, float value) {
        SharedPreferences prefs = con.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void putLong(Context con, String fileName, String key, long value) {
        SharedPreferences prefs = con.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putBoolean(Context con, String fileName, String key, boolean value) {
        SharedPreferences prefs = con.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String getString(Context con, String fileName, String key) {
        SharedPreferences prefs = con.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // An absent key gives null, so callers must check for it before use.
        return prefs.getString(key, null);
    }

    public static int getInt(Context con, String fileName, String key) {
        SharedPreferences prefs = con.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // An absent key gives 0, the same as a stored 0. Reading a key that was stored as another
        // type throws ClassCastException.
        return prefs.getInt(key, 0);
    }

    public static boolean getBoolean(Context con, String fileName, String key) {
        SharedPreferences prefs = con.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // An absent key gives false, the same as a stored false.
        return prefs.getBoolean(key, false);
    }

    public static float getFloat(Context con, String fileName, String key) {
        SharedPreferences prefs = con.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Here -1 marks absence, unlike the 0 from getInt, so a stored -1 looks the same as no
        // value.
        return prefs.getFloat(key, -1);
    }

    public static long getLong(Context con, String fileName, String key) {
        SharedPreferences prefs = con.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Like getFloat, this uses -1 as the default for an absent key.
        return prefs.getLong(key, -1);
    }

    public static void remove(Context con, String fileName, String key) {
        SharedPreferences prefs = con.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Removing a key that is not present leaves the file unchanged.
        editor.remove(key);
        editor.commit();
    }

    public static void clear(Context con, String fileName) {
        SharedPreferences prefs = con.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // clear() drops every key in the file. For example, with fileName KEY_KIDS_LEARNING it
        // wipes both AppSettings entries.
        editor.clear();
        editor.commit();
    }

}
