/*
 * Holds an int progression's first, last and step values unchecked and leaves the stepping to
 * IntProgressionIterator; each iterator call starts a new, independent pass from first.
 */
package app.range;

import java.util.Iterator;

/**
 * Sequence of ints from first to last inclusive in steps of step.
 */
public class IntProgression implements Iterable<Integer>, markers.TypeMarker {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        this.last = endInclusive;
        this.step = step;
    }

    public final Iterator<Integer> iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
