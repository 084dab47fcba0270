/*
 * Subclasses supply hasNext and nextInt; next only boxes the int that nextInt returns.
 */
package iterators;

import java.util.Iterator;

/**
 * Iterator whose elements come from nextInt.
 */
public abstract class PrimitiveIntIterator implements Iterator<Integer> {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}
