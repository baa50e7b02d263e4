/*
 * Zero-argument initializer for the lazy properties of NotificationGroupItem. Each index pairs one
 * of the owner's LiveData with a GroupLoadFunction of the same index and hands both to g0_2.p.
 * Because kotlin.Lazy computes its value once, on first read, nothing starts until a lazy is read.
 */
package app.table.items;

import app.network.g0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupLazyInitializer
extends Lambda<Object>
implements Function0<Object> {
    public final int index;
    public final NotificationGroupItem owner;

    public GroupLazyInitializer(NotificationGroupItem notificationGroupItem, int index) {
        super(0);
        this.index = index;
        this.owner = notificationGroupItem;
    }

    @Override
    public final Object invoke() {
        // Index 1 is the only case that reads owner.group. Indexes 0, 2 and 3 all read
        // owner.notifications and differ only in the GroupLoadFunction index they pass on.
        switch (this.index) {
            case 0: {
                NotificationGroupItem owner = this.owner;
                return g0_2.p(owner.notifications, new GroupLoadFunction(owner, 0));
            }
            case 1: {
                NotificationGroupItem owner = this.owner;
                return g0_2.p(owner.group, new GroupLoadFunction(owner, 1));
            }
            case 2: {
                NotificationGroupItem owner = this.owner;
                return g0_2.p(owner.notifications, new GroupLoadFunction(owner, 2));
            }
            default: {
                NotificationGroupItem owner = this.owner;
                return g0_2.p(owner.notifications, new GroupLoadFunction(owner, 3));
            }
        }
    }
}
