package session

import app.article.metadata.UploadConfig

/** What the signed-in session may do, as the screens follow it. */
object SessionState {
    /**
     * The session's source permissions (a map whose "sources" give each source's "write" flag), which
     * UploadConfig.canWriteSource reads: the article list re-checks its new-article button on each change.
     */
    @JvmField val current = UploadConfig.defaults
}
