/*
 * Loads the destroy extension, calls GetDestroy with no arguments, and checks what it posts. It
 * expects exactly one notification, with id 0 on channel my_channel_01, the fixed title and text,
 * and the app's smallicon mipmap as its small icon. It also expects the first status event to
 * carry the code DESTROY and the app's package name as its level.
 */
package com.lordeNia.destroy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import air.Bloc_notes__Notepad.AirHost.LoadedExtension;
import air.Bloc_notes__Notepad.R;
import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DestroyExtensionTest {
    @Test
    public void getDestroyPostsNotificationZeroWithTheSmallIcon() throws Exception {
        LoadedExtension destroy = new LoadedExtension(DestroyExtension.class.getName());
        destroy.call("GetDestroy");

        NotificationManager manager = destroy.context.getActivity().getSystemService(NotificationManager.class);
        assertEquals(1, manager.getActiveNotifications().length);
        assertEquals(0, manager.getActiveNotifications()[0].getId());
        Notification posted = manager.getActiveNotifications()[0].getNotification();
        assertEquals("my_channel_01", posted.getChannelId());
        assertEquals("New mail from ", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("subject", posted.extras.getString(Notification.EXTRA_TEXT));
        // A resource that doesn't exist resolves to 0, so without this check the equality below
        // could hold with no icon at all.
        assertNotEquals(0, R.mipmap.smallicon);
        assertEquals(R.mipmap.smallicon, posted.getSmallIcon().getResId());
        // The id must also load as a drawable in this activity, not just be a non-zero number.
        assertNotNull(destroy.context.getActivity().getDrawable(R.mipmap.smallicon));
        assertArrayEquals(new String[]{"DESTROY", "air.Bloc_notes__Notepad"},
                destroy.context.getStatusEvents().get(0));
    }
}
