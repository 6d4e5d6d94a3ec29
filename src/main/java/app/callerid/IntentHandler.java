/*
 * Base class for a chain of intent handlers: each subclass checks an intent's action and either
 * handles it or forwards it to the next handler set by setNext. The constructor stores the context
 * and the application singleton, then compares the creation time with the client config's expiry
 * date. The protected helpers and processIntent/flush delegate to SdkBootstrap.
 */
package app.callerid;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.android.CalldoradoApplication;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public abstract class IntentHandler {

    private static final String TAG = "PQY";
    public static final ReentrantLock sLock = new ReentrantLock();
    protected static final List<Thread> sThreads = new CopyOnWriteArrayList<>();
    public static volatile boolean sActive;
    public IntentHandler next;
    public Context context;
    protected final Date createdAt = Calendar.getInstance(TimeZone.getDefault()).getTime();
    protected final Date configDate;
    protected boolean isNewer;
    protected CalldoradoApplication application;
    public Intent intent;

    public IntentHandler(Context context) {
        this.context = context;
        final Context appContext = context.getApplicationContext();
        application = CalldoradoApplication.getInstance(appContext);
        // isNewer is true only when creation time is strictly after expiry: expiry yesterday gives
        // true, while expiry tomorrow or the same instant gives false.
        configDate = new Date(application.getClientConfig().getExpiryDate().getTime());
        isNewer = createdAt.after(configDate);
    }

    public abstract void handleIntent(Intent intent);

    public void setNext(IntentHandler next) {
        this.next = next;
    }

    protected Bundle loadBundle(String action) {
        return SdkBootstrap.createBundle(context, action);
    }

    protected void resetState() {
        SdkBootstrap.startCommunicationService(context);
    }

    /**
     * Reads the intent field, so a subclass must set it before calling, as both shown handlers do.
     */
    public void processIntent() {
        SdkBootstrap.handleSdkIntent(context, intent, isNewer);
    }

    public void flush() {
        SdkBootstrap.initSdkService(context);
    }
}
