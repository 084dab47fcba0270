// Stand-in for the Google Mobile Ads NativeAd and its loaded listener.
package l4;

public abstract class b_2 {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Double e();

    public interface c_2 {
        void a(b_2 ad);
    }
}
