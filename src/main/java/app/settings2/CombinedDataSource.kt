package app.settings2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.actions.UserProfile
import app.search2.RootContext
import app.settings.TableSection
import profile.ItemConfig

/**
 * The sections of a profile table (UserProfileTable.getSectionLiveData): one grouped section of
 * the rows that the table's createRow makes from the module's item configs, rebuilt from each
 * value of the user's profile. Without a profile there are no sections.
 */
class CombinedDataSource(context: RootContext, table: UserProfileTable) : MediatorLiveData<List<TableSection>>() {
    init {
        val configs = ItemConfig.listOf(table.dataSource.customProperties)
        addSource(context.getProfileData() as LiveData<*>) { profile ->
            val user = profile as UserProfile?
            value = if (user == null) emptyList() else {
                listOf(TableSection(configs.mapNotNull { table.createRow(it, user) }, null, null, null, table, true, null))
            }
        }
    }
}
