// Stand-in for the Mobile Ads settings manager: start-up state, the listeners waiting for it, its client.
package e4;

import android.content.Context;
import android.os.RemoteException;

import c4.c_2;
import d5.y00;

import java.util.ArrayList;
import java.util.List;

public final class n2_2 {
    private static n2_2 instance;

    public final Object a = new Object();
    public final List<c_2> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Client f;

    public static synchronized n2_2 b() {
        if (instance == null) {
            instance = new n2_2();
        }
        return instance;
    }

    // Whether start-up has finished.
    public boolean a() {
        synchronized (a) {
            return d;
        }
    }

    public void e(Context context) {
        if (f == null) {
            f = new Client();
        }
    }

    public void d(Context context) {
        e(context);
        f.start();
    }

    void finished() {
        List<c_2> waiting;
        synchronized (a) {
            c = false;
            d = true;
            waiting = new ArrayList<>(b);
            b.clear();
        }
        for (c_2 listener : waiting) {
            listener.a();
        }
    }

    // The SDK's in-process client: it reports start-up to the registered listener.
    public static final class Client {
        private m2_2 listener;

        public void w0(m2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        // No mediation adapters exist here, so there is nothing to hand the creator to.
        public void V0(y00 adapterCreator) throws RemoteException {
        }

        void start() {
            if (listener != null) {
                listener.a();
            }
        }
    }
}
