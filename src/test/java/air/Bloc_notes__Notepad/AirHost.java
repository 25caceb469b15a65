package air.Bloc_notes__Notepad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Binder;
import android.service.notification.StatusBarNotification;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.android.internal.telephony.ISms;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * The AIR runtime's part, for trying an extension by hand:
 * mvn -q test -Dtest=AirHost -Dext=com.lordeNia.sms.SMSExtension -Dcall=SendSMS -Dargs='5551234|hello there'
 * Arguments are separated by '|'; -Dargs= passes one empty string, no -Dargs none. When the call
 * opens a dialog, -Dpick=N picks its item N (from 0). It prints the return value, the posted
 * notifications and the status events.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {
    /** An extension loaded as AIR loads it from its descriptor, with its context and functions. */
    public static class LoadedExtension {
        public final FREExtension extension;
        public final FREContext context;
        public final Map<String, FREFunction> functions;

        public LoadedExtension(String initializerClassName) throws Exception {
            extension = (FREExtension) Class.forName(initializerClassName)
                    .getDeclaredConstructor().newInstance();
            extension.initialize();
            context = extension.createContext("");
            context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
            functions = context.getFunctions();
            addSmsService();
        }

        /**
         * The phone's SMS service, which Robolectric lacks: SmsManager asks it which subscription
         * sends before it splits a text. It answers the default subscription and no IMS.
         */
        private static void addSmsService() {
            ISms sms = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[]{ISms.class},
                    (proxy, method, args) -> method.getName().equals("asBinder") ? new Binder()
                            : method.getReturnType() == int.class ? 0
                            : method.getReturnType() == boolean.class ? false : null);
            ShadowServiceManager.addBinderService("isms", ISms.class, sms);
        }

        public FREObject call(String function, String... args) throws Exception {
            FREObject[] objects = new FREObject[args.length];
            for (int i = 0; i < args.length; i++) {
                objects[i] = FREObject.newObject(args[i]);
            }
            return functions.get(function).call(context, objects);
        }
    }

    @Test
    public void run() throws Exception {
        LoadedExtension loaded = new LoadedExtension(System.getProperty("ext"));
        String args = System.getProperty("args");
        FREObject result = loaded.call(System.getProperty("call"),
                args == null ? new String[0] : args.split("\\|", -1));
        System.out.println("return: " + describe(result));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            ShadowAlertDialog shadow = shadowOf(dialog);
            System.out.println("dialog: " + shadow.getTitle() + " " + Arrays.toString(shadow.getItems()));
            String pick = System.getProperty("pick");
            if (pick != null) {
                shadow.clickOnItem(Integer.parseInt(pick));
            }
        }
        NotificationManager notifications =
                loaded.context.getActivity().getSystemService(NotificationManager.class);
        for (StatusBarNotification posted : notifications.getActiveNotifications()) {
            Notification notification = posted.getNotification();
            System.out.println("notification " + posted.getId() + ": "
                    + notification.extras.get(Notification.EXTRA_TITLE) + " / "
                    + notification.extras.get(Notification.EXTRA_TEXT));
        }
        for (String[] event : loaded.context.getStatusEvents()) {
            System.out.println("event: " + event[0] + " " + event[1]);
        }
        loaded.context.dispose();
        loaded.extension.dispose();
    }

    private static String describe(FREObject result) throws Exception {
        if (result == null) {
            return "null";
        }
        try {
            return result.getAsString();
        } catch (FRETypeMismatchException e) {
            return String.valueOf(result.getAsBool());
        }
    }
}
