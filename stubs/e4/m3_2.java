// Stand-in for the wrapper that hands a native load failure to the app's AdListener.
package e4;

import x3.c_2;
import x3.j_2;

public final class m3_2 {
    private final c_2 listener;

    public m3_2(c_2 listener) {
        this.listener = listener;
    }

    void failed(j_2 error) {
        listener.c(error);
    }
}
