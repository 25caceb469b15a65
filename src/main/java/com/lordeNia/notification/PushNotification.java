/*
 * Posts a system notification whose title and text come from the first two arguments of an AIR
 * call, then gives a short vibration. call converts the arguments and passes them to notification
 * with vibrate and newNotification both true. The num field is the notification ID and is advanced
 * after each post, so repeated calls on the same instance add separate notifications rather than
 * replacing one.
 */
package com.lordeNia.notification;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class PushNotification implements FREFunction
{
    /**
     * Next notification ID; starts at 0 and is changed only in notification.
     */
    private int num;

    
    public PushNotification()
    {
    }
    
    public FREObject call(FREContext context, FREObject[] args)
    {
    	NotificationExtensionContext mExtContext  = (NotificationExtensionContext)context;
        Activity activity = mExtContext.getActivity();
		
		String title = "";
		String text = "";
		
		try {
			// If a conversion throws, the strings not yet read stay empty and the notification is
			// still posted with them.
			title = args[0].getAsString();
			text = args[1].getAsString();
            args[2].getAsString();
         } catch (FRETypeMismatchException e) {
        	 
		} catch (FREInvalidObjectException e) {
			
		} catch (FREWrongThreadException e) {
			
		}
        
		notification(true, true, mExtContext, activity, title, text);
        return null;
    }
    
	@TargetApi(Build.VERSION_CODES.O) 
	private void notification(boolean vibrate, boolean newNotification, NotificationExtensionContext mExtContext, Activity activity, String title, String text){
        Notification.Builder builder =  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(activity.getApplicationContext(), "my_channel_01")
                : new Notification.Builder(activity.getApplicationContext()))
            .setContentTitle(title)
            .setSmallIcon(mExtContext.getResourceId("mipmap.smallicon"))
            .setContentText(text);

        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { 
            // The channel must be registered before notify on API 26+; creating it again with the
            // same ID on later calls does not add a duplicate.
            NotificationChannel notificationChannel = new NotificationChannel("my_channel_01", "YOUR_CHANNEL_NAME", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("YOUR_NOTIFICATION_CHANNEL_DISCRIPTION");
            notificationManager.createNotificationChannel(notificationChannel);
        }  

        // Builds notification and issues it.
        notificationManager.notify(num, builder.build());
        
        // Incremented after posting, so the first call uses ID 0, the second ID 1, and so on; with
        // newNotification false the next post would reuse and replace the same ID.
        if (newNotification) {
			num++;
		}
        
		// 振動をオンにしていれば振動する
		if(vibrate == true){
			Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
            //Version API 26 以降
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// Vibrates for 10 ms at default amplitude.
				vibrator.vibrate(VibrationEffect.createOneShot(10,VibrationEffect.DEFAULT_AMPLITUDE));   
			}
            //バージョンが旧パージョンの場合
            else{
                // Below API 26 there is no VibrationEffect, so the older vibrate(long) is used
                // with the same 10 ms duration.
                vibrate(vibrator);
            }
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void vibrate( Vibrator vibrator ){
		vibrator.vibrate(10);
	}
}
