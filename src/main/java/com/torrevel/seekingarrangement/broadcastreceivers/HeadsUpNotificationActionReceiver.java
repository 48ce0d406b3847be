/*
 * Handles the buttons on an incoming video-call notification. onReceive cancels the call
 * notification and stops the CallNotification service for every intent that carries extras. Only
 * when both the "action" and "vid_call_received" extras are present does it pass them to
 * performClickAction. That method parses the call payload JSON into the instance fields, then
 * either opens the video call screen as the answering side or declines the call, and reports the
 * outcome through setAPIStatus. setAPIStatus depends on performClickAction having already set
 * commonAPIManager.
 */
package com.torrevel.seekingarrangement.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.torrevel.seekingarrangement.utils.SAPreferences;
import com.torrevel.seekingarrangement.repositories.CommonAPIManager;
import com.torrevel.seekingarrangement.repositories.ModelManager;
import com.torrevel.seekingarrangement.services.CallNotification;
import com.torrevel.seekingarrangement.utils.CommonUtility;
import com.torrevel.seekingarrangement.views.activities.VideoCallActivityTrickle;
import com.torrevel.seekingarrangement.views.activities.VideoSettingsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class HeadsUpNotificationActionReceiver  extends BroadcastReceiver {
    private  CommonAPIManager commonAPIManager;
    /**
     * Call details read from the payload; each field stays empty when its key is absent, and the
     * empty string is then forwarded unchanged in the intent extras.
     */
    private String conversation_uid = "";
    private String memberId= "";
    private String signal= "";
    private String videoUid= "";
    private String iceServers= "";
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null&&intent.getExtras()!=null) {
            // Get the action described in the associated PendingIntent
            String action = intent.getStringExtra("action");
            String VidcallReceived = intent.getStringExtra("vid_call_received");
            // The notification is cancelled before the extras are checked, so it is dismissed even
            // when the action or payload is missing.
            NotificationManagerCompat.from(context).cancel(CallNotification.NOTIFICATION_ID);
            if (action != null && VidcallReceived != null) {
                // Perform the appropriate action
                performClickAction(context, action, VidcallReceived);
            }
            // The ringing service is stopped after any action has been handled, whether or not an
            // action ran.
            context.stopService(new Intent(context, CallNotification.class));
        }
    }

    private void performClickAction(Context context, String action, String VidcallReceived) {
        try {
            // If the payload is malformed, the exception is caught and logged. Fields parsed
            // before the failure keep their values, and the action still runs with them.
            JSONObject jsonObject = new JSONObject(VidcallReceived);
            if (jsonObject.has("conversation_uid")) {
                conversation_uid = jsonObject.getString("conversation_uid");
            }
            if (jsonObject.has("video_uid")) {
                videoUid = jsonObject.getString("video_uid");
            }
            if (jsonObject.has("call_from")) {
                memberId = jsonObject.getString("call_from");
            }
            if (jsonObject.has("signal")){
                signal = jsonObject.getString("signal");
            }
            if (jsonObject.has("ice_servers")){
                iceServers = jsonObject.getString("ice_servers");
            }
        } catch (JSONException err) {
            err.printStackTrace();
        } catch (Exception JErr){
            JErr.printStackTrace();
        }

        // Must be assigned before the switch, because setAPIStatus dereferences this field without
        // a null check.
        commonAPIManager = ModelManager.getInstance().getCommonAPIManager();

        if (action != null) {
            switch (action) {
                case "com.torrevel.seekingarrangement.YES_ACTION":
                    Intent videoCallIntent = new Intent(context, VideoCallActivityTrickle.class);
                    videoCallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    videoCallIntent.putExtra("cov_id", conversation_uid);
                    videoCallIntent.putExtra("mem_id", memberId);
                    videoCallIntent.putExtra("vid_id", videoUid);
                    // False marks this device as the callee joining the call rather than starting
                    // it.
                    videoCallIntent.putExtra("is_initiator", false);
                    videoCallIntent.putExtra("signal", signal);
                    videoCallIntent.putExtra("ice_servers",iceServers);
                    // The raw payload string is passed to fetchValue again; the boolean argument
                    // differs between the username and profile picture extras.
                    videoCallIntent.putExtra("username", CommonUtility.fetchValue(VidcallReceived,true));
                    videoCallIntent.putExtra("profile_pic", CommonUtility.fetchValue(VidcallReceived, false));
                    context.startActivity(videoCallIntent);
                    setAPIStatus(context,"ANSWERED",videoUid);
                    break;
                // Both the NO and TURNOFF actions report DECLINED. TURNOFF also opens the video
                // settings screen before the report is sent.
                case "com.torrevel.seekingarrangement.NO_ACTION":
                case "com.torrevel.seekingarrangement.TURNOFF_ACTION":
                    if (action.equals("com.torrevel.seekingarrangement.TURNOFF_ACTION")) {
                        Intent videoSettingIntent = new Intent(context, VideoSettingsActivity.class);
                        videoSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(videoSettingIntent);
                    }
                    setAPIStatus(context,"DECLINED",videoUid);
                    break;
                // Unrecognised actions send no call-log update, although the notification and
                // service were still cleared in onReceive.
                default:
                    break;
            }
        }
    }

    private void setAPIStatus(Context context,String APItype,String videoId){
        // When offline, the status update is skipped and is not retried here.
        if (CommonUtility.isNetworkAvailable(context)) {
            String member_uid = SAPreferences.readString(context, "uid");
            commonAPIManager.updateVideoCallLogs(member_uid,videoId,APItype);
        }
    }

}
