package app.article.metadata

import app.search2.ChannelContext
import app.article.metadata.UploadConfig

class ReporterSourceCheck(private val config: UploadConfig) {

    // True when the channel has a reporter source that the config cannot write to
    suspend fun hasReporterSource(): Boolean {
        // A non-channel context has no reporter sources.
        val context = config.context as? ChannelContext ?: return false
        val database = context.database
        val dao = database.channelSourceDao()
        val channel = context.channel
        val sources = dao.getSourcesByType(channel.id, "platform_channel", "reporter")
        // Stops at the first source the config can't write to; an empty list gives false.
        for (source in sources) {
            if (!UploadConfig.canWriteSource(source)) {
                return true
            }
        }
        return false
    }
}
