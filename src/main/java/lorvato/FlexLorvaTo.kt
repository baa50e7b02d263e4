/*
 * Builds the byline and bottom toolbars of a flex article cell from its BylineItem style. Action
 * types come from the style's byline lists or from the parsed bottom bar keys. They are
 * deduplicated, filtered by the context's isItemAvailable and turned into toolbar items by
 * buildActionItem. The visibility flags only ask whether any type is available, and the aliases
 * expose the same values under the names each cell binding reads. Every getter recomputes its
 * result on each read, so nothing is cached between binds.
 */
package lorvato

import app.article.metadata.ArticleModeContent
import app.article.metadata.ArticleViewMode
import app.article.toolbar.ActionType
import app.article.toolbar.IconButton
import app.article.toolbar.LabelButton
import app.article.toolbar.ToggleButton2
import app.article.toolbar.ToolbarItem
import app.search2.ChildContext
import app.search2.MiscSettingsItem
import app.style.IconSource
import app.style.image
import app.style.LocalImageResource
import app.style.StyleKey
import app.style.StyleResolver
import cell.BylineItem
import com.renmetix.tzorg.R

open class FlexLorvaTo(
    context: app.search2.LorvaTo,
    signUp: Map<*, *>?,
    compositionSource: ((Any?, Any?) -> Unit)?
) : LorvaTo(context, signUp, compositionSource) {

    /**
     * The layout of a flex article cell; subclasses return their own.
     */
    override fun getLayoutId(): Int = R.layout.cell_flex_article

    /**
     * Open so subclasses can return a subtype. flexStyle() casts whatever createViewState()
     * produced back to BylineItem.
     */
    open fun createBylineStyle(): BylineItem {
        val item = style
        return BylineItem(context2, item)
    }

    /**
     * The view state is whatever createBylineStyle returns, so a subclass that overrides only that
     * method still yields a BylineItem. An override of createViewState that returns another type
     * would make flexStyle throw ClassCastException.
     */
    override fun createViewState(): StyleResolver {
        return createBylineStyle()
    }

    fun flexStyle(): BylineItem {
        return viewState as BylineItem
    }

    /**
     * Keeps the first occurrence of each type in style order, drops the types the context reports
     * unavailable and builds one item for each type that is left. For example, [SHARE, COMMENTS,
     * SHARE] with COMMENTS unavailable becomes [SHARE], which yields a single icon button. A new
     * list is built on each read.
     */
    open val leftActionItems: ArrayList<ToolbarItem>
        get() {
            val items = flexStyle().bylineLeftItems.distinct()
            val visible = ArrayList<ActionType>()
            for (item in items) {
                if (context2.isItemAvailable(item)) {
                    visible.add(item)
                }
            }
            val result = ArrayList<ToolbarItem>(visible.size)
            for (action in visible) {
                result.add(buildActionItem(action))
            }
            return result
        }

    open val rightActionItems: ArrayList<ToolbarItem>
        get() {
            // Same steps as leftActionItems, applied to the style's right byline list.
            val items = flexStyle().bylineRightItems.distinct()
            val visible = ArrayList<ActionType>()
            for (item in items) {
                if (context2.isItemAvailable(item)) {
                    visible.add(item)
                }
            }
            val result = ArrayList<ToolbarItem>(visible.size)
            for (action in visible) {
                result.add(buildActionItem(action))
            }
            return result
        }

    val bottomBarItems: Pair<ArrayList<ToolbarItem>, ArrayList<ToolbarItem>>
        get() {
            // A null parse falls back to COMMENTS and LIKE on the left and to SHARE and BOOKMARK
            // on the right. A parsed empty list is not null, so it gives an empty bar instead of
            // the defaults.
            val leftParsed = flexStyle().parseToolBarItems(StyleKey.BOTTOM_BAR_LEFT_ITEMS)
            val leftTypes = (leftParsed ?: listOf(ActionType.COMMENTS, ActionType.LIKE)).distinct()

            val leftVisible = ArrayList<ActionType>()
            for (item in leftTypes) {
                if (context2.isItemAvailable(item)) {
                    leftVisible.add(item)
                }
            }
            val leftItems = ArrayList<ToolbarItem>(leftVisible.size)
            for (action in leftVisible) {
                leftItems.add(buildActionItem(action))
            }

            val rightParsed = flexStyle().parseToolBarItems(StyleKey.BOTTOM_BAR_RIGHT_ITEMS)
            val rightTypes = (rightParsed ?: listOf(ActionType.SHARE, ActionType.BOOKMARK)).distinct()

            val rightVisible = ArrayList<ActionType>()
            for (item in rightTypes) {
                if (context2.isItemAvailable(item)) {
                    rightVisible.add(item)
                }
            }
            val rightItems = ArrayList<ToolbarItem>(rightVisible.size)
            for (action in rightVisible) {
                rightItems.add(buildActionItem(action))
            }

            // The pair holds the left bar first and the right bar second.
            return Pair(leftItems, rightItems)
        }

    val hasVisibleBylineItems: Boolean
        get() {
            val style = flexStyle()
            // Duplicates are left in because only the existence of one available type matters. The
            // loop stops at the first match and returns false when both lists are empty or no type
            // is available.
            val allItems = style.bylineLeftItems + style.bylineRightItems
            var found = false
            for (item in allItems) {
                if (context2.isItemAvailable(item)) {
                    found = true
                    break
                }
            }
            return found
        }

    val hasVisibleBottomItems: Boolean
        get() {
            // Uses the same defaults as bottomBarItems, so this flag is true exactly when that
            // pair would hold at least one item. The style keys are parsed again on each read.
            val leftParsed = flexStyle().parseToolBarItems(StyleKey.BOTTOM_BAR_LEFT_ITEMS)
            val leftTypes = leftParsed ?: listOf(ActionType.COMMENTS, ActionType.LIKE)

            val rightParsed = flexStyle().parseToolBarItems(StyleKey.BOTTOM_BAR_RIGHT_ITEMS)
            val rightTypes = rightParsed ?: listOf(ActionType.SHARE, ActionType.BOOKMARK)

            val allItems = leftTypes + rightTypes
            var found = false
            for (item in allItems) {
                if (context2.isItemAvailable(item)) {
                    found = true
                    break
                }
            }
            return found
        }

    /**
     * The byline and bottom bars under the names the cell bindings read: the compact cell's
     * header/footer toolbars (LorvaToBinding) and the flex cell's actions/content toolbars
     * (ArticleItemBinding3).
     */
    val isHeaderToolBarVisible: Boolean get() = hasVisibleBylineItems
    /**
     * Each alias reads through to the computed property, so two bindings reading different names
     * still get the same result.
     */
    val isActionsToolBarVisible: Boolean get() = hasVisibleBylineItems
    val headerToolBarStart: ArrayList<ToolbarItem> get() = leftActionItems
    val headerToolBarEnd: ArrayList<ToolbarItem> get() = rightActionItems
    val actionsPrimary: ArrayList<ToolbarItem> get() = leftActionItems
    val actionsSecondary: ArrayList<ToolbarItem> get() = rightActionItems
    val isFooterToolBarVisible: Boolean get() = hasVisibleBottomItems
    val isContentToolBarVisible: Boolean get() = hasVisibleBottomItems
    val footerToolBarMeta: Pair<ArrayList<ToolbarItem>, ArrayList<ToolbarItem>> get() = bottomBarItems
    val contentToolBarConfig: Pair<ArrayList<ToolbarItem>, ArrayList<ToolbarItem>> get() = bottomBarItems

    /**
     * The cell's texts and their visibility (ContentItem's has* checks) under the names the cell
     * bindings read: the subtitle is the date line, the title and body the intro line, the
     * footer the article's title.
     */
    val isSubtitleVisible: Boolean get() = hasSubtitle()
    val subtitleText: String? get() = getSubtitle()
    val isTitleVisible: Boolean get() = hasTitle()
    val isBodyVisible: Boolean get() = hasTitle()
    val bodyText: String? get() = getTitle2()
    val isFooterVisible: Boolean get() = hasFooter()
    val footerText: String? get() = getFooter()
    /** The badge line of the byline cell (ArticleItemBinding3) is the article's title, the footer slot. */
    val isBadgeVisible: Boolean get() = hasFooter()
    val badgeText: String? get() = getFooter()

    /** The same bars as the card cell's binding (ArticleCardBinding4) reads them. */
    val isLeftToolBarVisible: Boolean get() = hasVisibleBylineItems
    val leftToolBarStart: ArrayList<ToolbarItem> get() = leftActionItems
    val leftToolBarEnd: ArrayList<ToolbarItem> get() = rightActionItems
    val isToolBarVisible: Boolean get() = hasVisibleBottomItems
    val toolBarMeta: Pair<ArrayList<ToolbarItem>, ArrayList<ToolbarItem>> get() = bottomBarItems

    /**
     * The article context whose feature states the toolbars bind, under the names the bindings
     * read (LorvaToBinding's grid item, ArticleCardBinding4's cell).
     */
    @JvmField val gridItem: app.search2.LorvaTo = context
    /**
     * Both fields hold the constructor's context reference itself and are set once at
     * construction.
     */
    @JvmField val cell: app.search2.LorvaTo = context

    /**
     * Dispatches on the enum ordinal rather than the constant, so reordering or inserting
     * ActionType constants changes which item each type gets. An ordinal above 9 throws
     * NoWhenBranchMatchedException. Plain icon buttons get a null second argument, while the
     * source button passes its title there.
     */
    fun buildActionItem(action: ActionType): ToolbarItem {
        when (action.ordinal) {
            0 -> {
                val icon = IconSource.SHARE.image
                return IconButton(icon, null, action)
            }
            1 -> return ToggleButton2(IconSource.ADD_TO_BOOKMARKS, action)
            2 -> {
                val icon = IconSource.COMMENTS.image
                return IconButton(icon, null, action)
            }
            3, 4 -> {
                // Ordinals 3 and 4 both build a like toggle. In classic view mode it keeps the
                // given action; in any other mode the action becomes LIKE_MODERN. The cast throws
                // if the like feature's value is not an ArticleModeContent.
                val isClassic = (context2.likeFeatureLazy.value as ArticleModeContent).viewMode == ArticleViewMode.CLASSIC
                if (isClassic) {
                    return ToggleButton2(IconSource.LIKE, action)
                } else {
                    return ToggleButton2(IconSource.LIKE, ActionType.LIKE_MODERN)
                }
            }
            5 -> {
                // A missing author name gives an empty label instead of a null one.
                val name = authorName2 ?: ""
                return LabelButton(name, action)
            }
            6 -> {
                val item = context2.userProfileLazy.value as MiscSettingsItem
                val sourceIconRef = item.getStringProperty(StyleKey.SOURCE_ICON)

                val assetIcon: LocalImageResource? = if (sourceIconRef != null) {
                    // The app config's image for the current (dark or light) mode is tried first, then a
                    // built-in IconSource with the same name.
                    context2.appConfig.getImageResource(sourceIconRef, context2.router.isDarkMode)
                        ?: IconSource.find(sourceIconRef)?.image
                } else {
                    null
                }

                // With an icon resolved, the icon button carries the source title as its second
                // argument. Without one, the source title becomes a plain label, and that label is
                // empty when the title is null. This happens when there is no reference, or when
                // neither lookup knows the name.
                return if (assetIcon != null) {
                    IconButton(assetIcon, sourceTitle ?: "", action)
                } else {
                    val name = sourceTitle ?: ""
                    LabelButton(name, action)
                }
            }
            7 -> {
                // Uses the cell's subtitle as the label text as it stands.
                return LabelButton(subtitle, action)
            }
            8 -> {
                val icon = IconSource.EDIT.image
                return IconButton(icon, null, action)
            }
            9 -> {
                val icon = IconSource.MORE_VERTICAL.image
                return IconButton(icon, null, action)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
