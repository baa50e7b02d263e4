package lookup

import channel.ChannelItemType

object ItemTypeLookup {
    /** The channel item type named [key] in a "channelThumbType" value, or null for an unknown key. */
    @JvmStatic
    fun findLayoutByKey(key: String): ChannelItemType? = ChannelItemType.entries.firstOrNull { it.key == key }
}
