/*
 * Writes each reported error to logcat and, unless local is true, posts it as an error-log event
 * on a new background thread. The Exception overload reduces the exception to a message and hands
 * off to the String overload. That overload caches a Context statically for the threads to use.
 */
package app.callerid;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public final class ErrorLogger {
	static Context context;

	public static void logError(final Context cont,
			final Class clas, final String throwingClass, Exception e, boolean local) {		
		try {
			// A null message becomes "No Exception Message". A null e throws on getMessage and is
			// reported as "Fail To Catch Exception".
			String exception ="No Exception Message";

			if (e.getMessage()!=null) {			
				exception = e.getMessage();
			}			
			logError(cont, clas, throwingClass, exception,  local);
		}catch(Exception ex) {
			logError(cont,clas, throwingClass,"Fail To Catch Exception", local);
		}

	}	
	public static void logError(final Context cont,
			Class clas, final String throwingClass, final String message, final boolean local) {

		if(context == null) {        //Initializing static context
			// Only the first non-null Context is kept, as its application Context; Contexts from
			// later callers are ignored.
			context = cont != null ? cont.getApplicationContext() : null;
		}

		Log.e("MOBILE_SDK",  clas + " :: error "  + throwingClass + "::" + message);

		// When local is true, the method ends after the logcat line.
		if(!local){	

			String classA = "unknown";
			if (clas!=null) {
				classA = clas.getName();
			}
			final String className = classA;
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {

						HashMap<PrefKey, String> queryParams = new HashMap<PrefKey, String>();
						queryParams.put(PrefKey.METHOD, SettingsCommand.ERROR_LOG.toString());
						queryParams.put(PrefKey.CA, className );
						queryParams.put(PrefKey.EN, throwingClass);
						queryParams.put(PrefKey.EM,message);
						AdIdProvider adId = new AdIdProvider(context);
						adId.enabled = true;
						adId.send_with_optional_advertiser_id(adId.buildParams(queryParams));

						SettingsStore pref = new SettingsStore(context);
						pref.enableLogging();
						// PUB_ID joins the map only after the advertiser-id call, so only the
						// encoded post below carries it.
						queryParams.put(PrefKey.PUB_ID, pref.getString(PrefKey.PUB_ID, ConfigKey.DP));

						ApiClient mClient = new ApiClient(context);

						String queryParams_enc = Encoder.encode(queryParams);
						queryParams_enc  =  PaddedBase64.encodeBase64Padded(queryParams_enc, 5);
						mClient.post(Endpoint.EVENTS, queryParams_enc);

					} catch(Exception e) {
						String exception ="Fail Catch Exception";
						if (e.getMessage()!=null) {			
							exception = e.getMessage();
						}	
						Log.e("MOBILE_SDK", "SdkLogger :: error 001 :: send log fail from:" + className + " fail number: " + throwingClass +" :: " + exception);
					}

				}				

			}).start();
		}
	}
}
