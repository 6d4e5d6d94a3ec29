/*
 * Builds the JSON bodies sent to the server and parses the command JSON it returns.
 * buildRequestJson and buildPhoneJson turn plain values into flat request objects.
 * parseServerConfig walks the "command" object, hands each known key to that type's fromJson and
 * collects the results in a list, but stores "banner-priority" in the BannerConfigStore instead.
 * buildCommandJson goes the other way and wraps the locally stored items under a "command" key in
 * the same shape.
 */
package app.callerid;

import android.content.Context;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.XMLAttributes;
import com.calldorado.data.Search;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigJsonBuilder {

    private final static String TAG = "PMK";

    /**
     * Parameter names rarely match their keys: for example, ia goes to "name" and aa_id to "acid".
     * Only referral, auid, dpid and cid are checked for null; the rest are always put, and with
     * org.json a null value leaves that key out as well.
     */
    public static JSONObject buildRequestJson(String ia, String pkid,
                                              String fu_id, String di_id, String aa_id, String bn_id, String ap_id, String su_id,
                                              String cl_id, String mcc, String mnc, String adid, String bpid,
                                              String spid, String said, String ta_id, String pkg,
                                              Boolean addt, String reid, int customerSetFlags, boolean premium, String appMarket, String appVersion,
                                              String xlid, String sdksList, boolean tunnel, String referral, String storeId, String auid, String dpid, String cid) throws JSONException {

        final JSONObject json = new JSONObject();

        DebugLog.debug("suid", "suid = " + su_id);
        json.put("name", ia);
        json.put("pkid", pkid);
        json.put("diid", di_id);
        json.put("acid", aa_id);
        json.put("suid", su_id);
        json.put("said", said);
        json.put("bnid", bn_id);
        json.put("apid", ap_id);
        json.put("fuid", fu_id);
        json.put("clid", cl_id);
        json.put("mcc", mcc);
        json.put("mnc", mnc);
        json.put("taid", ta_id);
        json.put("adid", adid);

        json.put("package", pkg);
        json.put("am", appMarket);
        json.put("av", appVersion);
        json.put("bpid", bpid);
        json.put("spid", spid);
        json.put("addt", addt);
        json.put("reid", reid);
        json.put("xlid", xlid);

        json.put("flag", customerSetFlags);
        json.put("premium", premium);
        json.put("sdks", sdksList);
        json.put("tunnel", tunnel);
        json.put("store_id", storeId);

        if (referral != null) {
            json.put("referral", referral);
        }
        if (auid != null) {
            json.put("auid", auid);
        }

        if (dpid != null) {
            json.put("dpid", dpid);
        }

        if (cid != null) {
            // The cid value goes under the long key "tenjin-campaign-id", unlike the short keys
            // above.
            json.put("tenjin-campaign-id", cid);
        }

        return json;

    }

    /**
     * The flags cross over: isShownManually sets "alternative" and isFromContacts sets "manual",
     * each as the string "true" and absent otherwise. For example, (x, true, false) gives
     * {"phone":x,"alternative":"true"}.
     */
    public static JSONObject buildPhoneJson(String phone, boolean isShownManually,
                                            boolean isFromContacts) throws JSONException {

        JSONObject json = new JSONObject();
        json.put("phone", phone);
        if (isShownManually) {
            json.put("alternative", "true");
        }
        if (isFromContacts) {
            json.put("manual", "true");
        }

        return json;
    }

    /**
     * Malformed text or a missing "command" object returns an empty list instead of throwing.
     */
    public static ArrayList<Object> parseServerConfig(Context mContext, String config) {
        ArrayList<Object> configItems = new ArrayList<Object>();

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(config);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        JSONObject commandJson = null;
        try {
            if (jsonObject != null) {
                commandJson = jsonObject.getJSONObject("command");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (commandJson == null) {
            return configItems;
        }

        JSONObject configJson = null;
        try {
            configJson = commandJson.getJSONObject("config");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing "config" leaves configJson null, but DebugConfigItem.fromJson is still called
        // with it. So whenever a command object exists, element 0 comes from this call, which the
        // log line below relies on.
        configItems.add(DebugConfigItem.fromJson(configJson));
        DebugLog.debug("TAG", "Parsed serverconfig = " + configItems.get(0).toString());

        // The keys include "config" itself, which matches no case and is ignored, as is any
        // unknown key. A key whose value is not an object throws in getJSONObject and is skipped
        // after a stack trace. Results are appended in key iteration order.
        Iterator<?> keys = commandJson.keys();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            try {
                JSONObject response = commandJson.getJSONObject(key);
                switch (key) {
                    case "xml":
                        configItems.add(XmlResponse.fromJson(response));
                        break;
                    case "server-address":
                        configItems.add(AddressResponse.fromJson(response));
                        break;
                    case "targeting-current":
                        configItems.add(PairResponse.fromJson(response));
                        break;
                    case "targeting-namelist":
                        configItems.add(NameListResponse.fromJson(response));
                        break;
                    case "contact-manual":
                        configItems.add(ContactInfo.fromJson(response));
                        break;
                    case "targeting-historic":
                        configItems.add(ApiResponse.fromJson(response));
                        break;
                    case "follow-up":
                        configItems.add(FollowUpList.fromJson(response));
                        break;
                    case "cardlist":
                        configItems.add(CardList.fromJson(response));
                        break;
                    case "package-info":
                        configItems.add(PackageRegistration.fromJson(response));
                        break;
                    case "referral":
                        // Only a marker string is added for "referral"; the response content is
                        // not kept.
                        configItems.add(new String("referral"));
                        break;
                    case "reengage":
                        configItems.add(ReEngagementResponse.fromJson(response));
                        break;
                    case "sku":
                        configItems.add(SubscriptionInfo.fromJson(response));
                        break;
                    // The server's banner priority is applied only when the client config has no
                    // custom waterfall; otherwise the entry is dropped.
                    case "banner-priority":
                        // a waterfall saved in WaterfallActivity stays until "Reset waterfall"
                        if (CalldoradoApplication.getInstance(mContext).getClientConfig().isCustomWaterfall()) {
                            break;
                        }

                        BannerConfigStore config_store = CalldoradoApplication.getInstance(mContext).getBannerConfigStore();
                        config_store.setBpidFromJson(response);

                        AdZoneList adZoneList = AdZoneList.fromJson(response);
                        config_store.setAdZoneList(adZoneList);

                        break;

                    case "screen-priority":
                        configItems.add(PackageInfoList.fromJson(response));
                        break;

                    case "search":
                        configItems.add(Search.fromJson(response));
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return configItems;
    }

    /**
     * "config" and "banner-priority" are always included. The xml, follow-up, cardlist and
     * package-info items are included only when stored locally, and each one included gets "ret"
     * set to 0 before it is added.
     */
    public static JSONObject buildCommandJson(Context context) throws JSONException {

        CalldoradoApplication calldorado = CalldoradoApplication.getInstance(context);
        ClientConfig config = calldorado.getClientConfig();
        BannerConfigStore config_store = calldorado.getBannerConfigStore();

        final JSONObject commandJson = new JSONObject();
        final JSONObject command = new JSONObject();
        command.put("config", DebugConfigItem.toJson(context));
        command.put("banner-priority", config_store.toJson());

        JSONObject xml = XmlResponse.toJson(XMLAttributes.getInstance(context).getXmlResponse());
        // an item this install has not had from the server stays out (its toJson gives null)
        if (xml != null) {
            xml.put("ret", 0);

            command.put("xml", xml);
        }

        JSONObject follow_up_list = FollowUpList.toJson(config.getFollowUpList());
        if (follow_up_list != null) {
            follow_up_list.put("ret", 0);
            command.put("follow-up", follow_up_list);
        }

        JSONObject card_list = CardList.toJson(config.getCardList());
        if (card_list != null) {
            card_list.put("ret", 0);
            command.put("cardlist", card_list);
        }


        JSONObject package_registration = PackageRegistration.toJson(config.getPackageRegistration());
        if (package_registration != null) {
            package_registration.put("ret", 0);
            command.put("package-info", package_registration);
        }

        // The result has the {"command": {...}} shape that parseServerConfig reads.
        commandJson.put("command", command);

        return commandJson;

    }

}
