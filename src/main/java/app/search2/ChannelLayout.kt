package app.search2

/**
 * How a channel shows: as an index of its child channels, or as a magazine of its articles
 * (ChannelTypeCoroutine picks INDEX when the channel has children).
 */
enum class ChannelLayout { INDEX, MAGAZINE }
