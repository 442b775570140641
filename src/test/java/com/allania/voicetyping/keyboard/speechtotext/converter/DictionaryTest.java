/*
 * Robolectric tests for MainActivity's Dictionary tab. Before each test the history database is
 * reset and the test waits until AppClass.englishSuggestionList has entries. It then opens the tab
 * and keeps the fragment's root view. The helpers type a word and click search, read the two
 * result texts, and scan the autocomplete adapter for a suggestion. The saved pairs are checked by
 * awaiting dao.getDictionary, and the database is reset again after each test. The
 * ActivityController is kept so one test can destroy the activity and check that the tab's speech
 * engine was shut down.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.HistoryDatabase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.dictionary.ui.DictionaryFragment;
import app.history.dao.HistoryDao;
import app.history.model.DictionaryItem;

/** The Dictionary tab looks words up in the bundled DB and saves hits to dictionary history. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    /**
     * Kept so a test can drive the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private View tab;

    @Before
    public void openDictionaryTab() throws Exception {
        HistoryTest.resetHistoryDatabase();
        // The suggestion list is filled outside this test, so setup waits for it before the tab is
        // built.
        HistoryTest.waitFor(() -> !AppClass.englishSuggestionList.isEmpty());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // "f1" is the tag ViewPager2's FragmentStateAdapter gives the fragment for item id 1.
        tab = main.getSupportFragmentManager().findFragmentByTag("f1").requireView();
    }

    @After
    public void closeHistory() {
        HistoryTest.resetHistoryDatabase();
    }

    /**
     * Returns "input -> output"; when a search shows nothing, both sides are empty and the result
     * is " -> ".
     */
    private String search(String word) {
        ((AutoCompleteTextView) tab.findViewById(R.id.dictionarySearchEng)).setText(word);
        tab.findViewById(R.id.search).performClick();
        return text(R.id.inputTextTV) + " -> " + text(R.id.outputTextTV);
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /**
     * Compares each adapter item with equals, so it needs an exact match, not a prefix.
     */
    private boolean suggests(String word) {
        ListAdapter adapter = ((AutoCompleteTextView) tab.findViewById(R.id.dictionarySearchEng)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (word.equals(adapter.getItem(i))) return true;
        }
        return false;
    }

    @Test
    public void looksUpTamilToEnglishThenAfterSwapEnglishToTamilAndSavesBothPairs() throws Exception {
        // the tab starts Tamil -> English, suggesting Tamil words
        assertTrue(suggests("வீடு"));
        assertEquals("வீடு -> house", search("வீடு"));
        HistoryDao dao = HistoryDatabase.getInstance(tab.getContext()).historyDao();
        assertEquals(Arrays.asList(new DictionaryItem("வீடு", "house", false)),
                HistoryTest.await(dao.getDictionary(), rows -> rows.size() == 1));

        // Two seconds on the looper clock separate the search from the swap click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tab.findViewById(R.id.swapLanguage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("English", text(R.id.inputText));
        assertEquals("Tamil", text(R.id.outputText));
        assertTrue(suggests("water"));
        assertEquals("water -> தண்ணீர்", search("water"));
        // Rows come back in insertion order here, so the second pair is at index 1.
        assertEquals(new DictionaryItem("water", "தண்ணீர்", false),
                HistoryTest.await(dao.getDictionary(), rows -> rows.size() == 2).get(1));

        // leaving the screen releases the tab's speech engine
        Field engine = DictionaryFragment.class.getDeclaredField("mTTS");
        engine.setAccessible(true);
        TextToSpeech tts = (TextToSpeech) engine.get(controller.get().getSupportFragmentManager().findFragmentByTag("f1"));
        controller.pause().stop().destroy();
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void missShowsNoWordFoundAndSavesNothingAndEmptySearchAsksForAWord() throws Exception {
        assertEquals(" -> ", search(""));
        assertEquals("Enter some word", ShadowToast.getTextOfLatestToast());

        assertEquals(" -> ", search("notaword"));
        assertEquals("No word found", ShadowToast.getTextOfLatestToast());
        // The sleep gives any stray insert time to happen; the predicate that always returns true
        // then takes the first emitted list, which must be empty.
        Thread.sleep(200);
        assertTrue(HistoryTest.await(HistoryDatabase.getInstance(tab.getContext()).historyDao().getDictionary(),
                rows -> true).isEmpty());
    }
}
