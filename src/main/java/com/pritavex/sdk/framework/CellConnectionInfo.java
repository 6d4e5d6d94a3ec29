/*
 * Builds a one-time snapshot of mobile cell state in the constructor: operator name, a two-value
 * id pair, signal readings, cell identifiers and a technology code. It takes one of two lookup
 * paths. When NetworkHelper has cached tech info, it uses that CellTechInfo and, only when on
 * mobile, the active NetworkInfo. Otherwise it reads straight from TelephonyManager. The
 * connection type is then set from isMobileInUse and the roaming flag, and the getters return the
 * stored values.
 */
package com.pritavex.sdk.framework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Snapshot of mobile cell state taken at construction. Every field starts at
 * TUException.invalid() and keeps it if its lookup fails.
 */
class CellConnectionInfo extends BaseConnectionInfo {
	private static final String LOG_TAG = "TUConnection_Cell_Info";

	private String operatorName = "";
	private int signalStrength = TUException.invalid();
	private int signalQuality = TUException.invalid();
	/**
	 * Two-slot pair that the getMccMnc helpers fill; slots 0 and 1 are passed together to
	 * getCellLocationInfo.
	 */
	private int[] cellIds = new int[] { TUException.invalid(),
			TUException.invalid() };
	private int cellId = TUException.invalid();
	private int psc = TUException.invalid();
	private int lac = TUException.invalid();
	private int technology = TUException.invalid();

	private int rscp = TUException.invalid();
	private int ecNo = TUException.invalid();

	@SuppressLint("MissingPermission")
	CellConnectionInfo(final Context context, final long timestamp, final ConnectionType origionalType,
					   final boolean isMobileInUse) {
		super(timestamp, origionalType);
		boolean roaming = false;

		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Returning here also skips the setConnectionType call at the end of the constructor, as
		// does the ConnectivityManager null return below.
		if (tm == null)
			return;

		List<CellInfo> cellInfo = null;
		ConnectivityManager cm = null;
		CellTechInfo cti = null;

		try {
			// Get cell info if location permissions are granted
			final boolean haveLocationPermissions = TimeUtils.hasLocationPermissions(context);
			if (haveLocationPermissions) {
				try {
					// Attempted only with location permissions; on failure cellInfo stays null and
					// the helpers below receive null.
					cellInfo = tm.getAllCellInfo();
				} catch (Exception e) {
					String note = "TelephonyManager.getAllCellInfo() threw exception: ";
					ErrorReporter.log(LogLevel.INFO.value, LOG_TAG, note, e);
					cellInfo = null;
				}
			}
			CellLocationInfo cli;
			int networkType;
			NetworkInfo nwi = null;

			// Get network type
			networkType = tm.getNetworkType();
			if (NetworkHelper.hasCachedTechInfo(context)) {
				cti = NetworkHelper.getCellTech(context);
				// Get operator name
				this.operatorName = ConnectionInfo.getOperatorNameForNetwork(context, tm, cti);
				// Off mobile, cli is an empty CellLocationInfo and nwi stays null, so the network
				// type falls back to getNetworkTypeCode and roaming is false.
				if (ConnectionInfo.isOnMobile(context)) {
					cm = (ConnectivityManager) context
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					if (cm == null)
						return;
					nwi = cm.getActiveNetworkInfo();
					this.cellIds = ConnectionInfo.getMccMncForPhone(tm, haveLocationPermissions, cti);
					cli = ConnectionInfo.getCellLocationInfo(cellInfo, tm, haveLocationPermissions, this.cellIds[0], this.cellIds[1]);
				} else {
					cli = new CellLocationInfo();
				}
				/*
				 * Network type 0 means no subtype is available; fall back to
				 * the cached value.
				 */
				networkType = (nwi != null) ? nwi.getSubtype() : 0;
				if (networkType == 0) {
					networkType = ConnectionInfo.getNetworkTypeCode(tm, cti);
				}
				roaming = (nwi != null) && nwi.isRoaming();
			} else {
				this.operatorName = ConnectionInfo.getOperatorName(tm);
				this.cellIds = ConnectionInfo.getMccMnc(tm, cellInfo, haveLocationPermissions);
				cli = ConnectionInfo.getCellLocationInfo(cellInfo, tm, haveLocationPermissions, this.cellIds[0], this.cellIds[1]);
				roaming = tm.isNetworkRoaming();
			}
			this.signalStrength = cli.getSignalStrength();
			this.signalQuality = cli.getSignalQuality();
			this.lac = cli.getLac();
			this.rscp = cli.getRscp();
			this.ecNo = cli.getEcNo();
			this.cellId = cli.getCid();
			this.psc = cli.getPsc();

			// Translate network type
			this.technology = ConnectionInfo.checkNetworkType(cli.getType(),
					ConnectionInfo.toNetworkType(networkType).getCode());

			// An unset LAC on LTE gets the alternative default value
			if ((NetworkType.fromCode(this.technology) == NetworkType.LTE)
					&& (this.lac == TUException.invalid())) {
				this.lac = TUException.notApplicableValue();
			}

		} catch (Exception e) {
			String note = "Could not retrieve cell info when creating TUCell_Connection_Info object";
			SessionRegistry.log(LogLevel.WARNING.value, LOG_TAG, note, e);
		}

		// When mobile is not in use the type is None even if roaming was detected.
		if (isMobileInUse) {
			setConnectionType(toConnectionType(roaming));
		} else {
			setConnectionType(ConnectionType.None);
		}
	}

	private ConnectionType toConnectionType(boolean roaming) {
		if (roaming) {
			return ConnectionType.MobileRoaming;
		} else {
			return ConnectionType.Mobile;
		}

	}

	int getTechnology() {
		return technology;
	}

	String getOperatorName() {
		return operatorName;
	}

	int getSignalStrength() {
		return signalStrength;
	}

	int getSignalQuality() {
		return signalQuality;
	}

	int getCellId() {
		return cellId;
	}

	int getPsc() {
		return psc;
	}

	int getLac() {
		return lac;
	}

	int getRscp() {
		return rscp;
	}

	int getEcNo() {
		return ecNo;
	}
}
