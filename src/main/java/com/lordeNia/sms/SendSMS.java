/*
 * Sends a text message to the number in the first argument and reports the result as an AIR status
 * event.
 */
package com.lordeNia.sms;

import android.telephony.SmsManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class SendSMS implements FREFunction
{
	public SendSMS()
    {
    }
	
    public FREObject call(FREContext context, FREObject[] args)
    {
        SMSExtensionContext mExtContext  = (SMSExtensionContext)context;
        String number = "";
        String msg = "";
        try {
			number = args[0].getAsString();
			msg = args[1].getAsString();
         } catch (FRETypeMismatchException e) {
        	 
		} catch (FREInvalidObjectException e) {
			
		} catch (FREWrongThreadException e) {
			
		}
        
        try{	           
            SmsManager smsManager = SmsManager.getDefault();
            // divideMessage splits a long text into parts that each fit one SMS; with null sent
            // and delivery intents, the success event below only means the message was handed to
            // the system, not that it was delivered.
            smsManager.sendMultipartTextMessage(number, null, smsManager.divideMessage(msg), null, null);
        	mExtContext.dispatchStatusEventAsync("SMS", "sms envoyé" );
        }catch(Exception e){
        	mExtContext.dispatchStatusEventAsync("SMSError", e.getMessage());
        }
    	return null;
    }
}
