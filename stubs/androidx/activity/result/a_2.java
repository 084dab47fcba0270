// Stand-in for a small AndroidX helper that starts a StringBuilder.
package androidx.activity.result;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
