// Stand-in for the SDK's argument checks: only the not-null check this app calls.
package v4;

public final class m_2 {
    public static void g(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
