/*
 * Talks to a debug configuration server and builds a few views for a debug screen. fetchRootObject
 * and sendRootObject each build their own Volley queue with a 1MB disk cache in the app cache
 * directory. Each then starts that queue, adds one JSON request to the debug config URL from the
 * client config, and stops the queue from whichever listener fires. Each request reports onStarted
 * before it is queued and onFinished after success or error. Fetched JSON is parsed into items,
 * each DebugConfigItem is prepared, and the list goes to CommReplyHandler. nextRequestId hands out
 * ids from a shared atomic counter.
 */
package app.callerid;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.calldorado.android.CalldoradoApplication;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class DebugServerClient {

    private static final String tag = "Z6";

    /**
     * Shared by all threads; holds the id the next call returns, starting at 1 and kept in
     * 1..0xffffff because nextRequestId is the only writer.
     */
    private static final AtomicInteger requestIdCounter = new AtomicInteger(1);

    /**
     * Lets a caller bracket a request: onStarted runs synchronously before the request is queued,
     * and onFinished runs once from the success or error listener.
     */
    public interface DebugRequestCallback {
        void onStarted();
        void onFinished();
    }

    // Returns the next id and wraps back to 1 after 0xffffff
    public static int nextRequestId() {
        int current;
        // Compare-and-set loop: if another thread moves the counter between get and compareAndSet,
        // the swap fails and the loop retries with the fresh value, so two callers never get the
        // same id in one cycle. Example: with the counter at 0xffffff, the call returns 0xffffff
        // and stores 1.
        do {
            current = requestIdCounter.get();
            int i = current + 1;
            if (i > 0xffffff) {
                i = 1;
            }
            if (requestIdCounter.compareAndSet(current, i)) {
                return current;
            }
        } while (true);
    }

    /**
     * Builds a black horizontal rule for a vertical LinearLayout, full width and 2 px high, with
     * 50 px above and below. These are raw pixels, not dp, so its size on screen varies with
     * density.
     */
    public static View createDivider(Context context) {

        View v = new View(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                2);

        params.setMargins(0, 50, 0, 50);
        v.setLayoutParams(params);

        v.setBackgroundColor(Color.BLACK);

        return v;
    }

    /**
     * Builds a ScrollView sized by weight inside a vertical LinearLayout: height 0 with weight 2
     * lets the parent share out leftover space. Margins and side padding are 20dp converted to
     * pixels and rounded up, for example 30 px at density 1.5, and fall back to 0 when context is
     * null.
     */
    public static ScrollView createScrollView(Context context) {
        ScrollView scrollView = new ScrollView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                2
        );
        params.topMargin = context != null
                ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0;
        params.bottomMargin = context != null
                ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0;

        // Stretches the child to fill the viewport when its content is shorter than the scroll
        // view.
        scrollView.setFillViewport(true);

        scrollView.setLayoutParams(params);

        // Padding is applied left and right only; top and bottom stay 0.
        scrollView.setPadding(context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0, 0, context != null ? (int) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics())) : 0, 0);

        return scrollView;
    }

    /**
     * Each call makes a new queue, so concurrent calls share no dispatcher threads or cache
     * instance.
     */
    public static void fetchRootObject(final Context context, final DebugRequestCallback callback){
        String url = CalldoradoApplication.getInstance(context).getClientConfig().getDebugConfigUrl();

        // Instantiate the cache
        Cache cache = new DiskBasedCache(context.getCacheDir(), 1024 * 1024); // 1MB cap

        // Set up the network to use HttpURLConnection as the HTTP client.
        Network network = new BasicNetwork(new HurlStack());


        // Instantiate the RequestQueue with the cache and network.
        final RequestQueue requestQueue  = new RequestQueue(cache, network);

        // Start the queue
        requestQueue.start();


        // GET with no body; the response arrives through the raw Listener typed as Object, hence
        // the cast below.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {


                        JSONObject obj = (JSONObject) response;

                        DebugLog.error(tag, "Response: " + obj.toString());

                        ArrayList itemList =
                                ConfigJsonBuilder.parseServerConfig(context, obj.toString());

                        // Only DebugConfigItem entries get prepare(); other entries in the untyped
                        // list pass through untouched.
                        for(Object item : itemList){
                            if(item instanceof DebugConfigItem){
                                ((DebugConfigItem)item).prepare();
                            }
                        }

                        DebugLog.debug(tag, "Debug config parsed: " + itemList.toString());

                        CommReplyHandler handler = new CommReplyHandler(context);
                        // Only the parsed item list is passed; the other two arguments are null.
                        handler.processReply(null, itemList, null);

                        // Stopping the queue ends its dispatcher threads; since each call builds
                        // its own queue, skipping this would leave them running after the request
                        // is done.
                        requestQueue.stop();
                        callback.onFinished();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DebugLog.error(tag, "error=" + error.toString());
                        requestQueue.stop();
                        callback.onFinished();
                    }
                });
        // Called before the request is queued, so onStarted always precedes onFinished.
        callback.onStarted();
        requestQueue.add(jsonRequest);
    }

    public static void sendRootObject(final Context context, final DebugRequestCallback callback){
        String url = CalldoradoApplication.getInstance(context).getClientConfig().getDebugConfigUrl();

        // Instantiate the cache
        Cache cache = new DiskBasedCache(context.getCacheDir(), 1024 * 1024); // 1MB cap

        // Set up the network to use HttpURLConnection as the HTTP client.
        Network network = new BasicNetwork(new HurlStack());

        // Instantiate the RequestQueue with the cache and network.
        final RequestQueue requestQueue  = new RequestQueue(cache, network);

        // Start the queue
        requestQueue.start();

        JSONObject objToSend = null;
        // If buildCommandJson throws, the stack trace is printed and objToSend stays null; the
        // POST still goes out, then with no body.
        try {
            objToSend = ConfigJsonBuilder.buildCommandJson(context);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        if(objToSend != null){
            DebugLog.error(tag, "Obj to send: " + objToSend.toString());
        }

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, objToSend,
                new Response.Listener() {

                    @Override
                    public void onResponse(Object response) {
                        requestQueue.stop();
                        callback.onFinished();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        DebugLog.error(tag, "error=" + error.toString());
                        requestQueue.stop();
                        callback.onFinished();
                    }
                });
        callback.onStarted();
        requestQueue.add(jsonRequest);
    }
}
