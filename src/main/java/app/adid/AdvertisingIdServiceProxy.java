/*
 * Provides advertising-id queries as typed methods. Each method builds a request with
 * createInterfaceParcel, sends one transaction code through transactAndRead, reads a single value
 * from the reply and recycles it.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends AdvertisingIdProxy implements AdvertisingIdInterface {
    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder);
    }

    @Override
    public final boolean isAdIdEnabled() throws RemoteException {
        Parcel reply = this.transactAndRead(6, this.createInterfaceParcel());
        int n = AdvertisingIdConstants.value;
        // The reply carries the flag as an int: any nonzero value becomes true and 0 becomes
        // false.
        boolean b = reply.readInt() != 0;
        reply.recycle();
        return b;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel reply = this.transactAndRead(1, this.createInterfaceParcel());
        // The reply is recycled only after the string has been read out of it.
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel data = this.createInterfaceParcel();
        int n = AdvertisingIdConstants.value;
        // This is the only query that sends an argument: it writes an int 1 after the token and
        // then sends transaction code 2.
        data.writeInt(1);
        Parcel reply = this.transactAndRead(2, data);
        boolean b = reply.readInt() != 0;
        reply.recycle();
        return b;
    }
}
