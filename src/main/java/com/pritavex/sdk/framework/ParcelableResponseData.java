/*
 * Represents an HTTP response that can travel through an Android Parcel: a status code, headers
 * mapping names to lists of values, and body bytes. writeToParcel and the private Parcel
 * constructor must keep the same order: int status, Bundle of headers, int body length, then the
 * bytes. CREATOR exposes the constructor to the platform.
 */
package com.pritavex.sdk.framework;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ParcelableResponseData implements HttpResponse {
    private final int statusCode;
    private final Map<String, List<String>> headers;
    private final byte[] body;

    protected ParcelableResponseData(int responseCode, Map<String, List<String>> headers, byte[] body) {
        this.statusCode = responseCode;
        this.headers = headers;
        // The body is copied here and again in getBody, so callers cannot change the stored array.
        // A null body throws NullPointerException.
        this.body = body.clone();
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    @Override
    public byte[] getBody() {
        return body.clone();
    }

    @Override
    public String getBodyString() {
        // Gives the hex encoding of the body bytes rather than decoding them as text.
        return ByteUtils.toHex(body);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.statusCode);

        Bundle bundle = new Bundle();
        for (Map.Entry<String, List<String>> headerEntry : headers.entrySet()) {
            // Each list is copied into an ArrayList because a Bundle stores string lists only as
            // ArrayList<String>.
            bundle.putStringArrayList(headerEntry.getKey(), new ArrayList<>(headerEntry.getValue()));
        }
        dest.writeBundle(bundle);
        // The length goes first so the reading constructor can size its array before readByteArray
        // fills it.
        dest.writeInt(body.length);
        dest.writeByteArray(body);
    }

    private ParcelableResponseData(Parcel source) {
        this.statusCode = source.readInt();

        Bundle bundle = source.readBundle(getClass().getClassLoader());
        // Headers are rebuilt into a HashMap, so the order of the sender's map is not kept.
        headers = new HashMap<>();
        for (String key : bundle.keySet()) {
            this.headers.put(key, bundle.getStringArrayList(key));
        }

        body = new byte[source.readInt()];
        source.readByteArray(body);
    }

    public static final Parcelable.Creator<ParcelableResponseData> CREATOR
            = new Parcelable.Creator<ParcelableResponseData>() {
        public ParcelableResponseData createFromParcel(Parcel in) {
            return new ParcelableResponseData(in);
        }

        public ParcelableResponseData[] newArray(int size) {
            return new ParcelableResponseData[size];
        }
    };
}
