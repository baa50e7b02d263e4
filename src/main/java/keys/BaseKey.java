package keys;

/** The key that a LocalizedKey qualifies with a name and a locale. */
public interface BaseKey {
}
