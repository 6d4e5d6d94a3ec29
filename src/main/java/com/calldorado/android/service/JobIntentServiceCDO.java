package com.calldorado.android.service;

import android.app.Service;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class JobIntentServiceCDO extends Service
{
	final static HashMap<Class, Object> workEnqueuers = new HashMap<Class, Object>();
	final static Object lock = new Object();
	public static boolean initialized = false;
	final ArrayList<Object> compatQueue;


	public JobIntentServiceCDO()
	{
		// From Android O (API 26) on, compatQueue stays null; only older releases get a list.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			compatQueue = null;
		}
		else
		{
			compatQueue = new ArrayList<Object>();
		}
	}

}
