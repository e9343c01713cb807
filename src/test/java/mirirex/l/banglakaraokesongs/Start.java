/*
 * Works both as a command-line runner and as the shared helpers for the page tests. The start test
 * reads the system properties offline, page and tap, and launches that page or the launcher
 * activity. It prints each cell's title and duration, the state of the ad strip and the latest
 * toast. It can then tap a cell and, if PlayerControl was started, launch it and print the URL it
 * loaded. Every helper idles the main looper after acting, so work posted by layout, the ad stubs
 * and touch handling has run before the caller looks.
 */
package mirirex.l.banglakaraokesongs;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start on this host: runs a page in Robolectric as Android starts it and prints what the
 * screen shows. mvn -q test -Dtest=Start [-Dpage=Page3] [-Doffline=true] [-Dtap=K]; without -Dpage
 * it starts the manifest's launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        // Boolean.getBoolean is true only when the property equals true, ignoring case. It has to
        // run before launch, because the page's offline behaviour already shows at launch.
        if (Boolean.getBoolean("offline")) {
            goOffline();
        }
        String page = System.getProperty("page");
        // With -Dpage the name is resolved inside this package, so Page3 becomes
        // mirirex.l.banglakaraokesongs.Page3.
        Activity activity = page == null ? launch(launcherIntent()) : launch(pageIntent(page));
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        System.out.println(activity.getClass().getSimpleName() + " shows " + grid.getAdapter().getItemCount() + " cells:");
        // cell scrolls to each position before it is read, because the grid only holds views for
        // cells on screen.
        for (int position = 0; position < grid.getAdapter().getItemCount(); position++) {
            View cell = cell(grid, position);
            System.out.println("  cell " + position + ": " + text(cell, R.id.video_title_label) + "  " + text(cell, R.id.video_duration_label));
        }
        View adalttext = activity.findViewById(R.id.adalttext);
        System.out.println("adalttext " + (adalttext.getVisibility() == View.VISIBLE ? "shows" : "is hidden")
                + "; the ad strip is " + activity.findViewById(R.id.adwrap).getHeight() + " px high");
        // This is null when no toast has been shown.
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());

        String tap = System.getProperty("tap");
        if (tap == null) {
            return;
        }
        // parseInt throws on text that is not a number. A position past the list makes
        // findViewHolderForAdapterPosition in cell return null, and reading itemView then fails.
        tap(grid, Integer.parseInt(tap));
        System.out.println("tap on cell " + tap + ": latest toast: " + ShadowToast.getTextOfLatestToast());
        // This is null when the tap started nothing, for example while offline.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started == null) {
            System.out.println("no activity started");
            return;
        }
        System.out.println("started " + started.getComponent().getClassName() + " with video_id " + started.getStringExtra("video_id"));
        // Only PlayerControl is launched further; any other started component is just printed.
        if (started.getComponent().getClassName().equals(PlayerControl.class.getName())) {
            WebView player = launch(started).findViewById(R.id.player_web_view);
            System.out.println("PlayerControl loaded " + shadowOf(player).getLastLoadedUrl());
        }
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void goOffline() {
        // With a null active network the app sees no connection; this has to be called before
        // launch to affect the page.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static Intent launcherIntent() {
        // Resolves the activity with the main launcher filter for this app's package. The result
        // is null if the manifest declares none, and launch would then fail on it.
        return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    }

    static Intent pageIntent(String page) {
        // The class is looked up in Start's package; the name is not checked until launch.
        return new Intent().setClassName(context(), Start.class.getPackage().getName() + "." + page);
    }

    /** Starts the activity that the intent names, as Android does, and lets the main looper run. */
    static Activity launch(Intent intent) {
        try {
            // asSubclass throws ClassCastException when the named class is not an Activity; only a
            // missing class becomes IllegalArgumentException.
            Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible, so the layout is attached
            // and measured as on a device.
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            // Runs posted work, such as the ad stubs' callbacks, before the activity is handed
            // back.
            shadowOf(getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no such activity: " + intent.getComponent(), e);
        }
    }

    /** Scrolls the grid to the cell at the position and returns the cell's view. */
    static View cell(RecyclerView grid, int position) {
        // Scrolling first makes the grid lay out and bind this position;
        // findViewHolderForAdapterPosition returns null for a position that has no bound view.
        grid.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    /** Taps the cell at the position as a finger does: a down and an up at its centre. */
    static void tap(RecyclerView grid, int position) {
        View cell = cell(grid, position);
        // The cell's offsets are relative to the grid, so this is its centre in grid coordinates.
        tapAt(grid, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f);
    }

    /** A down and an up at the point (x, y) of the grid. */
    static void tapAt(RecyclerView grid, float x, float y) {
        long downTime = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point, well short of the long-press
        // timeout, so the detector reports a single tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }
}
