/*
 * Obtains and verifies a deployment key for this app, keeping the key and its verification state
 * in NetworkHelper storage. Registration runs on a background executor. It posts a device id and
 * an app key to the configured register URL, then broadcasts the resulting AppConfig. Validation
 * first compares the key's checksum section with a locally computed value. It then queries the
 * verify URL, checks the expiration header, the clock difference and the signature, and caches
 * success until the server-given expiration. Failure codes are chained into one shared static
 * string, which is sent with the next verification request and cleared on success.
 */
package com.pritavex.sdk.framework;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles deployment key registration and verification against the
 * registration server, using {@link NetworkHelper} to store and retrieve the
 * deployment key.
 */
class DeploymentKeyRegistry {
	/**
	 * Log tag for every message here; Online_DK_Check and getDeploymentKey declare a local TAG
	 * with the same value.
	 */
	private static final String TAG = "TURegistration";
	/**
	 * Largest allowed difference, in seconds, between the device clock and the server's
	 * uTimeSeconds header; 86400 seconds is one day.
	 */
	private static final int SECONDS_PER_DAY = 86400;
	/**
	 * Sent verbatim as the security form field of every registration request.
	 */
	private static final String SECURITY_MARKER = "SECURITY_TOKEN_PLACEHOLDER";
	
	/**
	 * Starts a background request for the deployment key.
	 * 
	 * @param application
	 * @param appKey
	 */
	protected static void register(Application application, String appKey) {
		// A null referrer makes getDeploymentKey send appKey as a registrationKey field instead of
		// an apiKey.
		registerInBackground(application, appKey, null);
	}

	/**
	 * With a non-null referrer the request carries apiKey, packageName, the URL-encoded referrer
	 * and os=android.
	 */
	protected static void registerWithReferrer(Application application, String appKey,
			String referrer) {
		registerInBackground(application, appKey, referrer);
	}
	
	/**
	 * Checks whether a deployment key is stored and validates it.
	 * 
	 * @param context
	 * @return True if the stored deployment key is valid.
	 */
	static boolean hasStoredDeploymentKey(Context context) {
		// A missing key returns false with no request; a stored key goes through full offline and
		// online validation, so this call can open a network connection.
		String deploymentKey = NetworkHelper.getString(context, "DeploymentKey");

		if (deploymentKey != null)
			return validateDeploymentKey(context, deploymentKey);

		return false;
	}

	/**
	 * Stores the deployment key. This will over-write any previously stored
	 * deployment key.
	 * 
	 * @param context
	 * @param deploymentKey
	 */
	static void storeDeploymentKey(Context context, String deploymentKey) {
		// Callers can rely on overwriting: validateDeploymentKey re-stores the key after each
		// successful check.
		NetworkHelper.putString(context, "DeploymentKey", deploymentKey);
	}
	
	static void storeExpirationTime(Context context, long expirationTime) {
		try {
			// Stored as a decimal string of epoch seconds for getExpirationTime to parse back; a
			// failed write is only logged.
			NetworkHelper.putString(context, "GetDKExpirationTime", String.valueOf(expirationTime));
		}
		catch(Exception e) {
			SessionRegistry.log(LogLevel.ERROR.value, TAG, e.getMessage(), e);
		}
	}
	
	static void storeExpired(Context context, boolean isExpired) {
		try {
			// Stored as the string "true" or "false", which isExpired reads back.
			NetworkHelper.putString(context, "GetDKExpired", String.valueOf(isExpired));
		}
		catch(Exception e) {
			SessionRegistry.log(LogLevel.ERROR.value, TAG, e.getMessage(), e);
		}
	}
	
	protected static boolean isExpired(Context context) {
		// Treated as expired when the stored value cannot be read.
		boolean isExpired = true;
		
		try {
			String isExpiredString = NetworkHelper.getString(context, "GetDKExpired");
			// A missing value means not expired. Boolean.valueOf yields true only for "true" in
			// any letter case, so any other stored string reads as not expired.
			if(isExpiredString != null) {
				isExpired = Boolean.valueOf(isExpiredString);
			} else {
				isExpired = false;
			}
		}
		catch (Exception e) {
			// a read failure keeps the expired default
		}
		
		return isExpired;
	}
	
