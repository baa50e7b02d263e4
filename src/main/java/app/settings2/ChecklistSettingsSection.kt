/*
 * Shows preference options as checkbox sections read from a settings map, keeps the user's profile
 * in step with the ticks, and checks each section's selection limits. loadSections builds one
 * TableSection per section whose condition holds and keeps a PreferenceOptionsFormSectionConfig in
 * that section's icon slot, where every later step reads it back. A checkbox's visibleState serves
 * as its selected flag. Each bind or click ends with saveSelections writing the ticks to the
 * profile and validate publishing the result in validState; sections sharing a preferenceValue are
 * toggled, saved and counted as one group.
 */
package app.settings2

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.alerts.AlertParams
import app.json3.JsonMaps
import app.search2.RootContext
import app.settings.SettingsTable
import app.settings.TableItem
import app.settings.TableSection
import app.util.DrawableUtils
import app.table.items.CheckBoxItem
import app.version2.DialogHelper
import i18n.StringKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * clearPreferencesOnChange decides whether binding or clicking also nulls each preference listed
 * under preferencesToClearOnChange in the section's settings.
 */
class ChecklistSettingsSection(
    title: String,
    context: RootContext,
    val multiSelect: Boolean,
    val clearPreferencesOnChange: Boolean,
) : SettingsTable(title, context) {

    /**
     * Starts false and takes the outcome of every validate call that finds sections.
     */
    @JvmField val validState = app.network.MutableObservableValue<Boolean>(false)

    override fun onItemBound(item: TableItem, onView: View, reset: Boolean) {
        // Each item bound here is treated as a checkbox; any other item type fails this cast with
        // a ClassCastException.
        item as CheckBoxItem

        // Items outside any section skip the toggling and clearing below but are still saved and
        // validated.
        val section = findSection(item)
        if (section != null) {
            section.expanded = false
            val sectionSettings = section.icon as PreferenceOptionsFormSectionConfig

            // Sections sharing the same preference value are updated together
            val siblings = (section.icon as? PreferenceOptionsFormSectionConfig)?.let { settings ->
                val prefValue = settings.preferenceValue
                // Siblings are the other sections whose config has the same preferenceValue; a
                // section whose icon holds no config is never a sibling.
                sectionsSource.value?.filter {
                    if (it == section) return@filter false
                    val otherSettings = it.icon as? PreferenceOptionsFormSectionConfig
                    otherSettings?.preferenceValue == prefValue
                }
            } ?: emptyList()
            val group = listOf(section) + siblings

            for (groupedSection in group) {
                val settings = groupedSection.icon as PreferenceOptionsFormSectionConfig
                // A maxSelected of 1 counts as single-select. In a single-select sibling the
                // clicked item is not among its items, so every one of them is unticked;
                // multi-select siblings stay untouched.
                val singleSelect = settings.isSingleSelect || (settings.maxSelected == 1)
                val clickedItem = item
                val clickedVisibleState = clickedItem.visibleState

                if (singleSelect) {
                    // Uncheck the other items of the section and toggle the clicked one
                    for (sectionItem in groupedSection.items) {
                        if (sectionItem != clickedItem) {
                            sectionItem.visibleState.set(false)
                        } else {
                            // Toggling rather than setting true lets a second click on the ticked
                            // option clear it, leaving the section with nothing selected.
                            clickedVisibleState.set(!clickedVisibleState.get())
                        }
                    }
                } else if (groupedSection == section) {
                    clickedVisibleState.set(!clickedVisibleState.get())
                }
            }

            // Runs only when clearPreferencesOnChange is true; each key read from this section's
            // settings is set to null on the current profile, with nothing done when there is no
            // profile or no list.
            if (clearPreferencesOnChange?.takeIf { it } == true) {
                val prefKeys = JsonMaps.field("preferencesToClearOnChange", sectionSettings.settings, true)
                    .read(List::class.java, false) as List<String>?
                prefKeys?.forEach { key ->
                    val user = context.userProfileLiveData.value
                    user?.setPreferenceAndAddToUpdate(key, null)
                }
            }
        }

        saveSelections()
        validate(false)
    }

    override fun bindSection(section: TableSection, view: View) {
        val sectionSettings = section.icon as PreferenceOptionsFormSectionConfig

        for (item in section.items) {
            if (item is CheckBoxItem) {
                // A section marked expanded binds all its checkboxes unticked and a collapsed one
                // binds them all ticked; createSectionData starts a section expanded when every
                // option is already held.
                item.visibleState.set(!section.expanded)
            }
        }

        if (clearPreferencesOnChange?.takeIf { it } == true) {
            val prefKeys = JsonMaps.field("preferencesToClearOnChange", sectionSettings.settings, true)
                .read(List::class.java, false) as List<String>?
            prefKeys?.forEach { key ->
                val user = context.userProfileLiveData.value
                user?.setPreferenceAndAddToUpdate(key, null)
            }
        }

        saveSelections()
        validate(false)
    }

    fun loadSections(settings: Map<String, Any?>?) {
        var sectionItems: MutableList<TableSection>? = null
        var introSection: TableSection? = null

        // An intro key yields an item-less section placed first, holding only the translated text
        // as its subtitle.
        val introTitle = settings?.let {
            JsonMaps.field("intro", it, true).read(String::class.java, false) as String?
        }
        if (introTitle != null) {
            val text = context.settingsManager.lookupProject(introTitle)
            introSection = TableSection(items = emptyList<Any>(), subtitle = text, model = this)
        }

        val sectionsList = settings?.let {
            JsonMaps.field("sections", it, true).read(List::class.java, true) as List<Map<String, Any?>>?
        }
        if (sectionsList != null) {
            // Sections whose condition evaluates false are dropped before any config is built.
            val validSections = sectionsList.mapNotNull { sectionMap ->
                if (context.conditionEvaluator.evaluate(JsonMaps.field("condition", sectionMap, true))) {
                    PreferenceOptionsFormSectionConfig(sectionMap)
                } else {
                    null
                }
            }

            val createdSections = mutableListOf<TableSection>()
            for (sectionSettings in validSections) {
                if (sectionSettings.isSingleSelect || sectionSettings.maxSelected == 1) sectionSettings.preferenceValue

                val sectionData = createSectionData(sectionSettings)
                if (sectionData != null) {
                    createdSections.add(sectionData)
                }
            }

            sectionItems = createdSections.takeIf { it.isNotEmpty() }
        }

        // When no section was created, sectionsSource keeps its previous value and no validation
        // runs, so an intro is never shown on its own.
        if (sectionItems != null) {
            DrawableUtils.setValue(sectionsSource, listOfNotNull(introSection) + sectionItems)
            validate(false)
        }
    }

    private fun createSectionData(sectionSettings: PreferenceOptionsFormSectionConfig): TableSection? {
        // Option states come from the profile, so no section is built without one.
        val profile = context.userProfile ?: return null
        val prefKey = sectionSettings.preference
        val settingsMap = sectionSettings.settings

        // The tag type is either given directly or built from a prefix and a profile field
        val tagType = JsonMaps.field("optionsTagType", settingsMap, true).read(String::class.java, true) as String?
            ?: run {
                // optionsTagType may instead be a map of prefix and field: the tag type becomes
                // prefix, underscore and the profile string under that field, so prefix team with
                // profile value east gives team_east; any missing part leaves it null.
                val structure = context.userProfile
                val tagTypeStruct = if (structure != null) {
                    JsonMaps.field("optionsTagType", settingsMap, true).read(Map::class.java, true) as Map<*, *>?
                } else {
                    null
                }
                if (structure == null || tagTypeStruct == null) return@run null
                val prefix = JsonMaps.field("prefix", tagTypeStruct, true).read(String::class.java, true) as String?
                val field = if (prefix != null) {
                    JsonMaps.field("field", tagTypeStruct, true).read(String::class.java, true) as String?
                } else {
                    null
                }
                val tag = if (prefix != null && field != null) Pair(prefix, field) else null
                val profileName = tag?.let { structure.getProfileString(it.second) }
                if (tag != null && profileName != null) "${tag.first}_$profileName" else null
            }

        // With a tag type, options are the manifest entries of that kind, named by a group. lookup
        // or the entry name, and an unloadable manifest leaves no items; without one, options are
        // the tags listed under options.
        val options: List<PreferenceOption>? = if (tagType != null) {
            val manifest = context.loadManifest()
            manifest?.let {
                sectionSettings.sortOptions(it.filterByKind(tagType).map { entry ->
                    val displayName = context.settingsManager.lookup("group." + entry.id) ?: entry.name
                    PreferenceOption(entry.id, displayName, prefKey)
                })
            }
        } else {
            (JsonMaps.field("options", settingsMap, true).read(List::class.java, true) as List<String>?)
                ?.let { tags ->
                    sectionSettings.sortOptions(tags.map { tag ->
                        val displayName = context.settingsManager.lookup("group.$tag")
                            ?: DrawableUtils.toDisplayName(tag)
                        PreferenceOption(tag, displayName, prefKey)
                    })
                }
        }

        // Each option is ticked when the profile already has its tag under this preference, and
        // disabled when the profile holds it as an attribute value.
        val items = options?.map { option ->
            val checked = profile.has(option.tag, sectionSettings.preference)
            CheckBoxItem(null, option, checked, this).apply {
                enabledState.set(!profile.hasAttributeValue(option.tag, sectionSettings.preference))
            }
        } ?: emptyList()

        // The select-all button is offered only for multi-select sections that set showSelectAll
        // to true; its label falls back to the translated ALL string when no selectAllButtonTitle
        // is given.
        val title = JsonMaps.field("title", settingsMap, true).read(String::class.java, true) as String?
        val subtitle = JsonMaps.field("intro", settingsMap, true).read(String::class.java, true) as String?
        val showSelectAll = !sectionSettings.isSingleSelect &&
            JsonMaps.field("showSelectAll", settingsMap, true).read(Boolean::class.javaObjectType, true) == true
        val selectAllTitle = JsonMaps.field("selectAllButtonTitle", settingsMap, true)
            .read(String::class.java, true) as String?

        val buttonLabel = if (selectAllTitle != null) {
            context.settingsManager.lookupProject(selectAllTitle)
        } else {
            context.settingsManager.translateKey(StringKey.ALL)
        }
        val titleLabel = if (title != null) context.settingsManager.lookupProject(title) else null
        val subtitleLabel = if (subtitle != null) context.settingsManager.lookupProject(subtitle) else null

        return TableSection(
            items,
            titleLabel,
            subtitleLabel,
            sectionSettings,
            this,
            showSelectAll,
            buttonLabel
        ).apply {
            // all on an empty item list is true, so a section without options starts expanded.
            expanded = items.all { (it as CheckBoxItem).checked }
        }
    }

    fun saveSelections() {
        val user = context.userProfileLiveData.value ?: return
        // The checksums taken before and after the writes decide whether the server needs an
        // update, so an unchanged selection sends nothing.
        val checksum = user.calculateChecksum()

        // Groups displayedSections, not sectionsSource, by preferenceValue, so sibling sections
        // are written as one preference.
        val sectionsByPreference = displayedSections.value?.groupBy { section ->
            val settings = section.icon as? PreferenceOptionsFormSectionConfig
            settings?.preferenceValue
        }

        sectionsByPreference?.forEach { (_, sectionGroup) ->
            val prefGroup = sectionGroup.firstOrNull()
            // The first section's config supplies the preference key and single-select flag for
            // the whole group; a group whose first section has no config is skipped.
            val settings = prefGroup?.icon as? PreferenceOptionsFormSectionConfig ?: return@forEach
            val selectedTags = mutableListOf<String>()
            val deselectedTags = mutableListOf<String>()

            for (item in sectionGroup.flatMap { it.items }) {
                val checkboxItem = item as? CheckBoxItem
                val checkBoxState = checkboxItem?.checkBoxState ?: continue
                if (item.visibleState.get()) {
                    selectedTags.add(checkBoxState.tag)
                } else {
                    deselectedTags.add(checkBoxState.tag)
                }
            }

            val storeInArray = JsonMaps.field("storeInArray", settings.settings, true)
                .read(Boolean::class.javaObjectType, true)
            // Single-select stores the first ticked tag as a plain value, or null when none is
            // ticked; with storeInArray true, or for multi-select, both the ticked and unticked
            // tags go to updateValuesAndAddToUpdate.
            if (settings.isSingleSelect && storeInArray != true) {
                user.setPreferenceAndAddToUpdate(settings.preference, selectedTags.firstOrNull())
            } else {
                user.updateValuesAndAddToUpdate(settings.preference, selectedTags, deselectedTags)
            }
        }

        val updatedChecksum = context.userProfileLiveData.value?.calculateChecksum()
        if (updatedChecksum != checksum) {
            context.profileUpdater.updateServerWithChanges(user)
        }
    }

    /** Whether the screen may close: validate, under the name the back press asks by (true shows the errors). */
    fun canClose(showErrors: Boolean): Boolean = validate(showErrors)

    fun validate(showErrors: Boolean): Boolean {
        // With no sections there is nothing to check, so the result is true and validState is left
        // as it was.
        val sectionsList = sectionsSource.value ?: return true
        // Selected items per preference value, summed over all sections of that value
        val valueCounts = LinkedHashMap<String?, Int>()
        val groupResults = LinkedHashMap<String?, Boolean>()
        // Preference values with a section over its own limit, whatever its siblings hold.
        val overLimit = HashSet<String?>()

        for (section in sectionsList) {
            val settings = section.icon as? PreferenceOptionsFormSectionConfig ?: continue
            var groupValid = true

            // Sections with no single-select flag and no minimum or maximum are always valid and
            // add nothing to valueCounts.
            if (settings.isSingleSelect || settings.minSelected != null || settings.maxSelected != null) {
                var totalSelected = 0
                for (item in section.items) {
                    val visible = (item as? CheckBoxItem)?.visibleState?.get() ?: false
                    if (visible) {
                        totalSelected++
                        valueCounts[settings.preferenceValue] = (valueCounts[settings.preferenceValue] ?: 0) + 1
                    }
                }

                // valueCounts holds this section's ticks plus those of earlier sections of its
                // group, not later ones. Since that sum is never below the section's own count,
                // single-select fails just when this section alone has more than one tick.
                val tooMany = settings.isSingleSelect && totalSelected > 1 &&
                    (valueCounts[settings.preferenceValue] ?: 0) > 1
                // The minimum is met by the section or its group so far: with minSelected 2 and
                // one tick each in section A and later sibling B, A sees 1 and fails, B sees 2 and
                // passes, and B's result replaces A's.
                val tooFew = settings.minSelected != null && totalSelected < settings.minSelected!! &&
                    (valueCounts[settings.preferenceValue] ?: 0) < settings.minSelected!!
                // For the same reason this passes exactly when the section itself has at most
                // maxSelected ticks; a max of 2 with 3 ticks fails and marks the value as over
                // limit.
                val withinMax = settings.maxSelected == null || totalSelected <= settings.maxSelected!! ||
                    (valueCounts[settings.preferenceValue] ?: 0) <= settings.maxSelected!!
                groupValid = !tooMany && !tooFew && withinMax
                if (tooMany || !withinMax) overLimit.add(settings.preferenceValue)

                if (!groupValid && showErrors) {
                    // A known maximum or single-select uses the min-max message, with min
                    // defaulting to 0 and a single-select max to 1; otherwise only the minimum can
                    // have failed, so minSelected is set here. Each failing section opens its own
                    // dialog.
                    val msg = if (settings.maxSelected != null) {
                        val message = context.settingsManager.translateKey(StringKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN_MAX)
                        String.format(message, settings.minSelected ?: 0, settings.maxSelected)
                    } else if (settings.isSingleSelect) {
                        val message = context.settingsManager.translateKey(StringKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN_MAX)
                        String.format(message, settings.minSelected ?: 0, settings.maxSelected ?: 1)
                    } else {
                        val message = context.settingsManager.translateKey(StringKey.SURVEY_ERROR_QUESTION_CHECKBOX_SELECT_MIN)
                        String.format(message, settings.minSelected)
                    }

                    DialogHelper.showDialog(
                        context.scheduler,
                        AlertParams(
                            context.settingsManager.translateKey(StringKey.INVALID_APP_CONFIG_ERROR_TITLE),
                            msg,
                            context.settingsManager.translateKey(StringKey.OK)
                        ),
                        null
                    )
                }
            }

            // A later section with the same preference value overwrites an earlier result, as it
            // counts the whole group towards its minimum; a section over its limit still fails it.
            groupResults[settings.preferenceValue] = groupValid && settings.preferenceValue !in overLimit
        }

        val valid = groupResults.values.all { it }
        DrawableUtils.setValue(validState, valid)
        return valid
    }

    override suspend fun saveSettings() {
        // Runs the profile writes and any server update on the IO dispatcher.
        withContext(Dispatchers.IO) {
            saveSelections()
        }
    }
}
