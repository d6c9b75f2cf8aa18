package azan.AFSouDroid.muslimjumuaacards.Activityy;

import android.graphics.Bitmap;

/**
 * Preview of a landscape card; landscapebm is set by CreateLandscapeCardActivity.savecard.
 */
public class LandscapePreviewActivity extends CardPreviewActivity {
    public static Bitmap landscapebm;

    @Override
    Bitmap card() {
        return landscapebm;
    }
}
