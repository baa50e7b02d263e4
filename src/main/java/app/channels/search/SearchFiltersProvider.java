/*
 * Supplies lazily built pieces of SearchFilterList, chosen by caseId. Case 0 builds the table
 * section with the single "any" checkbox option. Case 1 returns a BookmarkTextCallback for the
 * owner. Every other case returns a flow switch-mapped from the owner's selectedFilters through a
 * SwitchLambda.
 */
package app.channels.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.article.ui.BookmarkTextCallback;
import app.lambda3.SwitchLambda;
import app.network.FlowBuildersKt;
import app.settings.TableSection;
import app.settings2.PreferenceOption;
import app.table.items.CheckBoxItem;
import i18n.StringKey;
import java.util.List;
import java.util.Locale;
import java.util.Collections;

public final class SearchFiltersProvider extends Lambda implements Function0 {
  public final int caseId;
  public final SearchFilterList owner;

  public SearchFiltersProvider(SearchFilterList owner, int caseId) {
    super(0);
    this.caseId = caseId;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    SearchFilterList searchFilterList;
    switch (caseId) {
      case 0:
        searchFilterList = this.owner;
        String translateKey =
            searchFilterList
                .context
                .getSettingsManager()
                .translateKey(StringKey.SEARCH_CHANNEL_FILTER_ALL);
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        // The label is the SEARCH_CHANNEL_FILTER_ALL translation, capitalized with US rules so the
        // device locale cannot alter the first letter.
        PreferenceOption option = new PreferenceOption("any", StringsKt.capitalize(translateKey, locale), "any");
        // The "any" option starts checked only while initContext holds no channel.
        boolean checked = searchFilterList.initContext.getValue() == null;
        // The option's checkbox carries the owner as its table, so binding it goes back through
        // the owner.
        List list = Collections.singletonList(new CheckBoxItem(null, option, checked, searchFilterList));
        return new TableSection(list, null, null, null, this.owner, 110);

      case 1:
        return new BookmarkTextCallback(this.owner, 3);

      default:
        searchFilterList = this.owner;
        // The returned flow is derived from selectedFilters, so it is rebuilt from each value that
        // selectedFilters emits.
        return FlowBuildersKt.switchMap(
            searchFilterList.selectedFilters,
            new SwitchLambda(searchFilterList, 22));
    }
  }
}
