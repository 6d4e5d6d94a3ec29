/*
 * Receives package size statistics over Binder. The stub registers under the platform's
 * IPackageStatsObserver descriptor, unmarshals each incoming onStatsReceived transaction and hands
 * it to the abstract onStatsReceived, which subclasses implement.
 */
package app.callerid;

import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback interface for package size statistics.
 */
public interface PackageStatsObserver extends IInterface {

	/**
	 * Handle statistics available notification.
	 */
	void onStatsReceived(PackageStats pStats, boolean status);

	/**
	 * Binder stub that dispatches incoming calls to onStatsReceived.
	 */
	public static abstract class PackageStatsObserverStub extends Binder
			implements PackageStatsObserver {

		/**
		 * Must match the descriptor the caller writes, or enforceInterface throws.
		 */
		private static final String IFACE = "android.content.pm.IPackageStatsObserver";
		static final int TRANSACTION_onStatsReceived = IBinder.FIRST_CALL_TRANSACTION;

		public PackageStatsObserverStub() {
			attachInterface(this, IFACE);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString(IFACE);
					return true;
				}
				// Parcel layout: an int flag (non-zero means a PackageStats follows), the stats,
				// then an int success flag.
				case TRANSACTION_onStatsReceived: {
					data.enforceInterface(IFACE);

					PackageStats stats;
					if (0 != data.readInt()) {
						stats = PackageStats.CREATOR.createFromParcel(data);
					} else {
						stats = null;
					}

					boolean succeeded = (0 != data.readInt());

					onStatsReceived(stats, succeeded);
					return true;
				}
				default:
					// Unknown codes fall back to Binder's default handling.
					return super.onTransact(code, data, reply, flags);
			}
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
