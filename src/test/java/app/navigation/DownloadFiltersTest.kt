/*
 * Checks that DownloadFilters' two predicates over WorkInfo lists tell no running download, one,
 * and several apart.
 */
package app.navigation

import androidx.work.WorkInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.UUID

class DownloadFiltersTest {
    /**
     * Builds a WorkInfo with a fresh id and no tags, so only its state matters to the filters.
     */
    private fun work(state: WorkInfo.State) = WorkInfo(UUID.randomUUID(), state, emptySet())

    @Test
    fun theDownloadIndicatorsTellOneRunningDownloadFromSeveral() {
        val one = listOf(work(WorkInfo.State.SUCCEEDED), work(WorkInfo.State.RUNNING))
        val two = one + work(WorkInfo.State.RUNNING)
        // An empty list has no running download, so allDownloads is false; a single RUNNING entry
        // makes it true.
        assertEquals(false, DownloadFilters.allDownloads.invoke(emptyList<WorkInfo>()))
        assertEquals(true, DownloadFilters.allDownloads.invoke(one))
        assertEquals(false, DownloadFilters.runningDownloads.invoke(one))
        assertEquals(true, DownloadFilters.runningDownloads.invoke(two))
    }
}
