/*
 * Uses an ArrayList as a Set: insertion order is kept, and removal goes through the list's
 * iterator.
 */
package collections;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Set kept in a list, for small sizes: lookups walk the elements.
 */
public final class CompactSet<E> extends AbstractSet<E> {
    public final ArrayList<E> elements;

    public CompactSet(int capacity) {
        this.elements = new ArrayList<>(capacity);
    }

    @Override
    public final boolean add(E element) {
        // contains compares by equals across the whole list, so a duplicate is refused and every
        // add costs a full scan.
        if (elements.contains(element)) {
            return false;
        }
        return elements.add(element);
    }

    @Override
    public final Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public final int size() {
        return elements.size();
    }
}
