/*
 * Adds two strings to a builder that the caller supplies.
 */
package strings;

public final class StringConcat {
    /**
     * Appends both parts to the builder and returns its whole text.
     */
    public static String build(StringBuilder builder, String first, String second) {
        // The builder is not cleared, so any earlier text leads: a builder holding "a", given "b"
        // and "c", yields "abc".
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
