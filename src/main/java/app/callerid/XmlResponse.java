/*
 * Holds a ret code, an xlid and a data string, built from a JSON object by fromJson and written
 * back by toJson, with data URL-encoded in JSON and decoded in memory.
 */
package app.callerid;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class XmlResponse implements Serializable {

    /**
     * Used only by fromJson, which then fills the fields directly.
     */
    private XmlResponse() {

    }

    public XmlResponse(String xlid, String data) {
        this.xlid = xlid;
        this.data = data;
    }

    /**
     * Defaults to -1 and keeps that value when fromJson finds no integer ret; toJson never writes
     * ret, so it does not survive a round trip.
     */
    private Integer ret = -1;
    private String xlid = null;
    private String data = null;

    public Integer getRet() {
        return ret;
    }

    public String getXlid() {
        return xlid;
    }

    public String getData() {
        return data;
    }

    public void setXlid(final String xlid) {
        this.xlid = xlid;
    }

    @Override
    public String toString() {
        return "CalldoradoXML{" +
                "xlid='" + xlid + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    /**
     * Reads each key in its own try, so one missing or mistyped key leaves only that field at its
     * default. Data is URL-decoded as UTF-8, turning "a+b%26c" into "a b&c".
     */
    public static XmlResponse fromJson(JSONObject json) {
        XmlResponse xmlResponse = new XmlResponse();
        try {
            xmlResponse.ret = json.getInt("ret");
        } catch (JSONException e) {
        }
        try {
            xmlResponse.setXlid(json.getString("xlid"));
        } catch (JSONException e) {
        }
        try {
            xmlResponse.data = URLDecoder.decode(json.getString("data"), "UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
        }
        return xmlResponse;
    }

    public static JSONObject toJson(XmlResponse xmlResponse) {
        if (xmlResponse == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("xlid", xmlResponse.getXlid());
        } catch (JSONException e) {
        }
        try {
            // Data is written only when non-null, encoded so that "a b&c" becomes "a+b%26c", which
            // fromJson decodes back.
            if (xmlResponse.getData() != null) {
                json.put("data", URLEncoder.encode(xmlResponse.getData(), "UTF-8"));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
        }
        return json;
    }

}
