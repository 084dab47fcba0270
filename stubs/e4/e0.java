// Stand-in for the native AdLoader builder: collects the unit id and listeners.
package e4;

import android.os.RemoteException;

import d5.v30;

public final class e0 {
    private final x2_2 settings = new x2_2();

    e0(String unitId) {
        settings.unitId = unitId;
    }

    public void t1(v30 listener) throws RemoteException {
        settings.loadedListener = listener;
    }

    public void z1(m3_2 listener) throws RemoteException {
        settings.failureListener = listener;
    }

    public w2_2 a() throws RemoteException {
        return new w2_2(settings);
    }
}
