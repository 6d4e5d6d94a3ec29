/*
 * Tries ad profiles one after another until one fills or the list runs out, then reports one
 * result to its own observers. loadNext starts an AdRequestLoader for the profile at index and
 * subscribes to it. When that loader notifies, update either finishes or calls advance, which
 * bumps index and re-enters loadNext. The index and reachedLast fields persist between calls, so a
 * chain runs once from index 0.
 */
package app.callerid;

import android.content.Context;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.ad.AdLoadingService;

import java.util.Observable;
import java.util.Observer;

public class AdLoadChain extends Observable implements Observer
{

	private static final String TAG = "RA";
	private AdProfileList adProfiles;
	private int index = 0;
	/**
	 * Set when the final profile's loader starts, so update then finishes with whatever result
	 * comes, even a failed fill. For example, with three profiles a failed fill at index 2 still
	 * finishes.
	 */
	private boolean reachedLast = false;
	private AdResultSet.LoadTrigger listener;
	private Context context;
	private ClientConfig clientConfig;

	public AdLoadChain (AdLoadingService context, AdProfileList adProfiles, AdResultSet.LoadTrigger listener)
	{
		this.context = context;
		this.adProfiles = adProfiles;
		this.listener = listener;
		this.clientConfig = CalldoradoApplication.getInstance(context).getClientConfig();
	}

	/**
	 * Loads the ad profile at the current index, or finishes when none is left.
	 */
	public void loadNext ()
	{
		if (adProfiles == null || adProfiles.isEmpty() || index >= adProfiles.size())
		{
			notifyLoadFinished(null);
		}
		else
		{
			AdProfileModel adProfileModel = adProfiles.get(index);

			if (adProfileModel != null)
			{
				DebugLog.debug(TAG, "adProfileModel" + adProfileModel.toString());
			}

			if (index == adProfiles.size() - 1)
			{
				reachedLast = true;
			}

			AdRequestLoader adRequestLoader = new AdRequestLoader(context,
					adProfileModel, index, listener);
			if (adRequestLoader.isLoaderReady())
			{
				adRequestLoader.addObserver(this);
				adRequestLoader.load();
			}
			else
			{
				// A loader that is not ready is skipped without waiting. If that happens on the
				// last profile, index passes the end and loadNext reports null.
				advance();
			}
		}
	}

	/**
	 * Notifies the observers that loading has finished
	 */
	public void notifyLoadFinished (AdResultSet adResultSet)
	{
		DebugLog.debug(TAG, "loadFinished=" + adResultSet);

		setChanged();
		notifyObservers(adResultSet);
	}

	@Override
	public synchronized void update (Observable observable, Object data)
	{

		DebugLog.debug(TAG, "update result: " + data.toString());

		AdResultSet result = ((AdResultSet) data);

		if (result.isFillResultSuccess() || reachedLast)
		{
			notifyLoadFinished(result);
		}
		else
		{
			advance();
		}
	}

	private void advance ()
	{
		index++;
		DebugLog.debug(TAG, "listcounter " + index);
		loadNext();
	}
}
