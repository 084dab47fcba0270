// Stand-in for the wrapper that hands a loaded native ad to the app's listener.
package d5;

import l4.b_2;

public final class v30 {
    private final b_2.c_2 listener;

    public v30(b_2.c_2 listener) {
        this.listener = listener;
    }

    public void loaded(b_2 ad) {
        listener.a(ad);
    }
}
