/*
 * Links an editor's mentions to profile search and back. The editor's text reaches inputText
 * through textWatcher, and queryReceiver turns each typed mention word into a searchProfiles call
 * whose paged results replace the source feeding suggestionCells. searchProfiles reads profiles
 * from the local database, loading the collection context on first use and, for PEOPLE_FINDER_2
 * collections, syncing remote matches into a separate search-results collection that it queries
 * alongside. buildMentionMetaEntities turns the editor's MentionSpans into id-plus-range entities,
 * and buildSpannableText turns such entities, plus URLs found in the text, back into spans styled
 * by mentionSpanConfig.
 */
package app.feed

import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.paging.Config
import androidx.paging.toLiveData
import app.article.metadata.MentionsContent
import app.converter.ProfileCollectionType
import app.ralletec.CollectionMapper
import app.article2.queryProfilesForAutoCompleteInCollectionsSortOnFirstName
import app.article2.queryProfilesForAutoCompleteInCollectionsSortOnLastName
import app.feed.MentionSpanStyle as Insets
import app.json3.JsonMaps
import livedata.update
import app.main.AppComponent
import app.media4.TrackedLiveData
import app.mentions.MetaEntity
import app.search2.ChildContext
import app.search2.ProfileCollectionContext2
import com.renmetix.androidcore.content.mentions.MentionsModel
import com.renmetix.androidcore.content.mentions.mentionable.ProfileMentionable
import com.renmetix.androidcore.content.mentions.mentionable.RuidProfileMentionable
import com.renmetix.androidcore.content.mentions.mentionable.UrlMentionable
import com.renmetix.androidcore.content.mentions.mentionable.UserMentionMetaEntity
import com.renmetix.androidcore.content.mentions.mentionable.UserRuidMentionMetaEntity
import com.renmetix.androidcore.engine.database.entity.ProfileCollection
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.mentions.MentionSpanConfig
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.network.ObservableValue
import app.profiles.ProfileListCell
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Mention search and mention span building for editors.
 */

