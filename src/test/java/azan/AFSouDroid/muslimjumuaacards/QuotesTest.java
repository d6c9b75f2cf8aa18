/*
 * Robolectric tests that reach the quotes screen through the launcher's Quotes control and check
 * its list. Sharing a row draws the quote view into Sharequote.png under sharinggreatting, even
 * with no app folder on storage, and offers that file through a chooser. The 66 rows hide every
 * sixth one and show the 55 quotes in order between them, and quote labels are TypefaceTextViews
 * that load the amazone_bt asset font.
 */
package azan.AFSouDroid.muslimjumuaacards;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mobsandgeeks.ui.TypefaceTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import azan.AFSouDroid.muslimjumuaacards.Activityy.CreateCaedActivity;
import azan.AFSouDroid.muslimjumuaacards.Activityy.QuotesActivity;
import azan.AFSouDroid.muslimjumuaacards.Utils.afsoudroid;

import static azan.AFSouDroid.muslimjumuaacards.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The quotes screen, reached from the launcher, and the labels' asset fonts. */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest {
    private static QuotesActivity openQuotes() {
        CreateCaedActivity start = launch("portrait");
        tap(start, "Quotes");
        return follow(start, QuotesActivity.class);
    }

    /**
     * Deletes depth first, because a directory must be empty before delete succeeds; listFiles
     * returns null for a plain file or a missing path, which ends the recursion.
     */
    private static void delete(File file) {
        File[] inside = file.listFiles();
        for (int i = 0; inside != null && i < inside.length; i++) {
            delete(inside[i]);
        }
        file.delete();
    }

    /** Starts with no app folder on the storage, as on a new device. */
    @Test
    public void shareSavesTheQuoteAsAPictureAndOffersIt() {
        QuotesActivity quotes = openQuotes();
        // The app folder is removed after the screen opens, so sharing has to create the folders
        // it writes into.
        delete(new File(afsoudroid.maindir));
        File picture = new File(afsoudroid.sharinggreatting, "Sharequote.png");
        View row = row(grid(quotes), 1);
        row.findViewById(R.id.btnShare).performClick();
        View quote = row.findViewById(R.id.lblquote);
        // The saved picture is as wide as the row's quote view, the view that was drawn into it.
        assertEquals(quote.getWidth(), BitmapFactory.decodeFile(picture.getPath()).getWidth());
        Intent chooser = shadowOf(quotes).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertEquals(picture.getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    /** Rows 0, 6, ..., 60 are hidden, and the others show quotes 0 to 54 in order. */
    @Test
    public void rowsShowEveryQuoteAfterEachHiddenRow() {
        QuotesActivity quotes = openQuotes();
        String[] all = quotes.getResources().getStringArray(R.array.quotes);
        RecyclerView list = grid(quotes);
        // 66 rows hold 55 quotes: positions 0, 6, ..., 60 are 11 hidden rows, and 66 - 11 = 55.
        assertEquals(66, list.getAdapter().getItemCount());
        int next = 0;
        for (int position = 0; position < 66; position++) {
            View row = row(list, position);
            if (position % 6 == 0) {
                assertEquals(View.GONE, row.findViewById(R.id.layoutData).getVisibility());
            } else {
                assertEquals(View.VISIBLE, row.findViewById(R.id.layoutData).getVisibility());
                // next advances only on shown rows, so row 7 shows quote 5, after rows 1 to 5
                // showed quotes 0 to 4 and row 6 was hidden.
                assertEquals(all[next++], ((TextView) row.findViewById(R.id.lblquote)).getText().toString());
            }
        }
        assertEquals(55, next);
    }

    @Test
    public void typefaceTextViewTakesItsCustomTypefaceFromAssets() {
        TextView quote = (TextView) row(grid(openQuotes()), 1).findViewById(R.id.lblquote);
        assertEquals("fonts/amazone_bt.ttf", shadowOf(quote.getTypeface()).getFontDescription().getFamilyName());
        TextView plain = new TypefaceTextView(quote.getContext());
        // A TypefaceTextView built in code, with no attributes, keeps the same typeface a plain
        // TextView gets.
        assertEquals(new TextView(quote.getContext()).getTypeface(), plain.getTypeface());
    }
}
