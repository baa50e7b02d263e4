package app.main

import app.article.metadata.PeopleFinderConfig
import app.channel.AppConfig
import app.config.ConditionEvaluator
import com.renmetix.androidcore.engine.database.CoreDatabase
import app.article2.ProfileCollectionDao
import app.profiles2.ProfileRepository
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.database.entity.ProfileCollection

/*
 * The people finder's feature config under the names that MainViewModel.reloadChannels reads it
 * by: the collection of each people-finder channel, the all-contacts collection of the deprecated
 * mode, and the birthdays collection with the profile filter that the config's conditions select.
 */

internal fun AppConfig.getLayout(): PeopleFinderConfig = peopleFinderConfig

internal suspend fun PeopleFinderConfig.findCollection(database: CoreDatabase, channel: Channel) =
    loadPeopleFinderCollection(database, channel)

internal fun PeopleFinderConfig.hasProfileCollection(): Boolean = isEnabled()

internal fun PeopleFinderConfig.getStyle() = mode

internal fun PeopleFinderConfig.showsProfile(): Boolean = isBirthdaysEnabled

internal fun PeopleFinderConfig.resolveVisibility(config: AppConfig, conditions: ConditionEvaluator, searchVariables: List<*>?) =
    buildSearchFilterMap(config, conditions, searchVariables)

/** The all-contacts collection that the deprecated mode keeps selected. */
internal suspend fun ProfileCollectionDao.getSelected(): ProfileCollection = getMainCollection()

/** The birthdays collection, the one the profile filter fills. */
internal suspend fun ProfileCollectionDao.getDefault(): ProfileCollection = getBirthdaysCollection()

/** Fetches the profiles that [filters] select into [collection] (the birthdays sync). */
internal suspend fun ProfileRepository.applyCollection(collection: ProfileCollection, filters: LinkedHashMap<String, Any?>?) =
    syncProfiles(collection, filters)
