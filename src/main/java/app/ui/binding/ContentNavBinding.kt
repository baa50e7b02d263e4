/*
 * Binds an ArticleDetailViewModel to a bottom navigation bar, a frame, two progress bars and an
 * included empty-view binding, using the data binding dirty-flag scheme. Setters and observer
 * callbacks OR bits into `dirtyFlags` under the object's lock and request a rebind.
 * `executeBindings` then takes and clears those bits, reads only the view model sources whose bits
 * are set, registers observers on them, and pushes the values into the views. The tab menu is
 * rebuilt only when the tab list changes, and the included binding receives the same view model
 * and lifecycle owner.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.navigation.ArticleDetailViewModel
import app.style.NavigationBarStyle
import app.style.StyleKey
import app.ui.badge.Badge
import app.ui.badge.Tab
import app.ui.util.ViewUtils
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.tzorg.BR
import com.renmetix.tzorg.R

/**
 * `bindings` comes from `mapBindings`: slot 0 is the frame, 1 the main progress bar, 2 a second
 * progress bar, 3 the bottom navigation view, and 4 the included empty-view binding.
 */
class ContentNavBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : NavigationBinding(null, root, bindings[3] as BottomNavigationView,
        bindings[0] as FrameLayout,
        bindings[1] as ProgressBar) {
  /**
   * Created once, then reused on every bind, with only its `viewModel` replaced.
   */
  private var tabsLoadedCallback: TabsLoadedCallback? = null
  /**
   * Bits 0x1 to 0x100 mark the nine observed sources in the order of the `onFieldChange` ids,
   * 0x200 marks a new view model, and 0x400 marks invalidateAll; higher bits exist only inside
   * `executeBindings`.
   */
  private var dirtyFlags = -1L
  private val emptyViewBinding: SwipeListBinding
  private val progressBar3: ProgressBar

  override fun setNavModel(navModel: ArticleDetailViewModel?) {
    this.navModel = navModel
    synchronized(this) {
      // 0x200 appears in every section mask, so a new view model refreshes all views.
      dirtyFlags = dirtyFlags or 0x200L
    }
    // Notifies id 2, the same id that `setVariable` accepts for the view model.
    notifyPropertyChanged(2)
    super.requestRebind()
  }

  override fun executeBindings() {
    var dirtyFlags = 0L
    // The flags are copied and cleared under the lock, so a change that arrives during binding
    // sets fresh bits and triggers another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0L
    }
    val nav = navModel
    val navModelTabsLoaded: TabsLoadedCallback?
    val pendingBottomNavTab: Int?
    val listBottomNavItems: List<Tab>?
    val tabStyle: NavigationBarStyle?
    val articleContentMissing: Boolean
    val downloadBoolean: Boolean
    val statusActive: Boolean
    val progressInt: Int
    val coordinatorVISIBLEGONE: Int
    val statusBarColor: Int
    // 0x7ff covers all eleven source bits; when none is set, every value below keeps its default.
    if (dirtyFlags and 0x7ffL != 0L) {
      // 0x780 is 0x400, 0x200, 0x100 and 0x80, which are the inputs of the tab bar.
      if (dirtyFlags and 0x780L != 0L) {
        if (nav != null) {
          var callback = this.tabsLoadedCallback
          if (callback == null) {
            callback = TabsLoadedCallback()
            this.tabsLoadedCallback = callback
          }
          callback.viewModel = nav
          navModelTabsLoaded = callback
        } else {
          navModelTabsLoaded = null
        }
        pendingBottomNavTab = nav?.selectedTab
        val navModelTabItems = nav?.tabsSource
        val navModelItemsLiveData = nav?.itemsLiveData

        // The local ids 7 and 8 must match the `onFieldChange` cases for tab items and items.
        updateRegistration(7, navModelTabItems)
        updateRegistration(8, navModelItemsLiveData)

        tabStyle = navModelTabItems?.get()
        listBottomNavItems = navModelItemsLiveData?.get()
      } else {
        navModelTabsLoaded = null
        pendingBottomNavTab = null
        tabStyle = null
        listBottomNavItems = null
      }
      // 0x605 = 0x400 + 0x200 + 0x4 + 0x1, so a change to the article or to the bookmark source
      // recomputes navigation visibility.
      if (dirtyFlags and 0x605L != 0L) {
        val navModelArticleFlow =
          nav?.articleFlow
        updateLiveDataRegistration(0, navModelArticleFlow)
        articleContentMissing = (navModelArticleFlow?.value == null)
        // Of these two bits, only 0x8000 is read later; it allows the bookmark source to be read
        // when an article is present.
        dirtyFlags = if (articleContentMissing) {
          dirtyFlags or 0x10000L
        } else {
          dirtyFlags or 0x8000L
        }
      } else {
        articleContentMissing = false
      }
      if (dirtyFlags and 0x602L != 0L) {
        val navModelDownloadFlow =
          nav?.downloadFlow
        updateLiveDataRegistration(1, navModelDownloadFlow)
        downloadBoolean =
          ViewDataBinding.safeUnbox(navModelDownloadFlow?.value)
      } else {
        downloadBoolean = false
      }
      if (dirtyFlags and 0x608L != 0L) {
        val navModelStatusFlow =
          nav?.statusFlow
        updateLiveDataRegistration(3, navModelStatusFlow)
        statusActive = ViewDataBinding.safeUnbox(navModelStatusFlow?.value)
      } else {
        statusActive = false
      }
      if (dirtyFlags and 0x610L != 0L) {
        val navModelProgressFlow =
          nav?.progressFlow
        updateLiveDataRegistration(4, navModelProgressFlow)
        progressInt =
          ViewDataBinding.safeUnbox(navModelProgressFlow?.value)
      } else {
        progressInt = 0
      }
      if (dirtyFlags and 0x620L != 0L) {
        val navModelLoading =
          nav?.loading
        updateRegistration(5, navModelLoading)
        // A missing loading observable counts as false, which hides the second progress bar.
        val loading = navModelLoading?.get() ?: false
        dirtyFlags = if (loading) {
          dirtyFlags or 0x1000L
        } else {
          dirtyFlags or 0x800L
        }
        coordinatorVISIBLEGONE = if (loading) View.VISIBLE else View.GONE
      } else {
        // This default is never applied, because the visibility is written only under the same
        // 0x620 mask.
        coordinatorVISIBLEGONE = 0
      }
      if (dirtyFlags and 0x640L != 0L) {
        val navModelTabsSnapshot =
          nav?.tabsSnapshot
        updateLiveDataRegistration(6, navModelTabsSnapshot)
        // With no snapshot the color is 0, which gives a transparent ColorDrawable.
        statusBarColor = navModelTabsSnapshot?.value?.barColor ?: 0
      } else {
        statusBarColor = 0
      }
    } else {
      navModelTabsLoaded = null
      pendingBottomNavTab = null
      listBottomNavItems = null
      tabStyle = null
      articleContentMissing = false
      downloadBoolean = false
      statusActive = false
      progressInt = 0
      coordinatorVISIBLEGONE = 0
      statusBarColor = 0
    }
    var hideNavigation = false
    // The bookmark is observed only while an article is present; for example, bookmark true gives
    // hide false, so the bar is shown.
    if (dirtyFlags and 0x8000L != 0L) {
      val navModelBookmarkFlow =
        nav?.bookmarkFlow
      updateLiveDataRegistration(2, navModelBookmarkFlow)
      hideNavigation =
        !ViewDataBinding.safeUnbox(navModelBookmarkFlow?.value)
    }
    var showNavigation = false
    if (dirtyFlags and 0x605L != 0L) {
      // A missing article always hides the bar, whatever the bookmark value is.
      if (articleContentMissing) {
        hideNavigation = true
      }
      dirtyFlags = if (hideNavigation) {
        dirtyFlags or 0x4000L
      } else {
        dirtyFlags or 0x2000L
      }
      showNavigation = !hideNavigation
    }
    if (dirtyFlags and 0x605L != 0L) {
      this.navigation.setVisibilityAnimated(showNavigation)
    }
    // The tab bar is built once the view model holds its tabs; before that (the first bind) it stays empty.
    if (dirtyFlags and 0x780L != 0L && listBottomNavItems != null && navModelTabsLoaded != null) {
      val bottomNav = this.navigation
      val tabs = listBottomNavItems
      val onTabsLoaded = navModelTabsLoaded
      // The tab style colors are applied on every tab pass, even when the menu itself is kept.
      if (tabStyle != null) {
        bottomNav.itemIconTintList = tabStyle.getItemColors()
        bottomNav.itemTextColor = tabStyle.getItemColors()
        bottomNav.setBackgroundColor(tabStyle.getColorProperty(StyleKey.BAR_COLOR))
      }
      // the menu is only rebuilt when the tab list differs from the one stored on the view
      if (tabs != ViewUtils.getTabs(bottomNav)) {
        bottomNav.menu.clear()
        // The tag stores the new list, so the next comparison with `ViewUtils.getTabs` can detect
        // changes.
        bottomNav.setTag(R.id.bottom_nav_tabs, tabs)
        if (tabs.isNotEmpty()) {
          // Only five menu ids exist, so at most the first five tabs get items; each item's id is
          // the matching resource id.
          val ids = arrayOf(R.id.content_navigation_0, R.id.content_navigation_1,
            R.id.content_navigation_2, R.id.content_navigation_3, R.id.content_navigation_4)
          tabs.take(5).forEachIndexed { index, tab ->
            val item = bottomNav.menu.add(0, ids[index], 0, tab.title)
            item.icon = tab.icon.loadDrawable(bottomNav.context)
          }
          // This expects the first child of the navigation view to be its menu view; otherwise the
          // cast throws.
          val menuView = bottomNav.getChildAt(0) as BottomNavigationMenuView
          menuView.children.forEachIndexed { index, child ->
            val itemView = child as? BottomNavigationItemView
            if (itemView != null) {
              if (tabStyle != null) {
                val typeface = tabStyle.fontStyle.typeface
                if (typeface != null) {
                  ViewUtils.applyTypeface(itemView, typeface)
                }
              }
              // Any earlier badge is removed first, so rebuilding the menu does not stack badges
              // on one item.
              val oldBadge = child.findViewById<View>(R.id.tab_badge)
              if (oldBadge != null) {
                itemView.removeView(oldBadge)
              }
              if (index < tabs.size) {
                val tab = tabs[index]
                if (tabStyle != null) {
                  val allowBadge = tabStyle.getBooleanProperty(StyleKey.ALLOW_BADGE)
                  // A missing ALLOW_BADGE value counts as allowed, and badges are drawn only when
                  // a tab style is present.
                  if ((allowBadge ?: true) && tab.badge.isEnabled()) {
                    val badge = Badge(tab.badge, tabStyle)
                    val badgeBinding = DataBindingUtil.inflate<TabBadgeBinding>(
                      LayoutInflater.from(itemView.context), badge.layoutId, itemView, true)
                    // `findFragment` throws if the navigation view is not inside a fragment; the
                    // badge binding follows that fragment's view lifecycle.
                    val fragment = FragmentManager.findFragment<Fragment>(bottomNav)
                    badgeBinding.lifecycleOwner = fragment.viewLifecycleOwner
                    badgeBinding.setBadge(badge)
                    badgeBinding.executePendingBindings()
                  }
                }
              }
            }
          }
          // A stored tab is restored only when there is more than one tab and an item with that id
          // exists; if the lookup throws, the first item is selected instead.
          if (pendingBottomNavTab != null && tabs.size > 1) {
            try {
              if (bottomNav.menu.findItem(pendingBottomNavTab) != null) {
                bottomNav.selectedItemId = pendingBottomNavTab
              }
            } catch (e: Throwable) {
              bottomNav.selectedItemId = bottomNav.menu.getItem(0).itemId
            }
          } else {
            bottomNav.selectedItemId = bottomNav.menu.getItem(0).itemId
          }
        }
      }
      // Runs on every tab pass with a non-empty list, even when the menu was not rebuilt.
      if (tabs.isNotEmpty()) onTabsLoaded.invoke()
    }
    // 0x600 means a new view model or invalidateAll, the only cases where the included binding
    // needs the view model again.
    if (dirtyFlags and 0x600L != 0L) {
      this.emptyViewBinding.setViewModel(nav)
    }
    if (dirtyFlags and 0x620L != 0L) {
      this.progressBar3.visibility = coordinatorVISIBLEGONE
    }
    if (dirtyFlags and 0x640L != 0L) {
      this.progressBar.background = ColorDrawable(statusBarColor)
    }
    if (dirtyFlags and 0x608L != 0L) {
      this.progressBar.isIndeterminate = statusActive
    }
    if (dirtyFlags and 0x610L != 0L) {
      this.progressBar.progress = progressInt
    }
    if ((dirtyFlags and 0x602L) != 0L) {
      this.progressBar.setVisible(downloadBoolean)
    }
    // Runs the included binding's pending work in the same pass.
    executeBindingsOn(this.emptyViewBinding)
  }

  /**
   * Pending work exists if this binding or the included one has dirty bits.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true
      }
    }
    if (emptyViewBinding.hasPendingBindings()) {
      return true
    }
    return false
  }

  override fun invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs; 0x400 is in every section mask, so a single bit forces a
      // full rebind.
      dirtyFlags = 0x400L
    }
    emptyViewBinding.invalidateAll()
    super.requestRebind()
  }

  /**
   * Each local id 0 to 8 routes to a handler that sets its matching bit; unknown ids report no
   * change.
   */
  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        return onChangeNavModelArticleFlowGetValue(`object` as LiveData<*>?, fieldId)
      }
      1 -> {
        return onChangeNavModelDownloadFlowGetValue(`object` as LiveData<*>?,
          fieldId)
      }
      2 -> {
        return onChangeNavModelBookmarkFlowGetValue(`object` as LiveData<*>?,
          fieldId)
      }
      3 -> {
        return onChangeNavModelStatusFlowGetValue(`object` as LiveData<*>?, fieldId)
      }
      4 -> {
        return onChangeNavModelProgressFlowGetValue(`object` as LiveData<*>?,
          fieldId)
      }
      5 -> {
        return onChangeNavModelLoading(`object` as ObservableBoolean?, fieldId)
      }
      6 -> {
        return onChangeNavModelTabsSnapshotGetValue(`object` as LiveData<*>?,
          fieldId)
      }
      7 -> {
        return onChangeNavModelTabItems(`object` as ObservableField<*>?, fieldId)
      }
      8 -> {
        return onChangeNavModelItemsLiveData(`object` as ObservableField<*>?, fieldId)
      }
    }
    return false
  }

  /**
   * Only a whole-object change (`BR._all`) marks the source dirty; a change to a single field of
   * it is ignored.
   */
  private fun onChangeNavModelArticleFlowGetValue(
    navModelArticleFlowGetValue: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeNavModelDownloadFlowGetValue(
    navModelDownloadFlowGetValue: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeNavModelBookmarkFlowGetValue(
    navModelBookmarkFlowGetValue: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeNavModelStatusFlowGetValue(
    navModelStatusFlowGetValue: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  private fun onChangeNavModelProgressFlowGetValue(
    navModelProgressFlowGetValue: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  /**
   * Sets 0x20, which drives the visibility of the second progress bar.
   */
  private fun onChangeNavModelLoading(navModelLoading: ObservableBoolean?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  private fun onChangeNavModelTabsSnapshotGetValue(
    navModelTabsSnapshotGetValue: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x40L
      }
      return true
    }
    return false
  }

  /**
   * Sets 0x80, one of the tab bits in 0x780, so the style is applied again.
   */
  private fun onChangeNavModelTabItems(navModelTabItems: ObservableField<*>?, fieldId: Int): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x80L
      }
      return true
    }
    return false
  }

  /**
   * Sets 0x100, which causes the tab list to be compared with the stored one.
   */
  private fun onChangeNavModelItemsLiveData(
    navModelItemsLiveData: ObservableField<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags = dirtyFlags or 0x100L
      }
      return true
    }
    return false
  }

  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    // The included binding gets the same owner, so its LiveData observers follow the same
    // lifecycle.
    emptyViewBinding.lifecycleOwner = lifecycleOwner
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    // Only variable id 2 is handled; any other id returns false and changes nothing.
    if (2 == variableId) {
      setNavModel(variable as ArticleDetailViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  companion object {

    /**
     * Sized for six bound views; the empty-view layout is included under the root (index 0) and
     * placed in slot 4.
     */
    private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(6)
    private val viewsWithIds: SparseIntArray = SparseIntArray()

    init {
      includedLayouts.setIncludes(0,
        arrayOf("content_empty_view"),
        intArrayOf(4),
        intArrayOf(R.layout.content_empty_view))
      // The nav host fragment view maps to slot 5 but is not held as a field here.
      viewsWithIds.put(R.id.content_nav_host_fragment, 5)
    }
  }

  /**
   * Maps the views under `root` into the six-slot array that the private constructor expects.
   */
  constructor(root: View) :
             this(root, ViewDataBinding.mapBindings(null, root, 6, includedLayouts, viewsWithIds))

  init {
    // Clears the tags set by the layout so they don't interfere with data binding's own view tags.
    this.navigation.tag = null
    this.frame.tag = null
    this.emptyViewBinding = bindings[4] as SwipeListBinding
    // Registers the included binding as a child, so this binding drives its rebinds.
    setContainedBinding(this.emptyViewBinding)
    this.progressBar3 = bindings[2] as ProgressBar
    this.progressBar3.tag = null
    this.progressBar.tag = null
    setRootTag(root)
    // Replaces the initial all-ones flags with 0x400 and schedules the first full bind.
    invalidateAll()
  }
}
