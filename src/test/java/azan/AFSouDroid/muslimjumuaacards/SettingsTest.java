/*
 * Tests AppSettings and PrefUtil under Robolectric against the test application's
 * SharedPreferences. Robolectric gives each test a fresh application with empty preferences, so
 * each test first checks the values read when nothing is stored, then writes and reads back.
 */
package azan.AFSouDroid.muslimjumuaacards;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import azan.AFSouDroid.muslimjumuaacards.Utils.AppSettings;
import azan.AFSouDroid.muslimjumuaacards.Utils.PrefUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The settings helpers. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The application Robolectric creates for the running test; its preferences start empty, so
     * the opening asserts of each test see only defaults.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appSettingsKeepTheRateUsFlagAndTotal() {
        // With nothing stored, the flag reads false and the total reads 0.
        assertFalse(AppSettings.getISRateUs(context));
        assertEquals(0, AppSettings.getTotal_rate(context));
        AppSettings.setIS_RateUs(context, true);
        AppSettings.setTotal_rate(context, 4);
        assertTrue(AppSettings.getISRateUs(context));
        assertEquals(4, AppSettings.getTotal_rate(context));
        // Reading the raw preferences shows where the flag is stored: the file named by
        // KEY_KIDS_LEARNING, mode 0 (private), under the key IS_RateUs.
        assertTrue(context.getSharedPreferences(AppSettings.KEY_KIDS_LEARNING, 0).getBoolean(AppSettings.IS_RateUs, false));
    }

    /** Each type reads back; a missing key reads null, 0, false or -1; remove drops one key, clear all. */
    @Test
    public void prefUtilStoresTypedValuesUntilRemovedOrCleared() {
        // All keys share one file, so remove and clear can be seen acting on that file.
        String file = "prefs";
        assertNull(PrefUtil.getString(context, file, "s"));
        // The delta of 0 demands an exact match; a missing float or long reads -1, not 0.
        assertEquals(-1f, PrefUtil.getFloat(context, file, "f"), 0f);
        assertEquals(-1L, PrefUtil.getLong(context, file, "l"));
        PrefUtil.putString(context, file, "s", "text");
        PrefUtil.putInt(context, file, "i", 7);
        PrefUtil.putFloat(context, file, "f", 1.5f);
        PrefUtil.putLong(context, file, "l", 9L);
        PrefUtil.putBoolean(context, file, "b", true);
        assertEquals("text", PrefUtil.getString(context, file, "s"));
        assertEquals(7, PrefUtil.getInt(context, file, "i"));
        assertEquals(1.5f, PrefUtil.getFloat(context, file, "f"), 0f);
        assertEquals(9L, PrefUtil.getLong(context, file, "l"));
        assertTrue(PrefUtil.getBoolean(context, file, "b"));

        PrefUtil.remove(context, file, "s");
        assertNull(PrefUtil.getString(context, file, "s"));
        // Removing "s" leaves the other keys of the file untouched.
        assertEquals(7, PrefUtil.getInt(context, file, "i"));
        PrefUtil.clear(context, file);
        // After clear, a missing int reads 0, unlike a missing long, which still reads -1.
        assertEquals(0, PrefUtil.getInt(context, file, "i"));
        assertFalse(PrefUtil.getBoolean(context, file, "b"));
        assertEquals(-1L, PrefUtil.getLong(context, file, "l"));
    }
}
