package com.lordeNia.sms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import air.Bloc_notes__Notepad.AirHost.LoadedExtension;
import android.telephony.SmsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;

@RunWith(RobolectricTestRunner.class)
public class SMSExtensionTest {
    @Test
    public void sendSmsHandsTheTextToSmsManagerOrReportsTheError() throws Exception {
        LoadedExtension sms = new LoadedExtension(SMSExtension.class.getName());
        sms.call("SendSMS", "5551234", "hello there");
        TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("5551234", sent.getDestinationAddress());
        assertEquals("hello there", sent.getText());
        assertArrayEquals(new String[]{"SMS", "sms envoyé"}, sms.context.getStatusEvents().get(0));

        sms.call("SendSMS", "", "hello there");
        assertEquals("SMSError", sms.context.getStatusEvents().get(1)[0]);
    }
}
