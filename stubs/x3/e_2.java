// Stand-in for the Google Mobile Ads AdRequest and its builder: this app sets no targeting, so it carries nothing.
package x3;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
