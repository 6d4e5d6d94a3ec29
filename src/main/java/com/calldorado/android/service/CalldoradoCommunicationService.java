package com.calldorado.android.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.ClientConfig;
import com.calldorado.android.db.dao.EventDbHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.callerid.CipherUtil;
import app.callerid.ConfigJsonBuilder;
import app.callerid.DebugLog;
import app.callerid.GzipHelper;
import app.callerid.SdkBootstrap;

/**
 * Sends one request to the backend (the "host" of its bundle, SdkBootstrap.createBundle) and
 * broadcasts COMM_END with the reply for CommReplyHandler. Request and reply bodies are JSON,
 * encrypted by CipherUtil (16 IV bytes, then the ciphertext) and encoded by GzipHelper. The request
 * is {"client": the ids (ConfigJsonBuilder.buildRequestJson), "command": {name: {}, for spam-add and
 * review {"events": the stored events, removed once the server has them}}, "phone": for a search},
 * sent with the config's timeout and retries; a failure is reported in errorString.
 */
public class CalldoradoCommunicationService extends IntentService {

    private static final String TAG = "CalldoradoCommunicationService";

    /** False while a request is out. */
    public static volatile boolean communicationFinished = true;

    /** Set for an app of the caller-id brand itself: a failed exchange is then reported as CIA_PACKAGE with this id. */
    public static boolean isCiaPackage;
    public static String ciaIdentifier;

    public CalldoradoCommunicationService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle request = intent.getExtras();
        ClientConfig config = CalldoradoApplication.getInstance(this).getClientConfig();
        Intent reply = new Intent("com.calldorado.android.intent.COMM_END");
        reply.setPackage(getPackageName());
        reply.putExtra("senderClidInit", config.getClid());
        reply.putExtra("requestBundle", request);
        communicationFinished = false;
        // spam-add and review send the stored events, which the server then has
        boolean events = "spam-add".equals(request.getString("command")) || "review".equals(request.getString("command"));
        try {
            byte[] body = encode(buildRequest(request, events ? EventDbHandler.getInstance(this).getEventsJson() : null));
            String answer = null;
            IOException failure = null;
            for (int attempt = 0; answer == null && attempt <= config.getCommRetryCount(); attempt++) {
                try {
                    answer = post(request.getString("host"), body, config.getCommTimeout());
                } catch (IOException e) {
                    failure = e;
                }
            }
            if (answer == null) {
                throw failure;
            }
            if (events) {
                EventDbHandler.getInstance(this).deleteEvents();
            }
            SdkBootstrap.handleTenjinCampaign(this, decode(answer.getBytes(StandardCharsets.UTF_8)));
            reply.putExtra("replyList", answer);
        } catch (Exception e) {
            DebugLog.error(TAG, "Request " + request.getString("command") + " failed: " + e);
            reply.putExtra("errorString", String.valueOf(e));
        }
        communicationFinished = true;
        sendBroadcast(reply);
    }

    static JSONObject buildRequest(Bundle request, JSONArray events) throws JSONException, IOException {
        JSONObject client = ConfigJsonBuilder.buildRequestJson(request.getString("name"), request.getString("pkid"),
                request.getString("fuid"), request.getString("diid"), request.getString("acid"),
                request.getString("bnid"), request.getString("apid"), request.getString("suid"),
                request.getString("clid"), request.getString("mcc"), request.getString("mnc"),
                request.getString("adid"), request.getString("bpid"), request.getString("spid"),
                request.getString("said"), request.getString("taid"), request.getString("package"),
                request.getBoolean("addt"), request.getString("reid"), 0, request.getBoolean("premium"),
                request.getString("am"), request.getString("av"), request.getString("xlid"),
                request.getString("sdks"), false, request.getString("google_referral"),
                request.getString("store_id"), null, request.getString("distributionPartnerId"),
                request.getString("tenjinCampaignId"));
        for (String key : new String[]{"caid", "rseq", "setting", "changelist"}) {
            if (request.getString(key) != null) {
                client.put(key, request.getString(key));
            }
        }
        String command = request.getString("command");
        JSONObject json = new JSONObject();
        json.put("client", client);
        json.put("command", new JSONObject().put(command, events == null ? new JSONObject() : new JSONObject().put("events", events)));
        byte[] phone = request.getByteArray("phone");
        if (phone != null) {
            String number = CipherUtil.decryptWithKey(GzipHelper.decompress(phone), request.getByteArray("iv"));
            json.put("phone", ConfigJsonBuilder.buildPhoneJson(number, request.getBoolean("manualSearch"), false));
        }
        return json;
    }

    /** The JSON of a body that encode made. */
    public static JSONObject decode(byte[] body) throws IOException, JSONException {
        return new JSONObject(CipherUtil.decrypt(GzipHelper.decompress(body)));
    }

    /** The JSON encrypted under a new IV (which goes first) and encoded for the wire. */
    public static byte[] encode(JSONObject json) {
        byte[] iv = CipherUtil.generateIv();
        byte[] encrypted = CipherUtil.encrypt(json.toString().getBytes(StandardCharsets.UTF_8), iv);
        byte[] data = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, data, 0, iv.length);
        System.arraycopy(encrypted, 0, data, iv.length, encrypted.length);
        return GzipHelper.encode(data);
    }

    /** POSTs the body; the answer of an HTTP 200, else an IOException. */
    public static String post(String host, byte[] body, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(host).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return answer.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
