/*
 * Runs the keyboard service's input view against a real EditText in a host activity. Each test
 * starts from a service bound to the field through an input connection and shown in a window, so
 * views lay out and keys commit text. Keys go in through onKey, and the looper clock is moved with
 * idleFor so posted and delayed work runs. Tests read the field back after idling. The covered
 * paths are typing, shift, spaces, speech, the translation panel, emoji, the theme strip, and
 * shortcut buttons that open app screens.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.allania.voicetyping.keyboard.speechtotext.converter.AppClass;
import com.allania.voicetyping.keyboard.speechtotext.converter.MainActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.R;
import com.allania.voicetyping.keyboard.speechtotext.converter.SplashScreenActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.BackgroundActivity;
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.ImportImageActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import app.settings.PreferenceStore;
import app.translate.TranslateDataCoroutine;
import translator.TranslatorStandIn;

/** The keyboard's input view bound to a text field: keys, voice, translation, emoji, themes, shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    /**
     * Rebuilt before each test, so no keyboard state carries over between tests.
     */
    private TamilKeyboardService ime;
    private EditText field;

    @Before
    public void startInput() {
        Activity host = Robolectric.setupActivity(Activity.class);
        field = new EditText(host);
        host.setContentView(field);
        field.requestFocus();
        // The same EditorInfo is used for the connection and for onStartInputView, so both see the
        // same client package.
        EditorInfo info = new EditorInfo();
        info.packageName = "com.example.notes";
        ime = Robolectric.buildService(TamilKeyboardService.class).create().get();
        ime.onCreateInputView();
        // Binding through the service's InputMethod interface gives it the field's input
        // connection, so committed text lands in the field.
        InputMethod method = (InputMethod) ime.onCreateInputMethodInterface();
        // the field takes the keys the keyboard sends straight, with no view root in between
        method.startInput(new InputConnectionWrapper(field.onCreateInputConnection(info), true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                return field.dispatchKeyEvent(event);
            }
        }, info);
        // Starting the input view after the connection is bound lets it read the current editor.
        ime.onStartInputView(info, false);
        // the keyboard's window, shown over the host screen as showWindow would, so that its views lay out
        ((View) ime.getKeyboardRoot().getParent()).setVisibility(View.VISIBLE);
        host.getWindowManager().addView(ime.getWindow().getWindow().getDecorView(), new WindowManager.LayoutParams());
        idle(0);
    }

    /**
     * Moves the fake clock by the given time, running every task due within it; 0 runs only what
     * is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * All codes in one call are sent at the same clock time, and then 200 ms pass. Keys in one
     * call are therefore close together, while separate calls are 200 ms apart.
     */
    private void keys(int... codes) {
        for (int code : codes) ime.onKey(code, null);
        idle(200);
    }

    /**
     * Idling first runs any pending commit before the field is read.
     */
    private String text() {
        idle(0);
        return field.getText().toString();
    }

    @Test
    public void typesTamilAndQwertyDeletesAndSendsEnter() {
        // "அ" and "க" are committed first, then "h", "i" and "x"; Delete removes the "x", and code
        // 10 adds a newline, giving "அகhi\n".
        keys('அ', 'க', -999, 'h', 'i', 'x', Keyboard.KEYCODE_DELETE, 10);
        assertEquals("அகhi\n", text());
    }

    @Test
    public void shiftCapitalisesOneLetterAndDoubleTapLocksCaps() {
        // One shift makes only the next letter capital: "a" becomes "A" and "b" stays lower case.
        keys(-999, Keyboard.KEYCODE_SHIFT);
        // The two shifts in one call arrive together, which locks caps, so the shift keyboard
        // stays and "c" and "d" both come out capital.
        keys('a', 'b', Keyboard.KEYCODE_SHIFT, Keyboard.KEYCODE_SHIFT);
        assertSame(ime.getQwertyShiftKeyboard(), ime.getKeyboardView().getKeyboard());
        keys('c', 'd');
        assertEquals("AbCD", text());
    }

    @Test
    public void oneSpaceIsASpaceAndTwoMakeAPeriod() {
        // A single space after "a" stays a space.
        keys('a', ' ');
        // This pair of spaces sent together turns into a period, so the field ends as "a .".
        keys(' ', ' ');
        assertEquals("a .", text());
    }

    @Test
    public void micRecognisesSpeechAndCommitsItWithASpace() {
        ime.getMicButton().performClick();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // The mic starts a recognizer asking for ta-IN, and the bottom layout shows while it
        // listens.
        assertEquals("ta-IN", shadowOf(recognizer).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(View.VISIBLE, ime.getBottomLayout().getVisibility());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("வணக்கம்")));
        shadowOf(recognizer).triggerOnResults(results);
        // The first recognised phrase is committed with a trailing space, and the bottom layout
        // hides again.
        assertEquals("வணக்கம் ", text());
        assertEquals(View.GONE, ime.getBottomLayout().getVisibility());
    }

    @Test
    public void translationPanelSendsTypedTextAndCommitsTheAnswer() throws Exception {
        // Translation requests go to the address that start() returns, stored under the key
        // TranslateDataCoroutine reads.
        new PreferenceStore(ime).putString(TranslateDataCoroutine.ADDRESS_KEY, TranslatorStandIn.start());
        // "a" goes to the field before the panel opens, so Delete can later show whether keys
        // reach the field.
        keys('a');
        // back drops the panel's text, so Delete reaches the field again
        ime.getTranslationButton().performClick();
        keys('x', 'y');
        // a copy leaves the panel's text as it is, a paste adds to it once
        ime.inputEditText.selectAll();
        ime.inputEditText.onTextContextMenuItem(android.R.id.copy);
        keys('z');
        // With the panel open, keys go to its input, so "x", "y" and "z" give "xyz"; the copy did
        // not change it.
        assertEquals("xyz", ime.inputEditText.getText().toString());
        ime.inputEditText.onTextContextMenuItem(android.R.id.paste);
        // Pasting the copied "xy" once gives "xyzxy".
        assertEquals("xyzxy", ime.inputEditText.getText().toString());
        ime.getBackTranslationButton().performClick();
        keys(Keyboard.KEYCODE_DELETE);
        // After back, Delete reaches the field and removes the "a".
        assertEquals("", text());
        ime.getTranslationButton().performClick();
        // Hindi picked as the target, then swapped with the source (English)
        ime.getRightSpinner().setSelection(3);
        idle(0);
        ime.getSwapButton().performClick();
        idle(0);
        // After the swap, the left spinner holds the index 3 that was picked on the right.
        assertEquals(3, ime.getLeftSpinner().getSelectedItemPosition());
        keys('h', 'i');
        assertEquals("hi", ime.inputEditText.getText().toString());
        ime.getOkButton().performClick();
        // The answer arrives off the main thread, so this polls up to 100 times at 50 ms until the
        // field gets text.
        for (int i = 0; i < 100 && field.getText().length() == 0; i++) {
            Thread.sleep(50);
            idle(0);
        }
        // The panel's "hi" comes back and is committed as "[en] ih " with a trailing space, and
        // the panel hides.
        assertEquals("[en] ih ", text());
        assertEquals(View.GONE, ime.getTranslatorLayout().getVisibility());

        // the keyboard opened again over the field drops the panel's text, so Delete reaches the field
        ime.getTranslationButton().performClick();
        keys('x');
        // onStartInputView with the current editor acts as the keyboard opening again, which drops
        // the panel's "x".
        ime.onStartInputView(ime.getCurrentInputEditorInfo(), false);
        keys(Keyboard.KEYCODE_DELETE);
        // Delete now removes the field's trailing space.
        assertEquals("[en] ih", text());
    }

    @Test
    public void emojiTapCommitsTheEmoji() {
        ime.getEmojiButton().performClick();
        // The emoji button shows a popup whose first child is the emoji committed below.
        assertTrue(ime.loader.isShowing());
        ((ViewGroup) ime.loader.getContentView()).getChildAt(0).performClick();
        assertEquals("\uD83D\uDE00", text());
        // one put before it leaves the cursor right after the new emoji
        field.setSelection(0);
        ((ViewGroup) ime.loader.getContentView()).getChildAt(0).performClick();
        assertEquals("\uD83D\uDE00\uD83D\uDE00", text());
        // The emoji is one surrogate pair, two UTF-16 units, so a cursor at 2 sits right after the
        // emoji inserted at position 0.
        assertEquals(2, field.getSelectionStart());
    }

    @Test
    public void themeStripAppliesTheChosenTheme() {
        ime.getThemeButton().performClick();
        idle(0);
        RecyclerView strip = ime.getThemesRecycler();
        assertEquals(View.VISIBLE, ime.getThemesLayout().getVisibility());
        // Position 2 on the strip shows keyboard03 and stores 2 under "pos" in the "pos"
        // preference file.
        strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.icon).performClick();
        assertEquals(R.id.keyboard03, ime.getKeyboardView().getId());
        assertEquals(2, ime.getSharedPreferences("pos", Context.MODE_PRIVATE).getInt("pos", 0));
        // back to a theme whose view lies under the last one: only the chosen view shows
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon).performClick();
        assertEquals(R.id.keyboard01, ime.getKeyboardView().getId());
        assertEquals(View.GONE, ime.getKeyboardRoot().findViewById(R.id.keyboard03).getVisibility());
        ime.getBackThemeButton().performClick();
        // The theme back button hides the strip and shows the items layout again.
        assertEquals(View.VISIBLE, ime.getItemsLayout().getVisibility());
    }

    @Test
    public void shortcutsOpenTheirScreensThroughTheSplashUntilInitialised() {
        // With the static flag false, a shortcut goes through the splash screen and carries
        // "activityAddress" 1 for the gallery.
        AppClass.isInitialized = false;
        ime.getGalleryButton().performClick();
        Intent splash = shadowOf(ime).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(1, splash.getIntExtra("activityAddress", 0));
        // The flag is static and is left true after this test.
        AppClass.isInitialized = true;
        View[] buttons = {ime.getGalleryButton(), ime.getBackgroundButton(), ime.getSettingButton()};
        Class<?>[] screens = {ImportImageActivity.class, BackgroundActivity.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Moving the clock a second before each tap keeps the taps a second apart. Each button
            // then starts its own screen directly.
            idle(1000);
            buttons[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(ime).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
