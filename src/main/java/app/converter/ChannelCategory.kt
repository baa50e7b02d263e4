package app.converter

/** A group conversation's kind as its row marks it: a broadcast, whose members read but may not post. */
enum class ChannelCategory {
    BROADCAST,
}
