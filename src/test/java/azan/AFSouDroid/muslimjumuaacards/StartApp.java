/*
 * Starts the app the way the launcher would and dumps the screen it shows. It asks the package
 * manager for the launch intent, builds that activity through its whole start-up lifecycle with
 * setup(), then runs the main looper's pending work so posted callbacks also take effect. Finally
 * it prints the visible view tree, depth first.
 */
package azan.AFSouDroid.muslimjumuaacards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the manifest's MAIN/LAUNCHER activity under Robolectric,
 * as Android would, and prints the views its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER activity; if the manifest declares none, this is null and the
        // next line throws a NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        // Runs runnables still queued on the main thread after setup, so the printed tree includes
        // what they change.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + start.getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // An INVISIBLE or GONE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own resources, get a name. For example,
        // 0x7f0a0012 >>> 24 is 0x7f, so it is named, while framework ids (0x01...) and views
        // without an id print none.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // The size is in pixels after layout; a view not yet laid out prints 0x0.
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down adds two spaces of indent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
