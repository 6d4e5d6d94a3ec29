package com.calldorado.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The purchase sync, started at init and on the server's subscription reply (issue 17 gives it its work). */
public class GoogleSyncService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
