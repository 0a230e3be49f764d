package com.ralrelix.sdk.job;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Iterates the live referents of a list of weak references, as they were when it was made.
 */
public class ListCursor<T> implements Iterator<T> {
    private final List<T> items = new ArrayList<T>();
    private int index;

    public ListCursor(List<WeakReference<T>> references) {
        for (WeakReference<T> reference : references) {
            T item = reference.get();
            if (item != null) {
                items.add(item);
            }
        }
    }

    @Override
    public boolean hasNext() {
        return index < items.size();
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return items.get(index++);
    }
}
