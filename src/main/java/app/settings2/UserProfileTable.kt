/*
 * A settings table of profile rows whose sections come from a TableSource built from the given
 * values. createRow turns each item config plus the user into a switch, text or key-value row,
 * using getItemValue to read the user's stored value. syncPreferences later walks the enabled
 * switch rows and writes their states back into the user profile. It saves, and optionally
 * uploads, only when the profile's checksum changed.
 */
package app.settings2

import app.alerts.AlertParams
import androidx.databinding.BaseObservable
import androidx.lifecycle.LiveData
import app.search2.RootContext
import app.version2.DialogHelper
import app.profiles2.ProfileField
import profile.ItemConfig
import profile.ItemType
import app.table.items.AvailabilityStatusItem
import app.table.items.KeyValueItem
import rows.SwitchTableItem
import app.table.items.TextItem
import app.settings.SettingsTable
import settings.TableData
import app.settings.TableItem
import source.TableSource
import i18n.StringKey
import app.actions.UserProfile
import androidx.lifecycle.MutableLiveData

open class UserProfileTable(
  values: Map<String, Any?>, title: String, serviceConfig: RootContext, val syncEnabled: Boolean,
  val owner: MutableLiveData<*>
) : SettingsTable(title, serviceConfig) {
  private val tableRows = TableSource(serviceConfig, values, 1)
  open val dataSource: TableSource get() = tableRows

  override fun getSections(): TableData = dataSource


  /**
   * Built on the first getSectionLiveData call and reused afterwards.
   */
  private val sectionLiveData = lazy { CombinedDataSource(serviceConfig, this)
  }
  override fun getSectionLiveData(): LiveData<*> = sectionLiveData.value

  open fun createRow(itemConfig: ItemConfig, user: UserProfile): TableItem? {
    val value = getItemValue(itemConfig, user)
    val key = itemConfig.tag
    val field = itemConfig.profileField
    val title = if (field != null) field.getLabel(context.settingsManager) else context.settingsManager.getLabel(key)
    // rows are chosen by the position of the item type within its enum
    return when (itemConfig.itemType.ordinal) {
        6 -> {
          // Checked state falls back from the stored Boolean to the config default to false;
          // switch rows are made non-selectable.
          val defaultChecked = itemConfig.defaultValue?.asBoolean()
          SwitchTableItem(
            ChecklistOption(key, title, key),
            (value as? Boolean) ?: defaultChecked ?: false, this,
          ).also { it.selectable.set(false) }
        }
        1 -> TextItem(title, value as? String, this)
        0, 2, 4, 5 ->
        {
          val settingsValue = value as? String
          // For group items, a value such as "admin" tries the label for "group.admin", then the
          // manifest name for "admin", then "Admin".
          val valueLookup = if (settingsValue != null && itemConfig.isGroup) {
            context.settingsManager.findLabel("group.$settingsValue")
              ?: context.loadManifest()?.findNameByKey(settingsValue)
              ?: settingsValue.capitalize()
          }
          else {
          settingsValue
          }
          KeyValueItem(title = title,
            value = valueLookup,
            table = this)
        }
        else -> null
      }
  }

  suspend fun syncPreferences() {
    val user = context.currentValue ?: return
    val checksum = user.calculateChecksum()

    // Only enabled switch rows count; with none, the method returns without touching or saving the
    // user.
    val changed = items?.filter { it is SwitchTableItem && it.enabled }?.takeIf { it.isNotEmpty() }
      ?: return

    for (item in changed) {
      val key = (item as SwitchTableItem).checkBoxState.tag

      // Availability rows write their errors value and other switches their visible state, each
      // keyed by the checkbox tag.
      if (item is AvailabilityStatusItem) {
        val value = item.errors.get()
        user.setPreferenceAndPrepareSync(context.analytics, key, value)
      } else {
        val enabled = item.visibleState.get()
        user.setPreferenceAndPrepareSync(context.analytics, key, enabled)
      }
    }

    // If nothing actually changed, bail
    if (user.calculateChecksum() == checksum) return

    context.channelStore.saveUserProfile(user)

    // Upload happens only after the save and when sync is enabled; any failure shows the generic
    // unknown-error dialog instead of propagating.
    if (!syncEnabled) return
    try {
      context.router.uploadAnalytics()
    } catch (e: Throwable) {
      DialogHelper.showDialog(
        context.scheduler,
        AlertParams.create(
          context.settingsManager,
          StringKey.UNKNOWN_ERROR_TITLE,
          StringKey.UNKNOWN_ERROR_MESSAGE
        )
      )
    }
  }

  companion object {
    @JvmStatic
    fun getItemValue(itemConfig: ItemConfig, user: UserProfile): Any? = when (itemConfig.itemType) {
      // Numbers are returned as strings, or null when the profile has none.
      ItemType.NUMBER -> user.getProfileNumber(itemConfig.tag)?.toString()
      // The newsletter field reads its dedicated property; other booleans come from the preference
      // with this tag.
      ItemType.BOOLEAN -> if (itemConfig.profileField == ProfileField.NEWSLETTER_SUBSCRIBED)
        user.newsletterSubscribed else {
        user.getPreference(itemConfig.tag).castTo(Boolean::class.java, true)
      }

      else -> when (val field = itemConfig.profileField) {
        null -> user.getProfileString(itemConfig.tag)
        else -> user.getFormattedProfileValue(field)
      }
    }
  }
}
