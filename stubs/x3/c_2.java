// Stand-in for the Google Mobile Ads AdListener: only the load-failure callback this app overrides.
package x3;

public abstract class c_2 {
    public abstract void c(j_2 error);
}
