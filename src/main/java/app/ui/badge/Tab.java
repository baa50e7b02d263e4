/*
 * Value object describing one tab by its title, layout type, icon, context, parameter map and app
 * module. Equality, hashing and the string form cover all six fields.
 */
package app.ui.badge;

import kotlin.jvm.internal.Intrinsics;

import app.repository.continuation.AppModule;
import app.search2.ChildContext;
import tablayout.LayoutType;
import app.style.LocalImageResource;

import java.util.Map;

public final class Tab {

    public final String title;

    public final LayoutType type;

    public final LocalImageResource icon;

    public final ChildContext context;

    public final Map params;

    public final AppModule appModule;

    public Tab(String str, LayoutType layoutType, LocalImageResource localImageResource, ChildContext childContext, Map map, AppModule appModule) {
        // Only context is checked here, yet hashCode also dereferences type and icon, so those
        // must be non-null before hashing.
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.title = str;
        this.type = layoutType;
        this.icon = localImageResource;
        this.context = childContext;
        this.params = map;
        this.appModule = appModule;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tab)) {
            return false;
        }
        Tab tab = (Tab) obj;
        // type and appModule are compared by identity. The rest use null-safe areEqual, so two
        // null titles count as equal.
        if (!Intrinsics.areEqual(this.title, tab.title) || this.type != tab.type || !Intrinsics.areEqual(this.icon, tab.icon) || !Intrinsics.areEqual(this.context, tab.context) || !Intrinsics.areEqual(this.params, tab.params) || this.appModule != tab.appModule) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.title;
        // Each step multiplies the running hash by 31 and adds the next field's hash, using 0 for
        // a null title, params or appModule.
        int iHashCode = (this.context.hashCode() + ((this.icon.hashCode() + ((this.type.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31)) * 31)) * 31;
        Map map = this.params;
        int iHashCode2 = (iHashCode + (map == null ? 0 : map.hashCode())) * 31;
        AppModule appModule = this.appModule;
        return iHashCode2 + (appModule != null ? appModule.hashCode() : 0);
    }

    public final String toString() {
        return "Tab(title=" + this.title + ", type=" + this.type + ", icon=" + this.icon + ", context=" + this.context + ", params=" + this.params + ", appModule=" + this.appModule + ")";
    }
}
