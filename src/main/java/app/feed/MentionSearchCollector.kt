/*
 * Works as a liveData builder block: feeds one query's profile search results into the LiveData,
 * or an empty list when the search gives none.
 */
package app.feed

import app.feed.MentionSearchManager as ProfileMentionSearch
import androidx.lifecycle.LiveDataScope
import com.linkedin.android.spyglass.mentions.Mentionable

internal class MentionSearchCollector(
    private val manager: ProfileMentionSearch,
    private val query: String
) : suspend (LiveDataScope<List<Mentionable>>) -> Unit {

    override suspend

    operator fun

    invoke(searchState: LiveDataScope<List<Mentionable>>) {
        val done = manager.searchProfiles(query)?.let { searchState.emitSource(it as androidx.lifecycle.LiveData<List<Mentionable>>) }
        // emitSource returns a handle, so done is null only when searchProfiles returned null.
        if (done == null) searchState.emit(emptyList())
    }

}
