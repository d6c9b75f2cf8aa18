/*
 * Parameterized Robolectric tests run every test twice, once per card orientation, against the
 * editor opened from the first card of the launcher's grid. The @Before step keeps the dialog
 * shown on opening as consent and opens the tool bar through imgEdit, so each test starts with the
 * tools showing. Helpers add labels and symbols through the same controls a user taps, and last()
 * reads the newest child of the card view, which the tests take as the item just added. Checks
 * read view state, the shadows of typefaces, drawables and bitmaps, logged ad requests, and files
 * written to storage.
 */
package azan.AFSouDroid.muslimjumuaacards;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import azan.AFSouDroid.muslimjumuaacards.Activityy.CreateCaedActivity;
import azan.AFSouDroid.muslimjumuaacards.Activityy.LandscapePreviewActivity;
import azan.AFSouDroid.muslimjumuaacards.Activityy.PortraitPreviewActivity;
import azan.AFSouDroid.muslimjumuaacards.Adapter.FrameAdapter;
import azan.AFSouDroid.muslimjumuaacards.Adapter.SymbolAdapter;
import azan.AFSouDroid.muslimjumuaacards.Utils.Utils;
import azan.AFSouDroid.muslimjumuaacards.Utils.afsoudroid;

import static azan.AFSouDroid.muslimjumuaacards.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every tool of the card editor, in both orientations, reached from the launcher. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EditorTest {
    /**
     * name = "{0}" labels each run with its orientation string, so a failure report reads portrait
     * or landscape.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> orientations() {
        // Each array is one set of constructor arguments; two sets give two runs of every test.
        return Arrays.asList(new Object[]{"portrait"}, new Object[]{"landscape"});
    }

    private final String orientation;
    private Activity editor;
    private ViewGroup card;
    /**
     * Captured right after the editor opens, because dialog() only returns the latest dialog and
     * any tool that opens one replaces it.
     */
    private AlertDialog consent;

    public EditorTest(String orientation) {
        this.orientation = orientation;
    }

    @Before
    public void openEditorWithToolBar() {
        // Row 0 picks the first card; openEditor also asserts that the editor class for this
        // orientation was started.
        editor = openEditor(orientation, 0);
        consent = (AlertDialog) dialog();
        card = (ViewGroup) editor.findViewById(R.id.contentview);
        // imgEdit toggles the tool bar; toolBarsAndPanelsOpenAndClose shows that after this click
        // lyselectitem is visible.
        editor.findViewById(R.id.imgEdit).performClick();
        idle();
    }

    private View last() {
        // The tests rely on added labels and symbols being appended to the card, so the last child
        // is the one just added.
        return card.getChildAt(card.getChildCount() - 1);
    }

    private void enterText(String text) {
        // Reads the latest dialog, which must be the text dialog the caller has just opened.
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.txtaddtext)).setText(text);
        dialog.findViewById(R.id.btnokclick).performClick();
        idle();
    }

    private TextView addLabel(String text) {
        tap(editor, "Text");
        enterText(text);
        return (TextView) last();
    }

    private void select(View view) {
        // Only a down event is sent; the tests take it as selecting the view, which shows the tool
        // bar for that kind of view.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
    }

    private void tapTool(int bar, String text) {
        // Searching only inside the given bar keeps a tool name such as Text or Delete from
        // matching the same word in the main tool bar.
        tap(editor.findViewById(bar), text);
    }

    private void pickRow(int position) {
        AdapterView<?> list = (AdapterView<?>) dialog().findViewById(R.id.greetinglist);
        // performItemClick calls the list's item listener with a row view built by the adapter;
        // the position also serves as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static String family(Typeface typeface) {
        // Robolectric's typeface shadow keeps the asset path the font was loaded from, which the
        // tests compare with fonts/<name>.ttf.
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    private static int resourceOf(Drawable drawable) {
        // The drawable shadow keeps the resource id it was created from, so a test can tell which
        // drawable a view shows.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private ImageView addSymbol(int position) {
        tap(editor, "Icon");
        AdapterView<?> grid = (AdapterView<?>) editor.findViewById(R.id.freamgrid);
        // The grid's item listener gets no row view here, only the position.
        grid.performItemClick(null, position, position);
        idle();
        return (ImageView) last();
    }

    @Test
    public void textToolAddsALabel() {
        tap(editor, "Text");
        // The OK button of the text dialog must use the amazone_bt asset font.
        assertEquals("fonts/amazone_bt.ttf", family(((TextView) dialog().findViewById(R.id.btnokclick)).getTypeface()));
        int views = card.getChildCount();
        enterText("Jumuah Mubarak");
        // One OK with non-empty text adds exactly one child to the card.
        assertEquals(views + 1, card.getChildCount());
        assertEquals("Jumuah Mubarak", ((TextView) last()).getText().toString());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void greetingToolAddsTheTappedQuote() {
        tap(editor, "Greetings");
        // 55 rows, the same count of quotes QuotesTest finds shown on the quotes screen.
        assertEquals(55, ((AdapterView<?>) dialog().findViewById(R.id.greetinglist)).getCount());
        pickRow(3);
        // Row 3 adds quote 3 of R.array.quotes, so the list rows map straight to array indexes.
        assertEquals(editor.getResources().getStringArray(R.array.quotes)[3], ((TextView) last()).getText().toString());
    }

    @Test
    public void labelToolsEditTheTouchedLabel() {
        TextView label = addLabel("one");
        select(label);
        // Touching a label shows edittextview, the label tool bar, whose tools then act on that
        // label.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.edittextview).getVisibility());

        tapTool(R.id.edittextview, "Text");
        // The edit dialog opens filled with the label's current text.
        assertEquals("one", ((EditText) dialog().findViewById(R.id.txtaddtext)).getText().toString());
        enterText("two");
        assertEquals("two", label.getText().toString());

        tapTool(R.id.edittextview, "Font");
        pickRow(2);
        // Font row 2 loads Afsaneh from assets; row 0 gives Typeface.DEFAULT instead of an asset,
        // which is why everyFontOfTheListLoadsFromAssets starts at row 1.
        assertEquals("fonts/Afsaneh.ttf", family(label.getTypeface()));
        tapTool(R.id.edittextview, "Font");
        pickRow(0);
        assertSame(Typeface.DEFAULT, label.getTypeface());

        // The text is made red first, so white after the positive button can only come from the
        // colour dialog.
        label.setTextColor(Color.RED);
        tapTool(R.id.edittextview, "Colour");
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.WHITE, label.getCurrentTextColor());

        tapTool(R.id.edittextview, "Size");
        pickRow(7);
        // Row 7 of the size list gives 24 in getTextSize's pixel units.
        assertEquals(24f, label.getTextSize(), 0.01f);

        tapTool(R.id.edittextview, "Delete");
        // indexOfChild returns -1 once Delete has taken the label off the card.
        assertEquals(-1, card.indexOfChild(label));
    }

    @Test
    public void symbolToolAddsASymbolToRotateZoomAndDelete() {
        ImageView symbol = addSymbol(5);
        SymbolAdapter symbols = (SymbolAdapter) ((AdapterView<?>) editor.findViewById(R.id.freamgrid)).getAdapter();
        // The symbol's resource may sit on the image or on the background, so whichever is set is
        // checked.
        Drawable shown = symbol.getDrawable() != null ? symbol.getDrawable() : symbol.getBackground();
        assertEquals((int) symbols.symbolarr[5], resourceOf(shown));
        select(symbol);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.lyimageview).getVisibility());
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) symbol.getLayoutParams();
        // Moving the event back by the symbol's margins leaves its width at the starting 250, the
        // base the size tools change by 4 each: Bigger gives 254, then Smaller twice gives 246.
        touch(symbol, MotionEvent.ACTION_MOVE, 100 - place.leftMargin, 100 - place.topMargin);
        assertEquals(250, symbol.getWidth());

        tapTool(R.id.lyimageview, "Right");
        // Each Right or Left tap turns by 5 degrees: +5, then two Lefts give 5 - 5 - 5 = -5.
        assertEquals(5f, symbol.getRotation(), 0f);
        tapTool(R.id.lyimageview, "Left");
        tapTool(R.id.lyimageview, "Left");
        assertEquals(-5f, symbol.getRotation(), 0f);
        tapTool(R.id.lyimageview, "Bigger");
        assertEquals(254, symbol.getWidth());
        tapTool(R.id.lyimageview, "Smaller");
        tapTool(R.id.lyimageview, "Smaller");
        assertEquals(246, symbol.getHeight());
        tapTool(R.id.lyimageview, "Delete");
        assertEquals(-1, card.indexOfChild(symbol));
    }

    @Test
    public void cameraAndGalleryAddA150SquarePhoto() throws Exception {
        tap(editor, "Icon");
        tap(editor, "Camera");
        ShadowActivity.IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        idle();
        ImageView photo = (ImageView) last();
        assertEquals(150, photo.getWidth());
        assertEquals(150, ((BitmapDrawable) photo.getDrawable()).getBitmap().getHeight());

        // Both values of pathInColumn go through StartScreenTest.pickFromGallery, and each must
        // add a new 150-wide photo.
        for (boolean pathInColumn : new boolean[]{true, false}) {
            tap(editor, "Icon");
            tap(editor, "Gallery");
            StartScreenTest.pickFromGallery(editor, pathInColumn);
            idle();
            assertNotSame(photo, last());
            photo = (ImageView) last();
            Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
            assertEquals(150, shown.getWidth());
            // The shown bitmap's shadow records that it was scaled from a 40-pixel-wide source.
            assertEquals(40, shadowOf(shown).getCreatedFromBitmap().getWidth());
        }
    }

    @Test
    public void frameToolPutsAFrameOverTheCard() {
        tap(editor, "Frame");
        AdapterView<?> grid = (AdapterView<?>) editor.findViewById(R.id.freamgrid);
        FrameAdapter frames = (FrameAdapter) grid.getAdapter();
        View frame = editor.findViewById(R.id.imgframe);
        // Frame 2 shows imgframe with that frame's drawable as its background; frame 0 hides it as
        // INVISIBLE, not GONE.
        grid.performItemClick(null, 2, 2);
        assertEquals(View.VISIBLE, frame.getVisibility());
        // cardarr follows FrameAdapter.freammode, so frames come from the fp drawables in portrait
        // and the fl drawables in landscape.
        assertEquals(orientation.equals("portrait") ? R.drawable.fp2 : R.drawable.fl2, (int) frames.cardarr[2]);
        assertEquals((int) frames.cardarr[2], resourceOf(frame.getBackground()));
        grid.performItemClick(null, 0, 0);
        assertEquals(View.INVISIBLE, frame.getVisibility());
    }

    @Test
    public void dragMovesTheViewWithTheFinger() {
        TextView label = addLabel("drag");
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) label.getLayoutParams();
        int left = place.leftMargin;
        int top = place.topMargin;
        touch(label, MotionEvent.ACTION_DOWN, 100, 100);
        // From (100,100) to (130,160) the finger moves 30 right and 60 down, and the margins must
        // shift by that same delta.
        touch(label, MotionEvent.ACTION_MOVE, 130, 160);
        assertEquals(left + 30, place.leftMargin);
        assertEquals(top + 60, place.topMargin);
        // After layout, getLeft follows the new left margin.
        assertEquals(left + 30, label.getLeft());
    }

    @Test
    public void toolBarsAndPanelsOpenAndClose() {
        ImageView edit = (ImageView) editor.findViewById(R.id.imgEdit);
        View tools = editor.findViewById(R.id.lyselectitem);
        assertEquals(View.VISIBLE, tools.getVisibility());
        // The edit icon shows done_icon while the tool bar is open and editi_con once it is
        // closed; the second click reopens it for the steps below.
        assertEquals(R.drawable.done_icon, resourceOf(edit.getDrawable()));
        edit.performClick();
        assertEquals(View.GONE, tools.getVisibility());
        assertEquals(R.drawable.editi_con, resourceOf(edit.getDrawable()));
        edit.performClick();

        tap(editor, "Frame");
        View panel = editor.findViewById(R.id.parentview);
        assertEquals(View.VISIBLE, panel.getVisibility());
        tap(editor, "Done");
        assertEquals(View.GONE, panel.getVisibility());

        select(addLabel("hide"));
        View background = editor.findViewById(R.id.imgbackground);
        // Tapping the card background drops the selection and hides the label tool bar.
        background.performClick();
        idle();
        assertEquals(View.GONE, editor.findViewById(R.id.edittextview).getVisibility());
        select(addSymbol(0));
        // Done closes the symbol panel that Icon opened before the background is tapped.
        tap(editor, "Done");
        background.performClick();
        idle();
        assertEquals(View.GONE, editor.findViewById(R.id.lyimageview).getVisibility());

        tap(editor, "Back");
        assertTrue(editor.isFinishing());
        // Back finishes the editor and starts the launcher again, which follow checks.
        follow(editor, CreateCaedActivity.class);
    }

    @Test
    public void previewSavesAndSharesTheCard() {
        addLabel("card");
        tap(editor, "Preview");
        Class<? extends Activity> screen = orientation.equals("portrait")
                ? PortraitPreviewActivity.class : LandscapePreviewActivity.class;
        Activity preview = follow(editor, screen);
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.imgpreview)).getDrawable()).getBitmap();
        // The preview bitmap is the card view at its laid-out size.
        assertEquals(card.getWidth(), shown.getWidth());
        assertEquals(card.getHeight(), shown.getHeight());

        File folder = new File(afsoudroid.cardsave);
        // Files left in the save folder by earlier runs are remembered, so only the two new ones
        // are decoded.
        List<File> before = folder.exists() ? Arrays.asList(folder.listFiles()) : Arrays.<File>asList();
        tap(preview, "Save");
        // Two saves must give two files, since each save takes a fresh name from createTempFile.
        tap(preview, "Save");
        File[] saved = folder.listFiles();
        assertEquals(before.size() + 2, saved.length);
        for (File png : saved) {
            if (!before.contains(png)) {
                assertEquals(card.getHeight(), BitmapFactory.decodeFile(png.getPath()).getHeight());
            }
        }
        // The last toast names the save folder, as part of the saved file's path.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(afsoudroid.cardsave));

        tap(preview, "Share");
        // Share starts a chooser wrapping an ACTION_SEND of a PNG stream whose file sits directly
        // in cardshare.
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(afsoudroid.cardshare, shared.getParent());
        assertEquals(card.getWidth(), BitmapFactory.decodeFile(shared.getPath()).getWidth());
        tap(preview, "Back");
        assertTrue(preview.isFinishing());
    }

    private String interstitialRequest() {
        // The last message logged under the InterstitialAd tag holds the editor's latest
        // interstitial request, or null when none was logged.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("InterstitialAd");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void consentFormChoiceLoadsMatchingAds() {
        assertTrue(consent.isShowing());
        consent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(consent.isShowing());
        // The positive choice loads a plain request with no extras.
        assertTrue(interstitialRequest().endsWith("AdRequest{}"));
    }

    /** Non-personalized, remembered on the next visit without the form; ad-free loads none. */
    @Test
    public void consentBranchesPickTheAdRequest() {
        consent.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative choice adds npa=1 to the interstitial request and, in portrait, to the
        // banner's request too.
        assertTrue(interstitialRequest().contains("AdMobAdapter=Bundle[{npa=1}]"));
        if (orientation.equals("portrait")) {
            List<ShadowLog.LogItem> banner = ShadowLog.getLogsForTag("AdView");
            assertTrue(banner.get(banner.size() - 1).msg.contains("npa=1"));
        }
        ShadowLog.clear();
        openEditor(orientation, 0);
        // On the second visit the choice is read back without a form: the latest dialog is still
        // the first visit's, yet the request again carries npa=1.
        assertSame(consent, dialog());
        assertTrue(interstitialRequest().contains("npa=1"));

        // Clearing the consent preferences brings the form back; its neutral button leaves no
        // interstitial request in the log.
        editor.getSharedPreferences("consent", 0).edit().clear().commit();
        ShadowLog.clear();
        openEditor(orientation, 0);
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(null, interstitialRequest());
    }

    /** PreviewAdvCount runs 1, 2, ... and returns to 0 on reaching Utils.tapCountfinal. */
    @Test
    public void previewTapsCycleThePreviewAdCount() {
        // Runs two taps past tapCountfinal so the wrap back to 0 is seen.
        for (int tapNo = 1; tapNo <= Utils.tapCountfinal + 2; tapNo++) {
            tap(editor, "Preview");
            // After tap n the stored count is n % tapCountfinal; with a tapCountfinal of 3, for
            // example, it reads 1, 2, 0, 1, 2.
            assertEquals(tapNo % Utils.tapCountfinal, Utils.Preference.getInt("PreviewAdvCount", -1));
        }
    }

    @Test
    public void emptyTextAddsNoLabelAndKeepsTheOldText() {
        int views = card.getChildCount();
        tap(editor, "Text");
        enterText("");
        // Empty text adds no view to the card.
        assertEquals(views, card.getChildCount());

        TextView label = addLabel("kept");
        select(label);
        tapTool(R.id.edittextview, "Text");
        enterText("");
        // Editing with empty text leaves the label's old text in place.
        assertEquals("kept", label.getText().toString());
    }

    @Test
    public void everyFontOfTheListLoadsFromAssets() {
        TextView label = addLabel("font");
        select(label);
        tapTool(R.id.edittextview, "Font");
        AdapterView<?> list = (AdapterView<?>) dialog().findViewById(R.id.greetinglist);
        int fonts = list.getCount();
        // 19 rows: row 0 gives the default typeface and rows 1 to 18 each name an asset font.
        assertEquals(19, fonts);
        // Row 0 is skipped because Typeface.DEFAULT has no asset path to compare.
        for (int position = 1; position < fonts; position++) {
            String name = (String) list.getAdapter().getItem(position);
            tapTool(R.id.edittextview, "Font");
            pickRow(position);
            // Each row's item text is the asset's base name, loaded as fonts/<name>.ttf.
            assertEquals("fonts/" + name + ".ttf", family(label.getTypeface()));
        }
    }
}
