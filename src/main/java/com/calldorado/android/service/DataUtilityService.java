package com.calldorado.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that looks a number up in outside sources. So far only the members that compiled callers use: none beyond Service's. */
public class DataUtilityService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
