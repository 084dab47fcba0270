/*
 * Declares three advertising id queries; any of them can fail with RemoteException, so callers
 * must catch or pass it on.
 */
package app.adid;

import android.os.RemoteException;

/**
 * Calls of the advertising id service.
 */
public interface AdvertisingIdInterface {
    boolean isAdIdEnabled() throws RemoteException;

    String getAdvertisingId() throws RemoteException;

    boolean isAdTrackingLimited() throws RemoteException;
}
