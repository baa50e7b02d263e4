package app.destinations

import com.renmetix.tzorg.R

/**
 * Where a people-finder channel opens (ActionRouter.openChannelItem, LiveDataSource.PEOPLEFINDER):
 * the navigation graph's people finder action, kept as a number as the router reads it.
 */
object DestinationSettings {
    @JvmStatic val channelDestinationId: Long? = R.id.to_peopleFinderFragment.toLong()
}
