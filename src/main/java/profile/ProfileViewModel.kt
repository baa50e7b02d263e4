package profile

import app.analytics.AnalyticsEventRepository
import app.analytics.PageInfo
import app.json3.JsonMaps
import app.media4.BaseAnalyticsViewModel
import app.navbar.NavigationBarConfig
import app.navbar.TabletBarStyle
import app.network.ConstantState
import app.network.ObservableValue
import app.search2.ProfileContext2
import app.wizard.TopBarPage
import app.userprofile.ProfileTable
import header.ProfileHeaderState
import com.renmetix.androidcore.engine.database.entity.Profile

/**
 * The profile detail screen (ProfileDetailFragment, DestinationViewModelFactory variant 17): the
 * profile of [context], the screen's [styleResolver], the bar drawn over the header in the theme
 * colour with the profile's availability, and the navigation bar that [initialize] posts. [started]
 * is cleared when the screen pauses, so the next start initializes it again.
 */
class ProfileViewModel(
    @JvmField val context: ProfileContext2,
    @JvmField val params: Map<*, *>?,
    @JvmField val styleResolver: ProfileStyle,
) : BaseAnalyticsViewModel(context) {
    @JvmField val profile: Profile = context.profile
    @JvmField val tabletBarStyle: ObservableValue<TabletBarStyle> =
        ObservableValue(TabletBarStyle(context, ConstantState(profile.availabilityStatus)))
    @JvmField val navigationBarConfig = ConstantState<NavigationBarConfig>()
    @JvmField var started = false

    /** The table under the header: the person's card, built when the screen first binds it. */
    @JvmField val headerState: Lazy<ProfileHeaderState> = lazy { ProfileHeaderState(ProfileTable(profile, context.rootContext)) }

    override fun getPageInfo(): PageInfo = PageInfo.PROFILE

    /** Posts the navigation bar, titled by the params' "title" or the profile's name, and records the page view. */
    suspend fun initialize(analytics: AnalyticsEventRepository) {
        val title = params?.let { JsonMaps.valueAtPath("title", it as Map<out Any?, Any?>, true).castTo(String::class.java, true) }
            ?: context.tag
        navigationBarConfig.postValue(TopBarPage.buildConfig(styleResolver, title, true, null, false, 28))
        trackPageView(analytics)
    }
}
