package app.settings2

import app.actions.UserProfile
import app.media4.BaseAnalyticsViewModel
import app.channel.ActionDispatcher
import app.navbar.IconButton
import app.navbar.NavigationBarConfig
import app.style.IconSource
import app.navbar.TabletBarStyle
import app.network.ConstantState
import app.network.FlowBuildersKt
import app.network.ObservableValue
import app.search2.ChildContext
import app.style.StyleResolver
import app.wizard.TopBarPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The signed-in user's profile screen (UserProfileFragment, DestinationFactory variant 1): the
 * profile rows of [data] in a [UserProfileTable], the header's picture and name, the bar in the
 * user's availability, and the title bar. Its edit action opens the editable part of [data].
 */
class UserProfileViewModel(
    @JvmField val context: ChildContext,
    @JvmField val data: Map<*, *>?,
    @JvmField val title: String?,
    @JvmField val initiateFullRefreshIfNeeded: Boolean,
) : BaseAnalyticsViewModel(context) {
    @JvmField val childContext: ChildContext = context

    /** The table shown; the table publishes itself here again when it reloads. */
    @JvmField val sectionsTable = ConstantState<UserProfileTable>()

    /** The profile rows; changed values are uploaded only when a full refresh was asked for. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val table = UserProfileTable(
        (data ?: emptyMap<String, Any?>()) as Map<String, Any?>, title ?: "", context.rootContext,
        initiateFullRefreshIfNeeded, sectionsTable,
    )

    /** The user's picture, followed as the profile changes. */
    @JvmField val avatarUrl = ConstantState<ObservableValue<*>>(
        FlowBuildersKt.map(context.channel) { (it as UserProfile?)?.profileImageUrl })

    /** The user's name, followed as the profile changes. */
    @JvmField val subtitle = ConstantState<ObservableValue<*>>(
        FlowBuildersKt.map(context.channel) { (it as UserProfile?)?.displayName })

    @JvmField val tabletBarStyle = ConstantState(
        TabletBarStyle(context, ConstantState(context.currentValue?.availabilityStatus)))

    /** The title bar; its edit button opens the edit screen (ActionDispatcher kind 26). */
    @JvmField val navigationBarConfig = ConstantState<NavigationBarConfig>(NavigationBarConfig.copy(
        TopBarPage.buildNavBarConfig(StyleResolver(context, null, null), title, true, null, false, 28), null, null,
        listOf(IconButton(IconSource.EDIT, null, "edit", null, null, { it: Any? ->
            ActionDispatcher(1, this, UserProfileViewModel::class.java, "edit", "edit(Landroid/view/View;)V", 0, 26).invoke(it)
        }, 42)), false, 67))

    /** The title bar, which UserProfileUpdater publishes as the screen's page state. */
    val tabs: Flow<NavigationBarConfig?> = flowOf(navigationBarConfig.value)

    init {
        sectionsTable.value = table
    }
}
