/*
 * Robolectric test that feeds the push receiver hand-built Firebase messages and reads back what
 * lands in the notification manager's shadow. A single test runs every case in sequence on one
 * activity and one service, because the expected notification ids carry on from one message to the
 * next. Two data messages take ids 0 and 1, and a notification-payload message takes 2. A message
 * without a title takes no id, so the one after it takes 3.
 */
package com.selratra.base.push.fcm;

import static android.app.Notification.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.selratra.dgaple.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FcmPushReceiverTest {

    /**
     * Reads the arguments as key, value pairs, so it needs an even count; ("Title", "Hi",
     * "messageCode", "7") puts two strings in the bundle.
     */
    private static RemoteMessage message(String... fields) {
        Bundle data = new Bundle();
        for (int i = 0; i < fields.length; i += 2) {
            data.putString(fields[i], fields[i + 1]);
        }
        return new RemoteMessage(data);
    }

    /**
     * String.valueOf turns a missing extra into the text "null", so a failed lookup shows up as a
     * mismatch rather than a NullPointerException.
     */
    private static String extra(Notification posted, String key) {
        return String.valueOf(posted.extras.getCharSequence(key));
    }

    // The ids run on for the app's whole life, so the cases run in order.
    @Test
    public void postsEachMessageUnderTheNextId() {
        // Launching the activity first makes its onCreate store it as AppActivity's shared context
        // before any message arrives.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        FcmPushReceiver receiver = Robolectric.setupService(FcmPushReceiver.class);
        ShadowNotificationManager manager = shadowOf(activity.getSystemService(NotificationManager.class));

        receiver.onMessageReceived(message("Title", "Hi", "Content", "Text", "messageCode", "7"));
        receiver.onMessageReceived(message("Title", "Two", "Content", "More", "messageCode", "8"));
        Notification first = manager.getNotification(0);
        assertEquals("Hi", extra(first, EXTRA_TITLE));
        assertEquals("Hi", first.tickerText.toString());
        assertEquals("Text", extra(first, EXTRA_TEXT));
        // Masking checks only the auto-cancel bit, so other flags may be set.
        assertEquals(FLAG_AUTO_CANCEL, first.flags & FLAG_AUTO_CANCEL);
        assertEquals(DEFAULT_ALL, first.defaults);
        assertEquals(R.mipmap.ic_launcher, first.getSmallIcon().getResId());
        // Tapping must reopen AppActivity and pass the message's messageCode through as a string
        // extra.
        Intent tap = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("7", tap.getStringExtra("messageCode"));

        // No data fields: the notification payload is shown.
        receiver.onMessageReceived(message("gcm.notification.title", "Payload",
                "gcm.notification.body", "Body", "gcm.n.e", "1"));
        assertEquals("Payload", extra(manager.getNotification(2), EXTRA_TITLE));
        assertEquals("Body", extra(manager.getNotification(2), EXTRA_TEXT));

        // Neither a Title field nor a payload: nothing is shown and no id is used.
        receiver.onMessageReceived(message("Content", "Lost"));
        receiver.onMessageReceived(message("Title", "Next", "Content", "Last"));
        // Four notifications at distinct ids show that the titleless message took no id and Next
        // took 3.
        assertEquals(4, manager.size()); // none replaced another
        assertEquals("Next", extra(manager.getNotification(3), EXTRA_TITLE));
    }
}