	protected static long getExpirationTime(Context context) {
		// Zero is the default for a missing, empty or unparsable value and lies before the current
		// time, so Online_DK_Check's cached shortcut cannot apply without a stored expiration.
		long expiration = 0;
		
		try {	
			String expirationString = NetworkHelper.getString(context, "GetDKExpirationTime");
			if(expirationString != null && !expirationString.equals("")) {
				expiration = Long.parseLong(expirationString);
			}
		}
		catch (Exception e) {
			SessionRegistry.log(LogLevel.ERROR.value, TAG, e.getMessage(), e);
		}
		
		return expiration;
	}
	
	private static void broadcastValidation(AppConfig config) {
		// Delivered through BroadcastHelper on the application context, with the whole config
		// attached under the BundleKeys config key.
		Intent broadcast = new Intent(BundleKeys.getValidationAction());
		broadcast.putExtra(BundleKeys.getConfigKey(), config);

		BroadcastHelper tB = BroadcastHelper.getInstance(config.getApplication()
				.getApplicationContext());
		tB.sendBroadcast(broadcast);
	}
	protected static boolean validateDeploymentKey(Context context, String deploymentKey) {
		// An offline failure deletes the stored key, so the next hasStoredDeploymentKey call
		// returns false at once. An online failure leaves the key stored for a later retry.
		boolean valid = Offline_DK_Check(context, deploymentKey);
		if (valid == false) {

			NetworkHelper.remove(context, "DeploymentKey");
			return false;
		}
		
		valid = Online_DK_Check(context, deploymentKey, null);
		if (valid == false) return false;
		
		storeDeploymentKey(context, deploymentKey);
		return true;
	}
	
