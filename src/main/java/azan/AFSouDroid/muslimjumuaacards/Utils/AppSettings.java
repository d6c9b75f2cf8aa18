/*
 * Stores a rate-us flag and an integer total in the one preferences file named by
 * KEY_KIDS_LEARNING, handing every read and write to PrefUtil.
 */
package azan.AFSouDroid.muslimjumuaacards.Utils;

import android.content.Context;

public class AppSettings {

    public static final String KEY_KIDS_LEARNING = "kidslearning";
    public static final String IS_RateUs = "israteus";
    public static final String total_rate = "totalrate";

    public static void setIS_RateUs(Context context, Boolean RateUs_set) {
        PrefUtil.putBoolean(context, KEY_KIDS_LEARNING, IS_RateUs, RateUs_set);
    }

    public static Boolean getISRateUs(Context context) {
        // Yields false, boxed, until setIS_RateUs has stored a value, since PrefUtil.getBoolean
        // defaults to false.
        return PrefUtil.getBoolean(context, KEY_KIDS_LEARNING, IS_RateUs);
    }

    public static void setTotal_rate(Context context, int rate) {
        PrefUtil.putInt(context, KEY_KIDS_LEARNING, total_rate, rate);
    }

    public static int getTotal_rate(Context context) {
        // Yields 0 until setTotal_rate has run.
        return PrefUtil.getInt(context, KEY_KIDS_LEARNING, total_rate);
    }

}
