/*
 * Builds one of two settings tables, fixed by which constructor runs and recorded in caseId.
 * initContext holds the current language code for the language table and the SearchEngineContext
 * for the filter table. onItemBound casts initContext back according to caseId. The language
 * constructor lists the allowed languages, each named in its own language and checked when it
 * equals the current one. The filter constructor builds a date section and, depending on the
 * engine, a channel or per-filter section. Binding a row either navigates to that filter's screen
 * or asks for confirmation before switching language.
 */
package app.channels.search;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.MutableLiveData;
import app.alerts.AlertParams;
import app.article.metadata.SearchContent;
import app.channel.AppConfig;
import app.lambdas.MultiCaseLambda;
import app.network.ConstantState;
import app.network.FlowBuildersKt;
import app.search2.RootContext;
import app.search2.SearchEngineContext;
import app.settings.SettingsTable;
import app.settings.TableItem;
import app.settings.TableSection;
import app.settings2.PreferenceOption;
import app.survey.ClickAction;
import app.shared.util.MapConverter;
import app.table.items.LanguageCheckBoxItem;
import app.table.items.MenuValueItem;
import app.version2.DialogHelper;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.engine.feature.SearchEngine;
import com.renmetix.androidcore.engine.feature.SearchEngineFilter;
import com.renmetix.tzorg.R;
import i18n.StringKey;
import i18n.Translator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Collections;
import kotlin.Pair;
import app.ui.DpUtils;

/**
 * Settings table in one of two variants: the search filter options (channel or engine filters, and
 * the date filter) or the choice of the app language.
 */
public final class SearchOptionsItem extends SettingsTable {

  /**
   * 0 for the filter table and 1 for the language table. onItemBound sends any value other than 0
   * down the language path.
   */
  public final int caseId;

  public final Object initContext;

