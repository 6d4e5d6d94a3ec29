/*
 * Holds a subscription id and its list of SKUs and maps them to and from a JSON object with the
 * keys "suid" and "sku".
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final public class SubscriptionInfo implements Serializable {	

	private String suid = null;
	private List<String> skus = new ArrayList<String>();
	
	public String getSuid() {
		return suid;
	}

	public List<String> getSkus() {
		return skus;
	}
		
	public static SubscriptionInfo fromJson(JSONObject jsonObjctSubscriptionInfo) {
		SubscriptionInfo subscriptionInfo = new SubscriptionInfo();
		try {
			subscriptionInfo.suid = jsonObjctSubscriptionInfo.getString("suid");
		} catch (JSONException e) {
		}
		try {			
			JSONArray items = jsonObjctSubscriptionInfo.getJSONArray("sku");
			// isNull is true past the end of the array and for JSON null entries, so reading stops
			// at the first null item and drops any after it; a missing "sku" key leaves the list
			// empty.
			for(int i = 0; !items.isNull(i) ; i++){
				subscriptionInfo.skus.add(items.getString(i));
			}			
		
		} catch (JSONException e) {
		}
		return subscriptionInfo;
	}
		
	public static JSONObject toJson(SubscriptionInfo SubscriptionInfo) {
		
		if(SubscriptionInfo == null){
			return null;
		}

		JSONObject jsonObjctSubscriptionInfo = new JSONObject();
		try {
			// A null suid removes the key rather than writing null, and fromJson then leaves suid
			// null, so the value survives a round trip.
			jsonObjctSubscriptionInfo.put("suid", SubscriptionInfo.getSuid());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			JSONArray jsonArray = new JSONArray();
			for(String item: SubscriptionInfo.getSkus()){
				jsonArray.put(item);
			}			

			jsonObjctSubscriptionInfo.put("sku", jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}		
		return jsonObjctSubscriptionInfo;
	}	
}
