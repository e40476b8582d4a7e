/*
 * Receives Firebase Cloud Messaging pushes, logs their fields, and posts each one as a system
 * notification. onMessageReceived logs first and then hands every message to notifyMessage.
 * notifyMessage builds the notification on a static context taken from AppActivity when the class
 * loads. The title and text come from the data payload keys Title and Content, falling back to the
 * notification payload. A static counter gives each posted notification its own id and
 * PendingIntent request code.
 */
package com.selratra.base.push.fcm;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selratra.dgaple.R;

import org.cocos2dx.javascript.AppActivity;

public class FcmPushReceiver extends FirebaseMessagingService {

    public static String TAG = FcmPushBean.class.getSimpleName();
    /**
     * Read once at class initialization; if it is null at that point, notifyMessage throws and its
     * catch logs the error instead of posting anything.
     */
    private static Context context = AppActivity.getContext();
    /**
     * Shared by every message in this process and reset to 0 after a restart, so new ids can match
     * notifications still shown from an earlier run.
     */
    private static int notificationId = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onMessageReceived");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // A message with no notification payload makes getNotification() return null, so the
        // notification-field logging throws; catching it here keeps that from skipping
        // notifyMessage.
        try {
            Log.d(TAG, "From: " + remoteMessage.getFrom());
            Log.d(TAG, "Title: " + remoteMessage.getData().get("Title"));
            Log.d(TAG, "data: " + remoteMessage.getData().get("Content"));

            Log.d(TAG, "Title: " + remoteMessage.getNotification().getTitle());
            Log.d(TAG, "data: " + remoteMessage.getNotification().getBody());

            Log.d(TAG,"messageCode"+remoteMessage.getData().get("messageCode"));


        } catch (Exception e) {
            Log.e(TAG, "---------------------- push --------------------");
            Log.e(TAG, e.getMessage(), e);
        }
        notifyMessage(remoteMessage);
    }

    @SuppressLint("NewApi")
    private void notifyMessage(final RemoteMessage message) {
        try {

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            // Reopens the context's own class and carries messageCode as an extra, which is null
            // when the data payload lacks it.
            Intent remoteIntent = new Intent(context,context.getClass());
            remoteIntent.putExtra("messageCode",message.getData().get("messageCode"));
            // The notification id is the request code, so each tap keeps its own messageCode.
            PendingIntent remotePendingIntent = PendingIntent.getActivity(context,notificationId,remoteIntent,PendingIntent.FLAG_UPDATE_CURRENT);


            // Data keys win, and title and text fall back independently: a data Title "A" with no
            // Content plus a notification body "B" gives title A and text B.
            if (message.getData().get("Title") != null) {
                builder.setTicker(message.getData().get("Title"));
                builder.setContentTitle(message.getData().get("Title"));
            } else {
                builder.setTicker(message.getNotification().getTitle());
                builder.setContentTitle(message.getNotification().getTitle());
            }
            if (message.getData().get("Content") != null) {
                builder.setContentText(message.getData().get("Content"));
            } else {
                builder.setContentText(message.getNotification().getBody());
            }
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            builder.setContentIntent(remotePendingIntent);
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            notificationManager.notify(notificationId, builder.build());
            // Incremented only after notify returns, so a message that throws does not use up an
            // id.
            notificationId++;
        } catch (Exception e) {
            Log.e(TAG, "---------------------- notifyMessage --------------------");
            Log.e(TAG, e.getMessage(), e);
        }
    }

}
