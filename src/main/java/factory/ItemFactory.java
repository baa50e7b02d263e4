package factory;

import app.search2.LiveDataSource;

/** The lookup of LiveDataSource (its companion): a channel type by its configuration key. */
public final class ItemFactory {
    /** The type whose key is name, or null for an unknown name. */
    public static LiveDataSource findByName(String name) {
        for (LiveDataSource source : LiveDataSource.values()) {
            if (source.type.equals(name)) {
                return source;
            }
        }
        return null;
    }
}