	protected static void validateInBackground(Application application, String appId, boolean referrerChecked, boolean forceOnline) {
		// ValidationTask later reads getAppId from this config as the key to validate. If
		// scheduling throws, the trace is printed and no validation runs.
		AppConfig config = new AppConfig(application, appId, null, referrerChecked, forceOnline, null);

		try {
			BackgroundExecutor.getExecutor().execute(new ValidationTask(config));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private static boolean Offline_DK_Check(Context context, String deploymentKey) {
		try {
			if (deploymentKey == null) {
				recordError(getErrorCode() + "6951 DK is null");
				return false;
			}
			
			// The expected form is sdkId-checksum-uuid. The middle section must equal, ignoring
			// case, KeyChecksum.compute of the first section, the last section and this app's
			// package name.
			String[] sections = deploymentKey.split("-");
			if (sections.length == 3) {
				String sdkId = sections[0];
				String checksumProvided = sections[1];
				String uuid = sections[2];
				
				String packageName = context.getPackageName();
				String checksum = KeyChecksum.compute(sdkId, uuid, packageName);
				if (checksum != null) {
					if (checksumProvided.toLowerCase().equals(checksum.toLowerCase())) {
						return true;
					}
				}
			}
			else {
				// Chaining example: with errorCode empty and a two-section key, this records
				// "6851", and the shared fall-through below then records "6851 6757".
				recordError(getErrorCode() + "6851");
			}
		} catch (Exception e) {
			SessionRegistry.log(LogLevel.WARNING.value, TAG, "Offline_DK_Check failed: "
					+ e.getMessage(), e);
		}

		// Reached on every failure except a null key, including a checksum mismatch, a null
		// checksum and any exception.
		recordError(getErrorCode() + " 6757");
		return false;		
	}

	/**
	 * Key last accepted with a valid signature. Together with the stored expiration time, it lets
	 * repeated checks return without a request.
	 */
	private static String cachedDeploymentKey = "";
	/**
	 * Returns true only for a cached, unexpired key or for an HTTP 200 response that contains
	 * "pass", an unexpired salt header, a server clock within one day and a valid signature. A
	 * non-null urlOverride replaces the whole URL, so no query parameters are added.
	 */
	static boolean Online_DK_Check(Context context, String deploymentKey, String urlOverride) {
		String TAG = "TURegistration";
		HttpsURLConnection httpS = null;
		HttpURLConnection https = null;
		URLConnection con = null;
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		String _URL = "";
		int httpsResponseCode = 0;
		boolean verified = false;
		long lastServerVerification = 0;
		long serverExpirationSalt = 0;
		String SDKIds = null;

		// check if already validated
		lastServerVerification = getExpirationTime(context);
		// Example: stored expiration 5000 and current time 4000 with the same cached key returns
		// true with no request; at time 5001 a new request is made.
		long currentTimeInSec = System.currentTimeMillis() / 1000;
		if (cachedDeploymentKey.equals(deploymentKey) && lastServerVerification >= (currentTimeInSec)) {
			return true;
		}

		String encodedSignature = "";
		String message = "";
		boolean validSignature = false;
		try {
			// The accumulated errorCode is appended directly after tutDebug=3, so earlier failure
			// codes travel with this request. The key is not URL-encoded.
			String DKCheckParamString = "deploymentKey=" + deploymentKey
					+ "&credentialVersion=1&algorithmVersion=1&tutDebug=3"
					+ errorCode;

			// Add App Version and SDK Version to URL
			DKCheckParamString += "&appVersion=" + TimeUtils.getAppVersion(context);
			DKCheckParamString += "&sdkVersion=" + SystemConfiguration.getSdkVersion();
			
			// An explicit URL replaces the configured verification URL
			URL url;
			if (urlOverride == null) {
				_URL = ConfigProvider.getInstance(context).getVerifyUrl();
				url = new URL(_URL + "?" + DKCheckParamString);
			} else {
				url = new URL(urlOverride);
			}
			
			con = url.openConnection();
			con.setDoInput(true);
			con.setUseCaches(true);
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);

			if (con instanceof HttpsURLConnection) {
				httpS = (HttpsURLConnection) con;
				httpS.setRequestMethod("GET");
				httpsResponseCode = httpS.getResponseCode();

				// For 4xx codes the body comes from the error stream, so a 403 body is still read
				// and parsed. For 5xx, getInputStream throws IOException, which is handled below.
				if (httpsResponseCode >= 400 && httpsResponseCode <= 499)
					is = httpS.getErrorStream();
				else
					is = httpS.getInputStream();
			} else {
				https = (HttpURLConnection) con;
				https.setRequestMethod("GET");
				httpsResponseCode = https.getResponseCode();

				if (httpsResponseCode >= 400 && httpsResponseCode <= 499) {
					is = https.getErrorStream();
				} else {
					is = https.getInputStream();
				}
			}
			isr = new InputStreamReader(is, "UTF-8");
			br = new BufferedReader(isr);

			String line = null;
			StringBuilder stringBuilder = new StringBuilder();
			
			// Lines are joined without separators before JSON parsing.
			while ((line = br.readLine()) != null) {
				stringBuilder.append(line);
			}

			// String stringBuilder contains JSON format 
			message = stringBuilder.toString();
			// Process JSON format for JSON property "prioritizedSdkIds"
			try {
				JSONObject jsonOBJECT = new JSONObject(message);
				// Example: a body of {"prioritizedSdkIds":["a","b"]} gives ["a","b"], and cutting
				// the first and last characters leaves "a","b". A missing field, a non-array value
				// or a non-JSON body falls back to the initialization list.
				JSONArray jsonSDKids = (JSONArray) jsonOBJECT.get("prioritizedSdkIds");
				String str = jsonSDKids.toString();
				// Remove the surrounding brackets from string
				str = str.substring(1, str.length() - 1);
				SDKIds = str;
			}
			catch (Exception e) {
				// fall back to the SDK id list stored at initialization
				SDKIds = NetworkHelper.getString(context, NetworkHelper.getPrefsName(context), "InitializationSDKIdList");
			}
			// Written before the pass check, so a rejected response still replaces
			// PrioritySDKIdList.
			NetworkHelper.putString(context, NetworkHelper.getPrefsName(context), "PrioritySDKIdList", SDKIds);				
			NetworkHelper.apply(context);
			
			// a response without "pass" means the key was not accepted
			if (!message.contains("pass")) {
				// a rejected key with several SDK ids marks the key expired and clears the ids
				if (message.contains("fail") && NetworkHelper.getSdkIds(context).size() > 1) {
					// Marking the key expired also sets the next init date to now and saves an
					// empty SDK id list. A later rejection then skips this reset until more than
					// one id is saved again.
					storeExpired(context, true);
					NetworkHelper.setNextInitDate(context, String.valueOf(System.currentTimeMillis()));
					NetworkHelper.saveSdkIds(context, new ArrayList<String>());
					NetworkHelper.apply(context);
				}
				// "pass" and "fail" are plain substring tests on the raw body, so a match anywhere
				// in the text counts.
				recordError(getErrorCode() + "9508");
				return false;
			}

			// A passing body clears the next init date and the expired flag before the header
			// checks, so both are reset even if the signature check later fails.
			NetworkHelper.setNextInitDate(context, "");
			storeExpired(context, false);
			
			// The server clock is kept in the static serverTimeSeconds. If the header is absent
			// the value is 0, which fails the one-day skew check for any current clock. A
			// non-numeric value reaches the generic handler.
			String timestamp = con.getHeaderField("uTimeSeconds");
			if(timestamp != null) {
				serverTimeSeconds = Long.parseLong(timestamp);
			}
			else {
				serverTimeSeconds = 0;
			}
			
			boolean serverExpired = false;
			boolean timeStampValid = false;
			// The salt header holds a Base64 decimal epoch-seconds string that serves as both the
			// expiration and a signature input. Without it both flags stay false, so a 200
			// response is rejected with the timestamp-delta code.
			String encodedServerExpirationSalt = con.getHeaderField("uTimeSecondsSalt");
			
			if(encodedServerExpirationSalt != null) {
				// Token 1 Check
				byte[] serverExpirationBytes = Base64Codec.decode(encodedServerExpirationSalt);
				String serverExpiration = new String(serverExpirationBytes, "UTF-8");
				serverExpirationSalt = Long.parseLong(serverExpiration);
				
				currentTimeInSec = System.currentTimeMillis() / 1000;
				if (serverExpirationSalt < (currentTimeInSec)) {
					serverExpired = true;
				}
				
				// Example: current time 4000 and server time 3000 give a difference of 1000, which
				// is under 86400 and valid; clocks 90000 seconds apart are rejected.
				long timestampDiff = Math.abs(currentTimeInSec - serverTimeSeconds);
				if(timestampDiff < SECONDS_PER_DAY) {
					timeStampValid = true;		
				} 
			}
			
			if(httpsResponseCode == 200 && !serverExpired && timeStampValid) {
				encodedSignature = con.getHeaderField("Signature");
				// Token 2 Check
				validSignature = SignatureVerifier.verify(message, deploymentKey, encodedServerExpirationSalt, encodedSignature);

				if (validSignature) {
					// Caching the key and storing the salt expiration lets calls before that time
					// return true without a request.
					cachedDeploymentKey = deploymentKey;
					// validation successful, reset dk err code
					errorCode = "";
					verified = true;
							
					// When everything is verified, store the server expiration time
					storeExpirationTime(context, serverExpirationSalt);
				} else {
					recordError(getErrorCode() + "9518");
				}
			} else {
				// Diagnosis order is 403 first, then an expired salt, then clock skew, otherwise
				// the response code. For example, a 200 response with a valid salt but a two-day
				// skew logs the delta error.
				if (httpsResponseCode == 403) {
					SessionRegistry.log(LogLevel.INFO.value, TAG,
							"Deployment Key Check Server Error 403", null);
					recordError(getErrorCode() + "5112");
				} else if (serverExpired) {
					SessionRegistry.log(LogLevel.INFO.value, TAG,
							"Deployment Key Check Timestamp Expired", null);
					recordError(getErrorCode() + "4896");		
				} else if (!timeStampValid) {
					SessionRegistry.log(LogLevel.INFO.value, TAG,
							"Deployment Key Check Delta Timestamp Error", null);
					recordError(getErrorCode() + "5197");		
				} else {
					SessionRegistry.log(LogLevel.INFO.value, TAG,
							"Deployment Key Check Unknown Server Error with response " + httpsResponseCode, null);
					recordError(getErrorCode() + "4898");					
				}
			}

			// The input stream is closed only on this path; the reader is closed in the finally
			// block on every path.
			is.close();
			return verified;
		} catch (MalformedURLException e) {
			SessionRegistry.log(LogLevel.WARNING.value, TAG, "Deployment Key Check Error: "
					+ e.getMessage(), e);
			recordError(getErrorCode() + "5636");
			return false;
		} catch (UnknownHostException e) {
			SessionRegistry.log(LogLevel.INFO.value, TAG, "Deployment Key Check Error: "
					+ e.getMessage(), e);
			recordError(getErrorCode() + "5651");
			return false;
		} catch (IOException e) {
			SessionRegistry.log(LogLevel.INFO.value, TAG,
					"Deployment Key Check Unknown Server Error: "
							+ e.getMessage(), e);
			recordError(getErrorCode() + "5668");
			return false;
		} catch (RegistrationException e) {
			SessionRegistry.log(LogLevel.WARNING.value, TAG,
					"Deployment Key Check Error: " + e.getMessage(), e);
			recordError(getErrorCode() + "5686");
			return false;
		} catch (Exception e) {
			// This handler logs but records no error code, and the method falls through to return
			// verified.
			SessionRegistry.log(LogLevel.ERROR.value, TAG,
					"Exception in DK Check: " + e.getMessage(), e);
		} finally {
			try {
				if (br != null)
					br.close();

			} catch (Exception e) {
				SessionRegistry.log(LogLevel.WARNING.value, TAG,
						"DK Check Error while closing BR: " + e.getMessage(), e);
			}
		}

		return verified;
	}
	
	/**
	 * Starts a background registration request for the given key.
	 * 
	 * @param application
	 * @param appKey
	 * @param referrer
	 */
	private static void registerInBackground(Application application,
			String appKey, String referrer) {
		// The registration config carries no appId, and both boolean flags are false;
		// RegistrationTask fills in the outcome.
		AppConfig config = new AppConfig(application, null, appKey, false, false, referrer);

		try {
			BackgroundExecutor.getExecutor().execute(new RegistrationTask(config));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs getDeploymentKey off the caller's thread and broadcasts the config whether or not a key
	 * was obtained. Receivers tell success from failure by referrerChecked and appId.
	 */
	static class RegistrationTask implements Runnable {
		private AppConfig request;
		
		protected RegistrationTask(AppConfig request) {
			this.request = request;
		}
	
		@Override
		public void run() {
			try {
				String deploymentKey = getDeploymentKey(request.getApplication().getApplicationContext(), request.getAppKey(), request.getReferrer());
				// getDeploymentKey returns the RegistrationException code as a string on failure,
				// so this comparison marks the registration as failed.
				if(deploymentKey.equals(String.valueOf(RegistrationException.getCode()))) {
					request.setReferrerChecked(false);
				}
				else {
					request.setReferrerChecked(true);
					request.setAppId(deploymentKey);
				}
				
				broadcastRegistration(request);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Validates the config's appId and stores the result in referrerChecked. The result is
	 * broadcast only in debug mode.
	 */
	static class ValidationTask implements Runnable {
		private AppConfig request;
		
		protected ValidationTask(AppConfig request) {
			this.request = request;
		}
	
		@Override
		public void run() {
			boolean valid = validateDeploymentKey(request.getApplication().getApplicationContext(), request.getAppId());
			request.setReferrerChecked(valid);
		
			try {
				if(request.isDebugMode())
					broadcastValidation(request);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Requests a deployment key from the registration server. Returns the
	 * registration error code as a string when no valid key was obtained.
	 */
	static String getDeploymentKey(Context context, String appKey, String referrer) {
		String TAG = "TURegistration";
		String deploymentKey = "";
		boolean ready = false;

		HttpsURLConnection httpS = null;
		HttpURLConnection https = null;
		HttpURLConnection con = null;
		OutputStream os = null;
		BufferedWriter wr = null;

		try {
			// The register URL's protocol decides whether an HTTPS or a plain HTTP connection is
			// used.
			URL url = new URL(ConfigProvider.getInstance(context).getRegisterUrl());

			if (url.getProtocol().toLowerCase().equals("https")) {
				con = httpS = (HttpsURLConnection) url.openConnection();
			} else {
				con = https = (HttpURLConnection) url.openConnection();
			}

			con.setDoInput(true);
			con.setDoOutput(true);
			con.setUseCaches(false);
			// Registration uses 10-second connect and read timeouts. The verification request sets
			// the same.
			con.setConnectTimeout(10000);
			con.setReadTimeout(10000);

			if (con instanceof HttpsURLConnection) {
				((HttpsURLConnection) con).setRequestMethod("POST");
			} else {
				((HttpURLConnection) con).setRequestMethod("POST");
			}

			// Form-encoded body: only the referrer is URL-encoded, while the device id and appKey
			// are sent as they are.
			String DKParam = "deviceid=" + DeviceInfo2.getDeviceId(context);

			// With a referrer the key is sent as an API key together with the
			// package name; otherwise it is sent as a registration key.
			if (referrer != null) {
				DKParam += "&apiKey=" + appKey
						+ "&packageName=" + context.getPackageName()
						+ "&referrer=" + URLEncoder.encode(referrer, "UTF-8") + "&os=android";
			} else {
				DKParam += "&registrationKey=" + appKey;
			}
			
			DKParam += "&security=" + SECURITY_MARKER;
			
			// Add App Version and SDK Version to URL
			DKParam += "&appVersion=" + TimeUtils.getAppVersion(context);
			DKParam += "&sdkVersion=" + SystemConfiguration.getSdkVersion();

			// Obtaining the output stream connects the request, so the later connect() call has no
			// further effect, and the body is complete before the response code is read.
			os = con.getOutputStream();

			wr = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
			wr.write(DKParam);
			wr.close();
			os.close();

			con.connect();
			if (con instanceof HttpsURLConnection) {
				switch (httpS.getResponseCode()) {
				case HttpURLConnection.HTTP_OK:
					// If the header is absent, getHeaderField returns null and matches throws,
					// which reaches the generic handler as code 1869. The pattern needs exactly
					// two hyphens between letter-and-digit runs: "ab-12-cd" passes, and "ab-12"
					// records 1808.
					deploymentKey = httpS
							.getHeaderField("TUTELA-DEPLOYMENTKEY");
					boolean keyValid = deploymentKey
							.matches("[0-9a-zA-Z]*-[0-9a-zA-Z]*-[0-9a-zA-Z]*");
					if (keyValid) {
						// http response is successful,
						// reset deployment key error code
						errorCode = "";
					} else {
						recordError(getErrorCode() + "1808");
					}

					httpS.getInputStream().close();
					ready = keyValid;
					break;
				// A 403 leaves deploymentKey empty; only its error stream is closed.
				case HttpURLConnection.HTTP_FORBIDDEN:
					ready = false;
					recordError(getErrorCode() + "5103");
					httpS.getErrorStream().close();
					break;
				default:
					SessionRegistry.log(LogLevel.WARNING.value, TAG,
							"Registration Error Unknown server error:"
									+ httpS.getResponseCode(), null);
					ready = false;
					recordError(getErrorCode() + "5177");
					httpS.getErrorStream().close();
					break;
				}
			} else {
				// Same handling as the HTTPS branch, for a plain HTTP register URL.
				switch (https.getResponseCode()) {
				case HttpURLConnection.HTTP_OK:
					deploymentKey = https
							.getHeaderField("TUTELA-DEPLOYMENTKEY");
					boolean keyValid = deploymentKey
							.matches("[0-9a-zA-Z]*-[0-9a-zA-Z]*-[0-9a-zA-Z]*");
					if (keyValid) {
						// http response is successful,
						// reset deployment key error code
						errorCode = "";
					} else {
						recordError(getErrorCode() + "1808");
					}

					https.getInputStream().close();
					ready = keyValid;
					break;
				case HttpURLConnection.HTTP_FORBIDDEN:
					ready = false;
					recordError(getErrorCode() + "5103");
					https.getErrorStream().close();
					break;
				default:
					SessionRegistry.log(LogLevel.WARNING.value, TAG,
							"Registration Error Unknown server error:"
									+ https.getResponseCode(), null);
					ready = false;
					recordError(getErrorCode() + "5177");
					https.getErrorStream().close();
					break;
				}
			}
		} catch (MalformedURLException e) {
			SessionRegistry.log(LogLevel.DEBUG.value, TAG,
					"Registration Error: " + e.getMessage(), e);
			ready = false;
			recordError(getErrorCode() + "1836");
		} catch (UnknownHostException e) {
			SessionRegistry.log(LogLevel.DEBUG.value, TAG,
					"Registration Error: " + e.getMessage(), e);
			ready = false;
			recordError(getErrorCode() + "1851");
		} catch (IOException e) {
			SessionRegistry.log(LogLevel.DEBUG.value, TAG,
					"Registration Error: " + e.getMessage(), e);
			ready = false;
			recordError(getErrorCode() + "1868");
		} catch (Exception e) {
			SessionRegistry.log(LogLevel.DEBUG.value, TAG,
					"Registration Error: " + e.getMessage(), e);
			ready = false;
			recordError(getErrorCode() + "1869");
		} finally {
			// Cleanup runs on every path. The streams may already be closed from the normal path,
			// and errors from closing them again are only logged.
			if (con != null) {
				try {
					con.disconnect();
				} catch (Exception e) {
					SessionRegistry.log(LogLevel.WARNING.value, TAG,
							e.getMessage(), e);
				}
			}
			if (os != null) {
				try {
					os.close();
				} catch (Exception e) {
					SessionRegistry.log(LogLevel.WARNING.value, TAG,
							e.getMessage(), e);
				}
			}
			if (wr != null) {
				try {
					wr.close();
				} catch (Exception e) {
					SessionRegistry.log(LogLevel.WARNING.value, TAG,
							"Error while retrieving DK: " + e.getMessage(), e);
				}
			}
		}

		// Only a key that matched the three-section pattern is returned; every other outcome
		// returns the failure code as a string.
		if (ready)
			return deploymentKey;

		return String.valueOf(RegistrationException.getCode());
	}
	
	private static void broadcastRegistration(AppConfig config) {
		// Sent under the registration action so RegistrationTask's outcome reaches listeners
		// through BroadcastHelper.
		Intent broadcast = new Intent(BundleKeys.getRegistrationAction());
		broadcast.putExtra(BundleKeys.getRegistrationExtraKey(), config);

		BroadcastHelper tB = BroadcastHelper.getInstance(config.getApplication()
				.getApplicationContext());
		tB.sendBroadcast(broadcast);
	}

	private static String getErrorCode() {
		return errorCode;
	}

	/**
	 * Every code is logged. The stored chain is replaced only while its current length is at most
	 * 41, so once it grows past 41 characters new codes are still logged but no longer stored.
	 */
	private static void recordError(String error) {
		SessionRegistry.log(LogLevel.WARNING.value, TAG,
				"Token check failed with errorCode " + error, null);

		if (errorCode.length() <= maxErrorCodeLength) {
			errorCode = error;
		}
	}

	/**
	 * Shared chain of failure codes, each extending the previous one. It is cleared by a
	 * successful registration or verification, or by clearErrorCode.
	 */
	private static String errorCode = "";
	/**
	 * Length limit checked before each replacement in recordError.
	 */
	private static int maxErrorCodeLength = 41;

	/**
	 * Lets callers start a fresh chain, so the next verification request carries no earlier codes.
	 */
	protected static void clearErrorCode() {
		errorCode = "";
	}

	/**
	 * Server clock from the latest verification response, compared with the device clock in the
	 * same check.
	 */
	private static long serverTimeSeconds = 0l;
}
