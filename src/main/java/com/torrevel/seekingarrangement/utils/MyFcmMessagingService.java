/*
 * Handles push messages. A video-call push is passed to the CallNotification service. Any other
 * push updates unread counters stored in SAPreferences, then does one of two things: it shows a
 * system notification and refreshes the launcher badge when the app is not in the foreground, or
 * it posts an EventBus event with code 901 when it is. The message text and sender id are kept in
 * instance fields between parsing and sendNotification, so sendNotification relies on
 * onMessageReceived having filled them first. A push that lacks a key keeps whatever value that
 * field held from an earlier push handled by the same service instance.
 */
package com.torrevel.seekingarrangement.utils;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.torrevel.seekingarrangement.R;
import com.torrevel.seekingarrangement.models.EventBean;
import androidx.core.app.RemoteInput;
import com.torrevel.seekingarrangement.broadcastreceivers.NotificationReceiver;
import com.torrevel.seekingarrangement.services.CallNotification;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class MyFcmMessagingService extends GcmListenerService {
    private Context mContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Kept only when non-null; while it stays null, the preference writes below are skipped.
        if (base != null) mContext = base;
    }

    /**
     * Raised before each notification and used both as the notification id and as the
     * PendingIntent request code. Each push therefore gets its own notification and its own
     * intents instead of replacing earlier ones. Being static, it carries across service instances
     * within one process and starts again from 1 in a new process.
     */
    private static int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "messages";
    /**
     * The "0" defaults keep the sum below valid when a push carries only one of the two interest
     * counts.
     */
    private String message = "", memberUid = "", unread_conversation_count = "0", unread_viewed_me_count = "0", unread_favorited_me_count = "0";
    int finalInterestCount = 0;

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // A video call push carries the call payload that the incoming-call notification and its
        // Answer/Decline receiver read; it rings instead of counting.
        if (data != null && data.containsKey("vid_call_received")) {
            Intent call = new Intent(this, CallNotification.class);
            call.putExtra("vid_call_received", data.getString("vid_call_received"));
            startService(call);
            return;
        }
        if (data != null) {
            try {
                if (data.containsKey("message")) message = (String) data.get("message");
                if (data.containsKey("user_uid")) memberUid = (String) data.get("user_uid");

                if (data.containsKey("unread_conversation_count")) {
                    unread_conversation_count = (String) data.get("unread_conversation_count");
                }
                if (data.containsKey("unread_viewed_me_count")) {
                    unread_viewed_me_count = (String) data.get("unread_viewed_me_count");
                }
                if (data.containsKey("unread_favorited_me_count")) {
                    unread_favorited_me_count = (String) data.get("unread_favorited_me_count");
                }
                // Example: favorited "2" and viewed "3" give 5. A non-integer value throws
                // NumberFormatException here, which the catch below swallows. In that case neither
                // preference is written, but the notification or event still goes out.
                finalInterestCount = Integer.valueOf(unread_favorited_me_count) + Integer.valueOf(unread_viewed_me_count);

                if (mContext != null) {
                    if (data.containsKey("unread_conversation_count")) {
                        // A conversation push updates only the message count and leaves the stored
                        // interest count as it was.
                        SAPreferences.putInteger(mContext, "messageCount", Integer.parseInt(unread_conversation_count));
                    } else if (!CommonUtility.isEmpty(unread_favorited_me_count) || !unread_favorited_me_count.equalsIgnoreCase("0") ||
                            !CommonUtility.isEmpty(unread_viewed_me_count) || !unread_viewed_me_count.equalsIgnoreCase("0")) {
                        // Stored as one combined sum, which the badge later adds to messageCount.
                        SAPreferences.putInteger(mContext, "interestCount", finalInterestCount);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only one path runs. In the background the user gets a system notification and a
            // badge update; a foreground app is told through EventBus, with no notification and no
            // badge change.
            if (isAppIsInBackground()) {
                sendNotification(data, message);
                addbadger(mContext);
            } else {
                if (data.containsKey("unread_conversation_count")) {
                    // Event code 901 is shared by both cases; the second argument, "message" or
                    // "interest", says which counter changed.
                    EventBus.getDefault().post(new EventBean(901, "message"));
                } else
                    EventBus.getDefault().post(new EventBean(901, "interest"));
            }
        }
    }

    private void addbadger(Context mContext) {
        try {
            // Sums the two stored counters, e.g. messageCount 4 plus interestCount 5 puts 9 on the
            // launcher icon. Exceptions from the badge update are printed and ignored.
            int messageCount = SAPreferences.readInt(mContext, "messageCount");
            int interestCount = SAPreferences.readInt(mContext, "interestCount");
            int badgeCount = (messageCount + interestCount);
            ShortcutBadger.applyCount(mContext, badgeCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The tap opens the launcher, which hands the extras to the main host: "page" is "message" for
     * conversation pushes (the chat with "user_uid" opens), otherwise "interests" (that member's
     * profile opens). A conversation push also offers an inline reply, which NotificationReceiver
     * sends to "memberId" before cancelling this notification ("not_id").
     */
    private void sendNotification(Bundle data, String messageBody) {
        NOTIFICATION_ID++;
        Intent intent = new Intent(this, AuthHostActivity.class);
        intent.putExtra("toWhich", "seeking");
        intent.putExtra("user_uid", memberUid);
        intent.putExtra("from", "not");
        if (data.containsKey("unread_conversation_count")) {
            intent.putExtra("page", "message");
        } else {
            intent.putExtra("page", "interests");
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder;
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID).
                setSmallIcon(R.drawable.white_tran_icon).
                setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_launcher)).
                setColor(getColor(R.color.app_theme_color)).
                setContentTitle(getString(R.string.app_name)).
                setContentText(messageBody).setAutoCancel(true).
                setPriority(NotificationCompat.PRIORITY_MAX).
                setSound(defaultSoundUri).
                setContentIntent(pendingIntent);
        if (data.containsKey("unread_conversation_count")) {
            Intent replyIntent = new Intent(this, NotificationReceiver.class);
            replyIntent.putExtra("memberId", memberUid);
            replyIntent.putExtra("not_id", NOTIFICATION_ID);
            // FLAG_MUTABLE lets the system add the typed reply text to this intent, while the tap
            // intent above stays immutable.
            PendingIntent replyPendingIntent = PendingIntent.getBroadcast(this, NOTIFICATION_ID,
                    replyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            // "NotificationReply" is the key under which the typed text is delivered to the
            // receiver.
            RemoteInput remoteInput = new RemoteInput.Builder("NotificationReply")
                    .setLabel(getString(R.string.reply)).build();
            notificationBuilder.addAction(new NotificationCompat.Action.Builder(
                    R.drawable.white_tran_icon, getString(R.string.reply), replyPendingIntent)
                    .addRemoteInput(remoteInput).build());
        }
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps the importance it was first given,
            // so repeating this on every notification only reapplies the name.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }


    private boolean isAppIsInBackground() {
        // Starts as background and flips only when a match is found, so an empty process list
        // counts as background.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // On API 21 and above, the app counts as foreground when any process at foreground
        // importance lists this package.
        if (Build.VERSION.SDK_INT > 20) {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(getApplicationContext().getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            // Older releases check only the package of the top activity in the most recent task.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentInfo = taskInfo.get(0).topActivity;
            if (componentInfo.getPackageName().equals(getApplicationContext().getPackageName())) {
                isInBackground = false;
            }
        }
        return isInBackground;
    }


}
