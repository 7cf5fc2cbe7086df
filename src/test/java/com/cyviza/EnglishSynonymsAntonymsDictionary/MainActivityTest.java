/*
 * Drives MainActivity through Robolectric against the bundled database. Each test starts the
 * activity and reads the visible rows back as text, then taps a row, presses Back or toggles
 * Favorites and checks the new rows. newProcess runs before each test, so every test gets a fresh
 * database helper and inline background work. The helpers idle the main looper after each action,
 * because a restarted loader delivers its result there.
 */
package com.cyviza.EnglishSynonymsAntonymsDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyviza.EnglishSynonymsAntonymsDictionary.database.ExternalDbOpenHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.android.util.concurrent.InlineExecutorService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String FAST = "fast\nSynonyms: quick, rapid, swift\nAntonyms: slow, sluggish";
    private static final String SLOW = "slow\nSynonyms: sluggish, unhurried\nAntonyms: fast, quick";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() throws Exception {
        // The helper is a process-wide singleton; each test starts as a new process would.
        Field instance = ExternalDbOpenHelper.class.getDeclaredField("sInstance");
        // The field is private, so reflection is needed to clear it; the old helper is closed
        // first so its open database does not carry over.
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((ExternalDbOpenHelper) instance.get(null)).close();
        }
        instance.set(null, null);
        // Inline execution makes each loader's query finish on the calling thread, which leaves
        // only the delivery on the main looper to run.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<String> screen(MainActivity activity) {
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row view is the simple_list_item_1 TextView that the activity's ArrayAdapter
            // builds, so its text equals the row string.
            rows.add(((TextView) adapter.getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    private static void tap(MainActivity activity, String row) {
        // Rows are found by their text, so a test names what the user sees rather than a position.
        int position = screen(activity).indexOf(row);
        activity.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void favorites(MainActivity activity) {
        shadowOf(activity).clickMenuItem(MainActivity.MENU_FAVORITES);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartCopiesTheDatabaseAndLaterStartsReuseIt() throws Exception {
        assertFalse(app.getDatabasePath(ExternalDbOpenHelper.DB_NAME).exists());
        start();
        assertTrue(app.getDatabasePath(ExternalDbOpenHelper.DB_NAME).exists());

        // Edits the copied file, then starts over as a new process; seeing the edited title shows
        // that the second start opened the existing file instead of copying it again.
        ExternalDbOpenHelper.getInstance(app).getDb().execSQL(
                "UPDATE category SET en_title = ? WHERE _id = ?", new Object[] {"Colors", 4});
        newProcess();
        assertEquals("Colors", screen(start()).get(0));
    }

    @Test
    public void startListsAllCategoriesByTitle() {
        assertEquals(Arrays.asList("Colours", "Feelings", "Size", "Speed"), screen(start()));
    }

    @Test
    public void tappingACategoryListsItsEntriesAndBackReturns() {
        MainActivity activity = start();
        tap(activity, "Speed");
        assertEquals(Arrays.asList(FAST, SLOW), screen(activity));

        // Both halves of the key press are needed for the activity to act on Back, which here
        // returns to the category list rather than finishing.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, screen(activity).size());

        tap(activity, "Colours");
        // Colours holds no entries, so its entry list is empty.
        assertEquals(0, screen(activity).size());
    }

    @Test
    public void favoritesListsOnlyCategoriesHoldingFavoritesAndSwitchesBack() {
        MainActivity activity = start();
        favorites(activity);
        assertEquals(Arrays.asList("Feelings", "Speed"), screen(activity));
        favorites(activity);
        // A second toggle clears the flag and brings all four categories back.
        assertEquals(4, screen(activity).size());
    }

    @Test
    public void favoritesOfACategoryListsOnlyItsFavoriteEntries() {
        MainActivity activity = start();
        tap(activity, "Speed");
        favorites(activity);
        assertEquals(Arrays.asList(FAST), screen(activity));
    }

    @Test
    public void noFavoritesShowsAnEmptyList() {
        MainActivity activity = start();
        // Clearing every favorite flag leaves the favorites query with nothing to find; the empty
        // screen shows that a null result still yields an empty adapter.
        ExternalDbOpenHelper.getInstance(app).getDb().execSQL("UPDATE synant SET fav = ?", new Object[] {0});
        favorites(activity);
        assertEquals(0, screen(activity).size());
    }
}
