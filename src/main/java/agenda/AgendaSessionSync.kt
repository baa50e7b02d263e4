package agenda

import app.search2.ChannelContext
import app.search2.ChannelSyncRepository

/** The agenda channel's timeline sync, which [syncSession] runs (SessionSyncAction). */
fun ChannelContext.syncData(): ChannelSyncRepository = channelRepository()

/** Syncs the agenda's channel into the database; its list follows the stored articles. */
suspend fun AgendaViewModel.syncSession(sync: ChannelSyncRepository) = sync.loadChannel()
