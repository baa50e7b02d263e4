package app.profile.search

import com.renmetix.androidcore.engine.database.entity.Channel

class ProfileLoadingRunner(
    private val vm: PeopleFinderViewModel,
) {
    suspend fun run() {
        // Failures are swallowed; the result is not used
        runCatching {
            val context = vm.context
            when (context.collection.getType()) {
                ProfileCollectionType.CHANNEL_BASED -> {
                    // Marks the remote fetch as in progress until it returns.
                    vm.searchSource.value = true

                    val repository = context.rootContext.getRepository()

                    val id = context.collection.id
                    var channel: Channel? = null
                    val source = context.source
                    // A channel is passed only when the source is a people finder channel;
                    // otherwise the fetch gets null.
                    if (source is ChannelContext &&
                        source.getChannel().getContentType() == ContentType.PEOPLE_FINDER
                    ) {
                        channel = source.getChannel()
                    }

                    repository.fetchProfileByRuid(id, channel)
                    vm.searchSource.value = false
                }
                else -> {
                    // Profiles are fetched only when an initial load applies; the content loader
                    // runs in every case.
                    if (vm.hasInitialLoad()) {
                        vm.fetchProfiles()
                    }
                    vm.context.getContentLoader().load()
                }
            }
        }
    }
}
