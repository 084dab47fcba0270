/*
 * Wraps an IBinder so that code can send raw Binder transactions to the advertising-id service
 * without a generated stub. createInterfaceParcel builds a request that starts with the service's
 * interface token. transactAndRead then sends that request and hands back the reply. The caller
 * must recycle the reply; transactAndRead recycles the request itself.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdProxy implements IInterface {
    public final IBinder remote;


    public AdvertisingIdProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Callers add their own arguments after the token before they pass this parcel to
     * transactAndRead.
     */
    public final Parcel createInterfaceParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return obtain;
    }

    /**
     * The request parcel is recycled in every case, so callers must not touch it afterwards. A
     * successful reply belongs to the caller.
     */
    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote service wrote into the reply, before the caller
            // reads any result.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
