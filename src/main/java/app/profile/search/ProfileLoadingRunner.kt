package app.profile.search

import app.converter.ProfileCollectionType
import app.main.AppComponent
import app.search2.ChannelContext
import com.renmetix.androidcore.engine.database.entity.Channel
import content.ContentType
import livedata.update

class ProfileLoadingRunner(
    private val vm: PeopleFinderViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The block that PeopleFinderViewModel.loadAsync launches. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { run() }

    suspend fun run() {
        // Failures are swallowed; the result is not used
        runCatching {
            val context = vm.context
            when (context.collection.type) {
                ProfileCollectionType.CHANNEL_BASED -> {
                    // Marks the remote fetch as in progress until it returns. The runner runs off the
                    // main thread, so the flag is posted (update).
                    vm.isLoading.update(true)

                    val repository = (context.rootContext.root.component as AppComponent).profileRepository

                    val id = context.collection.id
                    var channel: Channel? = null
                    val source = context.parent
                    // A channel is passed only when the source is a people finder channel;
                    // otherwise the fetch gets null.
                    if (source is ChannelContext &&
                        source.channel.contentType == ContentType.PEOPLE_FINDER
                    ) {
                        channel = source.channel
                    }

                    try {
                        repository.syncChannel(id, channel)
                    } finally {
                        vm.isLoading.update(false)
                    }
                }
                else -> {
                    // Profiles are fetched only when an initial load applies; the content loader
                    // runs in every case.
                    if (vm.hasInitialLoad()) {
                        vm.fetchProfiles()
                    }
                    vm.context.router.load()
                }
            }
        }
    }
}
