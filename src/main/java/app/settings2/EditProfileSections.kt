package app.settings2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.actions.UserProfile
import app.profiles2.ProfileField
import app.search2.RootContext
import app.settings.ErrorMessageProvider
import app.settings.TableItem
import app.settings.TableSection
import app.table.items.BirthdatePickerItem
import app.table.items.KeyValueEditItem
import app.table.items.LanguageCheckBoxItem
import app.table.items.NumberValueEditItem
import app.table.items.ProfilePictureEditItem
import profile.ItemConfig
import profile.ItemType

/**
 * The rows of a profile or preferences form (ChannelPreferenceSync.getSectionLiveData, InsertCallback
 * kind 15): one section of an editable row for each item config of the form's params, of the row
 * types that the form's save (syncPreferences) reads, each holding the user's value. The rows are
 * built once, when the user's profile is there, so that a later value of the profile doesn't undo
 * what the user typed.
 */
class EditProfileSections(context: RootContext, table: ChannelPreferenceSync) : MediatorLiveData<List<TableSection>>() {
    init {
        val configs = ItemConfig.listOf(table.preferences.customProperties)
        addSource(context.getProfileData() as LiveData<*>) { profile ->
            val user = profile as UserProfile?
            if (user != null && value == null) {
                value = listOf(TableSection(configs.map { row(it, user, context, table) }, null, null, null, table, true, null))
            }
        }
    }

    private fun row(config: ItemConfig, user: UserProfile, context: RootContext, table: ChannelPreferenceSync): TableItem {
        val field = config.profileField
        // A profile field is its own label; another value's label gives its key.
        val label = field ?: ErrorMessageProvider { config.tag }
        val title = field?.getLabel(context.settingsManager) ?: context.settingsManager.getLabel(config.tag)
        val value = UserProfileTable.getItemValue(config, user)
        return when {
            field == ProfileField.PICTURE -> ProfilePictureEditItem(field, table)
            field == ProfileField.DATE_OF_BIRTH -> BirthdatePickerItem(field, user.birthday, title, table)
            config.itemType == ItemType.BOOLEAN ->
                LanguageCheckBoxItem(ChecklistOption(config.tag, title, config.tag), value as Boolean? ?: config.defaultValue?.asBoolean() ?: false, table)
            config.itemType == ItemType.NUMBER -> NumberValueEditItem(label, title, value as String?, table)
            // The stored text, not the shown form that getItemValue gives a field (a language's name).
            else -> KeyValueEditItem(label, title, user.getProfileString(config.tag), table)
        }.also { if (it is KeyValueEditItem) it.errors.set(it.value) }
    }
}
