/*
 * Table row for one notification group, identified by groupId and fed by a group MediatorLiveData.
 * The constructor sets up observable state for scale, expansion, notifications and an unread
 * count. It also registers four lazies, each built by GroupLazyInitializer and started only when
 * first read. Row identity and content equality both rest on groupId alone. The expand button's
 * accessibility label comes from translations, with a bundled string as the fallback.
 */
package app.table.items;

import app.json3.JsonMaps;
import app.main.AppComponent;
import app.grid.GridStyle;
import i18n.StringKey;
import i18n.Translator;
import app.notificationcenter.NotificationFeed;
import app.search2.ChildContext;
import app.style.IconSource;
import app.settings.TableItem;

import com.renmetix.tzorg.R;

import java.util.Objects;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import app.network.MutableObservableValue;

public final class NotificationGroupItem
extends TableItem {
    public final String groupId;
    public final MediatorLiveData group;
    public final GridStyle gridStyle;
    public final NotificationFeed context;
    public final boolean expanded;
    public final int unreadCount;
    public final IconSource arrowStyle;
    public final MutableLiveData scaleState;
    public final MutableLiveData scaleFlow;
    public final MutableLiveData expandedState;
    public final MutableLiveData expandedFlow;
    public final MutableLiveData notifications;
    public final MutableLiveData<Integer> unreadCountState;
    public final kotlin.Lazy notificationsLazy;
    public final kotlin.Lazy unreadLazy;
    public final kotlin.Lazy itemsLazy;
    public final kotlin.Lazy bodyLazy;
    public final String expandLabel;
    public final int layoutId;

    public NotificationGroupItem(String groupId, MediatorLiveData group, GridStyle gridStyle, NotificationFeed notificationFeed, boolean expanded) {
        // The feed serves as this row's table and is also kept as context.
        super(null, notificationFeed, null);
        this.groupId = groupId;
        this.group = group;
        this.gridStyle = gridStyle;
        this.context = notificationFeed;
        this.expanded = expanded;
        ChildContext feedContext = notificationFeed.context;
        JsonMaps.valueAtPath("newNotificationsMaxAge", feedContext.getAppConfig().getNotificationCenter().data, true).asInt();
        // unreadCount is fixed at -1. The live count is unreadCountState, which starts at 0.
        this.unreadCount = -1;
        this.arrowStyle = IconSource.DROP_RIGHT_ARROW;
        this.scaleState = new MutableObservableValue(Float.valueOf(0.0f));
        // scaleFlow and expandedFlow are the same objects as scaleState and expandedState, exposed
        // under a second name.
        this.scaleFlow = this.scaleState;
        this.expandedState = new MutableObservableValue(Boolean.FALSE);
        this.expandedFlow = this.expandedState;
        // notifications starts without a value, unlike the other states, which start at 0.0f,
        // FALSE and 0.
        this.notifications = new MutableObservableValue();
        this.unreadCountState = new MutableObservableValue<>(Integer.valueOf(0));
        // Lazy-to-initializer map: notificationsLazy uses 2 (NotificationLoadCoroutine),
        // unreadLazy uses 0 (IconLoadCoroutine), itemsLazy uses 3 (ItemsLoadCoroutine). All three
        // read notifications; bodyLazy uses 1, which reads group and runs on Dispatchers.getIO().
        this.notificationsLazy = kotlin.LazyKt.lazy(new GroupLazyInitializer(this, 2));
        this.unreadLazy = kotlin.LazyKt.lazy(new GroupLazyInitializer(this, 0));
        this.itemsLazy = kotlin.LazyKt.lazy(new GroupLazyInitializer(this, 3));
        this.bodyLazy = kotlin.LazyKt.lazy(new GroupLazyInitializer(this, 1));
        Translator translator = feedContext.getTranslations();
        StringKey okKey = StringKey.OK;
        String label = translator.lookup("contentDescriptions.expandButton");
        // Only a null lookup falls back to R.string.expand_button, read through the root
        // component's Android context.
        if (label == null) {
            label = ((AppComponent)feedContext.getRootContext().root.component).context.getString(R.string.expand_button);
        }
        this.expandLabel = label;
        this.layoutId = R.layout.table_notification_group_item;
    }

    @Override
    public final boolean isSameContent(TableItem tableItem) {
        boolean bothGroups = tableItem instanceof NotificationGroupItem;
        boolean same = false;
        // Content equality uses the same groupId test as isSameItem, so a rebuilt group with the
        // same id counts as unchanged even if expanded or its LiveData differ. Two null ids also
        // match, because Objects.equals treats null as equal to null.
        if (bothGroups && Objects.equals(this.groupId, ((NotificationGroupItem)tableItem).groupId)) {
            same = true;
        }
        return same;
    }

    @Override
    public final boolean isSameItem(TableItem tableItem) {
        boolean bothGroups = tableItem instanceof NotificationGroupItem;
        boolean same = false;
        if (bothGroups && Objects.equals(this.groupId, ((NotificationGroupItem)tableItem).groupId)) {
            same = true;
        }
        return same;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutId;
    }
}
