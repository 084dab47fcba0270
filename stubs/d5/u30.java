// Stand-in for the Google native ad implementation. Ads here are blank: no text, no rating, no image.
package d5;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public final class u30 extends NativeAd {
    public final Assets a = new Assets();
    public Image c;

    // A blank ad holds no resources to release.
    @Override
    public void a() {
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public Double e() {
        return null;
    }

    // The ad's remaining assets: price, store and advertiser.
    public static final class Assets {
        public String p() throws RemoteException {
            return null;
        }

        public String x() throws RemoteException {
            return null;
        }

        public String k() throws RemoteException {
            return null;
        }
    }

    // An image asset.
    public static final class Image {
        public Drawable b;
    }
}
