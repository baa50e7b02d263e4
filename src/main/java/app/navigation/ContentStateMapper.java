/*
 * Holds four behaviours for an ArticleDetailViewModel, chosen by kind, each taking one argument.
 * Kind 0 turns an AppConfig into an ActionRouter and sets a nav bar style on the tabs source. Kind
 * 1 handles a full refresh result: it either reloads the content screen or starts a catalog sync,
 * records the result, and begins link lookup on the first one. Kind 2 only lets a true flag
 * through when at least two items are loaded. The remaining kind watches running WorkManager jobs,
 * adds each new one to tabsFlow and returns download progress.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import utils.DrawableUtils;
import app.coroutines.BuildersKt;
import app.article.ObserverWrapper;
import app.channel.AppConfig;
import app.config.FullRefreshResult;
import app.lambdas.MultiCaseLambda;
import app.main.AppComponent;
import app.main.MainViewModel;
import app.navbar.NavBarStyle;
import app.network.FlowBuildersKt;
import androidx.lifecycle.LiveData;
import app.search2.RootContext;
import androidx.work.WorkInfo;
import com.renmetix.tzorg.R;
import androidx.work.WorkManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import app.service.ServiceConfig;
import kotlin.collections.CollectionsKt;

public final class ContentStateMapper extends Lambda implements Function1 {
    public final ArticleDetailViewModel owner;
    public final int kind;

    public ContentStateMapper(ArticleDetailViewModel viewModel, int n) {
        super(1);
        this.kind = n;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object args) {
        switch (this.kind) {
            case 0: {
                AppConfig channelConfig = (AppConfig) args;
                ActionRouter navState = null;
                // A null config returns null and leaves tabsSource untouched.
                if (channelConfig != null) {
                    ArticleDetailViewModel viewModel = this.owner;

                    // The same RootContext feeds both the nav bar style and the returned router.
                    RootContext rootCtx = new RootContext(viewModel.repository.createConditionalProvider(channelConfig));
                    DrawableUtils.setup(viewModel.tabsSource, new NavBarStyle(rootCtx));
                    navState = new ActionRouter(rootCtx);
                }
                return navState;
            }

            case 1: {
                ArticleDetailViewModel viewModel = this.owner;

                FullRefreshResult fullRefreshResult = (FullRefreshResult) args;
                // A missing result or a missing remote config checksum returns null and leaves
                // detailSource as it was.
                if ((fullRefreshResult != null ? fullRefreshResult.remoteConfigChecksum : null) == null) {
                    return null;
                }

                AppConfig channelConfig = (AppConfig) viewModel.dataSource.getValue();

                if (channelConfig == null) return null;

                // Worked out before detailSource is overwritten further down; otherwise it would
                // never be true when startLinkLookup is reached.
                boolean isInitialLoad = viewModel.detailSource == null;
                AppComponent appComponents = viewModel.appComponents;
                if (isInitialLoad) {
                    MainViewModel mainViewModel = appComponents.mainViewModel;
                }

                Collection<?> currentItems;
                // A result that differs from the stored one, with items already shown, reloads the
                // content screen through its self action. A repeated result, or one arriving with
                // no items, launches a catalog sync in the view model scope instead.
                if ((!fullRefreshResult.equals(viewModel.detailSource)) &&
                        (currentItems = (Collection<?>) viewModel.itemsLiveData.get()) != null && !currentItems.isEmpty()) {
                    ServiceConfig.navigate(
                            appComponents.serviceConfig,
                            R.id.action_contentFragment_self
                    );
                } else {
                    // The config is read again here and the sync is skipped if it is now null.
                    if ((channelConfig = (AppConfig) viewModel.dataSource.getValue()) != null) {
                        BuildersKt.launch(FlowBuildersKt.viewModelScope(viewModel),
                                null, new SyncCatalogTask(viewModel, channelConfig, null), 3);
                    }
                }
                viewModel.detailSource = fullRefreshResult;
                if (isInitialLoad) {
                    // Runs only for the first accepted result, when detailSource was still null.
                    viewModel.startLinkLookup();
                }
                return fullRefreshResult;
            }

            case 2: {
                ArticleDetailViewModel viewModel = this.owner;

                Boolean flag = (Boolean) args;
                // Unboxing makes a null flag throw NullPointerException.
                flag.booleanValue();
                List<?> configList = (List<?>) viewModel.itemsLiveData.get();
                // Fails when no item list has been loaded yet.
                Intrinsics.checkNotNull(configList != null ? configList.size() : null);
                // Example: one loaded item and a true flag give false; three items and true give
                // true.
                return (Boolean) (configList.size() < 2 ? Boolean.FALSE : flag);
            }

            default: {
                ArticleDetailViewModel viewModel = this.owner;
                List<?> items = (List<?>) args;
                Intrinsics.checkNotNull(items);

                Iterable<?> iterable = items;
                ArrayList<Object> filteredList = new ArrayList<>();

                for (Object element : iterable) {
                    if (((WorkInfo) element).getState() == WorkInfo.State.RUNNING) {
                        filteredList.add(element);
                    }
                }

                for (Object obj : filteredList) {
                    WorkInfo downloadWork = (WorkInfo) obj;
                    UUID workId = downloadWork.getId();
                    // Each work id is registered once; expandedTabs remembers which LiveData
                    // sources tabsFlow already has.
                    if (!viewModel.expandedTabs.containsKey(workId)) {
                        LiveData observableList = WorkManager.getInstance(viewModel.appComponents.context).getWorkInfoByIdLiveData(workId);
                        viewModel.expandedTabs.put(workId, observableList);
                        viewModel.tabsFlow.addSource(observableList, new ObserverWrapper(new MultiCaseLambda(viewModel, 27, workId), 6));
                    }
                }
                // Exactly one running job gives its DOWNLOAD_PROGRESS output string; none, or two
                // and more, give the integer 0.
                return filteredList.size() == 1 ? ((WorkInfo) CollectionsKt.first(filteredList)).getOutputData().getString("DOWNLOAD_PROGRESS") : 0;
            }
        }
    }
}
