/*
 * Handles an inline reply typed into a message notification. onReceive reads the RemoteInput text
 * stored under "NotificationReply" and sends it to the member named in the "memberId" extra. It
 * then cancels the notification whose id is given in "not_id". sendMessageNew sends only when the
 * network is available, using the stored "uid" as the sender. makeInput builds the request map
 * from the trimmed body and the recipient id.
 */
package com.torrevel.seekingarrangement.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;

import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.repositories.MessagesConversationManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.utils.CommonUtility;

import java.util.HashMap;

public class NotificationReceiver  extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("onRec","true" );
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        // Intents that carry no remote-input results are ignored entirely.
        if (remoteInput != null) {
            CharSequence reply = remoteInput.getCharSequence("NotificationReply");
            // Process the reply
            sendMessageNew(context,reply.toString(),intent.getStringExtra("memberId"));
            // Dismiss the notification
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            // If "not_id" is missing, notification id 0 is cancelled.
            notificationManager.cancel(intent.getIntExtra("not_id",0));

        }
    }

    private void sendMessageNew(Context context,String message,String member_uid){
        MessagesConversationManager messagesConversationManager = ModelManager.getInstance().getMessagesConversationManager();
        // When offline, the reply is dropped, but the notification is still cancelled afterwards.
        if (CommonUtility.isNetworkAvailable(context)) {
            String uid = SAPreferences.readString(context, "uid");
            HashMap<String, Object> msg = makeInput(message,member_uid);
            messagesConversationManager.sendMessage(context,uid, msg);
        }
    }
    private HashMap<String, Object> makeInput(String message,String uid) {
        HashMap<String, Object> data = new HashMap<>();
        try {

            data.put("body", message.trim());
            data.put("member_uid", uid);
        } catch (Exception err) {
            err.printStackTrace();
        }
        return data;
    }



}
