package app.callerid;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A list that allows finding items by name instead of by index,
 * see {@link NamedItemList#findByName(String)}.
 */
public final class NamedItemList extends ArrayList<InterstitialManager>
{
	/**
	 * Finds an item using the given name as identifier.
	 *
	 * @param adapterClassName the name to look for
	 * @return the last item associated with the name, or null if none exists
	 */
	public InterstitialManager findByName (String adapterClassName)
	{
		InterstitialManager found = null;
		if (!TextUtils.isEmpty(adapterClassName))
		{
			for (InterstitialManager item : this)
			{
				// The loop never breaks, so with duplicate ids the last matching item wins.
				if (adapterClassName.equals(item.getAdProfileId()))
				{
					found = item;
				}
			}
		}
		return found;
	}
}
