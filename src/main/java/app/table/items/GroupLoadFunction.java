/*
 * Chosen by GroupLazyInitializer, this function is handed to g0_2.p alongside one of
 * NotificationGroupItem's LiveData. For the argument it receives, it builds one coroutine object
 * that holds the argument and the owner, and passes it to g0_2.k.
 */
package app.table.items;

import app.converter.NotificationItem;

import java.util.List;

import app.network.g0_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

/**
 * One-argument function whose index picks the coroutine started for owner. Only index 1 takes a
 * List and passes Dispatchers.getIO(); the others take an AgendaFragment2 and pass null.
 */
public final class GroupLoadFunction
extends Lambda<Object>
implements Function1<Object, Object> {
    public final int index;
    public final NotificationGroupItem owner;

    public GroupLoadFunction(NotificationGroupItem notificationGroupItem, int index) {
        super(1);
        this.index = index;
        this.owner = notificationGroupItem;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.index) {
            case 0: {
                NotificationItem agendaFragment = (NotificationItem)object;
                // Cases 0, 2 and 3 cast their argument to NotificationItem and differ only in the
                // coroutine class. Each passes null and 3 to g0_2.k.
                return g0_2.k(null, new IconLoadCoroutine(agendaFragment, this.owner, null), 3);
            }
            case 1: {
                List items = (List)object;
                // The list comes from the owner's group LiveData, which GroupLazyInitializer index
                // 1 pairs with this case.
                return g0_2.k(Dispatchers.getIO(), new GroupLoadCoroutine(items, this.owner, null), 2);
            }
            case 2: {
                NotificationItem agendaFragment = (NotificationItem)object;
                return g0_2.k(null, new NotificationLoadCoroutine(agendaFragment, this.owner, null), 3);
            }
            default: {
                NotificationItem agendaFragment = (NotificationItem)object;
                return g0_2.k(null, new ItemsLoadCoroutine(agendaFragment, this.owner, null), 3);
            }
        }
    }
}
