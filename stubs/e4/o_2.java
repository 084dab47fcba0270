// Stand-in for the Mobile Ads SDK's registry singleton: only its flag registry.
package e4;

import d5.er;

public final class o_2 {
    public static final o_2 d = new o_2();

    public final er c = new er();
}
