/*
 * Subclasses supply hasNext and nextLong; next only boxes the long that nextLong returns.
 */
package iterators;

import java.util.Iterator;

/**
 * Iterator whose elements come from nextLong.
 */
public abstract class PrimitiveLongIterator implements Iterator<Long> {
    public abstract long nextLong();

    @Override
    public final Long next() {
        return nextLong();
    }
}
