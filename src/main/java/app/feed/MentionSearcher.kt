package app.feed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import kotlinx.coroutines.Job
import com.renmetix.androidcore.engine.database.entity.Profile
import app.article.metadata.MentionsContent
import app.search2.ChildContext
import app.search2.ProfileCollectionContext2 as ProfileCollectionContext
import app.article2.CollectionFetcher
import app.article2.ProfileQueryCallable
import app.transaction.SqlQuery
import app.shared.util.runInTransaction
import app.main.AppComponent
import app.json3.JsonMaps
import app.mention.Mention
import app.converter.ProfileCollectionType
import app.profiles2.ProfileRepository
import scopes.CloseableScope
import app.style.StyleKey as ChecklistOption
import app.magazine2.UiEventLambda
import utils.DrawableUtils
import com.renmetix.androidcore.content.mentions.mentionable.UserRuidMentionMetaEntity
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import app.network.MutableObservableValue

/**
 * Helper class for searching the profiles that can be mentioned and for keeping track of the
 * [Mention]s in the entered text.
 */
class MentionSearcher constructor(
    private val dependencies: ChildContext,
    private val listener: CloseableScope,
) {
    /** The context, under the name the lazy providers read it by. */
    @JvmField
    val context = dependencies

    /** The mentions related configuration data. */
    private val searchConfig = MentionsContent(
        dependencies.appConfig, dependencies)

    /** Lazy loaded property. */
    val settings by lazy(ProfileProvider(this, 1))

    /** Lazy loaded source of the mention color. */
    val mentionColors by lazy(ProfileProvider(this, 0))

    private var searchCache: ProfileCollectionContext? = null
    private lateinit var searchResultsCollection: ProfileCollection
    @JvmField var currentValue = TextFieldValue(
        AnnotatedString(""))

    /** [currentValue] under the name the post editor reads and seeds it by. */
    var inputText: TextFieldValue
        get() = currentValue
        set(value) {
            currentValue = value
        }

    /** The current text being searched and input. */
    @JvmField val valueLiveData = MutableObservableValue(TextFieldValue(AnnotatedString("")))

    /** [valueLiveData] under the name the post editor seeds it by. */
    val inputTextState get() = valueLiveData

    /**
     * The current text being searched and input. This is a read-only version of the
     * [inputTextState] [LiveData].
     */
    val readonlyInputText = inputTextState

    /** The list of [Mention]s in the current input text. */
    @JvmField var mentions: MutableList<Mention> = ArrayList()

    @JvmField var mentionActive = false

    /** Where the mention being typed starts in the text (its "@"); -1 when none could be found. */
    @JvmField var mentionStart = -1

    /** The words after the mention start when it began; only words beyond them form the query. */
    @JvmField var baseWords: List<String> = emptyList()

    /** The query typed after the "@" of the active mention. */
    @JvmField val mentionQuery = MutableObservableValue<String>()

    /** [mentionQuery] under the name the lazy result flows read it by. */
    @JvmField val source = mentionQuery
    private val searchingState = MutableLiveData(false)

    /**
     * The [LiveData] property reflecting the current state of searching; `true` if active; `false`
     * if not.
     */
    val isSearching = searchingState
    private var coroutineScope = Job()
    private val searchResults = MutableLiveData<Any?>()
    private var profiles = emptyList<Any>()

    /**
     * The position of the selected [Mention]; `-1` if none is selected.
     */
    var selectedIndex = -1

    /** The items picked for the post, whose urls the post carries as its links; the editor picks none. */
    @JvmField val selectedItems: List<selection.SelectedItem> = emptyList()

    /**
     * Performs the profile search, sorting the results by either first or last name.
     *
     * @param query   The query string to search for.
     * @return The found profiles, or `null` if there is nothing to search.
     */
    private suspend fun searchProfiles(query: String?): Any? {
        // The collection context is loaded on the first search only; if loading yields null, the
        // next call tries again.
        if (searchCache == null) {
            val config = dependencies.appConfig
            searchCache = config.peopleFinderConfig.
            loadCollectionForContext(dependencies.rootContext)
        }
        // With no collection context there is nothing to search, so the result is null and
        // searchingState is left unchanged.
        val searchCache = this.searchCache ?: return null

        // The current user is excluded from the results.
        val currentUid = dependencies.userProfile?.uid
        // Holds at most one uid, and is empty when there is no current user; every bind count
        // below depends on its size.
        val users = listOfNotNull(currentUid)

        // An empty or null query returns null only after the collection context is loaded, so the
        // first call still loads it.
        if (query.isNullOrEmpty()) return null

        val collection = searchCache.collection

        // Other collection types are searched locally only; PEOPLE_FINDER_2 also syncs remote
        // results into a second collection before the local query.
        if (collection.type != ProfileCollectionType.PEOPLE_FINDER_2) {
            DrawableUtils.setValue(searchingState, true)

            val config = dependencies.appConfig
            val sortFirstName = config.peopleFinderConfig.isSortOnFirstName

            val daoProfileCollections = dependencies.database.profileDao()
            val collectionId = collection.id

            // The query is wrapped in asterisks, so "ann" becomes "*ann*".
            val wildcardQuery = "*$query*"

            val sqlQuery =
                if (sortFirstName) {
                    val builder = StringBuilder("SELECT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN " +
                            "collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE " +
                            "collectionProfiles.collectionId=? AND profile.uid NOT IN (")
                    // The NOT IN list built here must match the users.size uids bound below.
                    androidx.room.util.appendPlaceholders(builder, users.size)
                    builder.append(") AND profileFts.fullName MATCH ").append("?")
                        .append(" GROUP BY profile.uid ORDER BY firstName COLLATE NOCASE, " +
                            "lastName COLLATE NOCASE ASC")
                        .toString()
                } else {
                    val builder = StringBuilder("SELECT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN " +
                            "collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE " +
                            "collectionProfiles.collectionId=? AND profile.uid NOT IN (")
                    androidx.room.util.appendPlaceholders(builder, users.size)
                    builder.append(") AND profileFts.fullName MATCH ").append("?")
                        .append(" GROUP BY profile.uid ORDER BY lastName COLLATE NOCASE, " +
                            "firstName COLLATE NOCASE ASC")
                        .toString()
                }

            // One collection id, then the excluded uids, then the query. With one current uid this
            // is 3: index 1 is the collection id, 2 the uid and 3 the query.
            val arraySize =
                if (sortFirstName) {
                    users.size + 2
                } else {
                    users.size + 2
                }

            val statement = SqlQuery.acquire(sqlQuery, arraySize)
            var statementIndex = 1
            statement.bindLong(statementIndex, collectionId)

            for (user in users) {
                statementIndex++
                statement.bindString(statementIndex, user)
            }

            // The query is bound last because MATCH follows the NOT IN list in this statement.
            statement.bindString(arraySize, wildcardQuery)

            val tableNames = arrayOf("profile", "profileFts", "collectionProfiles")

            // The result is rebuilt whenever any of these tables changes, so synced or edited
            // profiles show up without a new search.
            val searchResultsLiveData = (daoProfileCollections.database as androidx.room.RoomDatabase).invalidationTracker.createLiveData(
                tableNames, true, ProfileQueryCallable(
                    daoProfileCollections,
                    statement,
                    if (sortFirstName) {
                        19
                    } else {
                        13
                    }
                )
            )

            // The found profiles themselves: UiEventLambda kind 8 builds a profile list's cells and
            // casts its target to that list's view model, which a MentionSearcher is not.
            return searchResultsLiveData
        } else {

            // The results collection is created once and reused for every later search.
            if (!::searchResultsCollection.isInitialized) {
                val daoProfileCollections = dependencies.database.profileCollectionDao()
                searchResultsCollection = runInTransaction(daoProfileCollections.database,
                    CollectionFetcher(daoProfileCollections, 2)) as ProfileCollection
            }
            // Too short queries are only searched locally.
            if (query.length < searchConfig.limit) {
                DrawableUtils.setValue(searchingState, false)
            } else {
                DrawableUtils.setValue(searchingState, true)

                val application = dependencies.rootContext.root.component as
                        AppComponent

                val profileRepository = application.profileRepository

                val searchResults = searchResultsCollection

                val config = dependencies.appConfig
                val filterValues = config.peopleFinderConfig.
                buildSearchFilterMap(dependencies.appConfig,
                        dependencies.conditionEvaluator, null)

                val config2 = searchConfig.getFeatureConfig()

                // Falls back to 100 when there are no content settings or no profilesLoadLimit
                // value.
                val limit =
                    if (config2 != null) {
                        val value =
                            JsonMaps.valueAtPath("profilesLoadLimit",
                                config2, true).asInt()
                        value ?: 100
                    } else {
                        100
                    }

                // The local query below reads both the context collection and
                // searchResultsCollection.
                profileRepository.syncProfileEntries(query,
                    filterValues ?: LinkedHashMap(),
                    searchResults, limit)
            }

            val config = dependencies.appConfig
            val sortFirstName = config.peopleFinderConfig.isSortOnFirstName

            val daoProfileCollections = dependencies.database.profileDao()
            val collectionId1 = searchCache.collection.id
            val collectionId2 = searchResultsCollection
            val collectionId2value = collectionId2.id
            val wildcardQuery = "*$query*"

            val sqlQuery =
                if (sortFirstName) {
                    val builder = StringBuilder("SELECT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN " +
                            "collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE " +
                            "(collectionProfiles.collectionId=? OR collectionProfiles.collectionId=?) AND " +
                            "profileFts.fullName MATCH ? AND profile.uid NOT IN(")
                    androidx.room.util.appendPlaceholders(builder, users.size)
                    builder.append(") GROUP BY profile.uid ORDER BY firstName COLLATE NOCASE, " +
                            "lastName COLLATE NOCASE ASC")
                        .toString()
                } else {
                    val builder = StringBuilder("SELECT * FROM profile INNER JOIN profileFts ON profile.uid=profileFts.uid INNER JOIN " +
                            "collectionProfiles ON profileFts.uid=collectionProfiles.profileId WHERE " +
                            "(collectionProfiles.collectionId=? OR collectionProfiles.collectionId=?) AND " +
                            "profileFts.fullName MATCH ? AND profile.uid NOT IN(")
                    androidx.room.util.appendPlaceholders(builder, users.size)
                    builder.append(") GROUP BY profile.uid ORDER BY lastName COLLATE NOCASE, " +
                            "firstName COLLATE NOCASE ASC")
                        .toString()
                }

            // Here MATCH comes before NOT IN, so the order differs from the other branch: two
            // collection ids, the query, then the uids. With one uid this is 4, and the uid goes
            // at index 4.
            val statement = SqlQuery.acquire(sqlQuery, users.size + 3)
            // The two ids fill the OR pair; swapping them keeps the same result, but both must be
            // bound.
            statement.bindLong(1, collectionId2value)
            statement.bindLong(2, collectionId1)
            statement.bindString(3, wildcardQuery)

            var statementIndex = 3

            for (user in users) {
                statementIndex++
                statement.bindString(statementIndex, user)
            }

            val tableNames = arrayOf("profile", "profileFts", "collectionProfiles")

            val searchResultsLiveData = (daoProfileCollections.database as androidx.room.RoomDatabase).invalidationTracker.createLiveData(
                tableNames, true, ProfileQueryCallable(
                    daoProfileCollections,
                    statement,
                    if (sortFirstName) {
                        18
                    } else {
                        12
                    }
                )
            )

            return searchResultsLiveData
        }
    }

    /**
     * The profiles that the mention being typed finds, searched again for each new query (the post
     * editor's suggestion menu); empty when nothing is searched.
     */
    val suggestions: LiveData<List<Profile>> by lazy {
        mentionQuery.switchMap { query ->
            liveData {
                @Suppress("UNCHECKED_CAST")
                val found = searchProfiles(query) as LiveData<List<Profile>>?
                if (found == null) emit(emptyList()) else emitSource(found.map { it.also { profiles = it } })
            }
        }
    }

    /**
     * Puts the picked profile's name in place of the "@" and query being typed, keeps it as a
     * mention of the profile, and ends the search.
     */
    fun selectMention(name: String) {
        val profile = profiles.firstOrNull { (it as Profile).fullName == name } as Profile? ?: return
        val text = currentValue.text
        val start = mentionStart
        if (!mentionActive || start !in text.indices) return
        val end = minOf(text.length, start + 1 + (mentionQuery.value?.length ?: 0))
        shiftMentions(end, name.length - (end - start))
        mentions.add(Mention(name, UserRuidMentionMetaEntity(profile.ruid, listOf(start, start + name.length - 1))))
        val newText = text.substring(0, start) + name + text.substring(end)
        val value = TextFieldValue(buildAnnotatedText(newText), TextRange(start + name.length))
        currentValue = value
        DrawableUtils.setValue(valueLiveData, value)
        clearSearch()
    }

    @JvmName("annotate")
    internal fun buildAnnotatedText(inputText: String): AnnotatedString {
        val builder = AnnotatedString.Builder()
        builder.append(inputText)
        val iterator = this.mentions.iterator()

        while (iterator.hasNext()) {
            val findResult = iterator.next()
            val range = findResult.entity.indices

            // Mention ranges can be out of date after the text is edited; any range ending past
            // the text is skipped so addStyle gets no out-of-range end. The last index is inclusive,
            // as the typing code reads it, so the style ends one after it.
            if (range.last() >= inputText.length) {
                continue
            }

            builder.addStyle(SpanStyle(
                color = Color((mentionColors as app.style.StyleResolver).getColorProperty(ChecklistOption.MENTION_COLOR))),
                range.first(),
                range.last() + 1)
        }

        return builder.toAnnotatedString()
    }

    /**
     * Mentions, the input text and the search results are kept; only the searching flags and the
     * selection are reset.
     */
    @JvmName("resetMention")
    internal fun clearSearch() {
        DrawableUtils.setValue(searchingState, false)
        this.mentionActive = false
        this.selectedIndex = -1
    }

    @JvmName("shiftMentions")
    internal fun shiftMentions(start: Int, offset: Int) {
        // Mentions starting at or after the start position are moved by the offset.
        val alteredMentions = this.mentions.map { element ->
            if (start > element.entity.indices.first()) {
                element
            } else {
                val indices = element.entity.indices
                // A mention at [10, 15] with start 5 and offset -3 moves to [7, 12].
                var startIndex = indices.first()
                startIndex = startIndex + offset
                // Only the start is clamped at 0; the end is shifted without a lower bound.
                if (startIndex < 0) {
                    startIndex = 0
                }

                val entity = element.entity
                val mention = UserRuidMentionMetaEntity(
                    entity.ruid,
                    listOf(startIndex, indices.last() + offset),
                    entity.type)
                Mention(element.text, mention)
            }
        }

        // The list is replaced with a new one rather than changed in place.
        this.mentions = alteredMentions.toMutableList()
    }
}
