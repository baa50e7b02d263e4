/*
 * Turns a filter state value into the text shown on a search options row. Case 0 maps a
 * SearchFilterValue through its translate method, with null treated as ANY. Any other case shows a
 * ChannelContext's label, or the capitalized SEARCH_CHANNEL_FILTER_ALL translation when there is
 * no context or no label. SearchOptionsItem wraps its filter states in this mapper through
 * FlowBuildersKt.map.
 */
package app.channels.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.search.SearchFilterValue;
import app.search2.ChannelContext;
import i18n.StringKey;
import java.util.Locale;

public final class FilterLabelMapper extends Lambda implements Function1 {
  /**
   * Chooses the mapping: 0 for filter values, and any other value for channel contexts.
   */
  public final int caseId;
  public final SearchOptionsItem owner;

  public FilterLabelMapper(SearchOptionsItem owner, int caseId) {
    super(1);
    this.caseId = caseId;
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (caseId) {
      case 0:
        SearchFilterValue searchFilterValue = (SearchFilterValue) obj;
        if (searchFilterValue == null) {
          searchFilterValue = SearchFilterValue.ANY;
        }
        return searchFilterValue.translate(this.owner.context.getSettingsManager());
      default:
        ChannelContext channelContext = (ChannelContext) obj;
        String label = channelContext != null ? channelContext.getLabel() : null;
        if (label == null) {
          String translateKey =
              this.owner
                  .context
                  .getSettingsManager()
                  .translateKey(StringKey.SEARCH_CHANNEL_FILTER_ALL);
          // Locale.US keeps capitalization independent of the device locale, so locale-specific
          // casing rules do not change the first letter.
          Locale locale = Locale.US;
          Intrinsics.checkNotNullExpressionValue(locale, "US");
          return StringsKt.capitalize(translateKey, locale);
        }
        return label;
    }
  }
}
