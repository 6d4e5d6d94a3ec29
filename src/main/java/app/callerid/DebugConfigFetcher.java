/*
 * Sends and fetches debug configuration over HTTP with Volley. Each call builds its own request
 * queue on a 1 MiB disk cache in the app cache directory. sendDebugConfig posts the JSON from
 * ConfigJsonBuilder.buildCommandJson to the client config's debug URL. fetchDebugConfig gets that
 * same URL, parses the reply with ConfigJsonBuilder.parseServerConfig, prepares each
 * DebugConfigItem and hands the list to CommReplyHandler. Both call onStart before queuing the
 * request, then stop the queue and call onFinish from the success or the error listener.
 */
package app.callerid;

import android.content.Context;

import com.calldorado.android.CalldoradoApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DebugConfigFetcher {

	private static final String TAG = "O65";

	DebugConfigFetcher() {}

	public interface DebugCallback{
		public void onStart();
		public void onFinish();	
	}
	
	
	
	public static void sendDebugConfig(final Context context, final DebugCallback caller){
		
		// 1024 * 1024 caps the disk cache at 1 MiB. Each call builds its own cache, network and
		// queue, so two calls in flight never share a queue.
		DiskBasedCache cache = new DiskBasedCache(context.getCacheDir(), 1024 * 1024);
		BasicNetwork network = new BasicNetwork(new HurlStack());

		final RequestQueue queue = new RequestQueue(cache, network);
		// The queue is started here and stopped only inside the listeners, so its threads keep
		// running until this request succeeds or fails.
		queue.start();

		String url = CalldoradoApplication.getInstance(context).getClientConfig().getDebugConfigUrl();

		// If buildCommandJson throws, objToSend stays null, the log line below is skipped and the
		// POST is still sent, with no JSON body.
		JSONObject objToSend = null;
		try {
			objToSend = ConfigJsonBuilder.buildCommandJson(context);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		if (objToSend != null)
		{
			DebugLog.debug(TAG, "Obj to send: " + objToSend.toString());
		}
		// prepare the Request
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
				(Request.Method.POST, url, objToSend,
						new Response.Listener<JSONObject>()
						{
							@Override
							public void onResponse(JSONObject response)
							{
								queue.stop();
								caller.onFinish();
							}
						},
						new Response.ErrorListener()
						{
							@Override
							public void onErrorResponse(VolleyError error)
							{
								DebugLog.error(TAG, "error=" + error.toString());

								queue.stop();
								caller.onFinish();
							}
						});

		caller.onStart();


		// add the request to the RequestQueue
		queue.add(jsonObjectRequest);
	}
	
	public static void fetchDebugConfig(final Context context, final DebugCallback callback){
		
		DiskBasedCache cache = new DiskBasedCache(context.getCacheDir(), 1024 * 1024);
		BasicNetwork network = new BasicNetwork(new HurlStack());

		final RequestQueue queue = new RequestQueue(cache, network);
		queue.start();

		String url = CalldoradoApplication.getInstance(context).getClientConfig().getDebugConfigUrl();
		
		// prepare the Request
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
		(Request.Method.GET, url, null,
		new Response.Listener<JSONObject>()
		{
			@Override
			public void onResponse(JSONObject response)
			{
			    // display response
			    DebugLog.debug(TAG, "Response: " + response.toString());
			    
			    //parse server config
			    ArrayList resultArray = ConfigJsonBuilder.parseServerConfig(context, response.toString());
			    
			    // parseServerConfig returns a raw ArrayList. Only DebugConfigItem entries are
			    // prepared, and every entry, prepared or not, goes on to processReply.
			    for (Object item : resultArray)
			    {
			    	if (item instanceof DebugConfigItem) {
			    		((DebugConfigItem) item).prepare();
			    	}
			    }
				
				DebugLog.debug(TAG, "Debug config parsed: " + resultArray.toString());
				
				CommReplyHandler replyHandler = new CommReplyHandler(context);
				replyHandler.processReply(null, resultArray, null);

				queue.stop();
				callback.onFinish();
			}
		},
		new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				DebugLog.error(TAG, "error=" + error.toString());

				queue.stop();
				callback.onFinish();
			}
		});

		callback.onStart();
		
		// add the request to the RequestQueue
		queue.add(jsonObjectRequest);
	}
}
