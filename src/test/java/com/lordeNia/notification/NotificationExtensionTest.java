/*
 * Pushes two notifications through PushNotification and checks that both stay posted, under ids 0
 * and 1, each with its own title and text and the smallicon mipmap as its icon. It also checks
 * that the device is vibrating for 10 ms.
 */
package com.lordeNia.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.Bloc_notes__Notepad.AirHost.LoadedExtension;
import air.Bloc_notes__Notepad.R;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationExtensionTest {
    @Test
    public void eachPushPostsTheNextIdAndVibrates() throws Exception {
        LoadedExtension push = new LoadedExtension(NotificationExtension.class.getName());
        push.call("PushNotification", "first", "one", "");
        push.call("PushNotification", "second", "two", "");

        NotificationManager manager = push.context.getActivity().getSystemService(NotificationManager.class);
        // Two active notifications means the second push didn't replace the first: each push took
        // the next id.
        assertEquals(2, manager.getActiveNotifications().length);
        for (int id = 0; id < 2; id++) {
            // Looked up by id: id 0 holds the first push and id 1 the second.
            Notification posted = shadowOf(manager).getNotification(id);
            assertEquals(id == 0 ? "first" : "second", posted.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(id == 0 ? "one" : "two", posted.extras.getString(Notification.EXTRA_TEXT));
            assertEquals(R.mipmap.smallicon, posted.getSmallIcon().getResId());
        }
        Vibrator vibrator = push.context.getActivity().getSystemService(Vibrator.class);
        // Checked after both pushes, so this shows only that the latest push left the vibrator
        // running.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(10, shadowOf(vibrator).getMilliseconds());
    }
}
