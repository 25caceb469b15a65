// Stand-in for AIR's Java extension API (com.adobe.fre), which only the AIR runtime ships:
// an extension context. The runtime hands it the app's Activity and delivers its status events
// to the app; here the host side does both through setActivity and getStatusEvents.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
    private Activity activity;
    private final List<String[]> statusEvents = new ArrayList<>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    /** Called by the host side before any function runs. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** The id of resource "type.name" in the activity's package, 0 when there is none. */
    public int getResourceId(String typeDotName) {
        return activity.getResources()
                .getIdentifier(typeDotName.replace('.', '/'), null, activity.getPackageName());
    }

    public void dispatchStatusEventAsync(String code, String level) {
        statusEvents.add(new String[]{code, level});
    }

    /** Each dispatched event as {code, level}, in order; read by the host side. */
    public List<String[]> getStatusEvents() {
        return statusEvents;
    }
}
