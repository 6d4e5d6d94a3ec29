/*
 * Pairs a PackageInfoList and a PackageRegistration, both null until set, and converts them to and
 * from one JSONObject under the keys "jsonSpmItem" and "jsonPiItem". Each half is delegated to
 * that type's own static toJson or fromJson.
 */
package app.callerid;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemBundle implements Serializable
{

    private PackageInfoList spmItem = null;
    private PackageRegistration piItem = null;

    public ItemBundle()
    {
    }

    public PackageInfoList getSpmItem() {
        return spmItem;
    }

    public PackageRegistration getPiItem() {
        return piItem;
    }

    public void setSpmItem(PackageInfoList spmItem) {
        this.spmItem = spmItem;
    }

    public void setPiItem(PackageRegistration piItem) {
        this.piItem = piItem;
    }

    public static JSONObject toJson(ItemBundle bundleItem)
    {
        JSONObject navObj = new JSONObject();

        JSONObject loc = PackageInfoList.toJson(bundleItem.getSpmItem());
        try {
            // Each key is written in its own try block, so a failure on one still lets the other
            // be added.
            navObj.put("jsonSpmItem", loc);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        JSONObject geoLoc = PackageRegistration.toJson(bundleItem.getPiItem());

        try {
            navObj.put("jsonPiItem", geoLoc);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return navObj;
    }

    public static ItemBundle fromJson(JSONObject payload)
    {
        ItemBundle item = new ItemBundle();

        JSONObject locObj;
        try {
            // getJSONObject throws when the key is missing or not an object, which leaves that
            // field null. The bundle is still returned, never null.
            locObj = payload.getJSONObject("jsonSpmItem");
            item.setSpmItem(PackageInfoList.fromJson(locObj));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        JSONObject geoObj;
        try {
            geoObj = payload.getJSONObject("jsonPiItem");
            item.setPiItem(PackageRegistration.fromJson(geoObj));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return item;
    }


}
