/*
 * Shows search filter choices as a settings table. Each time an item is bound, every row's
 * visibleState is set so that only the bound item's is true. The bound item's checkbox tag is then
 * resolved to a SearchFilterValue by comparing it with each value's key, and the result is handed
 * to filterSink.
 */
package app.channels.search;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import app.network.ConstantState;
import app.search.SearchFilterValue;
import app.search2.RootContext;
import app.search4.SearchViewModelHandler;
import app.settings.SettingsTable;
import app.settings.TableItem;
import app.table.items.CheckBoxItem;

/**
 * Settings table of search filter choices.
 *
 * <p>Binding an item marks it as the only checked one and passes the matching filter value to
 * [filterSink], or null for the "any" value.</p>
 */
public final class SearchFilterSelectionItem extends SettingsTable {

  public final ConstantState<SearchFilterValue> initialValue;
  public final SearchViewModelHandler filterSink;

  public SearchFilterSelectionItem(RootContext context, ConstantState initValue, SearchViewModelHandler filterSink) {
    super(null, context);
    Intrinsics.checkNotNullParameter(initValue, "initValue");
    this.initialValue = initValue;
    this.filterSink = filterSink;
  }

  /** The items of the sections shown now, or null before any are set. */
  public final java.util.List<TableItem> currentItems() {
    return getSectionItems();
  }

  @Override
  public final void onItemBound(TableItem item, View onView, boolean isCheck) {
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(onView, "onView");
    super.onItemBound(item, onView, false);
    Iterable<TableItem> sectionItems = getSectionItems();
    if (sectionItems != null) {
      for (TableItem tableItem : sectionItems) {
        // Only the bound item compares equal, so exactly one row ends up true, provided the items
        // are distinct.
        boolean equals = tableItem.equals(item);
        tableItem.visibleState.set(equals);
      }
    }
    SearchFilterValue.companion.getClass();
    // Assumes every bound item is a CheckBoxItem; any other item type throws a ClassCastException
    // here.
    String tag = ((CheckBoxItem) item).checkBoxState.tag;
    Intrinsics.checkNotNullParameter(tag, "str");
    SearchFilterValue valueFromString = null;
    // Linear search in declaration order, so the first value whose key equals the tag wins. A tag
    // with no matching key leaves valueFromString null, and the sink is not called.
    for (SearchFilterValue searchFilterValue : SearchFilterValue.values()) {
      if (searchFilterValue.key.equals(tag)) {
        valueFromString = searchFilterValue;
        break;
      }
    }
    if (valueFromString != null) {
      SearchFilterValue searchFilterValue2 = SearchFilterValue.ANY;
      SearchViewModelHandler searchViewModelHandler = this.filterSink;
      // ANY is reported to the sink as null rather than as itself. Every other value is passed
      // through unchanged.
      if (valueFromString == searchFilterValue2) {
        searchViewModelHandler.invoke(null);
      } else {
        searchViewModelHandler.invoke(valueFromString);
      }
    }
  }
}
