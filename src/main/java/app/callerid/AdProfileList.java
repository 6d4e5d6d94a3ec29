/*
 * Holds an ordered list of ad profiles and converts it to and from a JSON array. Both parsers
 * build each profile with AdProfileModel.fromJson and call prepare on it before adding it, and
 * clearAll resets the per-load state of every profile so the same list can be run again.
 */
package app.callerid;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdProfileList extends ArrayList<AdProfileModel> implements Serializable {

    private static final long serialVersionUID = -6728160497193085652L;

    private static final String TAG = "KGZ";

	private final transient Object lock = new Object();
    
    public AdProfileList() {
    	
    }
    
    /**
     * A null array gives an empty list; a JSONException stops parsing, so the list keeps only the
     * profiles read before the bad entry.
     */
    public static AdProfileList fromJson(JSONArray array) {
    	AdProfileList ret = new AdProfileList();
    	
    	try {
    		if(array != null){
                DebugLog.debug(TAG, "Parsing " + array.length() + " ad profile models");
    			for(int i = 0; i < array.length(); i++) {
        			JSONObject profileData = array.getJSONObject(i);
        			AdProfileModel profile = AdProfileModel.fromJson(profileData);
        			profile.prepare();
        			ret.add(profile);
        		}
    		}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return ret;
    }
    
    /**
     * Returns null for a null list and otherwise one JSON object per profile, in list order.
     */
    public static JSONArray toJson(Context context, AdProfileList adProfileList) {
		if(adProfileList == null){
            DebugLog.error(TAG, "adProfileList is null when calling toJson()");
            return null;
        } else {
			DebugLog.debug(TAG, "adProfileList is " + adProfileList.size());
		}
        JSONArray array = new JSONArray();
        
        for(AdProfileModel adProfile : adProfileList){			
			JSONObject json = AdProfileModel.toJson(context, adProfile);
			array.put(json);
		}
        
        return array;
    }
    
    public void clearAll(){
    	for(AdProfileModel adpr : this) {
            DebugLog.debug(TAG, "Clearing " + adpr.getProvider());
    		adpr.setFinished(false);
    		adpr.setStatus(null);
    	}
    }
    
    /**
     * Needs a non-null array, which is read without a check; otherwise it behaves like fromJson,
     * keeping the profiles parsed before any JSONException.
     */
    public static AdProfileList parseList(JSONArray jsonArray) {
        AdProfileList adProfileList = new AdProfileList();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AdProfileModel adProfileModel = AdProfileModel.fromJson(jsonObject);
                adProfileModel.prepare();
                adProfileList.add(adProfileModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return adProfileList;
    }
}
