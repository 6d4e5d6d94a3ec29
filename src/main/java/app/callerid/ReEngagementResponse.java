/*
 * Parses a re-engagement server response into a list of engagements plus the response id.
 * Engagements are read from "banner" only when "ret" is 0 and "reid" is non-empty, and each one is
 * built with that id.
 */
package app.callerid;

import com.calldorado.data.ReEngagement;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReEngagementResponse implements Serializable {
    private static final long serialVersionUID = 1620672609955364060L;
    private ArrayList<ReEngagement> engagements = new ArrayList<>();
    private String reengagementId = "0";

    public ArrayList getEngagements() {
        return engagements;
    }

    public String getReengagementId() {
        return reengagementId;
    }

    /**
     * Equality and hashing use only the engagement list, so two responses with different ids but
     * equal lists count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReEngagementResponse that = (ReEngagementResponse) o;

        if (!engagements.equals(that.engagements)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return (engagements.hashCode());
    }

    public static ReEngagementResponse fromJson(JSONObject response) {
        int ret = -1;
        String reid = "";
        try {
            // Missing keys are ignored: ret stays -1 and reid stays empty, and either one blocks
            // the parsing below.
            ret = response.getInt("ret");
        } catch (JSONException e) {
        }

        try {
            reid = response.getString("reid");
        } catch (JSONException e) {
        }

        ReEngagementResponse retval = new ReEngagementResponse();
        // The id is set even when no engagements are read. It replaces the "0" default, and
        // becomes "" when reid is missing.
        retval.reengagementId = reid;
        if (ret == 0 && !reid.isEmpty()) {
            try {
                // A bad entry ends the loop, but the entries read before it are kept.
                JSONArray ar = response.getJSONArray("banner");
                if (ar != null && ar.length() > 0) {
                    for (int i = 0; i < ar.length(); ++i) {
                        JSONObject curInfo = ar.getJSONObject(i);
                        ReEngagement e = ReEngagement.fromJson(curInfo, reid);
                        retval.engagements.add(e);
                    }
                }
            } catch (JSONException e) {
            }
        }

        return retval;
    }
}
