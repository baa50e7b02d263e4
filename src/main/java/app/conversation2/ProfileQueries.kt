package app.conversation2

import app.article2.ProfileDaoHolder
import com.renmetix.androidcore.engine.database.entity.Profile

/** The profiles of a collection once, under the name the group screens load the group's members by. */
suspend fun ProfileDaoHolder.getProfilesInCollection(collectionId: Long): List<Profile> = getCollectionProfiles(collectionId)
