// Stand-in for the Google Mobile Ads LoadAdError: why a load failed.
package x3;

public final class j_2 extends a_2 {
    public j_2(String message) {
        super(message);
    }
}
