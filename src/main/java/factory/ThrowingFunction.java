/*
 * A ChannelSource whose convert throws ClassCastException for every input, null included.
 */
package factory;

import conversion.ChannelSource;

public final class ThrowingFunction extends ChannelSource {
    public ThrowingFunction(int i) {
        super(i);
    }

    @Override
    public final Object convert(Object obj) {
        throw new ClassCastException();
    }
}
