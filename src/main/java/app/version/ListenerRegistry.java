/*
 * Keeps a set of items and hands each dispatched value to every one of them as a ValueListener.
 * The static instance field holds a shared registry.
 */
package app.version;

import app.ralletec.ValueListener;

import java.util.HashSet;
import java.util.Iterator;

public final class ListenerRegistry {
    public static volatile ListenerRegistry instance;
    public final HashSet items;

    // Both variants start out with an empty set.
    public ListenerRegistry(int kind) {
        switch (kind) {
            case 1:
                items = new HashSet<>();
                return;
            default:
                items = new HashSet<>();
                return;
        }
    }

    /**
     * The registry's own lock is held for the whole pass. Order follows the HashSet, and a
     * listener that throws stops the rest from being called.
     */
    public synchronized void dispatch(Object obj) {
        Iterator<ValueListener> iterator = items.iterator();
        while (iterator.hasNext()) {
            iterator.next().onValue(obj);
        }
    }

}