class MentionSearchManager(

    val context: ChildContext,
    private val coroutineScope: CoroutineScope

) {

    /**
     * Loaded by the first searchProfiles call and cached; while the load yields null, each later
     * call tries again and returns null.
     */
    private // Search function uses this collection to find profile results
    var collectionContext: ProfileCollectionContext2? = null

    /**
     * Set only in the PEOPLE_FINDER_2 branch of searchProfiles, so the empty-query branch checks
     * isInitialized before clearing it.
     */
    private // All search results that are sync'd from the clouds will be stored here
    lateinit var searchResultsCollection: ProfileCollection

    /**
     * Stays null until the watcher's first afterTextChanged; until then buildMentionMetaEntities
     * returns null.
     */
    var inputText: Editable? = null

    /**
     * Added to the comment editor by the comments screen and removed with its view: keeps
     * [inputText] on the editor's text.
     */
    @JvmField val textWatcher = lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Stores the Editable reference as passed, so later reads see whatever that object
                // holds at call time.
                inputText = s
            }
        }
    }

    private
    /**
     * Supplies the mention token, the enabled flag, the query-length limit, the span colours and
     * the feature config used below.
     */
    val mentionConfig = MentionsContent(
        context.appConfig,
        context
    )

    private

    /**
     * Builds a USER mention model with the configured token; the builder reads mentionSpanConfig,
     * so forcing this lazy also builds the span config.
     */
    val userMentionsLazy =

        lazy {

            MentionsModel.Builder()
                .mentionable(MentionsContent.MentionType.USER)
                .iconType(MentionsContent.IconType.USER_ICON)
                .tokenId(mentionConfig.token)
                .withMentionSpanConfig(mentionSpanConfig)
                .build()

        }

    /**
     * Passed to the WordTokenizer config as its threshold.
     */
    val searchThreshold = 1

    private

    /**
     * Same settings as the user model except for the PROFILE mention type.
     */
    val profileResultsLazy =

        lazy {

            MentionsModel.Builder()
                .mentionable(MentionsContent.MentionType.PROFILE)
                .iconType(MentionsContent.IconType.USER_ICON)
                .tokenId(mentionConfig.token)
                .withMentionSpanConfig(mentionSpanConfig)
                .build()

        }

    /**
     * Same settings as userMentionsLazy; each lazy builds its own instance.
     */
    private
    val userSearchResultsLazy =

        lazy {

            MentionsModel.Builder()
                .mentionable(MentionsContent.MentionType.USER)
                .iconType(MentionsContent.IconType.USER_ICON)
                .tokenId(mentionConfig.token)
                .withMentionSpanConfig(mentionSpanConfig)
                .build()

        }

    private
    /**
     * Colour holder whose assembly() pair supplies the normal and selected mention text colours.
     */
    val mentionStyleLazy =

        lazy {

            Insets(
                _defaultSpanColor = mentionConfig.defaultSpanColor,
                _focusedSpanColor = mentionConfig.focusedSpanColor,
                defaultTextColor = mentionConfig.defaultTextColor
            )

        }

    private
    val mentionSpanConfigLazy =

        lazy {

            // first becomes the normal text colour and second the selected one; both backgrounds
            // are transparent, so mentions stand out from plain text only by colour.
            val assembled = mentionStyleLazy.value.assembly()

            MentionSpanConfig.Builder()
                .setMentionTextColor(assembled.first)
                .setSelectedMentionTextColor(assembled.second)
                .setMentionTextBackgroundColor(Color.TRANSPARENT)
                .setSelectedMentionTextBackgroundColor(Color.TRANSPARENT)
                .build()

        }

    private // Default mention token
    /**
     * Unlike the other models, this one fixes the token to '@' instead of mentionConfig.token.
     */
    val contentScopeLazy =

        lazy {

            MentionsModel.Builder()
                .mentionable(MentionsContent.MentionType.USER)
                .iconType(MentionsContent.IconType.USER_ICON)
                .tokenId('@')
                .withMentionSpanConfig(mentionSpanConfig)
                .build()

        }

    private

    /**
     * Pages of 50 without placeholders, so the paged list holds only profiles that have loaded.
     */
    val pagingConfig =

        Config(
            pageSize = 50,
            enablePlaceholders = false
        )

    private

    var searchJob = Job()

    private

    val searchQuery = MutableLiveData<String>()

    private

    /**
     * Starts false; searchProfiles sets it true for non-empty searches and false when the query is
     * empty or shorter than the sync limit.
     */
    val isLoading = MutableLiveData<Boolean>(false)

    private

    val pendingQuery = TrackedLiveData()

    /**
     * Same object as isLoading, exposed publicly.
     */
    val loadingState = isLoading

    /**
     * Delegates to the lazy, so the span config is built on first read, whether by a mention model
     * or by a span builder.
     */
    val mentionSpanConfig by mentionSpanConfigLazy

    /**
     * Copies the editor text into a SpannableStringBuilder and walks its MentionSpans in getSpans
     * order, turning each one into an entity that holds its id and [start, end] indices. For
     * example, a ProfileMentionable span over characters 6 to 11 yields UserMentionMetaEntity(uid,
     * [6, 11]). Returns null only when inputText is unset; text without spans gives an empty list.
     */
    fun buildMentionMetaEntities(): ArrayList<MetaEntity>? {

        val text = inputText ?: return null

        return SpannableStringBuilder(text).run {

            getSpans(0, length, MentionSpan::class.java).run {

                ArrayList<MetaEntity>().apply {

                    for (span in this@run) {
                        val indices = listOf(
                            getSpanStart(span),
                            getSpanEnd(span)
                        )
                        // RuidProfileMentionable is tested first, so a mentionable that is also a
                        // ProfileMentionable keeps its ruid; any other mentionable, such as a URL,
                        // yields null and is not added.
                        when (val mentionable = span.mention) {
                            is RuidProfileMentionable ->
                                UserRuidMentionMetaEntity(mentionable.ruid, indices)
                            is ProfileMentionable ->
                                UserMentionMetaEntity(mentionable.uid, indices)
                            else -> null
                        }
                            ?.let(::add)
                    }

                }

            }

        }
    }

    /**
     * Builds a SpannableString over text with one span per URL match and, when mentions are
     * enabled, one span per user entity. useMetaEntitySpan chooses MentionsModel.MetaEntitySpan,
     * which also receives this manager, instead of a plain MentionSpan; both use
     * mentionSpanConfig. URL spans are set first, so a mention range that overlaps a URL gets a
     * second span over it. The returned value is never null.
     */
    fun buildSpannableText(text: String, mentionMetaEntities: List<MetaEntity>, useMetaEntitySpan: Boolean): SpannableString? {

        return SpannableString(text).apply {
            Patterns.WEB_URL
                .toRegex()
                .findAll(text)
                .forEach { match ->

                    val urlStart = match.range.start

                    // Regex ranges are inclusive and setSpan ends are exclusive, so a match over
                    // 0..9 is spanned from 0 to 10.
                    val urlEnd = match.range.last + 1

                    val urlText = match.value

                    val mention =
                        UrlMentionable(urlText)

                    val span = if (useMetaEntitySpan)
                        MentionsModel.MetaEntitySpan(
                            this@MentionSearchManager,
                            mention,
                            this@MentionSearchManager.mentionSpanConfig
                        )
                    else
                        MentionSpan(
                            mention,
                            this@MentionSearchManager.mentionSpanConfig
                        )

                    // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span.
                    this.setSpan(span, urlStart, urlEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

            // Append mentions only if they're enabled on the config
            if (mentionConfig.isEnabled) {
                mentionMetaEntities.forEach { metaEntity ->
                    try {

                        // indices needs at least two values with 0 ≤ start ≤ end ≤ text.length;
                        // otherwise first(), get or substring throws, and the empty catch skips
                        // only that entity.
                        val start = metaEntity.indices.first()

                        val end = metaEntity.indices[1]

                        // The display name is whatever the range covers in the text: indices [0,
                        // 5] of "@Anna hi" give "@Anna".
                        val mentionText = text.substring(start, end)

                        // Any other entity type (a URL's, whose span is set above) adds none.
                        val value = when (metaEntity) {

                            is UserMentionMetaEntity ->
                                ProfileMentionable(
                                    uid = metaEntity.uid,
                                    displayName = mentionText
                                )

                            is UserRuidMentionMetaEntity ->
                                RuidProfileMentionable(
                                    ruid = metaEntity.ruid,
                                    displayName = mentionText
                                )

                            else -> return@forEach

                        }

                        val mention = value

                        val span = if (useMetaEntitySpan)
                            MentionsModel.MetaEntitySpan(
                                this@MentionSearchManager,
                                mention,
                                this@MentionSearchManager.mentionSpanConfig
                            )
                        else
                            MentionSpan(
                                mention,
                                this@MentionSearchManager.mentionSpanConfig
                            )

                        this.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    } catch (ex: Throwable) {

                    }
                }
            }
        }
    }

    suspend

    /**
     * Returns null when no collection context can be loaded; otherwise a paged LiveData of
     * mentionables from one of three DAO queries. A null or empty query first clears earlier
     * search results, then lists the whole context collection sorted by first or last name per the
     * people-finder config. A non-empty query on a collection other than PEOPLE_FINDER_2 searches
     * that collection locally. For PEOPLE_FINDER_2 it may sync remote matches into the
     * search-results collection and then queries both collections together. Every branch excludes
     * the uid of the context's user profile.
     */
    fun searchProfiles(query: String?) =

        (if (collectionContext == null) {
            val peopleFinderConfig = context.appConfig.getPeopleFinderConfig()
            // The loaded value is cached even when it is null, and is then handed to the let
            // below.
            collectionContext = peopleFinderConfig.loadCollectionForContext(
                context.rootContext
            )
            collectionContext
        } else collectionContext)


            ?.let { searchContext ->
                val currentUser = this@MentionSearchManager.context.userProfile

                // Empty when there is no user profile, so nothing is excluded.
                val excludedIds = listOfNotNull(currentUser?.uid)

                val peopleFinderConfig = this@MentionSearchManager.context.appConfig.getPeopleFinderConfig()

                val profiles = if (query.isNullOrEmpty()) {

                    // Delete all entries from collection
                    if (::searchResultsCollection.isInitialized) {
                        // Runs only after a PEOPLE_FINDER_2 search has set the collection, and
                        // removes the rows that earlier searches synced into it.
                        this@MentionSearchManager.context.database.profileDao()
                            .deleteCollectionProfilesBulk(searchResultsCollection.id)
                    }

                    isLoading.update(false)

                    this@MentionSearchManager.context.database.profileDao()
                        .run {
                            if (
                                peopleFinderConfig.isSortOnFirstName
                            ) queryProfilesByFirstName(
                                searchContext.collection.id,
                                excludedIds
                            )
                            else queryProfilesByLastName(
                                searchContext.collection.id,
                                excludedIds
                            )
                        }

                } else if (searchContext.collection.type != ProfileCollectionType.PEOPLE_FINDER_2) {

                    isLoading.update(true)

                    if (peopleFinderConfig.isSortOnFirstName) {

                        this@MentionSearchManager.context.database.profileDao()
                            .run {
                                // The query gets an asterisk on each side: ann becomes *ann*.
                                searchProfilesByFirstName(
                                    searchContext.collection.id,
                                    "*$query*",
                                    excludedIds
                                )
                            }

                    } else {

                        this@MentionSearchManager.context.database.profileDao()
                            .run {
                                searchProfilesByLastName(
                                    searchContext.collection.id,
                                    "*$query*",
                                    excludedIds
                                )
                            }

                    }

                } else {

                    // Fetched once from the database and reused by later searches.
                    if (!::searchResultsCollection.isInitialized) {
                        searchResultsCollection = this@MentionSearchManager.context.database
                            .profileCollectionDao()
                            .getSearchResultsCollection()
                    }

                    // Syncs only once the query reaches mentionConfig.limit characters. With a
                    // limit of 3, "an" queries only rows already stored, while "ann" also syncs
                    // from the repository.
                    if (query.length >= mentionConfig.limit) {

                        // The root's component must be an AppComponent, or this cast throws.
                        val profileRepository = (this@MentionSearchManager.context.rootContext
                            .root
                            .component as AppComponent)
                            .profileRepository

                        val filters = peopleFinderConfig.buildSearchFilterMap(
                            remoteConfig = this@MentionSearchManager.context.appConfig,
                            conditions = this@MentionSearchManager.context.conditionEvaluator,
                            searchVariables = null
                        )

                        // Reads profilesLoadLimit from the feature config and falls back to 100
                        // when the lookup yields null.
                        val profilesLimit = mentionConfig.getFeatureConfig()
                            ?.let { config ->
                                JsonMaps.valueAtPath(
                                    "profilesLoadLimit",
                                    config,
                                    true
                                ).asInteger()
                            }
                            ?: 100

                        // Passes the query as eventName and the filter map, or an empty map, as
                        // eventNames; synced rows go into searchResultsCollection, which the
                        // combined query below reads.
                        profileRepository.syncProfileEntries(
                            eventName = query,
                            eventNames = filters ?: LinkedHashMap(),
                            collection = searchResultsCollection,
                            count = profilesLimit
                        )

                        // Set loading prop to true to show progress bar
                        isLoading.update(true)

                    } else {
                        // Remove progress bar if no search performed
                        isLoading.update(false)
                    }

                    // Reads the context collection and the search-results collection in one query,
                    // with the same wildcard pattern and exclusions.
                    if (peopleFinderConfig.isSortOnFirstName) {

                        this@MentionSearchManager.context.database.profileDao()
                            .run {
                                queryProfilesForAutoCompleteInCollectionsSortOnFirstName(
                                    collectionId1 = searchContext.collection.id,
                                    collectionId2 = searchResultsCollection.id,
                                    firstNameLastName = "*$query*",
                                    excludedIds = excludedIds
                                )
                            }

                    } else {

                        this@MentionSearchManager.context.database.profileDao()
                            .run {
                                queryProfilesForAutoCompleteInCollectionsSortOnLastName(
                                    collectionId1 = searchContext.collection.id,
                                    collectionId2 = searchResultsCollection.id,
                                    firstNameLastName = "*$query*",
                                    excludedIds = excludedIds
                                )
                            }

                    }
                }

                // Maps each row through CollectionMapper, which also receives this manager;
                // toLiveData then pages the mapped factory with pagingConfig.
                profiles.map(
                    CollectionMapper(
                        context = searchContext,
                        manager = this@MentionSearchManager
                    )
                )
            }
            ?.toLiveData(pagingConfig)


    /** The suggestion list's style: a single-column profile list. */
    @JvmField val style = lazy { ProfileListCell(context, null) }

    /** Finds the mention query in the editor's text: the word after the mention token. */
    @JvmField val tokenizer = lazy {
        // Queries start only at the explicit character taken from mentionConfig.token;
        // searchThreshold is the threshold.
        WordTokenizer(
            WordTokenizerConfig.Builder()
                .setExplicitChars(mentionConfig.token.toString())
                .setThreshold(searchThreshold)
                .build()
        )
    }

    /** The mentions in the editor's text, each with its start and end. */
    fun getMentionRanges() = buildMentionMetaEntities()

    /** The span style of the mentions in the editor. */
    val spanConfig get() = mentionSpanConfig
    /**
     * Returns the same object as spanConfig and mentionSpanConfig.
     */
    val spanStyle get() = mentionSpanConfig

    /** The suggestions of the latest query: the profiles that its search found. */
    @JvmField val suggestionCells = lazy { ObservableValue<PagedList<*>>() }

    /** The suggestions picked from the list, each to be inserted into the editor as a mention. */
    @JvmField val mentionEvents = TrackedLiveData()

    /** The suggestion list shows while a mention (a word after the token) is being typed. */
    @JvmField val suggestionsVisible = ObservableValue(false)

    /**
     * The LiveData now feeding suggestionCells; it is kept so that the next search can remove it
     * before adding its own.
     */
    private var suggestionsSource: LiveData<PagedList<Mentionable>>? = null
    /**
     * The running search coroutine; each new token cancels it.
     */
    private var suggestionsJob: Job? = null

    /** Takes the editor's mention queries; each starts a profile search for its keywords. */
    @JvmField val queryReceiver = lazy {
        QueryTokenReceiver { token ->
            suggestionsVisible.update(token.isExplicit)
            // Only records the keywords; the search below is launched with token.keywords
            // directly.
            searchQuery.update(token.keywords)
            // Cancelling the previous job keeps an older search from swapping its results in after
            // a newer one.
            suggestionsJob?.cancel()
            suggestionsJob = coroutineScope.launch {
                // Runs the search on the IO dispatcher; a null result, from a missing collection
                // context, leaves the current suggestions in place.
                val results = withContext(Dispatchers.IO) { searchProfiles(token.keywords) } ?: return@launch
                val cells = suggestionCells.value
                // Removing the old source first means only the latest query's pages reach
                // suggestionCells.
                suggestionsSource?.let { cells.removeSource(it) }
                suggestionsSource = results
                cells.addSource(results) { cells.value = it }
            }
            // Returns the token string as the single bucket the query is reported under.
            listOf(token.tokenString)
        }
    }
}
