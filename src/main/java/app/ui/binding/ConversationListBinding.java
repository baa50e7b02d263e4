/*
 * Binds a conversation list view model to a paged grid, a loading bar, a swipe-refresh view, a
 * floating action button, and two included layouts: an empty view and a collapsing navbar. Dirty
 * bits are 0x1 for the refreshing holder, 0x2 for the conversation list holder, 0x4 for a new view
 * model and 0x8 for a full rebind. Bits 0x10 and 0x20 are derived during a pass. Setting the view
 * model or a holder emission only sets bits and requests a rebind; executeBindings() applies the
 * affected groups and then runs both included bindings. As a Refreshable, refresh() launches
 * ArchivedCountCoroutine for the current view model on the IO dispatcher.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.grid.PagedRowsView;
import com.renmetix.tzorg.R;

import app.search2.ChildContext;
import app.chat.ui2.ChatPermissions;
import app.config.ConditionEvaluator;
import app.conversations.ArchivedCountCoroutine;
import app.conversations.ConversationListViewModel;
import app.main.AppComponent;
import androidx.paging.PagedList;
import app.json3.JsonMaps;
import app.gallery.SwipeDeleteCallback;
import app.listeners.Refreshable;
import app.listeners.RefreshListener;
import app.style.LocalImageResource;
import app.style.StyleKey;
import i18n.StringKey;
import i18n.Translator;
import app.ui.util.ViewUtils;
import app.theme.DecorationStyle;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

public final class ConversationListBinding extends RowsListBindingBase implements Refreshable {
  public static final S1.GeneratedBindingBase.Includes sIncludes = new S1.GeneratedBindingBase.Includes(8);

  /**
   * FAB click handler kept across passes. It is created on the first view-model bind and pointed
   * at each new view model after that.
   */
  public ClickHandler conversationHolder;

  /**
   * Every bit is set until the constructor's invalidateAll() narrows the value to 0x8.
   */
  public long dirtyFlags = -1L;

  public final HeaderBinding emptyViewBinding;

  public final ArticleMagazinePagerView collapsingNavbarBinding;

  public final ProgressBar loadingBar;

  public final RefreshListener refreshListener;

  public ConversationListBinding(View root) {
    this(root, S1.GeneratedBindingBase.mapBindings(root, 8, sIncludes, null));
  }

  // Receives the views already mapped from the layout, so they can be handed to the base constructor.
  private ConversationListBinding(View root, Object[] views) {
    super(null, root, (PagedRowsView) views[3], (CoordinatorLayout) views[1], (FloatingActionButton) views[4],
        (FrameLayout) views[0], (SwipeRefreshLayout) views[2]);
    mGrid.setTag(null);
    mCoordinator.setTag(null);
    mFab.setTag(null);
    // Slots 7 and 6 hold included bindings rather than views.
    emptyViewBinding = (HeaderBinding) views[7];
    if (emptyViewBinding != null) {
      emptyViewBinding.containingBinding = this;
    }
    collapsingNavbarBinding = (ArticleMagazinePagerView) views[6];
    if (collapsingNavbarBinding != null) {
      collapsingNavbarBinding.containingBinding = this;
    }
    loadingBar = (ProgressBar) views[5];
    loadingBar.setTag(null);
    mEmptyContainer.setTag(null);
    mRefresh.setTag(null);
    setRootTag(root);
    // Built before invalidateAll(), because the full-rebind pass installs it on the swipe-refresh view.
    refreshListener = new RefreshListener(this, 29);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long l;
    // Takes and clears the pending bits in one locked step, so bits set during the pass survive
    // for the next one.
    synchronized (this) {
      l = dirtyFlags;
      dirtyFlags = 0L;
    }
    ConversationListViewModel viewModel = mViewModel;
    DecorationStyle style;
    String contentDescription;
    ClickHandler fabClick;
    boolean canCreateConversation;
    LocalImageResource fabIcon;
    int themeColor;
    boolean refreshing;
    int fabIconColor;
    int loadingVisibility;
    SwipeDeleteCallback swipeCallback;
    PagedList cells;
    // 0xf covers every input bit, so this block is skipped only when nothing is pending.
    if ((0xfL & l) != 0L) {
      // Style, swipe callback, FAB values and content description depend only on the view model,
      // so they use mask 0xc (view model or full rebind).
      if ((l & 0xcL) != 0L) {
        if (viewModel != null) {
          style = viewModel.styleResolver;
          swipeCallback = viewModel.menu;
          ChildContext host = viewModel.host;
          Translator translations = host.getSettingsManager();
          StringKey status = StringKey.OK;
          // The content description comes from the translation table first. The app's string
          // resource is used only when no translation is found.
          contentDescription = translations.lookup("contentDescriptions.newConversation");
          if (contentDescription == null) {
            contentDescription = ((AppComponent) host.getRootContext().root.component).context.getString(R.string.new_conversation);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentDescription, "getString(...)");
          }
          fabClick = conversationHolder;
          if (fabClick == null) {
            fabClick = new ClickHandler(11);
            conversationHolder = fabClick;
          }
          fabClick.impl = viewModel;
          ChatPermissions permissions = viewModel.host.getAppConfig().getPermissions();
          ConditionEvaluator conditions = viewModel.host.getConditionEvaluator();
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conditions, "conditions");
          // The canCreateConversation entry of the permissions goes through the condition
          // evaluator. A null result allows creation, while a missing view model hides the FAB.
          Boolean allowed = conditions.evaluate(JsonMaps.valueAtPath("canCreateConversation", permissions.values, true));
          canCreateConversation = allowed != null ? allowed.booleanValue() : true;
        }
        else {
          style = null;
          contentDescription = null;
          fabClick = null;
          canCreateConversation = false;
          swipeCallback = null;
        }
        if (style != null) {
          fabIcon = (LocalImageResource) style.fabIcon.getValue();
          fabIconColor = style.fabIconColor;
          themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
        }
        else {
          fabIcon = null;
          fabIconColor = 0;
          themeColor = 0;
        }
      }
      else {
        style = null;
        contentDescription = null;
        fabClick = null;
        canCreateConversation = false;
        fabIcon = null;
        fabIconColor = 0;
        swipeCallback = null;
        themeColor = 0;
      }
      // Mask 0xd: refreshing holder emission, view-model change or full rebind. The swipe-refresh
      // spinner follows the Boolean held in viewModel.archivedCount.
      if ((l & 0xdL) != 0L) {
        androidx.lifecycle.LiveData refreshingData;
        if (viewModel != null) {
          refreshingData = viewModel.archivedCount;
        }
        else {
          refreshingData = null;
        }
        // Registering at slot 0 routes this holder's emissions to value0 and bit 0x1.
        updateLiveDataRegistration(0, refreshingData);
        refreshing = S1.GeneratedBindingBase.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
      }
      else {
        refreshing = false;
      }
      long cellsFlags = l & 0xeL;
      if (cellsFlags != 0L) {
        androidx.lifecycle.LiveData cellsData;
        // noCells starts at 1 and drops to 0 only when the holder has a list, so a missing view
        // model and an empty holder both show the loading bar. Example: a non-null list gives
        // noCells 0, bit 0x10 and visibility 8 (GONE); a null list gives bit 0x20 and visibility 0
        // (VISIBLE).
        int noCells;
        if (viewModel != null) {
          cellsData = viewModel.conversationList;
          noCells = 1;
        }
        else {
          noCells = 1;
          cellsData = null;
        }
        // Registering at slot 1 routes list emissions to value1 and bit 0x2.
        updateLiveDataRegistration(1, cellsData);
        if (cellsData != null) {
          cells = (PagedList) cellsData.getValue();
        }
        else {
          cells = null;
        }
        if (cells != null) {
          noCells = 0;
        }
        if (cellsFlags != 0L) {
          l |= noCells != 0 ? 32L : 16L;
        }
        loadingVisibility = noCells != 0 ? 0 : 8;
      }
      else {
        loadingVisibility = 0;
        cells = null;
      }
    }
    else {
      swipeCallback = null;
      style = null;
      contentDescription = null;
      fabClick = null;
      refreshing = false;
      canCreateConversation = false;
      fabIcon = null;
      loadingVisibility = 0;
      cells = null;
      themeColor = 0;
      fabIconColor = 0;
    }
    // The grid receives the list, which may be null, and the loading bar its visibility whenever
    // the list holder, the view model or the full-rebind bit is set.
    if ((l & 0xeL) != 0L) {
      this.mGrid.setCells(cells);
      this.loadingBar.setVisibility(loadingVisibility);
    }
    if ((0xcL & l) != 0L) {
      this.mGrid.setStyle(style);
      PagedRowsView view = this.mGrid;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "recyclerView");
      // A swipe touch helper is attached to the grid only when the view model supplies a callback.
      // This step runs on every view-model change.
      if (swipeCallback != null) {
        new androidx.recyclerview.widget.ItemTouchHelper(swipeCallback).attachToRecyclerView(view);
      }
      ViewUtils.setOnClick(this.mFab, fabClick);
      ViewUtils.setVisible(this.mFab, canCreateConversation);
      ViewUtils.setFabIcon(this.mFab, fabIcon);
      // Both included layouts get the same view model here; their own binding passes run at the
      // end of this method.
      emptyViewBinding.setViewModel(viewModel);
      collapsingNavbarBinding.setViewModel(viewModel);
      ViewUtils.setProgressColor(this.mRefresh, themeColor);
      int sdkInt = S1.GeneratedBindingBase.SDK_INT;
      // Tint lists are set only from API 21; the content description check is against API 4.
      if (sdkInt >= 21) {
        this.mFab.setBackgroundTintList(ColorStateList.valueOf(themeColor));
        this.mFab.setImageTintList(ColorStateList.valueOf(fabIconColor));
      }
      if (sdkInt >= 4) {
        this.mFab.setContentDescription(contentDescription);
      }
    }
    // The refresh listener never changes, so it is installed only on a full rebind.
    if ((8L & l) != 0L) {
      this.mRefresh.setOnRefreshListener(this.refreshListener);
    }
    if ((l & 0xdL) != 0L) {
      this.mRefresh.setRefreshing(refreshing);
    }
    // Included bindings are executed on every pass, even when this binding had no bits set, so
    // their own pending changes are still applied.
    collapsingNavbarBinding.executeBindingsInternal();
    emptyViewBinding.executeBindingsInternal();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Pending if this binding or either included binding has work left.
    if (collapsingNavbarBinding.hasPendingBindings()) {
      return true;
    }
    if (emptyViewBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x8 falls inside every mask used above (0xf, 0xc, 0xd, 0xe and 0x8), so the next pass
      // rebuilds everything and reinstalls the refresh listener. The included bindings are
      // invalidated alongside.
      dirtyFlags = 8L;
    }
    collapsingNavbarBinding.invalidateAll();
    emptyViewBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localId, final int fieldId, final Object value) {
    // localId 0 is the refreshing holder and 1 the conversation list holder, matching the ids used
    // when they are registered in executeBindings().
    switch (localId) {
      case 0: {
        return value0((androidx.lifecycle.LiveData) value, fieldId);
      }
      case 1: {
        return value1((androidx.lifecycle.LiveData) value, fieldId);
      }
    }
    return false;
  }

  private boolean value0(androidx.lifecycle.LiveData value, int fieldId) {
    // Only field id 0 of a holder counts as a change; other field ids return false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean value1(androidx.lifecycle.LiveData value, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    collapsingNavbarBinding.setLifecycleOwner(owner);
    emptyViewBinding.setLifecycleOwner(owner);
  }

  @Override
  public final boolean setVariable(final int variableId, final Object value) {
    // Only variable id 2, the view model, is accepted; any other id returns false.
    if (2 == variableId) {
      setViewModel((ConversationListViewModel) value);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  public final void setViewModel(ConversationListViewModel viewModel) {
    // With a null model the next pass hides the FAB, clears its click handler, passes a null list
    // to the grid and shows the loading bar.
    mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void refresh() {
    // Does nothing without a view model. Otherwise it adds Dispatchers.IO to the context of the
    // scope that g0_2.j returns for the view model, so the coroutine runs on IO threads.
    ConversationListViewModel viewModel = mViewModel;
    if (viewModel != null) {
      CoroutineScope scope = app.network.g0_2.j(viewModel);
      CoroutineScope contextScope = app.network.g0_2.j(viewModel);
      CoroutineDispatcher dispatcher = Dispatchers.getIO();
      BuildersKt.launch(scope, contextScope.getCoroutineContext().plus(dispatcher), CoroutineStart.DEFAULT, new ArchivedCountCoroutine(viewModel, null));
    }
  }
  static {
    // The empty view goes into slot 7 and the collapsing navbar into slot 6, the slots the
    // constructor casts to those included bindings.
    String[] emptyLayouts = {"messenger_empty_view"};
    sIncludes.setIncludes(0, emptyLayouts, new int[] {7}, new int[] {R.layout.messenger_empty_view});
    String[] navbarLayouts = {"default_collapsing_navbar"};
    sIncludes.setIncludes(1, navbarLayouts, new int[] {6}, new int[] {R.layout.default_collapsing_navbar});
  }
}
