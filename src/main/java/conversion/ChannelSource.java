package conversion;

/** Converts a value; the kind tells the conversions apart. */
public abstract class ChannelSource {
    public final int kind;

    public ChannelSource(int kind) {
        this.kind = kind;
    }

    public abstract Object convert(Object value);
}
