/*
 * Robolectric helpers that move through the app as a user would. launch builds CreateCaedActivity
 * with its static orientation reset, tap looks up a visible control by its text and clicks it, and
 * follow turns the last Intent an activity started into a real, resumed activity. The actions end
 * with idle, so work posted or delayed on the main looper has run before a test checks anything.
 * The tests import these statically and chain them, for example launch, then tapRow on grid, then
 * follow.
 */
package azan.AFSouDroid.muslimjumuaacards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import azan.AFSouDroid.muslimjumuaacards.Activityy.CreateCaedActivity;
import azan.AFSouDroid.muslimjumuaacards.Activityy.CreateLandscapeCardActivity;
import azan.AFSouDroid.muslimjumuaacards.Activityy.CreatePortraitCardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app as a user does: from the launcher screen, by the words on its controls. */
final class AppDriver {
    private AppDriver() {
    }

    /** The launcher screen, switched to the given orientation's grid. */
    static CreateCaedActivity launch(String orientation) {
        // selectbgtype is static and outlives each test in the same process, so it is reset before
        // the activity is built; onCreate then shows the portrait grid, and landscape is reached
        // by tapping the Landscape control.
        CreateCaedActivity.selectbgtype = "portrait";
        CreateCaedActivity start = Robolectric.buildActivity(CreateCaedActivity.class).setup().get();
        idle();
        if (orientation.equals("landscape")) {
            tap(start, "Landscape");
        }
        return start;
    }

    /**
     * Gives the editor class CreateCaedActivity starts for an orientation; any value other than
     * "portrait" gives the landscape editor.
     */
    static Class<? extends Activity> editor(String orientation) {
        return orientation.equals("portrait") ? CreatePortraitCardActivity.class : CreateLandscapeCardActivity.class;
    }

    /** Taps a card row of the launcher's grid and returns the editor it opens. */
    static Activity openEditor(String orientation, int row) {
        CreateCaedActivity start = launch(orientation);
        tapRow(grid(start), row);
        // follow asserts that the started Intent names this orientation's editor, so a row that
        // opens the wrong screen fails here.
        return follow(start, editor(orientation));
    }

    /** Runs the main thread's work, animations and delayed tasks included. */
    static void idle() {
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
    }

    static RecyclerView grid(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerview);
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled and the looper run before the holder is read.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    /** Starts the activity that from started last, as Android would, and checks its class. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity takes the Intent off the shadow's queue, so a second follow on
        // the same activity sees the next start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Robolectric does not launch started activities itself; building with the same Intent
        // keeps its extras, and setup takes the activity through create, start and resume.
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }

    /** The shown view with this text, looked up among the visible ones only. */
    static View find(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the subtree is skipped; tap then
        // cannot hit a control of a closed panel or tool bar.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches TextView and its subclasses such as Button, on the whole text only: "Text" does
        // not match "Text colour".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched from last to first, so when two visible views carry the same
            // text, the one added later wins.
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View control = find(root, text);
        // A missing or hidden control fails with its text in the message rather than with a
        // NullPointerException.
        assertNotNull("no visible control \"" + text + "\"", control);
        control.performClick();
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void touch(View view, int action, float rawX, float rawY) {
        // The event carries the given coordinates as its x and y; both times are 0 and the last
        // argument is the meta state.
        MotionEvent event = MotionEvent.obtain(0, 0, action, rawX, rawY, 0);
        view.dispatchTouchEvent(event);
        // recycle hands the event back to MotionEvent's pool once dispatch has finished with it.
        event.recycle();
        idle();
    }
}
