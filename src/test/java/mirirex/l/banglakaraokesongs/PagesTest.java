/*
 * Robolectric tests of the page activities Page2 to Page5, driven through Start's helpers, which
 * launch an activity by class name, scroll the grid to a cell and tap it with synthetic down and
 * up events. The tests expect the catalogue to follow a pattern: entry n has the title Song n, the
 * duration n:00 and the id video_n, and each page shows a contiguous run of entries. Every test
 * launches its own activity. Offline is set through the connectivity shadow before launch, and no
 * ad ever loads, because the ad stubs always fail.
 */
package mirirex.l.banglakaraokesongs;

import static android.os.Looper.getMainLooper;
import static mirirex.l.banglakaraokesongs.Start.cell;
import static mirirex.l.banglakaraokesongs.Start.goOffline;
import static mirirex.l.banglakaraokesongs.Start.launch;
import static mirirex.l.banglakaraokesongs.Start.launcherIntent;
import static mirirex.l.banglakaraokesongs.Start.pageIntent;
import static mirirex.l.banglakaraokesongs.Start.tap;
import static mirirex.l.banglakaraokesongs.Start.tapAt;
import static mirirex.l.banglakaraokesongs.Start.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private static RecyclerView grid(Activity page) {
        return page.findViewById(R.id.recycler_view);
    }

    /** The page shows the entries first to last of the catalogue, in order; returns its grid. */
    private static RecyclerView assertShows(String page, int first, int last) {
        RecyclerView grid = grid(launch(pageIntent(page)));
        // The expected count includes both ends; for example Page5 with 64..82 gives 82 - 64 + 1 =
        // 19 cells.
        assertEquals(last - first + 1, grid.getAdapter().getItemCount());
        // Only the first and last positions are checked; for Page3, position 15 must show Song 47
        // and 47:00.
        for (int position : new int[] {0, last - first}) {
            View cell = cell(grid, position);
            assertEquals("Song " + (first + position), text(cell, R.id.video_title_label));
            assertEquals((first + position) + ":00", text(cell, R.id.video_duration_label));
        }
        return grid;
    }

    @Test
    public void page2ShowsEntries16To31TwoPerRow() {
        RecyclerView grid = assertShows("Page2", 16, 31);
        // Cells 0 and 1 share a top and cell 2 starts lower, which holds only when the grid puts
        // two cells in each row.
        assertEquals(cell(grid, 0).getTop(), cell(grid, 1).getTop());
        assertNotEquals(cell(grid, 0).getTop(), cell(grid, 2).getTop());
    }

    @Test
    public void page3ShowsEntries32To47() {
        assertShows("Page3", 32, 47);
    }

    @Test
    public void page4ShowsEntries48To63() {
        assertShows("Page4", 48, 63);
    }

    @Test
    public void page5ShowsEntries64To82() {
        assertShows("Page5", 64, 82);
    }

    @Test
    public void onlineTapOnAPagesLastCellStartsPlayerControlWithItsVideoId() {
        // Each row gives the page, its last position and the expected id; the position is last -
        // first, so Page5 gives 82 - 64 = 18 and video_82.
        String[][] pages = {{"Page2", "15", "video_31"}, {"Page3", "15", "video_47"},
                {"Page4", "15", "video_63"}, {"Page5", "18", "video_82"}};
        for (String[] page : pages) {
            Activity activity = launch(pageIntent(page[0]));
            tap(grid(activity), Integer.parseInt(page[1]));
            // Robolectric records the intent the page passed to startActivity instead of starting
            // PlayerControl, so the extra can be read here.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(PlayerControl.class.getName(), started.getComponent().getClassName());
            assertEquals(page[2], started.getStringExtra("video_id"));
        }
    }

    @Test
    public void aDragOrATouchBesideTheCellsStartsNothing() {
        Activity activity = launch(pageIntent("Page5"));
        RecyclerView grid = grid(activity);
        View cell = cell(grid, 2);
        // Cell offsets are relative to the grid, so this is the centre of cell 2 in the grid's own
        // coordinates, which dispatchTouchEvent expects.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long downTime = SystemClock.uptimeMillis();
        // A drag up past the grid's top edge; the grid scrolls, and a cell comes under its end.
        grid.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x, y, 0));
        // A 150 px move exceeds the touch slop, so the detector stops treating the gesture as a
        // tap even though an up follows.
        grid.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 20, MotionEvent.ACTION_MOVE, x, y - 150, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 40, MotionEvent.ACTION_UP, x, y - 150, 0));
        // Running the posted work first means a start that came late would still be recorded
        // before the null check.
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The last row holds only cell 18, on the left: its right half is empty.
        View lastCell = cell(grid, 18);
        // x is half a cell width to the right of cell 18: inside the grid but under no child, so
        // findChildViewUnder returns null.
        tapAt(grid, lastCell.getRight() + lastCell.getWidth() / 2f, lastCell.getTop() + lastCell.getHeight() / 2f);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineThePageToastsShowsTheAdAltTextAndATapStartsNothing() {
        goOffline();
        Activity activity = launch(pageIntent("Page4"));
        // The offline toast is already shown once launch returns, before any tap.
        assertEquals("Please connect Internet", ShadowToast.getTextOfLatestToast());
        // Offline, the strip's layout params already hold a height of 100 after launch; this reads
        // the value that was set, not a measured size.
        assertEquals(100, activity.findViewById(R.id.adwrap).getLayoutParams().height);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adalttext).getVisibility());

        tap(grid(activity), 0);
        // A tap while offline shows a different toast from the one at launch, and starts no
        // activity.
        assertEquals("Please connect Internet To Watch Videos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void whenNoAdComesTheStripIs100PxAndShowsTheAltText() {
        Activity activity = launch(pageIntent("Page3"));
        // Online, the stub AdView reports a failed load later on the main thread. launch idles the
        // looper, so the failure has been handled and the strip laid out before its measured
        // height is read.
        assertEquals(100, activity.findViewById(R.id.adwrap).getHeight());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adalttext).getVisibility());
    }

    @Test
    public void theLauncherActivityIsPage2() {
        // The launcher intent comes from the manifest's launcher entry; Page2 shows 16 cells,
        // entries 16..31.
        Activity activity = launch(launcherIntent());
        assertTrue(activity instanceof Page2);
        assertEquals(16, grid(activity).getAdapter().getItemCount());
    }
}
