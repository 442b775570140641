/*
 * Checks the notification list and its detail screen. A broadcast with the messaging receive
 * action and title and body extras, limited to this package, delivers a push. The list screen is
 * then opened once before it and twice after it: no rows first, then exactly one row both times,
 * so reopening never stores the same push again. The detail test taps copy, share and translate in
 * turn, moving the clock a second before each tap. It then follows the translate intent into the
 * main screen.
 */
package com.allania.voicetyping.keyboard.speechtotext.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.allania.voicetyping.keyboard.speechtotext.converter.activities.DetailNotification;
import com.allania.voicetyping.keyboard.speechtotext.converter.activities.NotificationActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A pushed notification is stored and listed once; the detail copies, shares and translates. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Application context, used to send the broadcast and to read the clipboard service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Opens the notification screen, checks its list against the rows expected, and closes it. */
    private static NotificationActivity openAndClose(int rows) {
        // Both checks read the screen's state once setup and a looper idle have run.
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        NotificationActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows, ((RecyclerView) screen.findViewById(R.id.notificationRV)).getAdapter().getItemCount());
        // The empty text and image show only when the list has no rows, and are GONE otherwise.
        assertEquals(rows == 0 ? View.VISIBLE : View.GONE, screen.findViewById(R.id.notificationText).getVisibility());
        assertEquals(rows == 0 ? View.VISIBLE : View.GONE, screen.findViewById(R.id.notificationImage).getVisibility());
        // Pausing and stopping ends this instance's visible lifecycle before the next one is
        // built. The returned screen can still be searched for views.
        controller.pause().stop();
        return screen;
    }

    @Test
    public void pushedNotificationIsListedOnceAndOpensItsDetail() {
        openAndClose(0);
        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("title", "Hello").putExtra("body", "World"));
        // Idling runs the receiver's work on the main looper before the list is opened again.
        shadowOf(Looper.getMainLooper()).idle();

        // The first reopening shows the stored row; the second proves that opening the screen does
        // not add a duplicate.
        openAndClose(1);
        NotificationActivity screen = openAndClose(1);
        RecyclerView list = screen.findViewById(R.id.notificationRV);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Hello", ((TextView) row.findViewById(R.id.notificationTitle)).getText().toString());
        row.performClick();
        // The row click starts DetailNotification, and the push's body travels as the "body"
        // extra.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailNotification.class, shadowOf(detail).getIntentClass());
        assertEquals("World", detail.getStringExtra("body"));
    }

    @Test
    public void detailCopiesSharesAndTranslatesInTheMainScreen() {
        Intent open = new Intent(app, DetailNotification.class).putExtra("title", "Good").putExtra("body", "morning");
        DetailNotification detail = Robolectric.buildActivity(DetailNotification.class, open).setup().get();
        // copy, share and translate ignore a tap within a second of the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.findViewById(R.id.notificationToolbar).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the title and the body joined by one space on the clipboard: "Good" and
        // "morning" become "Good morning".
        assertEquals("Good morning", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.findViewById(R.id.aboutUsToolbar).performClick();
        // Share goes through the system chooser rather than straight to one app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.findViewById(R.id.translateNotification).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class, shadowOf(next).getIntentClass());
        // Translate finishes the detail screen as it starts the main screen.
        assertTrue(detail.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The main screen opens on page 2, the Translate tab, with the notification text already
        // in its input field.
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("Good morning", ((TextView) main.findViewById(R.id.inputET)).getText().toString());
    }
}
