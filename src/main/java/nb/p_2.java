package nb;

/** A value computed on first use: kotlin.Lazy under its shrunk name. */
public interface p_2<T> extends kotlin.Lazy<T> {
}
