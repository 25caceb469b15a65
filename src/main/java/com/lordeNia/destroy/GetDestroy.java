/*
 * Posts a fixed-text system notification from the host activity and reports the outcome through a
 * "DESTROY" status event. call stores the activity in a shared static field first, because
 * getResourceId reads the package name from it to find the small icon by reflection. On API 26 and
 * later the notification targets channel my_channel_01, which is registered before posting.
 */
package com.lordeNia.destroy;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.lang.reflect.Field;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class GetDestroy implements FREFunction
{
    public static final int NOTIFICATION_ID = 1;
    
    public static Activity activity; 
    
    public GetDestroy()
    {
    }
    
    public FREObject call(FREContext context, FREObject[] args)
    {
    	DestroyExtensionContext mExtContext  = (DestroyExtensionContext)context;
        // Must run before getResourceId is used below, since that method reads this static field;
        // it is overwritten on every call.
        activity = mExtContext.getActivity();
        try{	
        	// The channel ID given here must match the channel created below, or the notification
        	// has no registered channel on API 26+.
        	Notification.Builder builder =  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        	        ? new Notification.Builder(activity.getApplicationContext(), "my_channel_01")
        	        : new Notification.Builder(activity.getApplicationContext()))
            .setContentTitle("New mail from " )
            .setSmallIcon(getResourceId("mipmap.smallicon"))
            .setContentText("subject");

        	NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { 
	            NotificationChannel notificationChannel = new NotificationChannel("my_channel_01", "YOUR_CHANNEL_NAME", NotificationManager.IMPORTANCE_DEFAULT); 

	            notificationChannel.setDescription("YOUR_NOTIFICATION_CHANNEL_DISCRIPTION"); 

	            notificationManager.createNotificationChannel(notificationChannel);
            }  
			// Fixed ID 0, so each call replaces the notification left by the previous call instead
			// of adding another.
			notificationManager.notify(0, builder.build()); 
        }catch(Exception e){
        	// Any exception while building or posting is reported as the event level instead of
        	// the package name.
        	mExtContext.dispatchStatusEventAsync("DESTROY", e.getMessage());
        	return null;
        }
    	mExtContext.dispatchStatusEventAsync("DESTROY", activity.getPackageName() );
    	return null;
    }

    public static int getResourceId(String pVariableName)
    {
    	String pPackageName = activity.getPackageName();
		// For "mipmap.smallicon" this looks up class <package>.R$mipmap and reads its static int
		// field smallicon; if the class or field is missing the stack trace is printed and 0 is
		// returned. A name without a dot makes split[1] throw ArrayIndexOutOfBoundsException,
		// which none of these catch blocks handle.
		String classPath=pPackageName+".R$";
		String[] split = pVariableName.split("\\.");
		int resourceId = 0;
		try
		{
		 Class<?>cls = Class.forName(classPath+split[0]);
		 Field field = cls.getField(split[1]);
		 resourceId = field.getInt(null);
		} catch (ClassNotFoundException e) {
		 e.printStackTrace();
		} catch (NoSuchFieldException e) {
		 e.printStackTrace();
		} catch (IllegalAccessException e) {
		 e.printStackTrace();
		}
		return resourceId;
    }
}
