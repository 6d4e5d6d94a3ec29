/*
 * Holds a caller's personal, business and address details and converts them to and from JSON.
 * fromJson and toJson use the same keys, except for name, which only toJson writes.
 */
package app.callerid;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContactInfo implements Serializable {
	private String firstName;
	private String lastName;
	private String type;
	private String phone;
	private String status;
	private String name;
	private String businessCategory;
	private String businessName;
	private String city;
	private String zip;
	private String streetNumber;
	private String street;

	public void setName(String name) {
		this.name = name;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * Each key is read in its own try block, so a missing key leaves only that field null and the
	 * rest still load. For example, {"phone":"123"} yields phone set and all other fields null.
	 */
	public static ContactInfo fromJson(JSONObject o){
		ContactInfo itm = new ContactInfo();
		try {
			itm.status = o.getString("ret");
		}catch(JSONException e){}
		try {
			itm.type = o.getString("type");
		}catch(JSONException e){}
		try {
			itm.phone = o.getString("phone");
		}catch(JSONException e){}
		try {
			// firstname goes through setFirstName while other fields are assigned directly; the
			// setter only stores the value, so the effect is the same.
			itm.setFirstName(o.getString("firstname"));
		}catch(JSONException e){}
		try {
			itm.lastName = o.getString("lastname");
		}catch(JSONException e){}
		try {
			itm.street = o.getString("street");
		}catch(JSONException e){}
		try {
			itm.streetNumber = o.getString("streetno");
		}catch(JSONException e){}
		try{
			itm.zip = o.getString("zip");
		}catch(JSONException e){}
		try {
			itm.city = o.getString("city");
		}catch(JSONException e){}
		try {
			itm.businessName = o.getString("businessname");
		}catch(JSONException e){}
		try {
			itm.businessCategory = o.getString("businesscategory");
		}catch(JSONException e){}
		return itm;
	}

	/**
	 * With org.json, put with a null value removes that key rather than storing null, so unset
	 * fields are left out of the output.
	 */
	public static JSONObject toJson(ContactInfo itm) {
		JSONObject o = new JSONObject();
		try {
			o.put("ret", itm.status);
		}catch(JSONException e){e.printStackTrace();}
		try {
			o.put("type", itm.type);
		}catch(JSONException e){e.printStackTrace();}
		try {
			o.put("phone", itm.phone);
		}catch(JSONException e){e.printStackTrace();}
		// fromJson never reads the name key, so a toJson then fromJson round trip loses this
		// field.
		try {
			o.put("name", itm.name);
		}catch(JSONException e){e.printStackTrace();}
		try {
			o.put("firstname", itm.firstName);
		}catch(JSONException e){e.printStackTrace();}
		try {
			o.put("lastname", itm.lastName);
		}catch(JSONException e){e.printStackTrace();}
		try {
			o.put("street", itm.street);
		}catch(JSONException e){e.printStackTrace();}
		try {
			o.put("streetno", itm.streetNumber);
		}catch(JSONException e){e.printStackTrace();}
		try {
			o.put("zip", itm.zip);
		}catch(JSONException e){e.printStackTrace();}
		try {
			o.put("city", itm.city);
		}catch(JSONException e){e.printStackTrace();}
		try {
			o.put("businessname", itm.businessName);
		}catch(JSONException e){e.printStackTrace();}
		try {
			o.put("businesscategory", itm.businessCategory);
		}catch(JSONException e){e.printStackTrace();}
		return o;
	}
}
