package com.pritavex.sdk.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigParsingTest {

    @Test
    public void configBodyGivesItsTestServers() throws Exception {
        JSONArray body = new JSONArray("[{\"server\":\"qt1.local\",\"downloadThroughput\":\"http://dl.local/f\","
                + "\"uploadThroughput\":\"http://ul.local/u\",\"latitude\":51.5,\"longitude\":-0.1},"
                + "{\"server\":\"qt2.local\"}]");

        ArrayList<QosServerParser.QosServer> servers = QosServerParser.parseServers(body);

        assertEquals(2, servers.size());
        assertEquals("qt1.local", servers.get(0).getServer());
        assertEquals("http://ul.local/u", servers.get(0).getUploadThroughput());
        assertEquals(51.5, servers.get(0).getLatitude(), 0);
        assertNull(servers.get(1).getDownloadThroughput());
        assertEquals(TUException.unset(), servers.get(1).getLongitude(), 0);
    }

    @Test
    public void aBadEntryEndsTheParse() throws Exception {
        JSONArray body = new JSONArray("[{\"server\":\"a\"},{\"server\":\"b\",\"latitude\":\"north\"},{\"server\":\"c\"}]");

        assertEquals(1, QosServerParser.parseServers(body).size());
    }

    @Test
    public void responseCrossesAParcel() {
        Map<String, List<String>> headers = Collections.singletonMap("uTimeSeconds", Collections.singletonList("1"));
        byte[] body = "{\"a\":{}}".getBytes(StandardCharsets.UTF_8);
        Parcel parcel = Parcel.obtain();
        new ParcelableResponseData(200, headers, body).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        HttpResponse read = ParcelableResponseData.CREATOR.createFromParcel(parcel);

        assertEquals(200, read.getStatusCode());
        assertArrayEquals(body, read.getBody());
        assertEquals(Collections.singletonList("1"), read.getHeaders().get("uTimeSeconds"));
    }
}
