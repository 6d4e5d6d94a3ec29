/*
 * A service that can be started and bound, and whose binder's getInfo returns a greeting built
 * from an ID kept in private shared preferences. onCreate stores the package name in a static
 * field and then loads the preferences, writing the ID from that name when none is stored yet.
 */
package com.calldorado.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import app.callerid.DebugLog;
import app.callerid.RemoteService;

public class CalldoradoClientService extends Service
{
	private static final String logTag = "CalldoradoClientService";

	private static String packageName;

	private SharedPreferences sharedPrefs;

	private final RemoteService.RemoteServiceStub binder = new RemoteService.RemoteServiceStub()
	{
		@Override
		public String getInfo() throws RemoteException
		{
			// A binder call that finds sharedPrefs unset loads the preferences on demand before
			// reading the ID, which falls back to DEFAULT when absent.
			if (sharedPrefs == null)
			{
				setupPreferences();
			}

			String returning = "Hellow from " + sharedPrefs.getString("CDO_ID", "DEFAULT");
			return returning;
		}
	};

	@Override
	public void onCreate()
	{
		super.onCreate();
		// This must come before setupPreferences, which builds the stored ID from the package
		// name.
		packageName = getPackageName();

		setupPreferences();
	}

	/**
	 * Loads the test shared preferences and stores a CDO ID built from the package name if none is present yet.
	 * The ID is returned by the binder's getInfo() method.
	 */
	private void setupPreferences()
	{
		sharedPrefs = getSharedPreferences("CDO_TEST_PREFS", Context.MODE_PRIVATE);
		if (!sharedPrefs.contains("CDO_ID"))
		{
			SharedPreferences.Editor prefEdit = getSharedPreferences("CDO_TEST_PREFS", Context.MODE_PRIVATE).edit();
			prefEdit.putString("CDO_ID", "yaw=" + packageName);
			// commit writes synchronously, so the ID is stored before the method returns.
			prefEdit.commit();
			DebugLog.debug(logTag, "Adding CDO ID");
		}


		DebugLog.debug(logTag, "Calldorado service created from " + getPackageName());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		DebugLog.debug(logTag, "Calldorado service onStartCommand from " + packageName);
		// START_STICKY asks the system to recreate the service after it is killed.
		return START_STICKY;
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent)
	{
		return binder;
	}
}
