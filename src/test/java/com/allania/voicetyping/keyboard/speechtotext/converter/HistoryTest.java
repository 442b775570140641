/*
 * Drives the history screen under Robolectric, opened through the main screen's history icon, and
 * checks its translation and dictionary lists against rows written through the DAO. Room delivers
 * query results from background work, so list checks go through waitFor, which idles the main
 * looper and sleeps until a condition holds. await does the same for one LiveData value. Every
 * test starts and ends by closing and clearing the shared database instance, so rows saved by one
 * test never show up in the next.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.allania.voicetyping.keyboard.speechtotext.converter.activities.HistoryActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.HistoryDatabase;
import com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.HistoryDatabase_Impl;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.history.dao.HistoryDao;
import app.history.model.DictionaryItem;
import app.history.model.HistoryItem;

/** The history screen's two tabs and clear all, and the Room history database. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * The Robolectric application context, used to open the database that the screens also read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Running before and after each test means a failing test still leaves no open instance
     * behind.
     */
    @Before
    @After
    public void reset() {
        resetHistoryDatabase();
    }

    /** The database is a process-wide singleton; each test starts with its own. */
    static void resetHistoryDatabase() {
        // Closing before nulling releases the old connection; the next getInstance call then
        // builds a fresh database.
        if (HistoryDatabase.instance != null) {
            HistoryDatabase.instance.close();
            HistoryDatabase.instance = null;
        }
    }

    /**
     * Polls up to 200 times with a 10 ms sleep, so it gives up after roughly two seconds plus
     * idling time. Each pass runs pending main-looper work so LiveData deliveries and UI updates
     * happen. The final assert fails the test if the condition is still false.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The unchecked casts read back the value stored in the Object array, whose type is T only
     * because the observer writes it.
     */
    @SuppressWarnings("unchecked")
    static <T> T await(LiveData<T> data, Predicate<T> until) throws InterruptedException {
        // A one-element array lets the lambda store the latest emission, since a lambda cannot
        // assign a local variable.
        Object[] value = new Object[1];
        Observer<T> observer = v -> value[0] = v;
        data.observeForever(observer);
        // A null value counts as not yet delivered, and the predicate is only tested on a non-null
        // value.
        waitFor(() -> value[0] != null && until.test((T) value[0]));
        // Removing the observer stops the LiveData from being kept active after the wait.
        data.removeObserver(observer);
        return (T) value[0];
    }

    /**
     * The tab index selects the ViewPager2 page: 0 is the translation list and 1 is the dictionary
     * list.
     */
    private HistoryActivity openFromMainToolbar(int tab) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.historyIcon).performClick();
        // Taking the intent the icon started, and building HistoryActivity from that same intent,
        // keeps any extras the main screen adds.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, next).setup().get();
        ((ViewPager2) history.findViewById(R.id.historyPager)).setCurrentItem(tab, false);
        // Idling lets the pager create and attach the selected page's fragment before the caller
        // looks up its views.
        shadowOf(Looper.getMainLooper()).idle();
        return history;
    }

    /**
     * Passes only when three things agree at once: the adapter holds exactly rows items, the empty
     * image is visible exactly when rows is 0, and the list is GONE exactly when rows is 0. For
     * rows = 4, the image must not be VISIBLE and the list must not be GONE.
     */
    private void assertListed(HistoryActivity history, int list, int empty, int rows) throws InterruptedException {
        waitFor(() -> {
            // The RecyclerView is null until the page's fragment exists, so that case keeps the
            // wait going instead of throwing.
            RecyclerView rv = history.findViewById(list);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows
                    && (history.findViewById(empty).getVisibility() == View.VISIBLE) == (rows == 0)
                    && (rv.getVisibility() == View.GONE) == (rows == 0);
        });
    }

    private void assertFirstRow(HistoryActivity history, int list, String input, String output) {
        // findViewByPosition only returns a row that has been laid out, so this is called after
        // assertListed has already waited.
        View first = ((RecyclerView) history.findViewById(list)).getLayoutManager().findViewByPosition(0);
        assertEquals(input, ((TextView) first.findViewById(R.id.historyInput)).getText().toString());
        assertEquals(output, ((TextView) first.findViewById(R.id.historyOutput)).getText().toString());
    }

    /** Saves rows in order through the DAO's suspending inserts, as the translate and dictionary tabs do. */
    private void save(Object... rows) throws InterruptedException {
        // Uses the same singleton the screen observes, so inserts here reach the open lists.
        HistoryDao dao = HistoryDatabase.getInstance(app).historyDao();
        for (Object row : rows) {
            // runBlocking finishes each insert before the next starts, so rows are stored in
            // argument order. A row that is not a HistoryItem is cast to DictionaryItem, so any
            // other type fails with ClassCastException.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> row instanceof HistoryItem
                    ? dao.insertHistory((HistoryItem) row, continuation)
                    : dao.insertDictionary((DictionaryItem) row, continuation));
        }
    }

    @Test
    public void translationTabListsSavedTranslationsWithAnAdRowAndShowsTheEmptyImageWhenEmpty() throws Exception {
        HistoryActivity history = openFromMainToolbar(0);
        TabLayout tabs = history.findViewById(R.id.historyTabs);
        assertEquals("Translation", tabs.getTabAt(0).getText().toString());
        assertEquals("Dictionary", tabs.getTabAt(1).getText().toString());
        assertListed(history, R.id.translation_history_rv, R.id.no_history, 0);

        save(new HistoryItem("hello", "வணக்கம்", false), new HistoryItem("thank you", "நன்றி", false),
                new HistoryItem("good", "நல்ல", false));
        // online, the list gets an ad placeholder at position 2
        assertListed(history, R.id.translation_history_rv, R.id.no_history, 4);
        // With three saved rows, the adapter reports four items, and the item at index 2 has view
        // type 0.
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.translation_history_rv)).getAdapter().getItemViewType(2));
        // The first saved translation is the one shown at position 0.
        assertFirstRow(history, R.id.translation_history_rv, "hello", "வணக்கம்");
    }

    @Test
    public void dictionaryTabListsSavedLookupsAndShowsTheEmptyImageWhenEmpty() throws Exception {
        // Opens directly on the dictionary page, whose list and empty image have their own ids.
        HistoryActivity history = openFromMainToolbar(1);
        assertListed(history, R.id.translation_history_rv_dic, R.id.no_history_dic, 0);

        save(new DictionaryItem("house", "வீடு", false));
        assertListed(history, R.id.translation_history_rv_dic, R.id.no_history_dic, 1);
        assertFirstRow(history, R.id.translation_history_rv_dic, "house", "வீடு");
    }

    @Test
    public void clearAllEmptiesEachTabAfterItsDialogAndAnEmptyTabHasNothingToDelete() throws Exception {
        // One row per table, so each tab has exactly one item to clear.
        save(new HistoryItem("hello", "வணக்கம்", false), new DictionaryItem("house", "வீடு", false));

        // a tap before a tab's first query result has nothing to delete yet (the queries are held back)
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            // Dropping disk-IO work means the LiveData queries never run, so neither tab ever
            // receives a result.
            @Override
            public void executeOnDiskIO(Runnable runnable) {
            }
        });
        try {
            HistoryActivity early = openFromMainToolbar(0);
            for (int tab = 0; tab < 2; tab++) {
                ((ViewPager2) early.findViewById(R.id.historyPager)).setCurrentItem(tab, false);
                shadowOf(Looper.getMainLooper()).idle();
                early.findViewById(R.id.historyDelete).performClick();
                assertEquals("No data to delete", ShadowToast.getTextOfLatestToast());
                // Clearing the toast record makes the next iteration's check see only its own
                // toast.
                ShadowToast.reset();
            }
        } finally {
            // Passing null restores the default executor, so the screen opened next loads its rows
            // normally.
            ArchTaskExecutor.getInstance().setDelegate(null);
        }

        HistoryActivity history = openFromMainToolbar(0);
        // Each entry holds a page index, that page's list id and its empty-image id.
        int[][] tabs = {{0, R.id.translation_history_rv, R.id.no_history}, {1, R.id.translation_history_rv_dic, R.id.no_history_dic}};
        for (int[] tab : tabs) {
            ((ViewPager2) history.findViewById(R.id.historyPager)).setCurrentItem(tab[0], false);
            assertListed(history, tab[1], tab[2], 1);
            history.findViewById(R.id.historyDelete).performClick();
            // The delete tap on a tab that has rows opens a confirmation dialog instead of a
            // toast.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.clear_all).performClick();
            // The dialog closes before the deletion shows in the list, and the list is then
            // checked for zero rows.
            waitFor(() -> !dialog.isShowing());
            assertListed(history, tab[1], tab[2], 0);

            history.findViewById(R.id.historyDelete).performClick();
            assertEquals("No data to delete", ShadowToast.getTextOfLatestToast());
            // The second tap on the now empty tab only shows the toast: the latest dialog is still
            // the one from before.
            assertSame(dialog, ShadowDialog.getLatestDialog());
        }
    }

    /** Room opens HistoryDatabase_Impl; both tables read back. */
    @Test
    public void roomHistoryDatabaseInsertsAndReadsBackBothTables() throws Exception {
        save(new HistoryItem("hello", "வணக்கம்", false), new DictionaryItem("water", "தண்ணீர்", false));
        // save created the singleton, which is Room's generated implementation class.
        assertTrue(HistoryDatabase.instance instanceof HistoryDatabase_Impl);
        HistoryDao dao = HistoryDatabase.instance.historyDao();

        // Waits for the first non-empty list rather than taking whatever the LiveData emits first.
        List<HistoryItem> history = await(dao.getHistory(), rows -> !rows.isEmpty());
        assertEquals(new HistoryItem("hello", "வணக்கம்", false), history.get(0));
        // Room assigns the item's id on insert, so it is no longer null when read back.
        assertNotNull(history.get(0).itemId);
        List<DictionaryItem> dictionary = await(dao.getDictionary(), rows -> !rows.isEmpty());
        assertEquals(new DictionaryItem("water", "தண்ணீர்", false), dictionary.get(0));
    }
}
