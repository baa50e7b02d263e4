/*
 * Binds a SearchViewModel to a search screen: an app bar with a toolbar and a divider, a search
 * view, a tab strip, a filter button with a badge and an icon, a title, an action button, a
 * progress bar, a content layout and a pager. setViewModel stores the model and sets bit 0x40,
 * invalidateAll sets 0x80, and onFieldChange sets one of the bits 0x01 to 0x20 when one of six
 * registered observables changes. executeBindings takes and clears those bits under the lock,
 * recomputes only the value groups whose mask overlaps them, registers the six observables in
 * slots 0 to 5, and then pushes each group into its views. The two FilterClickListener fields are
 * built once and reused; only their model is replaced.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renmetix.tzorg.R;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.BindingBase;
import app.search4.SearchViewModel;
import app.decoration.ThemeConfig;
import app.network.ObservableValue;
import app.network.ObservableList;
import app.style.IconSource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import graphics.ColorUtils;
import app.main.AppComponent;
import app.version2.SessionHandle;
import i18n.Translator;
import i18n.StringKey;
import app.navbar.NavigationBarConfig;
import app.navbar.NavBarStyle;
import androidx.appcompat.widget.SearchView.OnQueryTextListener;

public final class MainContentBinding extends ToolbarBinding {

    /**
     * Maps the main_layout_container id to slot 12 of the 13 mapped views; that slot is not stored
     * in any field.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mRootView;
    /**
     * Both listeners are created on the first bind that has a model and reused afterwards.
     * mFirstHolder, built with 1, goes to the filter button, and mSecondHolder, built with 0, goes
     * to the action button.
     */
    public FilterClickListener mFirstHolder;
    public FilterClickListener mSecondHolder;
    public final ProgressBar mProgressView;
    /**
     * The all-ones start value is replaced by 128 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout_container, 12);
    }

    public MainContentBinding(View view) {
        this(view, BindingBase.mapBindings(view, 13, null, sViewsWithIds));
    }

    private MainContentBinding(View view, Object[] objArr) {
        // Slots 1 to 10 go to the superclass views. Slot 0 is the root and slot 11 is the progress
        // bar, and both are kept in fields here.
        super(null, view, (AppBarLayout) objArr[1], (View) objArr[4], (ImageButton) objArr[6], (TextView) objArr[7], (Toolbar) objArr[2], (Button) objArr[9], (SearchView) objArr[3], (TabLayout) objArr[8], (ConstraintLayout) objArr[5], (ViewPager2) objArr[10]);
        this.mAppBarLayout.setTag(null);
        this.mDividerView.setTag(null);
        this.mFilterButton.setTag(null);
        this.mTitleView.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) objArr[0];
        this.mRootView = constraintLayout2;
        constraintLayout2.setTag(null);
        ProgressBar progressBar = (ProgressBar) objArr[11];
        this.mProgressView = progressBar;
        progressBar.setTag(null);
        this.mToolbarView.setTag(null);
        this.mActionView.setTag(null);
        this.mSearchView.setTag(null);
        this.mTabLayout.setTag(null);
        this.mContentLayout.setTag(null);
        this.mPagerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void setViewModel(SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x40 is the model bit. Every mask in executeBindings includes it (0xc0 plus one bit
            // per observable), so a new model recomputes every view group.
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchViewModel viewModel = this.mViewModel;
        int navigationBarBackground;
        boolean contentVisible;
        boolean tabsVisible;
        int backgroundColor;
        IconSource filterIcon;
        int filterCount;
        Integer filterIconTint;
        int textColor;
        FilterClickListener secondHolder;
        int separatorColor;
        int navigationBarTitleColor;
        String queryHint;
        NavigationBarConfig navigationBar;
        boolean filtered;
        int textBackgroundColor;
        int itemCount;
        TextStyle textStyle;
        String title;
        boolean searchVisible;
        String actionLabel;
        FilterClickListener firstHolder;
        boolean navigationBarVisible;
        OnQueryTextListener queryTextListener;
        boolean separatorVisible;
        String filterDescription;
        boolean loading;
        int errorColor;
        boolean singleItem;
        int themeColor;
        // 0xff covers every bit set from outside. The derived bits 0x100 and 0x200 are only added
        // inside this pass.
        if ((0xffL & dirtyFlags) != 0L) {
            // 0xc0 means a new model or a full invalidation, and only then are the model's plain,
            // non-observable properties read.
            long viewModelFlags = dirtyFlags & 0xc0L;
            if (viewModelFlags != 0L) {
                String presetQuery;
                if (viewModel != null) {
                    firstHolder = this.mFirstHolder;
                    if (firstHolder == null) {
                        firstHolder = new FilterClickListener(1);
                        this.mFirstHolder = firstHolder;
                    }
                    // Pointing the reused listeners at the current model sends clicks to that
                    // model after a swap.
                    firstHolder.viewModel = viewModel;
                    itemCount = viewModel.engines.size();
                    secondHolder = this.mSecondHolder;
                    if (secondHolder == null) {
                        secondHolder = new FilterClickListener(0);
                        this.mSecondHolder = secondHolder;
                    }
                    secondHolder.viewModel = viewModel;
                    queryTextListener = (OnQueryTextListener) viewModel.engineLazy.getValue();
                    contentVisible = viewModel.isAdvanced;
                    presetQuery = viewModel.tag;
                } else {
                    itemCount = 0;
                    contentVisible = false;
                    firstHolder = null;
                    secondHolder = null;
                    queryTextListener = null;
                    presetQuery = null;
                }
                // Example: three engines show the tabs and hide the title, exactly one engine
                // shows the title and hides the tabs, and zero engines hide both.
                if (itemCount > 1) {
                    tabsVisible = true;
                } else {
                    tabsVisible = false;
                }
                if (itemCount == 1) {
                    singleItem = true;
                } else {
                    singleItem = false;
                }
                // The search view is shown only while the model's tag is null; a preset tag hides
                // it.
                if (presetQuery == null) {
                    searchVisible = true;
                } else {
                    searchVisible = false;
                }
            } else {
                itemCount = 0;
                contentVisible = false;
                searchVisible = false;
                tabsVisible = false;
                singleItem = false;
                firstHolder = null;
                secondHolder = null;
                queryTextListener = null;
            }
            if ((dirtyFlags & 0xc3L) != 0L) {
                ThemeConfig styleController;
                if (viewModel != null) {
                    styleController = viewModel.styleController;
                } else {
                    styleController = null;
                }
                // Style colours, labels and the filter description are read only on a model or
                // full invalidation. An observable-only pass leaves them at defaults, which never
                // reach the views because they are applied only under the 0xc0 mask.
                if (viewModelFlags != 0L && styleController != null) {
                    textColor = styleController.getColorProperty(StyleKey.TEXT_COLOR);
                    queryHint = (String) styleController.searchHint.getValue();
                    textStyle = styleController.getTextStyle();
                    backgroundColor = styleController.getColorProperty(StyleKey.BACKGROUND_COLOR);
                    actionLabel = (String) styleController.actionLabel.getValue();
                    errorColor = styleController.getColorProperty(StyleKey.ERROR_COLOR);
                    textBackgroundColor = styleController.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    AppComponent appComponent = styleController.appComponent;
                    Translator translator = appComponent.getSearchEngine();
                    StringKey lookupResult = StringKey.OK;
                    filterDescription = translator.translate("contentDescriptions.filterButton");
                    // When the translator has no text for the key, the packaged filter_button
                    // string is used instead.
                    if (filterDescription == null) {
                        filterDescription = ((SessionHandle) appComponent.platform.contextProvider).context.getString(R.string.filter_button);
                    }
                } else {
                    queryHint = null;
                    filterDescription = null;
                    actionLabel = null;
                    textColor = 0;
                    textStyle = null;
                    errorColor = 0;
                    textBackgroundColor = 0;
                    backgroundColor = 0;
                }
                // The icon is needed whenever the tint bit or the model bits are set, because both
                // go into one setIcon call.
                if ((dirtyFlags & 0xc2L) != 0L && styleController != null) {
                    filterIcon = styleController.filterIcon;
                } else {
                    filterIcon = null;
                }
                // The theme colour is also read when only the filter count changed, because the
                // badge redrawn under 0xc1 is tinted with it.
                if ((dirtyFlags & 0xc1L) != 0L) {
                    themeColor = styleController != null ? styleController.getColorProperty(StyleKey.THEME_COLOR) : 0;
                } else {
                    themeColor = 0;
                }
            } else {
                queryHint = null;
                themeColor = 0;
                filterDescription = null;
                actionLabel = null;
                textColor = 0;
                textStyle = null;
                errorColor = 0;
                textBackgroundColor = 0;
                backgroundColor = 0;
                filterIcon = null;
            }
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableValue filterCountData;
                if (viewModel != null) {
                    filterCountData = viewModel.filterCount;
                } else {
                    filterCountData = null;
                }
                // Registration slot 0 pairs with case 0 in onFieldChange, which sets bit 0x01.
                // Slots 1 to 5 follow the same pattern, slot n with bit 1 << n.
                updateLiveDataRegistration(0, filterCountData);
                filterCount = BindingBase.safeUnbox(filterCountData != null ? (Integer) filterCountData.getValue() : null);
            } else {
                filterCount = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableValue filterIconTintData;
                if (viewModel != null) {
                    filterIconTintData = viewModel.filterIconTint;
                } else {
                    filterIconTintData = null;
                }
                updateLiveDataRegistration(1, filterIconTintData);
                if (filterIconTintData != null) {
                    filterIconTint = (Integer) filterIconTintData.getValue();
                } else {
                    filterIconTint = null;
                }
            } else {
                filterIconTint = null;
            }
            long filteredFlags = dirtyFlags & 0xc4L;
            // When only the filtered value changed, the model bits are clear, so singleItem was
            // left false above. The derived bits let the code below recompute it.
            if (filteredFlags != 0L) {
                ObservableValue filteredData;
                if (viewModel != null) {
                    filteredData = viewModel.mediator;
                } else {
                    filteredData = null;
                }
                updateLiveDataRegistration(2, filteredData);
                filtered = BindingBase.safeUnbox(filteredData != null ? (Boolean) filteredData.getValue() : null);
                if (filteredFlags != 0L) {
                    // 0x200 marks the filtered state, 0x100 the unfiltered one
                    if (filtered) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                filtered = false;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableValue titleData;
                if (viewModel != null) {
                    titleData = viewModel.titleMediator;
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(3, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableValue loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(4, loadingData);
                loading = BindingBase.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                loading = false;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableValue navigationBarData;
                if (viewModel != null) {
                    navigationBarData = viewModel.pageState;
                } else {
                    navigationBarData = null;
                }
                updateLiveDataRegistration(5, navigationBarData);
                if (navigationBarData != null) {
                    navigationBar = (NavigationBarConfig) navigationBarData.getValue();
                } else {
                    navigationBar = null;
                }
                NavBarStyle navBarStyle;
                if (navigationBar != null) {
                    navBarStyle = navigationBar.style;
                } else {
                    navBarStyle = null;
                }
                // The app bar is shown only when pageState holds a config. A null config also
                // zeroes the toolbar colours and hides the separator.
                navigationBarVisible = navigationBar != null;
                TextStyle titleStyle;
                if (navBarStyle != null) {
                    separatorColor = navBarStyle.getColorProperty(StyleKey.SEPARATOR_COLOR);
                    titleStyle = navBarStyle.getTitleStyle();
                    separatorVisible = navBarStyle.isShowSeparator();
                    navigationBarBackground = navBarStyle.getBackgroundColor();
                } else {
                    titleStyle = null;
                    navigationBarBackground = 0;
                    separatorColor = 0;
                    separatorVisible = false;
                }
                if (titleStyle != null) {
                    navigationBarTitleColor = titleStyle.color;
                } else {
                    navigationBarTitleColor = 0;
                }
            } else {
                navigationBar = null;
                navigationBarBackground = 0;
                separatorVisible = false;
                separatorColor = 0;
                navigationBarTitleColor = 0;
                navigationBarVisible = false;
            }
        } else {
            navigationBar = null;
            textBackgroundColor = 0;
            firstHolder = null;
            errorColor = 0;
            navigationBarBackground = 0;
            filtered = false;
            separatorColor = 0;
            textStyle = null;
            navigationBarVisible = false;
            navigationBarTitleColor = 0;
            separatorVisible = false;
            secondHolder = null;
            actionLabel = null;
            backgroundColor = 0;
            loading = false;
            title = null;
            itemCount = 0;
            filterIconTint = null;
            filterCount = 0;
            filterDescription = null;
            textColor = 0;
            singleItem = false;
            themeColor = 0;
            searchVisible = false;
            queryHint = null;
            queryTextListener = null;
            contentVisible = false;
            tabsVisible = false;
            filterIcon = null;
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            // Recomputes singleItem from the engine count when filtered is true. Example: with
            // only bit 0x04 dirty and one engine, singleItem starts false from the default branch,
            // becomes true here, and the action button is then shown.
            if ((viewModel != null ? viewModel.engines.size() : itemCount) == 1) {
                singleItem = true;
            } else {
                singleItem = false;
            }
        }
        long filteredFlags = dirtyFlags & 0xc4L;
        boolean actionVisible;
        // The action button is visible only when results are filtered and exactly one engine
        // exists. In every other case, including a null model, it is hidden.
        if (filteredFlags != 0L && filtered) {
            actionVisible = singleItem;
        } else {
            actionVisible = false;
        }
        // Each apply block uses the same mask as the code that computed its values, so views in
        // groups whose bits are clear keep what they already show.
        if ((dirtyFlags & 0xe0L) != 0L) {
            ViewUtils.setVisible(this.mAppBarLayout, navigationBarVisible);
            ColorUtils.setBackgroundColor(separatorColor, this.mDividerView);
            ViewUtils.setVisible(this.mDividerView, separatorVisible);
            this.mToolbarView.setBackground(new ColorDrawable(navigationBarBackground));
            ViewUtils.setNavigationBar(this.mToolbarView, navigationBar);
            this.mToolbarView.setTitleTextColor(navigationBarTitleColor);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            ViewUtils.setOnClick(this.mFilterButton, firstHolder);
            this.mTitleView.setBackground(new ColorDrawable(textBackgroundColor));
            // The same text style goes to the title here and to the search field text below.
            ViewUtils.applyTextStyle(this.mTitleView, textStyle);
            ViewUtils.setVisible(this.mTitleView, singleItem);
            ColorUtils.setBackgroundColor(backgroundColor, this.mRootView);
            this.mActionView.setBackgroundColor(textBackgroundColor);
            ViewUtils.setOnClick(this.mActionView, secondHolder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mActionView, actionLabel);
            this.mActionView.setTextColor(errorColor);
            this.mSearchView.setBackground(new ColorDrawable(textBackgroundColor));
            ViewUtils.setQueryTextListener(this.mSearchView, queryTextListener);
            this.mSearchView.setQueryHint(queryHint);
            ViewUtils.setVisible(this.mSearchView, searchVisible);
            ViewUtils.applySearchTextStyle(this.mSearchView, textStyle);
            // The search accent, the tab indicator and the selected tab text all share the theme
            // colour, while unselected tabs use the text colour.
            ViewUtils.setSearchAccentColor(this.mSearchView, themeColor);
            ViewUtils.setVisible(this.mTabLayout, tabsVisible);
            TabLayout tabLayout = this.mTabLayout;
            Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");
            tabLayout.setSelectedTabIndicatorColor(themeColor);
            tabLayout.setTabTextColors(textColor, themeColor);
            ColorUtils.setBackgroundColor(textBackgroundColor, this.mContentLayout);
            ViewUtils.setVisible(this.mContentLayout, contentVisible);
            this.mPagerView.setBackground(new ColorDrawable(backgroundColor));
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.mFilterButton.setContentDescription(filterDescription);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // Redrawn when the count or the model changes, using the theme colour computed under
            // the same 0xc1 mask.
            ViewUtils.setBadge(this.mFilterButton, filterCount, 1, themeColor, 8.0F);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // The tint comes from the observable and may be null when there is no model or no
            // value.
            ViewUtils.setIcon(this.mFilterButton, filterIcon, null, filterIconTint);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // Runs whenever the title observable or the model changes, and sets a null title when
            // there is no model.
            ViewUtils.setText(this.mTitleView, title, true, false);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            ViewUtils.setVisible(this.mProgressView, loading);
        }
        // Reuses the 0xc4 test from the pass that read the filtered value, so visibility changes
        // only when that value or the model was refreshed.
        if (filteredFlags != 0L) {
            ViewUtils.setVisible(this.mActionView, actionVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count, since it has no included bindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x80, which every mask in executeBindings contains, so the next pass
            // recomputes and applies every group and registers every observable again.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Id 2 is the model variable; other ids are rejected with false.
        if (2 != variableId) {
            return false;
        }
        setViewModel((SearchViewModel) object);
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, int position, Object object) {
        // index is the registration slot used in executeBindings. Only a notification for position
        // 0 marks the matching bit; anything else returns false without marking.
        switch (index) {
            case 0: {
                ObservableValue observableValue = (ObservableValue) object;
                if (position != 0) {
                    return false;
                }
                synchronized (this) {
                    // Slot 0 is the filter count, and bit 0x01 redraws the badge.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                ObservableValue observableValue = (ObservableValue) object;
                if (position != 0) {
                    return false;
                }
                synchronized (this) {
                    // Slot 1 is the filter icon tint, and bit 0x02 redraws the filter icon.
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                ObservableList observableList = (ObservableList) object;
                if (position != 0) {
                    return false;
                }
                synchronized (this) {
                    // Slot 2 is the filtered value, and bit 0x04 recomputes whether the action
                    // button is visible.
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            case 3: {
                ObservableList observableList = (ObservableList) object;
                if (position != 0) {
                    return false;
                }
                synchronized (this) {
                    // Slot 3 is the title, and bit 0x08 sets the title text again.
                    this.mDirtyFlags |= 8L;
                }
                return true;
            }
            case 4: {
                ObservableValue observableValue = (ObservableValue) object;
                if (position != 0) {
                    return false;
                }
                synchronized (this) {
                    // Slot 4 is the loading flag, and bit 0x10 shows or hides the progress bar.
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 5: {
                ObservableValue observableValue = (ObservableValue) object;
                if (position != 0) {
                    return false;
                }
                synchronized (this) {
                    // Slot 5 is the page state, and bit 0x20 restyles the app bar, the toolbar and
                    // the divider.
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
            default:
                return false;
        }
    }
}
