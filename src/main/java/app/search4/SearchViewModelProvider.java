/*
 * Provides no-argument factories for parts of a SearchViewModel, picked by kind. The channel
 * filter list and the selection item are each wired to a SearchViewModelHandler that writes user
 * choices back into the view model. Kind 2 builds the filter page's navigation-bar config with a
 * translated title. Kind 5 picks the channel context in effect, if any, and any other kind builds
 * a SearchContext from services on the root component. Each call builds a new object.
 */
package app.search4;

import kotlin.jvm.internal.Lambda;

import app.analytics.AppPreferencesRepository;
import app.article.ui.BookmarkTextCallback;
import app.channels.search.SearchFilterList;
import app.channels.search.SearchFilterSelectionItem;
import app.config.ServiceFactory;
import app.main.AppComponent;
import app.navbar.NavBarStyle;
import app.navbar.WizardNavBarConfig;
import app.search.SearchContext;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.search2.RootContext;
import app.article.metadata.SearchContent;

import i18n.StringKey;

import app.network.ConstantState;
import androidx.lifecycle.MutableLiveData;
import app.network.MutableObservableValue;
import kotlin.jvm.functions.Function0;

public final class SearchViewModelProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final SearchViewModel viewModel;

    public SearchViewModelProvider(SearchViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SearchViewModel viewModel = this.viewModel;
                ChildContext context = viewModel.context;
                ConstantState selectedChannel = viewModel.selectedChannel;
                // Handler kind 5 publishes the chosen channel and rewrites the current engine's
                // channel filter.
                SearchViewModelHandler handler = new SearchViewModelHandler(viewModel, 5);
                SearchContent settings = viewModel.settings;
                return new SearchFilterList(context, settings, selectedChannel, handler);
            }
            case 1: {
                SearchViewModel viewModel = this.viewModel;
                RootContext rootContext = viewModel.context.getRootContext();
                ConstantState selectedOption = viewModel.selectedChannelId;
                // Handler kind 6 stores the chosen option into selectedChannelIdLive.
                SearchViewModelHandler handler = new SearchViewModelHandler(viewModel, 6);
                return new SearchFilterSelectionItem(rootContext, selectedOption, handler);
            }
            case 2: {
                SearchViewModel viewModel = this.viewModel;
                String title = viewModel.context.getSettingsManager().translateKey(StringKey.SEARCH_FILTER_TITLE);
                ChildContext context = viewModel.context;
                NavBarStyle style = new NavBarStyle(context);
                ConstantState enabled = new ConstantState(Boolean.TRUE);
                // Kind 11 has no branch of its own, so it runs the handler's default branch, which
                // pops back to the search fragment. The shared onClickNavigate callback pops a
                // single destination.
                SearchViewModelHandler handler = new SearchViewModelHandler(viewModel, 11);
                SearchCallbacks navigate = SearchCallbacks.onClickNavigate;
                return new WizardNavBarConfig(false, null, enabled, handler, navigate, title, false, null, style, 131);
            }
            case 3: {
                // Each call wraps whatever sourceLazy currently yields in a new observable value.
                WizardNavBarConfig source = (WizardNavBarConfig) this.viewModel.sourceLazy.getValue();
                return new MutableObservableValue(source);
            }
            case 4: {
                SearchViewModel viewModel = this.viewModel;
                return new BookmarkTextCallback(viewModel, 2);
            }
            case 5: {
                SearchViewModel viewModel = this.viewModel;
                // The result is null when the settings use the root context or when the view
                // model's context is not a ChannelContext.
                boolean useRootContext = viewModel.settings.usesRootContext();
                ChannelContext channelContext = null;
                if (!useRootContext) {
                    ChildContext context = viewModel.context;
                    if (context instanceof ChannelContext) {
                        channelContext = (ChannelContext) context;
                    }
                }
                return channelContext;
            }
            default: {
                SearchViewModel viewModel = this.viewModel;
                // Both services come from the same root component; root.component must be an AppComponent
                // or the cast throws.
                AppPreferencesRepository notificationHelper = ((AppComponent) viewModel.context.getRootContext().root.component).notificationHelper;
                ServiceFactory serviceFactory = ((AppComponent) viewModel.context.getRootContext().root.component).serviceFactory;
                return new SearchContext(notificationHelper, serviceFactory);
            }
        }
    }
}
