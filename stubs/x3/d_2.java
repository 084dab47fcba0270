// Stand-in for the Google Mobile Ads AdLoader.
package x3;

import android.content.Context;

import e4.w2_2;

public final class d_2 {
    private final w2_2 loader;

    public d_2(Context context, w2_2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        loader.load(request);
    }
}
