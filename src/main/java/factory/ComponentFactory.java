/*
 * Instance factory with two preset modes. Kind 1 looks up SharedComponent and returns a
 * ThrowingFunction. Any other kind, including MODE_SECONDARY and the kind 0 factory it returns,
 * looks up three types and returns a new kind 0 ComponentFactory. The lookup results are not used.
 */
package factory;

import app.article2.ChannelDao;

import components.AuxiliaryComponent;
import components.SharedComponent;

import registry.InstanceFactory;

public final class ComponentFactory implements InstanceFactory {
    public static final ComponentFactory MODE_PRIMARY = new ComponentFactory(1);
    public static final ComponentFactory MODE_SECONDARY = new ComponentFactory(2);

    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(ChannelDao reg) {
        switch (kind) {
            case 1: {
                reg.get(SharedComponent.class);
                return new ThrowingFunction(5);
            }
            default: {
                reg.get(ThrowingFunction.class);
                reg.get(AuxiliaryComponent.class);
                reg.get(SharedComponent.class);
                return new ComponentFactory(0);
            }
        }
    }
}
