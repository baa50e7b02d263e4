/*
 * Base for settings screens. It holds the title, the context, a theme taken from the remote
 * config, a lazily built style, and the LiveData of sections the screen shows. sectionsSource,
 * sectionLiveData and sections are one MediatorLiveData under three names: subclasses fill it
 * through sectionsSource, and unless getSectionLiveData is overridden, readers see the same object
 * there. Rows are found by walking the current sections in order. saveSettings does nothing here,
 * and OfflineModeTable overrides it to persist its switches.
 */
package app.settings;

import app.channel.AppConfig;
import app.search2.RootContext;
import app.media4.TrackedLiveData;
import app.style.Theme;
import app.component.AppUtils;
import app.work.CursorColumns;
import app.lambda.SectionsInitializer;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class SettingsTable {
    public final String title;
    public final RootContext context;
    public final Theme theme;
    public final Lazy tableStyle;
    /** The sections shown: the same object as sectionsSource. */
    public final androidx.lifecycle.MutableLiveData sections;
    public final MutableLiveData<List<TableSection>> sectionsSource;
    public final MutableLiveData sectionLiveData;
    public final MutableLiveData busy;
    public final TrackedLiveData events;

    public SettingsTable(String title, RootContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.title = title;
        this.context = context;
        AppConfig remoteConfig = context.getRemoteConfig();
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        this.theme = AppUtils.resolveConfigChain("main", remoteConfig);
        // The style is built on the first getSections call and the cached value is returned after
        // that.
        this.tableStyle = CursorColumns.lazy(new SectionsInitializer(this, 27));
        // A MediatorLiveData starts with no value, so getSectionItems and findSection return null
        // until a subclass sets the sections.
        androidx.lifecycle.MediatorLiveData<List<TableSection>> sectionsSource = new androidx.lifecycle.MediatorLiveData<>();
        this.sectionsSource = sectionsSource;
        this.sectionLiveData = this.sectionsSource;
        this.sections = sectionsSource;
        // busy starts false, and getLoading returns this same object.
        this.busy = new MutableLiveData(Boolean.FALSE);
        this.events = new TrackedLiveData();
    }

    public final ArrayList<TableItem> getSectionItems() {
        Iterable sectionList = (List) getSectionLiveData().getValue();
        ArrayList arrayList;
        // No sections yet gives null, not an empty list. Otherwise rows are joined section by
        // section: sections of 2 and 1 rows give 3 rows in that order.
        if (sectionList != null) {
            arrayList = new ArrayList<>();
            for (TableSection section : (Iterable<TableSection>) sectionList) {
                CollectionsKt.addAll(arrayList, section.items);
            }
        } else {
            arrayList = null;
        }
        return arrayList;
    }

    /** The busy flag, under the name the notification feed sets it by. */
    /** getSectionItems under the name the profile tables read the rows by. */
    public final ArrayList<TableItem> getItems() {
        return getSectionItems();
    }

    public final MutableLiveData getLoading() {
        return this.busy;
    }

    /** The context of the table, under the name its sync jobs read it by. */
    public final RootContext getChildContext() {
        return this.context;
    }

    /** The sections shown (getSectionLiveData), under the names the tables' jobs read them by. */
    @SuppressWarnings("unchecked")
    public final LiveData<List<TableSection>> getSectionData() {
        return (LiveData<List<TableSection>>) getSectionLiveData();
    }

    public final LiveData<List<TableSection>> getDisplayedSections() {
        return getSectionData();
    }

    public final String getTitle() {
        String str = this.title;
        // A null title stays null; any other title goes through the settings translator on every
        // call.
        return str != null ? this.context.getSettingsManager().translate(str) : null;
    }

    public LiveData getSectionLiveData() {
        return this.sectionLiveData;
    }

    public NavigationDestination getSections() {
        return (NavigationDestination) this.tableStyle.getValue();
    }

    /** The table's style (getSections), under the name the table bindings read it by. */
    public final NavigationDestination getDestination() {
        return getSections();
    }

    /** The table's style (getSections), under the name the menu row and search table bindings read it by. */
    public final NavigationDestination getStyle() {
        return getSections();
    }

    /**
     * Hook for each bound row; the base version only checks its arguments.
     */
    public void onItemBound(TableItem item, View onView, boolean z) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onView, "onView");
    }

    public final TableSection findSection(TableItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Iterable sectionList = (List) getSectionLiveData().getValue();
        TableSection section = null;
        Object match = null;
        if (sectionList != null) {
            for (Object candidate : sectionList) {
                // Picks the first section whose items contain item by equals; the result is null
                // if no section does or no sections are set.
                if (((TableSection) candidate).items.contains(item)) {
                    match = candidate;
                    break;
                }
            }
            section = (TableSection) match;
            return section;
        }
        return section;
    }

    public void bindSection(TableSection section, View view) {
        Intrinsics.checkNotNullParameter(section, "section");
        Iterator it = section.items.iterator();
        while (it.hasNext()) {
            // Calls onItemBound for each row in list order, always passing false as the flag.
            onItemBound((TableItem) it.next(), view, false);
        }
    }

    /**
     * Nothing to persist here, so it returns Unit at once without suspending.
     */
    public Object saveSettings(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
