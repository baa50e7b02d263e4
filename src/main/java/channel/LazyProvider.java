/*
 * Supplies ChannelListItem's two lazy values by kind. Kind 0 passes the owner's editMode and
 * ChevronIconSelector to g0_2.l. Any other kind reads the channel's THUMB_ICON info property as a
 * string, or null when it is absent.
 */
package channel;

import app.json3.JsonValue;
import content.PropertyKey;
import app.network.g0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyProvider extends Lambda<Object> implements Function0<Object> {

    public final int kind;
    public final ChannelListItem owner;

    public LazyProvider(ChannelListItem owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {

        switch (kind) {
            case 0:
                return g0_2.l(owner.editMode, ChevronIconSelector.instance);
            default: {
                final JsonValue infoProperty = owner.context6.channel.getInfoProperty(PropertyKey.THUMB_ICON);
                // castTo gets true, matching the INTRO read in ChannelListItem's constructor.
                return infoProperty != null ? (String) infoProperty.castTo(String.class, true) : null;
            }
        }
    }
}
