/*
 * Holds static preference handles and tap counters for shared use, plus a helper that turns a
 * picked image into a Bitmap.
 */
package azan.AFSouDroid.muslimjumuaacards.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class Utils {
    /**
     * Stays null until createPref runs, so createPref must be called before Preference or editor
     * are used.
     */
    public static SharedPreferences Preference;
    /**
     * Edits made through this shared editor reach the file only when a caller commits or applies
     * it.
     */
    public static SharedPreferences.Editor editor;
    public static final String SettingsBooks = "MAKEMONEY";
    public static int tapCount = 0;
    public static int tapCountfinal = 5;

    public static boolean hasConnection(final Context context) {
        // Returns false whatever context is passed.
        return false;
    }

    public static void createPref(Context con) {
        Preference = con.getSharedPreferences(SettingsBooks, Context.MODE_PRIVATE);
        editor = Preference.edit();
    }

    /**
     * Decodes a picked image from its file path, or through its content Uri where that path is
     * empty or not readable by the app.
     */
    public static Bitmap decodePicked(Context context, Uri uri, String path) {
        // canRead() checks both existence and permission, so a missing or blocked path falls
        // through to the content Uri.
        if (path != null && new File(path).canRead()) {
            return BitmapFactory.decodeFile(path);
        }
        // A FileNotFoundException from openInputStream is an IOException, so an unopenable Uri
        // also yields null. Try-with-resources closes the stream after decoding.
        try (InputStream picked = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(picked);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
