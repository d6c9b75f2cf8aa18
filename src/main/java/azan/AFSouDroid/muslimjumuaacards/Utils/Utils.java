package azan.AFSouDroid.muslimjumuaacards.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Utils {
    public static SharedPreferences Preference;
    public static SharedPreferences.Editor editor;
    public static final String SettingsBooks = "MAKEMONEY";
    public static int tapCount = 0;
    public static int tapCountfinal = 5;

    public static boolean hasConnection(final Context context) {
        return false;
    }

    /**
     * Preference and editor stay null until this runs. All callers share the single editor it
     * creates.
     */
    public static void createPref(Context con) {
        Preference = con.getSharedPreferences(SettingsBooks, Context.MODE_PRIVATE);
        editor = Preference.edit();
    }

}