  public SearchOptionsItem(String language, RootContext context) {
    super(language, context);
    this.caseId = 1;
    // getLanguage2 is stored as the current language. Rows and later taps are compared against it.
    this.initContext = context.getAppConfig().getLanguage2();
    Iterable<String> languages =
        context.getAppConfig().getNavigation().getAllowedLanguages();
    if (languages == null) {
      AppConfig appConfig = context.getAppConfig();
      // Used when navigation gives no allowed list. Set plus keeps the first set's order and adds
      // new keys after it, so style keys {en, de} and extra keys {de, fr} give en, de, fr.
      languages = kotlin.collections.CollectionsKt.distinct(kotlin.collections.SetsKt.plus(appConfig.styles.keySet(), (Iterable) appConfig.extras.keySet()));
    }
    // Presizes the list to the source size, or to 10 when the source is not a Collection.
    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(languages, 10));
    for (String language2 : languages) {
      Locale forLanguageTag = Locale.forLanguageTag(language2);
      // Names each language in its own locale, so "de" appears as "Deutsch". The name is
      // capitalized next because some locales return a lowercase name.
      String displayLanguage = forLanguageTag.getDisplayLanguage(Locale.forLanguageTag(language2));
      Intrinsics.checkNotNullExpressionValue(displayLanguage, "getDisplayLanguage(...)");
      PreferenceOption preferenceOption =
          new PreferenceOption(language2, kotlin.text.StringsKt.capitalize(displayLanguage), "language");
      // Null-safe comparison: if the current language is null, no row starts checked.
      boolean areEqual = Intrinsics.areEqual(language2, this.initContext);
      LanguageCheckBoxItem languageCheckBoxItem = new LanguageCheckBoxItem(preferenceOption, areEqual, this);
      arrayList.add(languageCheckBoxItem);
    }
    MutableLiveData sectionsSource = this.sectionsSource;
    String translateKey = context.getSettingsManager().translateKey(StringKey.APP_LANGUAGE_INTRO);
    // Publishes a single section with the APP_LANGUAGE_INTRO text.
    utils.DrawableUtils.setValue(
        sectionsSource, Collections.singletonList(new TableSection(arrayList, null, translateKey, null, this, 106)));
  }

  public SearchOptionsItem(
    SearchEngineContext searchEngineContext,
    ConstantState channelFilter,
    ConstantState dateFilter,
    ConstantState engineFilters) {
    super(null, searchEngineContext.getRootContext());
    this.caseId = 0;
    Intrinsics.checkNotNullParameter(channelFilter, "channelFilter");
    Intrinsics.checkNotNullParameter(dateFilter, "dateFilter");
    Intrinsics.checkNotNullParameter(engineFilters, "engineFilters");

    this.initContext = searchEngineContext;

    SearchEngine engine = searchEngineContext.engine;

    List current;
    // The relevance engine gets a single channel row. Every other engine gets one row per engine
    // filter, and each row carries a filterKey attribute that later goes into the navigation
    // bundle.
    if (Intrinsics.areEqual(engine.getKey(), SearchContent.relevanceEngine.getKey())) {
      current =
          Collections.singletonList(
              new MenuValueItem(
                  FilterType.CHANNEL,
                  context
                      .getSettingsManager()
                      .translateKey(StringKey.SEARCH_CHANNEL_FILTER_TITLE),
                  this,
                  FlowBuildersKt.map(channelFilter, new FilterLabelMapper(this, 1)),
                  null));
    } else {
      Iterable<SearchEngineFilter> filters = engine.getFilters();
      if (filters != null) {
        Iterable<SearchEngineFilter> iterable = filters;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (SearchEngineFilter searchEngineFilter : iterable) {
          arrayList.add(
              new MenuValueItem(
                  FilterType.CUSTOM,
                  searchEngineFilter.getLabel(),
                  this,
                  FlowBuildersKt.map(engineFilters, new MultiCaseLambda(this, 16, searchEngineFilter)),
                  kotlin.collections.MapsKt.mapOf(new Pair("filterKey", searchEngineFilter.getKey()))));
        }
        current = arrayList;
      } else {
        // An engine without filters gets no search section, leaving only the date section.
        current = null;
      }
    }

    TableSection searchSection = null;
    if (current != null) {
      // The search section takes its title from the engine context's tag.
      String title = ((SearchEngineContext) this.initContext).getTag();
      searchSection = new TableSection(current, title, null, null, this, 108);
    }

    TableSection dateSection =
        new TableSection(
            Collections.singletonList(
                new MenuValueItem(
                    FilterType.DATE,
                    this.context
                        .getSettingsManager()
                        .translateKey(StringKey.SEARCH_TIME_FILTER_TITLE),
                    this,
                    FlowBuildersKt.map(dateFilter, new FilterLabelMapper(this, 0)),
                    null)),
            null,
            null,
            null,
            this,
            110);

    MutableLiveData sectionsSource = this.sectionsSource;
    // The date section comes first. filterNotNull drops the search section when it was not built.
    utils.DrawableUtils.setValue(sectionsSource, kotlin.collections.ArraysKt.filterNotNull(new TableSection[] {dateSection, searchSection}));
  }

  @Override
  public final void onItemBound(TableItem item, View onView, boolean isVisible) {
    switch (this.caseId) {
      case 0:
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onView, "onView");

        SearchEngineContext context = (SearchEngineContext) this.initContext;

        Intrinsics.checkNotNullParameter(context, "context");

        // The bundle carries the engine context's parcelable together with the row's attributes.
        // Custom rows add their filterKey; channel and date rows have no attributes, so that part
        // is null.
        Bundle bundle = new Bundle();
        bundle.putParcelable(
            "navDestinationVariables",
            new NavDestinationVariables(
                context.getParcelable(),
                item.attributes != null ? MapConverter.convert(item.attributes) : null));

        // Labels are compared by reference with the FilterType constants. A row with any other
        // label navigates nowhere.
        if (item.label == FilterType.CHANNEL) {
          DpUtils.findNavController(onView).navigate(R.id.to_searchChannelFilter, bundle);
        } else if (item.label == FilterType.DATE) {
          DpUtils.findNavController(onView).navigate(R.id.to_searchDateFilter, bundle);
        } else if (item.label == FilterType.CUSTOM) {
          DpUtils.findNavController(onView).navigate(R.id.to_customEngineFilterFragment, bundle);
        }
        break;
      default:
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onView, "onView");
        PreferenceOption option = ((LanguageCheckBoxItem) item).checkBoxState;
        String str = option.tag;
        // Tapping the current language does nothing, and so does any tap while busy is true. Only
        // a different language with busy not true opens the dialog.
        if (!Intrinsics.areEqual(str, (String) this.initContext)) {
          if (!Intrinsics.areEqual(this.busy.getValue(), Boolean.TRUE)) {
            DialogHelper dialogHelper = this.context.getScheduler();
            Translator systemMap = this.context.getSettingsManager();
            String languageName = option.label;

            Intrinsics.checkNotNullParameter(languageName, "language");

            // The button text replaces "%s" with the chosen language's display label, matching
            // case exactly. For example, "Use %s" becomes "Use Deutsch".
            String[] strArr = {systemMap.translateKey(StringKey.APP_LANGUAGE_TITLE), systemMap.translateKey(StringKey.APP_LANGUAGE_CHANGE_MESSAGE), kotlin.text.StringsKt.replace(systemMap.translateKey(StringKey.APP_LANGUAGE_CHANGE_BUTTON), "%s", languageName, false), systemMap.translateKey(StringKey.CANCEL)};

            // The confirm action receives this table, the tapped item and the new language tag.
            DialogHelper.showDialog(
                dialogHelper,
                new AlertParams(strArr[0], strArr[1], strArr[2], strArr[3], 16),
                new ClickAction(this, item, str));
          }
        }
        break;
    }
  }
}
