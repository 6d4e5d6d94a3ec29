/*
 * An AsyncTask that keeps an int action code, a ContactApi and a ContactListener, all given to its
 * constructor, and defines three int action constants numbered 0 to 2.
 */
package com.calldorado.android.contact;

import android.os.AsyncTask;

public class ContactFetcher extends AsyncTask
{
	public final int FIND_PHONE = 0;

	public final int GET_CONTACT = 1;

	public final int SAVE_CONTACT = 2;

	private int action;

	private ContactApi api;

	private ContactListener listener;


	public interface ContactListener
	{
		void onDone();
	}

	@SuppressWarnings("WeakerAccess")
	public ContactFetcher(int action, ContactApi api, ContactListener listener)
	{
		this.action = action;
		this.api = api;
		this.listener = listener;
	}

	@Override
	protected Object doInBackground(Object[] objects)
	{
		return null;
	}
}
