package com.pritavex.sdk.framework;

import android.os.Parcelable;

import java.util.List;
import java.util.Map;

/**
 * An HTTP response as the part's fetchers hand it on.
 */
interface HttpResponse extends Parcelable {
    int getStatusCode();

    Map<String, List<String>> getHeaders();

    byte[] getBody();

    String getBodyString();
}
