/*
 * Keeps listeners behind weak references, so the list alone does not keep them reachable.
 * Subclasses override onFirstListener and onListenersEmpty to react when the list becomes
 * non-empty or empty; iteration goes through ListCursor.
 */
package com.ralrelix.sdk.listeners;

import com.ralrelix.sdk.job.ListCursor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class WeakObserverList<T> implements Iterable<T> {
    public List<WeakReference<T>> listeners = new ArrayList<>();

    public synchronized void add(T listener) {
        if (listener != null) {
            listeners.add(new WeakReference<T>(listener));
            // Cleared references still count toward size, so a stale entry can stop this from
            // firing.
            if ( listeners.size() == 1 ) {
                onFirstListener();
            }
        }
    }

    public void onFirstListener() {
    }

    public void onListenersEmpty() {
    }

    public synchronized void remove(T listener) {
        if (listeners.size() > 0) {
            for (ListIterator<WeakReference<T>> iter = listeners.listIterator(); iter.hasNext();) {
                T current = iter.next().get();
                // Compares by identity and removes only the first match; cleared references passed
                // before it are pruned, later ones stay.
                if(current == listener) {
                    iter.remove();
                    break;
                }
                if (current == null) {
                    iter.remove();
                }
            }
            if ( listeners.size() == 0 ) {
                onListenersEmpty();
            }
        }
    }

    @Override
    public synchronized Iterator<T> iterator() {
        return new ListCursor<>(listeners);
    }
}
