package app.template2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * A read-only {@link Map} view over a scope chain, exposed to templates as the "_context" variable.
 *
 * <p>Only {@link #get(Object)} and {@link #isEmpty()} are supported; every other operation throws.</p>
 */
public final class ScopeMapView implements Map {

    public final R5.d_2 scope;

    /**
     * Constructs a new instance bound to the supplied chain.
     *
     * @param scope chain to resolve values from.
     */
    public ScopeMapView(R5.d_2 scope) {
        this.scope = scope;
    }

    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public final boolean containsKey(Object key) {
        throw new UnsupportedOperationException();
    }

    public final boolean containsValue(Object value) {
        throw new UnsupportedOperationException();
    }

    public final Set entrySet() {
        throw new UnsupportedOperationException();
    }

    /**
     * Looks the key up in the frames that follow the last local frame, in chain order.
     * The first frame that contains the key decides the result.
     *
     * @param key key identifying a template variable.
     * @return resolved value or {@code null} when absent.
     */
    public final Object get(Object key) {
        R5.d_2 chain = this.scope;
        // Clearing at each local frame keeps only the frames after the last local frame, in list
        // order. For example, frames A, L(local), B, C leave B and C.
        ArrayList cloned = new ArrayList();
        for (ScopeFrame element : (LinkedList<ScopeFrame>) chain.i) {
            if (element.isLocal) {
                cloned.clear();
            } else {
                cloned.add(element);
            }
        }
        // Keys are turned into strings, so a null key looks up "null".
        String name = String.valueOf(key);
        for (ScopeFrame frame : (ArrayList<ScopeFrame>) cloned) {
            Map variables = frame.variables;
            Object value = variables.get(name);
            if (value != null) {
                return value;
            }
            // A key bound to null ends the search with null rather than falling through to later
            // frames.
            if (variables.containsKey(name)) {
                break;
            }
        }
        return null;
    }

    public final boolean isEmpty() {
        // Always false, even when no frame holds a binding.
        return false;
    }

    public final Set keySet() {
        throw new UnsupportedOperationException();
    }

    public final Object put(Object key, Object value) {
        // A non-String key throws ClassCastException before the unsupported operation is reported.
        String name = (String) key;
        throw new UnsupportedOperationException();
    }

    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    public final int size() {
        throw new UnsupportedOperationException();
    }

    public final Collection values() {
        throw new UnsupportedOperationException();
    }
}
