/*
 * Inclusive long range with step 1 that tests membership and compares, hashes and prints by its
 * endpoints, treating every empty range as equal to every other.
 */
package app.range;

public final class LongRange extends LongProgression {
    static {
        new LongRange(1, 0);
    }

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive);
    }

    public final boolean contains(long value) {
        // Both bounds are inclusive, so an empty range contains nothing: no value is at once >=
        // first and <= last when first > last.
        if (this.first > value || value > this.last) {
            return false;
        }
        return true;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof LongRange)) {
            return false;
        }
        // Any two empty ranges are equal whatever their bounds, which is why hashCode returns -1
        // for every empty range.
        if (isEmpty() && ((LongRange) obj).isEmpty()) {
            return true;
        }
        LongRange longRange = (LongRange) obj;
        if (this.first != longRange.first || this.last != longRange.last) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        long firstValue = this.first;
        long lastValue = this.last;
        // Each bound is folded to 32 bits by XORing its high and low halves, as Long.hashCode
        // does. For 2..5 the result is 31*2+5 = 67.
        return (int) ((31 * (firstValue ^ (firstValue >>> 32))) + (lastValue ^ (lastValue >>> 32)));
    }

    public final boolean isEmpty() {
        if (this.first > this.last) {
            return true;
        }
        return false;
    }

    public final String toString() {
        long firstValue = this.first;
        StringBuilder sb = new StringBuilder();
        sb.append(firstValue);
        sb.append("..");
        sb.append(this.last);
        return sb.toString();
    }
}
