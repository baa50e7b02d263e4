/*
 * Returns the birthdays collection from the view model's database through its profile collection
 * DAO; BirthdaysLoader calls it on Dispatchers.IO.
 */
package app.profile.search

import app.article2.ProfileCollectionDao
import com.renmetix.androidcore.engine.database.entity.ProfileCollection

class ProfileCollectionLoader(
    private val viewModel: PeopleFinderViewModel,
) {

    suspend fun load(): ProfileCollection {
        val db = viewModel.context.database
        val cache: ProfileCollectionDao = db.profileCollectionDao()
        return cache.getBirthdaysCollection()
    }
}
