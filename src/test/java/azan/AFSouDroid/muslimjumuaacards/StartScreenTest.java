/*
 * Tests the launcher screen, CreateCaedActivity, under Robolectric, driving it through AppDriver's
 * static helpers. Cards are identified by the drawable resource Robolectric records for each
 * bitmap, not by pixels. The card grid interleaves ad rows at fixed adapter positions, so each ad
 * row before a card shifts that card's position by one. The tests check the binding, clicks, span
 * sizes and the stored tap counter against those positions. Photo backgrounds are fed in as
 * activity results: a camera bitmap directly, and a gallery pick through the Gallery content
 * provider. The tests also cover the bitmap sample-size helper.
 */
package azan.AFSouDroid.muslimjumuaacards;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import azan.AFSouDroid.muslimjumuaacards.Activityy.CreateCaedActivity;
import azan.AFSouDroid.muslimjumuaacards.Adapter.cardAdapter;
import azan.AFSouDroid.muslimjumuaacards.Utils.Utils;
import azan.AFSouDroid.muslimjumuaacards.Utils.afsoudroid;

import static azan.AFSouDroid.muslimjumuaacards.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen: its card grids, a tap on a card, and photo backgrounds. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Adapter positions of ad rows. Portrait has 20 rows, of which 18 are cards; landscape has 19
     * rows, of which 16 are cards.
     */
    private static final List<Integer> PORTRAIT_ADS = Arrays.asList(6, 13);
    private static final List<Integer> LANDSCAPE_ADS = Arrays.asList(4, 9, 14);

    /**
     * Needs the row's imgcard to hold a BitmapDrawable, else the cast throws; the result is the
     * resource the bitmap was decoded from.
     */
    private static int cardOf(View row) {
        ImageView card = (ImageView) row.findViewById(R.id.imgcard);
        return shadowOf(((BitmapDrawable) card.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    /**
     * Reads the view's background, where a tapped card is set; a camera or gallery photo goes into
     * the image drawable instead.
     */
    private static int background(Activity editor) {
        return shadowOf(editor.findViewById(R.id.imgbackground).getBackground()).getCreatedFromResId();
    }

    @Test
    public void startShowsPortraitCardsAndSwitchesOrientation() {
        CreateCaedActivity start = launch("portrait");
        // The row count changes with the orientation, and switching back to portrait restores the
        // first card.
        assertEquals(20, grid(start).getAdapter().getItemCount());
        assertEquals(R.drawable.cp1, cardOf(row(grid(start), 0)));
        tap(start, "Landscape");
        assertEquals(19, grid(start).getAdapter().getItemCount());
        assertEquals(R.drawable.cl1, cardOf(row(grid(start), 0)));
        tap(start, "Portrait");
        assertEquals(R.drawable.cp1, cardOf(row(grid(start), 0)));
    }

    @Test
    public void tappedCardBecomesTheEditorsBackground() {
        // Each pair is {adapter position, expected card}. Position 15 has ads at 6 and 13 before
        // it, so it is card index 13, which is cp14; in landscape, position 16 has three ads
        // before it, giving index 13, which is cl14.
        int[][] portrait = {{0, R.drawable.cp1}, {7, R.drawable.cp7}, {15, R.drawable.cp14}};
        for (int[] tapCard : portrait) {
            assertEquals(tapCard[1], background(openEditor("portrait", tapCard[0])));
        }
        int[][] landscape = {{5, R.drawable.cl5}, {16, R.drawable.cl14}};
        for (int[] tapCard : landscape) {
            assertEquals(tapCard[1], background(openEditor("landscape", tapCard[0])));
        }
        CreateCaedActivity start = launch("portrait");
        // Position 6 is a portrait ad row: tapping it starts nothing and leaves the screen open.
        tapRow(grid(start), 6);
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(start.isFinishing());
    }

    /**
     * Answers MediaStore's "media" authority once pickFromGallery registers it. Its fields are
     * static because Robolectric creates the instance, so they must be set before registration.
     */
    public static class Gallery extends ContentProvider {
        static String path;
        /** False: the DATA column is empty, as where the app may not read the file. */
        static boolean pathInColumn;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row holds one value, so this works only for a projection of one column;
            // MatrixCursor rejects a row of another length.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{pathInColumn ? path : null});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Lets the app read the picture as a stream, the only way to it when the DATA column
            // is null.
            return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Answers the gallery pick of screen with an image file of 40x30. */
    static void pickFromGallery(Activity screen, boolean pathInColumn) throws Exception {
        Gallery.pathInColumn = pathInColumn;
        // Writes a real PNG, so whichever way the app reads it, the decoded bitmap is 40x30.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Gallery.path = picture.getPath();
        // Registering under "media" makes content URIs under MediaStore's image collection resolve
        // to Gallery.
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Must come after the screen's "Gallery" tap, which should have started an ACTION_PICK for
        // result.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
    }

    @Test
    public void cameraOrGalleryPhotoBecomesTheEditorsBackground() throws Exception {
        for (String orientation : new String[]{"portrait", "landscape"}) {
            CreateCaedActivity start = launch(orientation);
            tap(start, "Camera");
            Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            ShadowActivity.IntentForResult capture = shadowOf(start).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
            shadowOf(start).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
            assertTrue(start.isFinishing());
            Activity editor = follow(start, editor(orientation));
            ImageView background = (ImageView) editor.findViewById(R.id.imgbackground);
            // assertSame requires the editor to show the very bitmap object from the "data" extra,
            // with no copy or scaling.
            assertSame(photo, ((BitmapDrawable) background.getDrawable()).getBitmap());

            for (boolean pathInColumn : new boolean[]{true, false}) {
                start = launch(orientation);
                tap(start, "Gallery");
                pickFromGallery(start, pathInColumn);
                editor = follow(start, editor(orientation));
                Bitmap picked = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imgbackground)).getDrawable()).getBitmap();
                assertEquals(40, picked.getWidth());
                assertEquals(30, picked.getHeight());
            }
        }
    }

    /** Row to card in bind and in click: each ad row before a card shifts it by one. */
    @Test
    public void rowsMapToCardsAroundTheAdRows() {
        for (String orientation : new String[]{"portrait", "landscape"}) {
            List<Integer> ads = orientation.equals("portrait") ? PORTRAIT_ADS : LANDSCAPE_ADS;
            CreateCaedActivity start = launch(orientation);
            RecyclerView grid = grid(start);
            int card = 0;
            // Clicks every row in order; card counts only card rows, so it is the card index the
            // row should bind.
            for (int position = 0; position < grid.getAdapter().getItemCount(); position++) {
                View row = row(grid, position);
                row.performClick();
                // Lets the click's posted work run before checking which activity was started.
                idle();
                Intent next = shadowOf(start).getNextStartedActivity();
                if (ads.contains(position)) {
                    assertEquals(View.VISIBLE, row.findViewById(R.id.layoutAdv).getVisibility());
                    assertEquals(View.GONE, row.findViewById(R.id.layoutData).getVisibility());
                    assertNull(next);
                } else {
                    assertEquals(View.GONE, row.findViewById(R.id.layoutAdv).getVisibility());
                    assertEquals((int) cardAdapter.cardarr[card], cardOf(row));
                    // The stored index is the card index, not the adapter position.
                    assertEquals(card, afsoudroid.ndImgPosition);
                    assertEquals(editor(orientation).getName(), next.getComponent().getClassName());
                    card++;
                }
            }
            // cardarr is static and belongs to the orientation launched last, so its length must
            // equal that orientation's card count.
            assertEquals(cardAdapter.cardarr.length, card);
            // NativeExpressAdView logs each load request under its simple name, with its network
            // extras, so the newest entry shows whether the last ad row asked for non-personalized
            // ads.
            List<ShadowLog.LogItem> adRows = ShadowLog.getLogsForTag("NativeExpressAdView");
            assertTrue(adRows.get(adRows.size() - 1).msg.contains("npa=1"));
        }
    }

    /** AdvCount runs 1, 2, ... and returns to 0 on reaching Utils.tapCountfinal. */
    @Test
    public void cardTapsCycleTheAdCount() {
        CreateCaedActivity start = launch("portrait");
        // Taps card row 1 more than twice the limit. For a limit of 3, taps 1 to 7 would store 1,
        // 2, 0, 1, 2, 0, 1; the default of -1 makes a missing key fail the check.
        for (int tapNo = 1; tapNo <= 2 * Utils.tapCountfinal + 1; tapNo++) {
            tapRow(grid(start), 1);
            assertEquals(tapNo % Utils.tapCountfinal, Utils.Preference.getInt("AdvCount", -1));
        }
    }

    @Test
    public void wideCellsSpanTheWholeRow() {
        for (String orientation : new String[]{"portrait", "landscape"}) {
            GridLayoutManager layout = (GridLayoutManager) grid(launch(orientation)).getLayoutManager();
            List<Integer> wide = orientation.equals("portrait") ? PORTRAIT_ADS : LANDSCAPE_ADS;
            // Checks positions up to 24, beyond both item counts, so the span lookup must depend
            // on position alone.
            for (int position = 0; position < 25; position++) {
                int span = layout.getSpanSizeLookup().getSpanSize(position);
                assertEquals(wide.contains(position) ? layout.getSpanCount() : 1, span);
            }
        }
    }

    @Test
    public void sampleSizeHalvesWhileBothSidesStayAboveTheRequest() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 1080;
        options.outHeight = 1920;
        // 1080x1920 halved gives 540x960, then 270x480, both still above 138x245; the next
        // halving, 135x240, falls below, so the result is 4.
        assertEquals(4, cardAdapter.calculateInSampleSize(options, 138, 245));
        options.outWidth = 200;
        options.outHeight = 4000;
        // Although the height is far above the request, the width is already below it after one
        // halving, so no halving is taken.
        assertEquals(1, cardAdapter.calculateInSampleSize(options, 138, 245));
        options.outWidth = 100;
        options.outHeight = 100;
        assertEquals(1, cardAdapter.calculateInSampleSize(options, 138, 245));
    }
}
