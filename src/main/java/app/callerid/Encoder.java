package app.callerid;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/** The params of a Mars Media request as a query string (name=value&...). */
public final class Encoder {

    public static String encode(Map<PrefKey, String> params) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<PrefKey, String> param : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            try {
                query.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return query.toString();
    }
}
