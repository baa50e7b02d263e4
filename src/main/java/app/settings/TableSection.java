/*
 * A group of rows shown under an optional title and subtitle. Each section builds its own
 * SettingsHeaderSection from the table's context and theme. hasTitle and hasSubtitle are computed
 * once so that empty and null text count alike. The six-argument constructor takes a bit mask that
 * sets title, subtitle or tag to null, and it always passes grouped false and footer null.
 */
package app.settings;

import app.recycler.SectionDiff;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TableSection {
    public static final SectionDiff diffCallback = new SectionDiff(2);
    public boolean expanded;
    public List<TableItem> items;
    public final String title;
    public final String subtitle;
    public final Object tag;
    public final SettingsTable table;
    public final boolean grouped;
    public final String footer;
    public final SettingsHeaderSection headerStyle;
    public final boolean hasTitle;
    public final boolean hasSubtitle;

    public TableSection(List items, String title, String subtitle, Object tag, SettingsTable table, boolean grouped, String footer) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(table, "table");
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
        this.table = table;
        this.grouped = grouped;
        this.footer = footer;
        this.headerStyle = new SettingsHeaderSection(table.context, table.theme);
        // An empty string and null both give false; a title of "" makes hasTitle false, just as
        // null does.
        this.hasTitle = !(title == null || title.length() == 0);
        this.hasSubtitle = !(subtitle == null || subtitle.length() == 0);
    }

    /** The tag, under the name the settings tables read it by (a section's settings or its kind). */
    public final Object getIcon() {
        return this.tag;
    }

    /**
     * Compares header fields only; rows, expanded, grouped and footer are ignored.
     */
    public final boolean sameContentAs(TableSection other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.subtitle, other.subtitle) && Intrinsics.areEqual(this.tag, other.tag);
    }

    // mask bits 2, 4 and 8 select the defaults for title, subtitle and tag
    public TableSection(List list, String str, String str2, String str3, SettingsTable settingsTable, int i) {
        // For example, mask 110 has bits 2, 4 and 8 set, so all three become null, while 104
        // leaves bits 2 and 4 clear and nulls only the tag.
        this(list, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, settingsTable, false, null);
    }
}
