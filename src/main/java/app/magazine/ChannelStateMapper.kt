package app.magazine

import app.search2.ChannelSyncRepository

/** Maps the channel's sync state to whether the list shows it refreshing. */
class ChannelStateMapper private constructor() : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = state == ChannelSyncRepository.LoadState.LOADING

    companion object {
        @JvmField
        val INSTANCE = ChannelStateMapper()
    }
}
