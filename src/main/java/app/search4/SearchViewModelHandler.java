/*
 * Provides single-argument callbacks for a SearchViewModel, picked by kind. Kinds 0 to 2 recompute
 * whether a filter is active and write the result to the mediator; kind 2 also restarts the search
 * when the chosen option changes. Kinds 3 and 4 refresh the status text from a channel and a
 * count. Kinds 5 and 6 store a chosen channel or option. Kinds 7 to 10 pick style strings and
 * colors. Any other kind pops the navigation back to the search fragment.
 */
package app.search4;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import app.search.SearchFilterValue;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.search2.SearchEngineContext;
import app.shared.util.MapConverter;
import app.style.StyleKey;
import app.style.StyleResolver;
import utils.DrawableUtils;

import android.os.Bundle;
import android.view.View;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.engine.feature.SearchEngine;
import com.renmetix.tzorg.R;

import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Collections;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import app.network.g0_2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchViewModelHandler extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Kinds 0 to 10 each have their own branch, and any other value, such as 11, runs the default
     * branch.
     */
    public final int kind;
    public final SearchViewModel viewModel;

    public SearchViewModelHandler(SearchViewModel viewModel, int kind) {
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Map map = (Map) value;
                SearchViewModel viewModel = this.viewModel;
                SearchEngineContext current = (SearchEngineContext) viewModel.firstEngineLive.getValue();
                // The current engine is the live value, or else the first registered engine. With
                // no current value and an empty engines list, first throws NoSuchElementException.
                String key = (current == null ? (SearchEngineContext) CollectionsKt.first(viewModel.engines) : current).engine.getKey();
                MediatorLiveData mediator = viewModel.mediator;
                boolean hasFilter;
                // Breaking out of this labeled block means no filter list had values, so the
                // channel-id fallback below decides the result.
                noFilterValues: {
                    if (map != null) {
                        Map engineFilters = (Map) map.get(key);
                        if (engineFilters != null && !engineFilters.isEmpty()) {
                            Iterator iterator = engineFilters.entrySet().iterator();
                            // Scans the engine's filter entries until one has a non-empty
                            // collection. {"channels": ["7"]} gives true, while {"channels": []}
                            // falls through to the fallback. Every value must be a Collection.
                            do {
                                if (!iterator.hasNext()) {
                                    break noFilterValues;
                                }
                            } while (((Collection) ((Map.Entry) iterator.next()).getValue()).isEmpty());
                            hasFilter = true;
                            mediator.setValue(hasFilter);
                            return Unit.INSTANCE;
                        }
                    }
                }
                // With no filter values, a filter counts as active only when a channel id is
                // selected.
                if (viewModel.selectedChannelId.getValue() == null) {
                    hasFilter = false;
                } else {
                    hasFilter = true;
                }
                mediator.setValue(hasFilter);
                return Unit.INSTANCE;
            }
            case 1: {
                // Same test as kind 0, but the engine comes from the argument and the filter map
                // from filterArgs.
                SearchEngineContext engineContext = (SearchEngineContext) value;
                SearchViewModel viewModel = this.viewModel;
                MediatorLiveData mediator = viewModel.mediator;
                Map map = (Map) viewModel.filterArgs.getValue();
                boolean hasFilter;
                noFilterValues: {
                    if (map != null) {
                        Map engineFilters = (Map) map.get(engineContext.engine.getKey());
                        if (engineFilters != null && !engineFilters.isEmpty()) {
                            Iterator iterator = engineFilters.entrySet().iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break noFilterValues;
                                }
                            } while (((Collection) ((Map.Entry) iterator.next()).getValue()).isEmpty());
                            hasFilter = true;
                            mediator.setValue(hasFilter);
                            return Unit.INSTANCE;
                        }
                    }
                }
                if (viewModel.selectedChannelId.getValue() == null) {
                    hasFilter = false;
                } else {
                    hasFilter = true;
                }
                mediator.setValue(hasFilter);
                return Unit.INSTANCE;
            }
            case 2: {
                SearchFilterValue option = (SearchFilterValue) value;
                SearchViewModel viewModel = this.viewModel;
                CharSequence charSequence = (CharSequence) viewModel.queryText.getValue();
                // Searches again when the query is set and the option has changed
                unchanged: {
                    if (charSequence != null && !kotlin.text.StringsKt.isBlank(charSequence)) {
                        // The search restarts unless both the option and searchJob are null, or
                        // they are the same object. The comparison is by reference. With searchJob
                        // set to A, passing null or B relaunches, and passing A does not. With
                        // searchJob null, any non-null option relaunches.
                        if (option == null || viewModel.searchJob != null) {
                            SearchFilterValue previous = viewModel.searchJob;
                            if (previous == null || option != null && previous == option) {
                                break unchanged;
                            }
                        }
                        String query = (String) viewModel.queryText.getValue();
                        // EmptyCoroutineContext adds nothing, so the request runs with the scope's
                        // own context.
                        BuildersKt.launch(g0_2.j(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchRequestCoroutine(query, null, viewModel, null));
                    }
                }
                SearchEngineContext current = (SearchEngineContext) viewModel.firstEngineLive.getValue();
                String key = (current == null ? (SearchEngineContext) CollectionsKt.first(viewModel.engines) : current).engine.getKey();
                MediatorLiveData mediator = viewModel.mediator;
                boolean hasFilter;
                // Here a non-null option alone marks the filter as active. With a null option only
                // the engine's filter values count, and there is no channel-id fallback.
                if (option == null) {
                    Map map = (Map) viewModel.filterArgs.getValue();
                    noFilterValues: {
                        if (map != null) {
                            Map engineFilters = (Map) map.get(key);
                            if (engineFilters != null && !engineFilters.isEmpty()) {
                                Iterator iterator = engineFilters.entrySet().iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break noFilterValues;
                                    }
                                } while (((Collection) ((Map.Entry) iterator.next()).getValue()).isEmpty());
                                hasFilter = true;
                                mediator.setValue(hasFilter);
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    hasFilter = false;
                } else {
                    hasFilter = true;
                }
                mediator.setValue(hasFilter);
                return Unit.INSTANCE;
            }
            case 3: {
                ChannelContext channelContext = (ChannelContext) value;
                SearchViewModel viewModel = this.viewModel;
                LiveData engineCount = viewModel.singleEngineLive;
                Number number;
                // Either a missing singleEngineLive or an unset value gives a count of 0.
                if (engineCount == null || (number = (Integer) engineCount.getValue()) == null) {
                    number = 0;
                }
                SearchViewModel.updateStatusText(viewModel, channelContext, number.intValue());
                return Unit.INSTANCE;
            }
            case 4: {
                Integer count = (Integer) value;
                SearchViewModel viewModel = this.viewModel;
                ChannelContext channelContext = (ChannelContext) viewModel.selectedChannel.getValue();
                // A null count makes checkNotNull throw NullPointerException.
                Intrinsics.checkNotNull(count);
                SearchViewModel.updateStatusText(viewModel, channelContext, count);
                return Unit.INSTANCE;
            }
            case 5: {
                ChannelContext channelContext = (ChannelContext) value;
                SearchViewModel viewModel = this.viewModel;
                // The channel is published even when no current engine exists, in which case the
                // filter map is left untouched.
                DrawableUtils.setValue(viewModel.channelLive, channelContext);
                SearchEngineContext current = (SearchEngineContext) viewModel.firstEngineLive.getValue();
                if (current != null) {
                    MutableLiveData filterArgsLive = viewModel.filterArgsLive;
                    Map map = (Map) filterArgsLive.getValue();
                    Map filters;
                    if (map != null) {
                        // Works on a mutable copy, so the map held by the LiveData is not changed
                        // in place and a new map is published.
                        filters = MapsKt.toMutableMap(map);
                    } else {
                        filters = new LinkedHashMap<>();
                    }
                    SearchEngine engine = current.engine;
                    if (channelContext != null) {
                        String key = engine.getKey();
                        List channelIds = Collections.singletonList(String.valueOf(channelContext.channel.getId()));
                        // Replaces every filter of the current engine with only the channel. A
                        // channel with id 42 gives {"channels": ["42"]}. A null channel removes
                        // the engine's entry entirely.
                        filters.put(key, kotlin.collections.MapsKt.mapOf(new kotlin.Pair("channels", channelIds)));
                    } else {
                        filters.remove(engine.getKey());
                    }
                    DrawableUtils.setValue(filterArgsLive, filters);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                SearchFilterValue option = (SearchFilterValue) value;
                DrawableUtils.setValue(this.viewModel.selectedChannelIdLive, option);
                return Unit.INSTANCE;
            }
            case 7: {
                String text = (String) value;
                SearchViewModel viewModel = this.viewModel;
                // A null text gives the default. Otherwise the current override value is returned
                // and the text itself is not used.
                return text == null ? viewModel.styleController.getPrimaryDefault() : (String) viewModel.styleController.primaryOverride.getValue();
            }
            case 8: {
                String text = (String) value;
                SearchViewModel viewModel = this.viewModel;
                return text == null ? viewModel.styleController.getSecondaryDefault() : (String) viewModel.styleController.secondaryOverride.getValue();
            }
            case 9: {
                Boolean selected = (Boolean) value;
                Intrinsics.checkNotNull(selected);
                boolean booleanValue = selected;
                SearchViewModel viewModel = this.viewModel;
                StyleResolver styleController = viewModel.styleController;
                int color;
                // Kinds 9 and 10 are mirror images. A selected item gets the theme color here and
                // the text background color in kind 10, so a pair of views swaps the two colors.
                if (booleanValue) {
                    color = styleController.getColorProperty(StyleKey.THEME_COLOR);
                } else {
                    color = styleController.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                }
                return color;
            }
            case 10: {
                Boolean selected = (Boolean) value;
                Intrinsics.checkNotNull(selected);
                boolean booleanValue = selected;
                SearchViewModel viewModel = this.viewModel;
                StyleResolver styleController = viewModel.styleController;
                int color;
                if (booleanValue) {
                    color = styleController.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                } else {
                    color = styleController.getColorProperty(StyleKey.THEME_COLOR);
                }
                return color;
            }
            default: {
                View view = (View) value;
                // A null view throws before any navigation happens.
                Intrinsics.checkNotNullParameter(view, "it");
                SearchViewModel viewModel = this.viewModel;
                ChildContext context = viewModel.context;
                Intrinsics.checkNotNullParameter(context, "context");
                Map params = viewModel.params;
                new Bundle().putParcelable("navDestinationVariables", new NavDestinationVariables(context.getParcelable(), params != null ? MapConverter.convert(params) : null));
                try {
                    // Pops back to the search fragment and keeps it, with inclusive set to false.
                    // Any exception, for example from a view with no NavController, is swallowed
                    // and navigation stays where it was.
                    androidx.navigation.Navigation.findNavController(view).popBackStack(R.id.searchFragment, false);
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            }
        }
    }
}
