/*
 * Ends the current phone call and reports whether the end request was made. On API 28 and later it
 * goes through TelecomManager; on older versions it reaches the telephony service's endCall
 * through reflection.
 */
package com.dorrolor.mobilelocator.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.telecom.TelecomManager;

import java.lang.reflect.Method;

public class PhoneCallManager {
    @SuppressLint("PrivateApi")
    public static boolean endCall(Context context) {
        // On API 28 and later, the ANSWER_PHONE_CALLS permission is needed at run time; without
        // it, or without a TelecomManager, the method returns false and does nothing.
        if (Build.VERSION.SDK_INT >= 28) {
            TelecomManager manager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);

            if (manager != null &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
                manager.endCall();
                return true;

            }
            return false;
        } else {
            try {
                // Reach ITelephony through the hidden ServiceManager via reflection
                Class c = Class.forName("com.android.internal.telephony.ITelephony");
                // The first nested class of ITelephony is taken as the one that provides
                // asInterface for the binder.
                Class telephonyClass = c.getClasses()[0];

                Class serviceManagerClass = Class.forName("android.os.ServiceManager");
                Class serviceManagerNativeClass = Class.forName("android.os.ServiceManagerNative");
                Method t = serviceManagerClass.getMethod("getService", String.class);

                Method tempInterfaceMethod = serviceManagerNativeClass.getMethod("asInterface", IBinder.class);


                // A new local Binder is passed to ServiceManagerNative.asInterface to get an
                // object on which getService("phone") can be invoked.
                Binder tb = new Binder();
                tb.attachInterface(null, "fake");
                Object serviceInterface = tempInterfaceMethod.invoke(null, tb);
                IBinder b = (IBinder) t.invoke(serviceInterface, "phone");

                Method asInterfaceMethod = telephonyClass.getMethod("asInterface", IBinder.class);

                Object p = asInterfaceMethod.invoke(null, b);
                Method endCallMethod = c.getMethod("endCall");

                // End the call
                endCallMethod.invoke(p);
                // True means endCall was invoked without throwing; any reflection or invocation
                // failure is printed and falls through to false.
                return true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
