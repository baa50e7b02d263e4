package channel

/**
 * How a channel shows in a channel list (ChannelContext.createChannelItem, in ordinal order).
 * [key] is its name in the "channelThumbType" layout value; the keys are own choices.
 */
enum class ChannelItemType(@JvmField val key: String) {
    NORMAL("normal"),
    THUMB("thumb"),
    ICON_THUMB("iconThumb"),
    SECTION_HEADER("sectionHeader"),
    TITLE_THUMB("titleThumb"),
    FRAMED_TITLE_THUMB("framedTitleThumb"),
    COMPACT("compact"),
    EVENT_THUMB("eventThumb"),
    ICON_BANNER("iconBanner"),
    THUMB_GRID("thumbGrid");

    companion object
}
