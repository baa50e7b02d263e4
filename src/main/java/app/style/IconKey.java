package app.style;

/**
 * IconSource's companion, as the compiled code reads it (IconSource.defaultKey). No caller uses a
 * member of it.
 */
public final class IconKey {
    IconKey() {
    }
}
