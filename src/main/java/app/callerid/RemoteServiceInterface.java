/*
 * Marker interface that extends IInterface and declares no members of its own.
 */
package app.callerid;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface
{
}
