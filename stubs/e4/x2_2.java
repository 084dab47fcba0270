// Stand-in for a native ad loader's settings: unit id and listeners (none when created empty).
package e4;

import d5.v30;

public final class x2_2 {
    String unitId;
    v30 loadedListener;
    m3_2 failureListener;
}
