// Stand-in for the Mobile Ads client singletons: only the client factory.
package e4;

public final class n_2 {
    public static final n_2 f = new n_2();

    public final l_2 b = new l_2();
}
