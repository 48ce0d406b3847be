/*
 * Receives broadcasts from the JPush SDK and the system's package-replaced event, and passes their
 * data to static fields of CnJpushTiAndroidModule before calling its callback methods.
 * Registration and successful-connection events store the registration ID and then run the login
 * callback. An opened notification stores its alert, title and extras, saves them to the Titanium
 * app properties, brings the app's launch activity forward and then runs the notification
 * callback. A package-replaced event for this app's own package relaunches it; other actions are
 * only logged.
 */
package cn.jpush.ti;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import org.appcelerator.titanium.TiApplication;

public class PushReceiver extends BroadcastReceiver {
	
    private static String TAG = "JpushModuleReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
 
        // Each branch compares a fixed action constant against the intent's action, so a null
        // action falls through to the final logging branch.
        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            Log.d(TAG, "ACTION_PACKAGE_REPLACED - " + intent.getAction());
            launchApp(context,intent);
        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d(TAG, "REGISTERED - " + intent.getAction() );
            // Yields an empty string, not null, when the registration ID key is absent from the
            // extras.
            String regID = regIDFromBundle(bundle);
            CnJpushTiAndroidModule.registrationID = regID;
            CnJpushTiAndroidModule.processLoginCallback();
        }else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            Log.d(TAG, "CONNECTION_CHANGE - " + intent.getAction() );
            // A missing extra counts as disconnected, so no callback fires.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            if (connected) {
            	Log.d(TAG, "Logged In - Send Back Registration ID" );
            	// On connection the ID is fetched from the SDK rather than the intent, which
            	// carries only the connection flag.
            	String regID = JPushInterface.getRegistrationID(context);
                CnJpushTiAndroidModule.registrationID = regID;
                CnJpushTiAndroidModule.processLoginCallback();
            }  
        }else if (JPushInterface.ACTION_UNREGISTER.equals(intent.getAction())) {
        	Log.d(TAG, "UNREGISTER - " + intent.getAction());
        	
        }else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
        	Log.d(TAG, "MESSAGE RECEIVED - " + intent.getAction());
        	
        }else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
        	Log.d(TAG, "NOTIFICATION RECEIVED - " + intent.getAction()); 	
        	
        }else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
        	Log.d(TAG, "NOTIFICATION OPENED - " + intent.getAction());
        	handlingNotificationOpen(context, intent); 
        	
        }else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "RICHPUSH CALLBACK - " + intent.getAction());
 
        } else {
        	Log.d(TAG, "UNHANDELED INTENT - " + intent.getAction());

        }
    }
    
    private void handlingNotificationOpen(Context context, Intent intent){
    	Log.d(TAG, "Handeling Notification Opened");
    	String message = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
    	String title = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
    	// Any of these three strings is null when the notification lacks that extra.
    	String extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
    	
    	//Set This Stuff
        CnJpushTiAndroidModule.notificationAlert = message;
        CnJpushTiAndroidModule.notificationTitle = title;
        CnJpushTiAndroidModule.notificationExtras = extra;
        
        //Save the values in the Application Properties Store
        
        String[] pushPayload = {message, title, extra};
        
        // Stored in the fixed order alert, title, extras under the key PushPayloads, replacing any
        // earlier list.
        TiApplication.getInstance().getAppProperties().setList("PushPayloads", pushPayload);
        
        
        //Add in the relaunch APP
        Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity, and
        // SINGLE_TOP reuses the launch activity if it is already on top; the notification callback
        // runs only after this start request.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
        
    	
        //Trigger the notification callback
        CnJpushTiAndroidModule.processCallBack();
      	
    }
    
    private void launchApp(Context context, Intent intent){
    	Log.d(TAG, "Launch App Function");
    	// For a package-replaced broadcast the data URI has the form package:name, so its
    	// scheme-specific part is the replaced package's name; other apps' updates are ignored.
    	if(intent.getData().getSchemeSpecificPart().equals(context.getPackageName())){
    		Log.d(TAG, "Relaunch App Function");
    		Intent i = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    		intent.addCategory(Intent.CATEGORY_LAUNCHER);
    		i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    		context.startActivity(i);		
    	}
    }
    
    
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                // The notification ID is read with getInt while every other key is read as a
                // string.
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else{
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
    
    
    private static String regIDFromBundle(Bundle bundle){
    	StringBuilder sb = new StringBuilder();
    	for(String key : bundle.keySet()){
    		// Only the registration ID key contributes, so the result is that value or an empty
    		// string.
    		if(key.equals(JPushInterface.EXTRA_REGISTRATION_ID)){
    			sb.append(bundle.getString(key));
    		}
    	}
    	return sb.toString();
    }
    
}
