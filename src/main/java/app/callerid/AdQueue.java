/*
 * Keeps a bounded list of loaded ad results. addAd drops expired entries and then appends the new
 * one while the size is below the limit (2 by default). At the limit it replaces the first entry
 * whose fill did not succeed, or else an entry whose priority value is not below the new one's,
 * and then sorts the list by the elements' natural order. pollFirstAd takes entries from the head.
 */
package app.callerid;

import com.calldorado.android.ad.AdLoadingService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class AdQueue extends ArrayList<AdResultSet> {
	
	private static final String TAG = "ACY";

	private final int invalidIndex = -1;
	
	private final int minCount = 0;
	
	private int limit = 2;

	public void addAd (AdLoadingService service, AdResultSet adResultSet) {

		if (adResultSet == null) {
			return;
		}
		
		// The first ad goes in without the expiry check or the sort.
		if (super.isEmpty()) {
			super.add(adResultSet);
		} else {
			
			AdQueue expired = new AdQueue();
			
			for (AdResultSet item : this) {
				if (item.isExpired(service)) expired.add(item);
			}
			
			DebugLog.debug(TAG, "removed expired ads=" + expired.size());
			
			super.removeAll(expired);
			
			if (super.size() < limit) {
				super.add(adResultSet);
			} else {
				if (!replaceFirstUnshown(adResultSet)) {
					// Keeps the last index whose priority is at least the new one's. For example,
					// with limit 2, priorities [1,3] and a new ad of priority 2, the 3 is
					// replaced; a new ad of priority 4 matches none and is dropped.
					int index = invalidIndex;

					for (int i=0; i<this.size(); i++) {
						if (adResultSet.getPriority() <= this.get(i).getPriority()) {
							index = i;
						}
					}

					if (index != invalidIndex) {
						super.remove(index);
						super.add(adResultSet);
					}
				}
			}
			
			Collections.sort(this);
		}
	}
	
	public AdResultSet pollFirstAd () {
		if (super.isEmpty()) {
			return null;
		} else {
			AdResultSet aps = super.get(0);
			super.remove(0);
			return aps;
		}
	}
	
	public int getLimit() {
		return limit;
	}
	
	public void setLimit(int limit) {
		this.limit = limit;
	}
	
    public boolean isOrdered() {
        // Each timestamp is compared with the first element's, and the method returns false as
        // soon as one is later; lists of zero or one entries count as ordered.
        if (super.size() > 1) {
            long previous = super.get(0).getTimeStamp();
            Iterator<AdResultSet> it = this.iterator();
            while (it.hasNext()) {
                long current = it.next().getTimeStamp();
                if (current > previous) {
                    return false;
                }
            }
        }
        return true;
    }

	private boolean replaceFirstUnshown (AdResultSet newAd) {
		boolean replaced = false;
		
		AdQueue toRemove = new AdQueue();
		
		Iterator<AdResultSet> iterator = this.iterator();
		
		while (iterator.hasNext()) {
			AdResultSet aps = iterator.next();
			if (!aps.isFillResultSuccess()) {
				replaced = true;
				toRemove.add(aps);
				break;
			}
		}
		
		if (replaced) {
			super.removeAll(toRemove);
			super.add(newAd);
		}
		
		return replaced;
	}
	
	public boolean hasUnshown () {
		Iterator<AdResultSet> iterator = this.iterator();
		boolean found = false;
		while (iterator.hasNext() && !found) {
			found = !iterator.next().isFillResultSuccess();
		}
		return found;
	}
	
	public boolean hasShown () {
		Iterator<AdResultSet> iterator = this.iterator();
		boolean found = false;
		while (iterator.hasNext() && !found) {
			found = iterator.next().isFillResultSuccess();
		}
		return found;
	}
	
}
