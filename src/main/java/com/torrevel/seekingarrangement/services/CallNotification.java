/*
 * A started service whose one job is the call notification: onStartCommand builds it from the
 * payload string, and action wraps each of its three buttons in a broadcast PendingIntent that
 * carries the same payload plus an action string for the receiver to tell the buttons apart.
 */
package com.torrevel.seekingarrangement.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.broadcastreceivers.HeadsUpNotificationActionReceiver;
import com.torrevel.seekingarrangement.utils.CommonUtility;

/**
 * Rings an incoming video call: posts the heads-up notification 122 whose Answer, Decline and
 * "turn off video calls" buttons go to HeadsUpNotificationActionReceiver with the call payload
 * ("vid_call_received"). The receiver cancels the notification and stops this service.
 */
public class CallNotification extends Service {

    private static final String CHANNEL_ID = "video_calls";
    public static final int NOTIFICATION_ID = 122;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a payload there is nothing to ring, so the service stops itself instead of
        // lingering.
        String call = intent == null ? null : intent.getStringExtra("vid_call_received");
        if (call == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On Android 8 and later a notification needs an existing channel; creating it again on
        // each call keeps the one channel, and IMPORTANCE_HIGH lets it show as heads-up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.video_call_incoming), NotificationManager.IMPORTANCE_HIGH));
        }
        // setOngoing keeps the user from swiping the notification away, so it stays until a
        // button's broadcast is handled.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.white_tran_icon)
                .setContentTitle(getString(R.string.video_call_incoming))
                .setContentText(CommonUtility.fetchValue(call, true))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setOngoing(true)
                .addAction(0, getString(R.string.video_call_answer), action(call, "com.torrevel.seekingarrangement.YES_ACTION", 1))
                .addAction(0, getString(R.string.video_call_decline), action(call, "com.torrevel.seekingarrangement.NO_ACTION", 2))
                .addAction(0, getString(R.string.video_call_turn_off), action(call, "com.torrevel.seekingarrangement.TURNOFF_ACTION", 3));
        manager.notify(NOTIFICATION_ID, builder.build());
        // If the process is killed, the system does not restart the service to ring the call
        // again.
        return START_NOT_STICKY;
    }

    /**
     * Request codes 1, 2 and 3 keep the three PendingIntents apart: with one code and the same
     * receiver, FLAG_UPDATE_CURRENT would merge them and every button would carry the last action.
     */
    private PendingIntent action(String call, String action, int requestCode) {
        Intent intent = new Intent(this, HeadsUpNotificationActionReceiver.class);
        intent.putExtra("action", action);
        intent.putExtra("vid_call_received", call);
        return PendingIntent.getBroadcast(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
