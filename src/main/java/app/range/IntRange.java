/*
 * Inclusive int range with step 1 that compares, hashes and prints by its endpoints and treats
 * every empty range as equal to every other.
 */
package app.range;

public final class IntRange extends app.range.IntProgression {
    public static final app.range.IntRange EMPTY;
    public static final Sentinel EMPTY_SENTINEL;

    public static final class Sentinel {
    }

    static {
        Sentinel sentinel = new Sentinel();
        EMPTY_SENTINEL = sentinel;
        // The bounds 1..0 give an empty range because isEmpty reports true whenever first exceeds
        // last.
        EMPTY = new app.range.IntRange(1, 0);
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof app.range.IntRange)) {
            return false;
        }
        // Any two empty ranges are equal whatever their bounds, so 5..2 equals 1..0. hashCode
        // keeps this consistent by returning -1 for all empty ranges.
        if (isEmpty() && ((app.range.IntRange) obj).isEmpty()) {
            return true;
        }
        app.range.IntRange intRange = (app.range.IntRange) obj;
        if (this.first != intRange.first || this.last != intRange.last) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..5 the hash is 2*31+5 = 67.
        return (this.first * 31) + this.last;
    }

    public final boolean isEmpty() {
        if (this.first > this.last) {
            return true;
        }
        return false;
    }

    /**
     * The stored bounds are printed even when the range is empty, giving for example 1..0.
     */
    public final String toString() {
        int firstValue = this.first;
        StringBuilder sb = new StringBuilder();
        sb.append(firstValue);
        sb.append("..");
        sb.append(this.last);
        return sb.toString();
    }
}
