/*
 * Holds a long progression whose step is fixed at 1. Each iterator call hands out a fresh
 * LongProgressionIterator over first..last, so the progression can be walked more than once.
 */
package app.range;

import java.util.Iterator;

public class LongProgression implements Iterable<Long>, markers.TypeMarker {
    public final long first;
    public final long last;
    public final long step = 1;

    public LongProgression(long start, long endInclusive) {
        this.first = start;
        // Align the last element to the step.
        if (start < endInclusive) {
            endInclusive -= numbers.NumberUtils.mod(numbers.NumberUtils.mod(endInclusive, 1) - numbers.NumberUtils.mod(start, 1), 1);
        }
        this.last = endInclusive;
    }

    public final Iterator iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}
