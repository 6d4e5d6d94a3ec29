/*
 * Holds a package registration made of an id, a creation time string and a list of package
 * entries. It converts to and from JSON with the keys "pkid", "created" and "package". fromJson
 * and toJson handle each field on its own, so a missing or bad field is logged and keeps its
 * default while the others are still processed.
 */
package app.callerid;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PackageRegistration implements Serializable {

	ArrayList<PackageEntry> packages;

	String packageId;
	private String created = "0";

	public static PackageRegistration fromJson(JSONObject jo) {
		PackageRegistration pr = new PackageRegistration();

		try {
			pr.packageId = jo.getString("pkid");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			pr.created = jo.getString("created");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// If one entry fails to parse, the entries before it stay in the list and the rest are
		// skipped. Each entry is stamped with the current time, not with a value from the JSON.
		try {
			JSONArray ar = jo.getJSONArray("package");
			for (int i = 0; i < ar.length(); ++i) {
				ArrayList<PackageEntry> mb = pr.getPackages();

				JSONObject entryJson = ar.getJSONObject(i);
				PackageEntry p = new PackageEntry();
				p.setName(entryJson.getString("name"));
				p.setClid(entryJson.getString("clid"));
				p.setApid(entryJson.getString("apid"));
				p.setPacemaker(entryJson.getBoolean("pacemaker"));
				p.setTimestamp(System.currentTimeMillis());
				mb.add(p);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return pr;
	}

	public static JSONObject toJson(PackageRegistration packageRegistration) {
		if (packageRegistration == null) {
			return null;
		}

		JSONObject retval = new JSONObject();
		try {
			retval.put("pkid", packageRegistration.getPackageId());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		try {
			retval.put("created", packageRegistration.created);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JSONArray ar = new JSONArray();

		for (PackageEntry p : packageRegistration.getPackages()) {
			ar.put(PackageEntry.toJson(p));
		}

		try {
			retval.put("package", ar);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return retval;
	}

	public String getPackageId() {
		return packageId;
	}

	/**
	 * Creates the list on first use, so callers and fromJson never get null.
	 */
	public ArrayList<PackageEntry> getPackages() {
		if (packages == null) {
			packages = new ArrayList<>();
		}
		return packages;
	}

	/**
	 * Returns the first entry whose package name equals the given name, or null. A registration
	 * whose list was never created returns null without creating the list.
	 */
	public PackageEntry findPackage(String packageName) {
		if (packages != null) {
			for (PackageEntry pe : packages) {
				if (pe.getPackageName().equals(packageName)) {
					return pe;
				}
			}
		}

		return null;
	}

	/**
	 * The default "0" does not match the colon-separated pattern, so a registration without a
	 * created value gives null.
	 */
	public Date getCreatedDate() {
		Date retval = null;

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
			retval = sdf.parse(created);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return retval;
	}
}
