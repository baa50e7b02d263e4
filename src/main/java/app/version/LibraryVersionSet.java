/*
 * Joins a fixed set of library versions into name/version tokens once, at construction. describe
 * returns that string followed by tokens for whatever the listener registry holds at call time.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {

    public final ListenerRegistry registry;
    public final String versions;

    public LibraryVersionSet(Set<LibraryVersion> libraryVersions, ListenerRegistry registry) {
        this.versions = joinVersions(libraryVersions);
        this.registry = registry;
    }

    /**
     * Example: entries a with 1.0 and b with 2 give "a/1.0 b/2". An empty set gives an empty
     * string, and token order follows the set's iteration order.
     */
    public static String joinVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion version = iterator.next();
            builder.append(version.libraryName);
            builder.append('/');
            builder.append(version.version);
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String describe() {
        ListenerRegistry registry = this.registry;
        Set<LibraryVersion> registered;
        synchronized (registry.items) {
            registered = Collections.unmodifiableSet(registry.items);
        }
        // When the registry is empty, the fixed string is returned with no trailing space.
        if (registered.isEmpty()) {
            return versions;
        }
        Set<LibraryVersion> registeredAgain;
        synchronized (registry.items) {
            registeredAgain = Collections.unmodifiableSet(registry.items);
        }
        // Example: a fixed "a/1.0" and a registered c with 3 give "a/1.0 c/3".
        return versions + ' ' + joinVersions(registeredAgain);
    }
}
