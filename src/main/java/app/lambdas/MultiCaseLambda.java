package app.lambdas;

import kotlin.jvm.internal.Lambda;
import app.birthdays.BirthdaysQueryLoader;
import app.birthdays.BirthdaysViewModel;
import app.network.FlowBuildersKt;
import app.search2.ProfileCollectionContext;
import scopes.CloseableScope;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import app.alerts.AlertMenuParams;
import app.navbar.BundleViewLauncher;
import app.search2.ChildContext;
import app.navigation.ArticleDetailViewModel;
import app.channels.search.SearchOptionsItem;
import app.search.SearchFilterValue;
import app.search2.SearchEngineContext;
import app.table.items.NewsletterSubscribeItem;
import androidx.compose.runtime.MutableState;
import com.renmetix.androidcore.engine.feature.SearchEngineFilter;
import com.renmetix.androidcore.engine.feature.SearchEngineFilterOption;
import androidx.work.WorkInfo;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

/**
 * Small one-argument callbacks told apart by kind; owner and arg are what the building call hands
 * in. Kinds written so far: 5 (birthdays search), 13 (newsletter switch), 14 (search box focus),
 * 15 (search tab counts), 16 (engine filter label), 22 (channel order button), 23 (alert menu
 * builder), 27 (download work observer). The others that callers build (14, 15, 18, 19, 26)
 * are still open and throw.
 */
public final class MultiCaseLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public MultiCaseLambda(Object owner, int kind, Object arg) {
        super(1);
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 5: {
                // Each search term of the birthdays list starts a new profile query on IO.
                BirthdaysViewModel viewModel = (BirthdaysViewModel) this.owner;
                CloseableScope scope = FlowBuildersKt.scopeOf(viewModel);
                return FlowBuildersKt.liveDataOf(scope.coroutineContext.plus(Dispatchers.getIO()), new BirthdaysQueryLoader(viewModel, (ProfileCollectionContext) this.arg, (String) value), 2);
            }
            case 13: {
                // The newsletter switch's new state: kept in the item, which saves it with its
                // table, and shown through the switch's remembered state.
                Boolean checked = (Boolean) value;
                ((NewsletterSubscribeItem) this.owner).subscribed = checked;
                ((MutableState) this.arg).setValue(checked);
                return Unit.INSTANCE;
            }
            case 14: {
                // The search box takes the focus and the keyboard while the query is empty.
                androidx.appcompat.widget.SearchView searchView = ((app.ui.binding.ToolbarBinding) this.owner).mSearchView;
                if (Boolean.TRUE.equals(value)) {
                    searchView.requestFocus();
                    utils.DrawableUtils.launch((androidx.lifecycle.LifecycleCoroutineScope) ((ChildContext) this.arg).getHost().scope, new app.media4.ViewCallback(searchView));
                } else {
                    searchView.clearFocus();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                // Each engine's result count shows in its tab's title.
                com.google.android.material.tabs.TabLayout tabs = ((app.ui.binding.ToolbarBinding) this.owner).mTabLayout;
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    tabs.getTabAt(i).setText(com.renmetix.androidcore.content.search.SearchFragment.Companion.pageTitle((com.renmetix.androidcore.content.search.SearchFragment) this.arg, i));
                }
                return Unit.INSTANCE;
            }
            case 16: {
                // The stored engine filters (engine key -> filter key -> chosen option keys) shown
                // as the labels of this filter's chosen options, or the "any" label when none is.
                SearchOptionsItem item = (SearchOptionsItem) this.owner;
                SearchEngineFilter filter = (SearchEngineFilter) this.arg;
                Map engines = (Map) value;
                Map filters = engines == null ? null : (Map) engines.get(((SearchEngineContext) item.initContext).engine.getKey());
                List chosen = filters == null ? null : (List) filters.get(filter.getKey());
                if (chosen == null || chosen.isEmpty()) {
                    return SearchFilterValue.ANY.translate(item.context.getSettingsManager());
                }
                List<String> labels = new ArrayList<>();
                for (SearchEngineFilterOption option : filter.getOptions()) {
                    if (chosen.contains(option.getKey())) {
                        labels.add(option.getLabel() != null ? option.getLabel() : item.context.getStrings().translate(option.getKey()));
                    }
                }
                return String.join(", ", labels);
            }
            case 22: {
                // The channel order button: opens the channel order screen with the edit options.
                View view = (View) value;
                BundleViewLauncher launcher = new BundleViewLauncher((ChildContext) this.owner, view, (LinkedHashMap) this.arg);
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> launcher.run(continuation));
                return Unit.INSTANCE;
            }
            case 23: {
                // Fills an alert builder with the menu's title and options, and its cancel button
                // when the menu has one.
                AlertMenuParams params = (AlertMenuParams) this.owner;
                AlertDialog.Builder builder = (AlertDialog.Builder) value;
                builder.setTitle(params.title);
                builder.setItems(params.options, (DialogInterface.OnClickListener) this.arg);
                if (params.cancel != null) {
                    builder.setNegativeButton(params.cancel, null);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                // Each state of one download's work goes to the fragment as (work id, work info),
                // which FragmentResultCallback kind 1 reads.
                ((ArticleDetailViewModel) this.owner).tabsFlow.setValue(new Pair((UUID) this.arg, (WorkInfo) value));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("MultiCaseLambda kind " + this.kind + " is not written");
        }
    }
}
