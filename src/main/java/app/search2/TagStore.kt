package app.search2

/**
 * The tags that the post-tags editor offers as hints: the tags of the channel that the post goes
 * to, the nearest channel in the editor's context chain.
 */
class TagStore(private val context: ChildContext) {
    private val channelContext get() = context.parentSequence.firstOrNull { it is ChannelContext } as ChannelContext?

    /** Brings the channels, and with them their tags, up to date. */
    suspend fun syncTag() = context.router.refreshChannels()

    /** The channel's tags; null when the post goes to no channel. */
    suspend fun loadTags(): List<String>? = channelContext?.let { ChannelTagsQuery(it).fetch() }
}
