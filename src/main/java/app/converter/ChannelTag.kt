package app.converter

/**
 * A tag that a channel carries, as stored in the ChannelTag table.
 */
data class ChannelTag(
    val channelId: Long,
    val tag: String,
    val channelCategory: String,
)
