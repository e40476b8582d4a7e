/*
 * Runnable harness rather than an assertion test. It launches AppActivity and prints the cover
 * view's class, size and background resource name. It then parses the push system property into
 * messages, passes each to the receiver, and prints every active notification with its id, title,
 * text and tap target. Nothing is asserted, and all output goes to standard output.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.messaging.RemoteMessage;
import com.selratra.base.push.fcm.FcmPushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launches the app, then hands it -Dpush=Title|Content|messageCode;... as Firebase would. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println(view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight() + ", "
                + activity.getResources().getResourceEntryName(shadowOf(view.getBackground()).getCreatedFromResId()));
        // With the default "" no messages are sent; the isEmpty guard is needed because
        // "".split(";") yields one empty string, which would send an empty bundle.
        String push = System.getProperty("push", "");
        FcmPushReceiver receiver = Robolectric.setupService(FcmPushReceiver.class);
        String[] keys = {"Title", "Content", "messageCode"};
        for (String message : push.isEmpty() ? new String[0] : push.split(";")) {
            // The limit of -1 keeps trailing empty fields, so "Hi|Text|7" maps to Title=Hi,
            // Content=Text and messageCode=7, and "Hi||" still yields three fields.
            String[] fields = message.split("\\|", -1);
            Bundle data = new Bundle();
            for (int i = 0; i < fields.length && i < keys.length; i++) {
                // Empty fields are left out of the bundle rather than stored as "", so "|Text|7"
                // sends no Title. Fields past the third are ignored.
                if (!fields[i].isEmpty()) {
                    data.putString(keys[i], fields[i]);
                }
            }
            receiver.onMessageReceived(new RemoteMessage(data));
        }
        for (StatusBarNotification posted : activity.getSystemService(NotificationManager.class).getActiveNotifications()) {
            Bundle extras = posted.getNotification().extras;
            // The saved tap intent shows which activity opens and which messageCode it carries.
            Intent tap = shadowOf(posted.getNotification().contentIntent).getSavedIntent();
            System.out.println(posted.getId() + ": " + extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                    + extras.getCharSequence(Notification.EXTRA_TEXT) + ", opens " + tap.getComponent().getClassName()
                    + " with messageCode " + tap.getStringExtra("messageCode"));
        }
    }
}
