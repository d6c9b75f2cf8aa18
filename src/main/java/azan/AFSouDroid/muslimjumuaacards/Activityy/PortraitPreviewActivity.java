package azan.AFSouDroid.muslimjumuaacards.Activityy;

import android.graphics.Bitmap;

/**
 * Preview of a portrait card; createbitmap is set by CreatePortraitCardActivity.savecard.
 */
public class PortraitPreviewActivity extends CardPreviewActivity {
    public static Bitmap createbitmap;

    @Override
    Bitmap card() {
        return createbitmap;
    }
}
