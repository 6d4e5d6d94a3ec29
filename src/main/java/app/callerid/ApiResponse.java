/*
 * Models a server reply with a return code, a version and a flat list of name/value strings, and
 * maps it to and from JSON. The "data" field travels as one string such as "a=1;b=2", which
 * fromJson splits into the list [a, 1, b, 2] and toJson joins back.
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final public class ApiResponse implements Serializable {
		
	private static final long serialVersionUID = 8740479946760875643L;
	/**
	 * Has no getter; only the JSON mappers read it.
	 */
	private String ret = null;
	private String version = null;
	private List<String> data = new ArrayList<String>();

	public String getVersion() {
		return version;
	}

	/**
	 * Returns the live list, so callers that add to it change what toJson writes; it must hold
	 * names and values in alternating order.
	 */
	public List<String> getData() {
		return data;
	}
	
	//Custom mapper from Json structure to class
	public static ApiResponse fromJson(JSONObject jsonObjectApiResponse) {
		// Each field is read in its own try, so a missing key leaves just that field at its
		// default and the rest still parse.
		ApiResponse response = new ApiResponse();
		try {
			response.ret = jsonObjectApiResponse.getString("ret");
		} catch (JSONException e) {
		}
		try {
			response.version = jsonObjectApiResponse.getString("version");
		} catch (JSONException e) {
		}
		try {
			String item = jsonObjectApiResponse.getString("data");
			String[] data = item.split(";");
			for( String value: data){
				// The limit of 2 keeps later '=' signs in the value: "k=v=w" gives name "k" and
				// value "v=w".
				String[] keyVal = value.split("=", 2);
				// Skip entries without a name=value pair (e.g. an empty data string)
				if (keyVal.length < 2) {
					continue;
				}
				response.data.add(keyVal[0]);
				response.data.add(keyVal[1]);
			}
		} catch (JSONException e) {
		}
		return response;
	}
		
	//Custom mapper from Class to Json structure
	public static JSONObject toJson(ApiResponse apiResponse) {
			
		if(apiResponse == null){
			return null;
		}
			
		JSONObject jsonObjctApiResponse = new JSONObject();
		try {
			// In org.json, putting a null value removes the key, so a null ret or version is left
			// out of the output.
			jsonObjctApiResponse.put("ret", apiResponse.ret);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			jsonObjctApiResponse.put("version", apiResponse.getVersion());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		try {
			//Data element
			StringBuilder valueBuilder = new StringBuilder();
			List<String> data =  apiResponse.getData();
			// Steps two at a time so each pass writes one name=value pair; ["x", "7"] gives "x=7",
			// and an empty list writes an empty string.
			for (int i = 0; i <= data.size() - 1; i = i + 2) {
				//Append ; between names and values
				if(i != 0){
					valueBuilder.append(";");
				}
				
				//Append name
				valueBuilder.append(data.get(i));
				
				//Append =
				valueBuilder.append("=");
				
				//Append value
				valueBuilder.append(data.get(i + 1));
			}
			jsonObjctApiResponse.put("data", valueBuilder.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}		
		return jsonObjctApiResponse;
	}
}
