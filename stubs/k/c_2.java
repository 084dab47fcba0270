// Stand-in for the Google Mobile Ads FullScreenContentCallback.
package k;

import x3.a_2;

public abstract class c_2 {
    public abstract void a();

    public abstract void b(a_2 error);

    public abstract void c();
}
