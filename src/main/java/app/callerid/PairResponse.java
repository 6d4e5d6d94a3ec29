/*
 * Carries a result string and a flat list in which even indexes are keys and odd indexes are their
 * values. It is read from and written to a JSONObject whose "ret" holds the result and whose
 * "data" holds the pairs as "key=value" joined by ";".
 */
package app.callerid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PairResponse implements Serializable
{
	private static final long serialVersionUID = 6509741605066968790L;
	private String result = null;
    private List<String> entries;

    public PairResponse()
    {
        entries = new ArrayList<String>();
    }

    public List<String> getEntries()
    {
        return entries;
    }

    public static PairResponse fromJson(JSONObject json)
    {
    	PairResponse response = new PairResponse();
    	String data = null;
        try {
            // A missing "ret" leaves result null. toJson then calls put with null, which in
            // org.json removes the key, so "ret" is absent from its output.
            response.result = json.getString("ret");
        }
        catch (JSONException e)
        {
        }
        try {
            data = json.getString("data");
            String[] pairs = data.split(";");
            for (String s : pairs) {
                // an empty entry list is written as "", which splits into one empty segment
                if (s.isEmpty()) { continue; }
                // "a=b=c" gives key "a" and value "b". With limit -1, "a=" still yields an empty
                // value instead of dropping it.
                String key = s.split("=", -1)[0];
                String value = s.split("=", -1)[1];
                response.entries.add(key);
                response.entries.add(value);
            }
        }
        catch (JSONException e)
        {
        }
        return response;
    }

    public static JSONObject toJson(PairResponse rspItem)
    {
        if (rspItem == null) { return null; }

        JSONObject navObj = new JSONObject();
        try {
            navObj.put("ret", rspItem.result);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        String str = "";
        List<String> items = rspItem.getEntries();

        // Reads index i and i + 1 as one pair, so entries [a, 1, b, 2] give "a=1;b=2".
        for (int i = 0; i <= items.size() - 1; i = i + 2)
        {
            if (i != 0) {str += ";";}
            str += items.get(i) + "=" + items.get(i + 1);
        }

        try {
            navObj.put("data", str);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return navObj;
    }




}
