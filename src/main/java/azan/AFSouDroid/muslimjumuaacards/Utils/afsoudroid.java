/*
 * Holds static state shared across the app: a bitmap slot with its index, folder paths built under
 * external storage, and a helper that sends a PNG file through the system share chooser.
 */
package azan.AFSouDroid.muslimjumuaacards.Utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class afsoudroid {
    public static Bitmap ndBitmap = null;
    /**
     * Built once at class load. For example, a storage root of /storage/emulated/0 gives
     * /storage/emulated/0/EidCards.
     */
    public static String maindir = Environment.getExternalStorageDirectory()
            .toString() + "/EidCards";
    /**
     * These paths are only strings; nothing here creates the folders.
     */
    public static String cardshare = maindir + "/sharecard";
    public static String cardsave = maindir + "/savecard";
    public static String sharinggreatting = maindir + "/sharedgreatting";
    public static String defaulttext = "";

    public static int ndImgPosition = 0;

    public static boolean hasConnection(final Context context) {
        // Returns false whatever context is passed.
        return false;
    }

    /**
     * Offers a PNG file to other apps.
     */
    public static void shareimage(Context context, File png) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(png));
        // The chooser titled Share lists apps that accept an image/png send.
        context.startActivity(Intent.createChooser(share, "Share"));
    }

}
