package com.calldorado.android.service;

import android.os.Build;
import android.support.v4.app.JobIntentService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the part's queued work services: the support library's JobIntentService runs each
 * enqueueWork intent through onHandleWork, one at a time, on a worker thread.
 */
public abstract class JobIntentServiceCDO extends JobIntentService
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
