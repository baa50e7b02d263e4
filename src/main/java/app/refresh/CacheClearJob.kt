/*
 * Clears the repository's cached value after calling h on the job.
 */
package app.refresh

import app.database.ChannelSourceRepository
import kotlinx.coroutines.Job

suspend fun Job.clearCache(repository: ChannelSourceRepository) {
    this.h()
    repository.cachedValue = null
}
