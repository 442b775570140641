/*
 * Robolectric tests that drive MainActivity's Translate tab and the language sheet it opens. The
 * translator address is either the one TranslatorStandIn.start returns or a local socket that
 * never answers. Each test stores that address before the activity is set up, jumps the pager to
 * the tab and clicks buttons. It then checks views, toasts, preferences, the history table and the
 * TextToSpeech shadow. Results that come back on other threads are polled with await, which runs
 * the main looper between checks. Idles of one second or more on the looper clock separate
 * repeated clicks on the same screen.
 */
package app.dictionary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.settings.PreferenceStore;
import app.translate.TranslateDataCoroutine;

import com.allania.voicetyping.keyboard.speechtotext.converter.MainActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.R;
import com.allania.voicetyping.keyboard.speechtotext.converter.roomdatabase.HistoryDatabase;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import translator.TranslatorStandIn;

/** The Translate tab against the translator stand-in, and its language sheet. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The main screen on its Translate tab, past the buttons' click throttle. */
    private MainActivity translateTab(String address) {
        // The address is written before setupActivity, so it is already stored when the screen is
        // created.
        new PreferenceStore(app).putString(TranslateDataCoroutine.ADDRESS_KEY, address);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return main;
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 seconds in all, idling the main looper each
     * round so posted results reach the views; the final assertTrue fails the test if the
     * condition never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private String[] lastHistoryRow() {
        // Reads the Room database's SQLite file directly and takes the highest id, so it returns
        // the newest row, or null while the table is empty; try-with-resources closes the cursor.
        try (Cursor c = HistoryDatabase.getInstance(app).getOpenHelper().getReadableDatabase()
                .query("SELECT input, output FROM history ORDER BY id DESC LIMIT 1")) {
            return c.moveToFirst() ? new String[] {c.getString(0), c.getString(1)} : null;
        }
    }

    @Test
    public void translationIsShownAndSavedToHistory() throws Exception {
        MainActivity main = translateTab(TranslatorStandIn.start());
        ((EditText) main.findViewById(R.id.inputET)).setText("Good morning. Thank you");
        main.findViewById(R.id.translateBtn).performClick();
        TextView result = main.findViewById(R.id.translatedtv);
        // The translation arrives later, so the test waits for any text before comparing the whole
        // string.
        await(() -> result.length() > 0);
        assertEquals("[ta-IN] dooG .gninrom knahT uoy", result.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.outputLayout).getVisibility());
        // The history insert has its own timing, separate from the result text, so it gets its own
        // wait.
        await(() -> lastHistoryRow() != null);
        assertEquals("Good morning. Thank you", lastHistoryRow()[0]);
        assertEquals("[ta-IN] dooG .gninrom knahT uoy", lastHistoryRow()[1]);

        // # + and % reach the translator as text
        ((EditText) main.findViewById(R.id.inputET)).setText("C# + 50%");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.translateBtn).performClick();
        // Waiting for the new suffix rather than any text matters here, because the view still
        // shows the first translation until the second one lands.
        await(() -> result.getText().toString().endsWith("%05"));
        assertEquals("[ta-IN] #C + %05", result.getText().toString());

        // the input is spoken in the source language, the result in the target language
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.speakInputText).performClick();
        assertEquals(Locale.forLanguageTag("en-GB"), spokenLanguage());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.speakOutputText).performClick();
        assertEquals(Locale.forLanguageTag("ta-IN"), spokenLanguage());
    }

    /**
     * Takes the latest TextToSpeech instance Robolectric recorded and fires its init listener with
     * SUCCESS, so the app's on-init code runs and sets a language; that language is then read back
     * from the shadow.
     */
    private static Locale spokenLanguage() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getCurrentLanguage();
    }

    @Test
    public void pickingFromTheSheetSetsTheLanguageAndSwapExchangesThem() throws Exception {
        MainActivity main = translateTab(TranslatorStandIn.start());
        main.findViewById(R.id.outputLanguageLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LanguageListFragment sheet = null;
        // Scans every attached fragment for the sheet; if more than one matched, the last one
        // found would be kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LanguageListFragment) sheet = (LanguageListFragment) f;
        }
        assertNotNull(sheet);
        RecyclerView list = sheet.requireView().findViewById(R.id.recyclerView);
        // The count before filtering is kept so the wait below can detect that the search text
        // took effect.
        int all = list.getAdapter().getItemCount();
        ((EditText) sheet.requireView().findViewById(R.id.search_et)).setText("fre");
        await(() -> list.getAdapter().getItemCount() < all);
        assertEquals(1, list.getAdapter().getItemCount());
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertFalse(sheet.isAdded());
        TextView output = main.findViewById(R.id.outputLanguage);
        assertEquals("French", output.getText().toString());
        // The pick is also persisted as a language code under this preference key.
        assertEquals("fr-FR", new PreferenceStore(app).getString("translationOutputLangCode", ""));

        // Three seconds on the looper clock separate the sheet pick from the swap click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.findViewById(R.id.swapLanguage).performClick();
        assertEquals("English", output.getText().toString());
        assertEquals("French", ((TextView) main.findViewById(R.id.inputLanguage)).getText().toString());
    }

    @Test
    public void emptyInputOrNoNetworkSendsNothing() throws Exception {
        // Port 0 picks a free port and the backlog is 1; nothing ever answers, so a connection
        // attempt would wait in the backlog for accept below.
        try (ServerSocket translator = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            translator.setSoTimeout(500);
            MainActivity main = translateTab("http://127.0.0.1:" + translator.getLocalPort() + "/translate_a/single");
            main.findViewById(R.id.translateBtn).performClick();
            assertEquals(app.getString(R.string.emptyString), ShadowToast.getTextOfLatestToast());

            ((EditText) main.findViewById(R.id.inputET)).setText("Good morning");
            // With no active network info, ConnectivityManager reports that the device is offline.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            main.findViewById(R.id.translateBtn).performClick();
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, main.findViewById(R.id.translateBtn).getVisibility());
            // accept returns only if a client connected during either click; after the 500 ms
            // timeout it throws SocketTimeoutException instead, which is the passing path.
            try {
                translator.accept().close();
                throw new AssertionError("a request reached the translator");
            } catch (SocketTimeoutException expected) {
            }
        }
    }
}
