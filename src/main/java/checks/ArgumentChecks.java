/*
 * Throws IllegalArgumentException with the given message when the condition is false.
 */
package checks;

public final class ArgumentChecks {
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
