/*
 * Walks an int progression from first to last by step and yields primitive ints. The constructor
 * decides once whether there are any elements. nextInt then advances until it has returned last
 * exactly.
 */
package app.range;

import java.util.NoSuchElementException;

import iterators.PrimitiveIntIterator;

public final class IntProgressionIterator extends PrimitiveIntIterator {
    public final int last;
    public boolean hasNextValue;
    public int next;
    public final int step;

    @Override
    public final int nextInt() {
        int current = this.next;
        // Termination relies on next landing exactly on last. For first 1, last 3 and step 1 it
        // returns 1, 2 and 3, clears hasNextValue while returning 3, and throws on the next call.
        if (current == this.last) {
            if (this.hasNextValue) {
                this.hasNextValue = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.next = this.step + current;
        }
        return current;
    }

    public final boolean hasNext() {
        return this.hasNextValue;
    }

    public IntProgressionIterator(int first, int last, int step) {
        boolean hasElements;
        this.step = step;
        this.last = last;
        // A positive step needs first <= last to have elements, while a zero or negative step
        // needs first >= last.
        if (step > 0) {
            if (first <= last) {
                hasElements = true;
            } else {
                hasElements = false;
            }
        } else if (first >= last) {
            hasElements = true;
        } else {
            hasElements = false;
        }
        this.hasNextValue = hasElements;
        // When empty, next is parked at last and hasNextValue is false, so the very first nextInt
        // throws.
        this.next = hasElements ? first : last;
    }
}
