/*
 * Writes the enabled items of a profile settings table into the current user profile, and saves
 * the profile only when its contents change. syncPreferences takes a checksum of the profile
 * first. It then maps each item to a preference key and value through setPreferenceAndPrepareSync,
 * with date-of-birth, picture and language-variation items handled on their own. Last, it compares
 * checksums to decide whether to save. A picture item with a newly fetched URI is resolved through
 * IconLoader before its URL is stored.
 */
package app.settings2

import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import app.conversations.PermissionRequester
import app.json3.JsonMaps
import app.main.AppComponent
import app.media.MediaClientHolder
import app.network.KeyedPagingSource
import app.network.ObservableValue
import androidx.lifecycle.LiveData
import app.profiles2.ProfileField
import app.forms.InsertCallback
import app.search2.RootContext
import app.settings.NavigationDestination
import app.settings.SettingsTable
import app.table.items.BirthdatePickerItem
import app.table.items.LanguageCheckBoxItem
import app.table.items.NumberValueEditItem
import app.table.items.ProfilePictureItem
import app.tasks.Tasks as SuspendRunner
import app.wizard.WizardStep
import utils.DrawableUtils
import app.work.DbUtil
import java.util.Locale

/**
 * reportErrors gates only the router refresh after a changed profile is saved; the wizard
 * constructor passes false.
 */
class ChannelPreferenceSync(
    sections: Map<String, Any>,
    title: String,
    context: RootContext,
    private val reportErrors: Boolean
) : SettingsTable(title, context) {

    /** The form the wizard's profile step builds: titled by the step, with no refresh after a save. */
    @Suppress("UNCHECKED_CAST")
    constructor(sections: Map<String, Any?>, step: WizardStep, context: RootContext) :
        this(sections as Map<String, Any>, step.title ?: "", context, false)

    /**
     * The section model that getSections hands out, built once from the sections map at
     * construction.
     */
    @JvmField val preferences = UserProfileSections(context, sections, 1)

    override fun getSections(): NavigationDestination =
        preferences

    private val sectionData by lazy(InsertCallback(context, 15, this))
    override fun getSectionLiveData() = sectionData as LiveData<*>

    suspend fun syncPreferences() {
        // With no current profile there is nothing to write, so the method returns before anything
        // else runs.
        val userProfile = context.currentValue ?: return
        // Checksum taken before any edit; it is compared at the end so that an unchanged profile
        // is neither saved nor refreshed.
        val orig = userProfile.calculateChecksum()
        val cd =
            (context.rootContext.root.component as AppComponent).sourceHolder.source.value as KeyedPagingSource<*, *>
        // Runs before the item checks below, so it happens even when no item is enabled.
        DrawableUtils.setValue(cd, PermissionRequester(7))

        // Disabled items are skipped; a null item list or a list with no enabled items ends the
        // sync without saving.
        val items = getSectionItems()?.filter { it.isEnabled } ?: return
        if (items.isEmpty()) {
            return
        }

        for (item in items) {
            // Null when the label is not a ProfileField; such items reach the final else branch
            // below, which keys by label text.
            val field = item.label as? ProfileField
            when (item) {
                is NumberValueEditItem -> {
                    // Items without label text are skipped. Text that does not parse as a number
                    // is stored as null: "12.5" gives 12.5 and "abc" gives null.
                    val key = item.label?.getText() ?: continue
                    val v = (item.errors.get())?.toDoubleOrNull()
                    userProfile.setPreferenceAndPrepareSync(context.getPreferences(), key, v)
                }

                is LanguageCheckBoxItem -> {
                    // Stores the item's visible state under its checkbox key.
                    userProfile.setPreferenceAndPrepareSync(context.getPreferences(), item.checkBoxState.key, item.visibleState.get())
                }

                else -> {
                    // Every ProfileField except these three is stored directly under its
                    // preferenceKey. The three excluded fields, and items with no ProfileField,
                    // are handled in the when below.
                    if (field != null && field !in listOf(ProfileField.PICTURE, ProfileField.VARIATION_LANGUAGE, ProfileField.DATE_OF_BIRTH)) {
                        userProfile.setPreferenceAndPrepareSync(context.getPreferences(), field.preferenceKey(), item.errors.get())
                    } else when (field) {
                        ProfileField.DATE_OF_BIRTH -> {
                            val birthdateItem = item as? BirthdatePickerItem
                            // An unchanged picker writes nothing, so the stored birthdate is kept.
                            if (birthdateItem != null && birthdateItem.changed) {
                                val date = birthdateItem.selectedDate
                                val formattedDate = if (date != null) {
                                    // A fixed pattern, US locale and UTC give a stable day string.
                                    // An instant at 23:30 UTC formats to that UTC day even on a
                                    // device several hours east of UTC, where local time is
                                    // already the next day. A cleared date is written as null.
                                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                                    sdf.format(date)
                                } else {
                                    null
                                }
                                userProfile.setPreferenceAndPrepareSync(context.getPreferences(), field.preferenceKey(), formattedDate)
                            }
                        }

                        ProfileField.PICTURE -> {
                            if (item is ProfilePictureItem) {
                                val pictureState = item.pictureState
                                // A non-null URI means a new picture was picked, and it must be
                                // resolved to a URL before it is stored.
                                val f = pictureState.fetchedUri.value
                                if (f != null) {
                                    val component = context.root.component as AppComponent
                                    val loader = IconLoader(
                                        MediaClientHolder(
                                            component.repository,
                                            component.dispatcher
                                        ),
                                        f,
                                        this,
                                        useCache = item.pictureState.ownsFiles
                                    )
                                    // Waits for the loader, then reads the result as a JSON-like
                                    // map and takes its "url" entry as a String.
                                    val result = SuspendRunner.run(loader::invoke)
                                    val media = result as Map<*, *>?
                                    val url = if (media != null) {
                                        JsonMaps.valueAtPath("url", media, true).getAs(String::class.java, true)
                                    } else {
                                        null
                                    }

                                    // Without a URL the existing picture preference is left as it
                                    // is.
                                    if (url != null) {
                                        userProfile.setPreferenceAndPrepareSync(
                                            context.getPreferences(),
                                            field.preferenceKey(),
                                            url
                                        )
                                    }
                                } else {
                                    // no new picture and no fallback: clear the stored one
                                    if (pictureState.fallbackAvatar.value == null) {
                                        userProfile.setPreferenceAndPrepareSync(
                                            context.getPreferences(),
                                            field.preferenceKey(),
                                            ""
                                        )
                                    }
                                }
                            }
                        }

                        ProfileField.VARIATION_LANGUAGE -> {
                            // nothing to store
                        }

                        else -> {
                            // Reached only for items whose label is not a ProfileField, since
                            // every non-null field is matched above; the label text then serves as
                            // the key.
                            val key = item.label?.getText()
                            if (key != null) {
                                userProfile.setPreferenceAndPrepareSync(
                                    context.getPreferences(),
                                    key,
                                    item.errors.get()
                                )
                            }
                        }
                    }
                }
            }
        }

        // only persist and refresh when something changed
        if (orig != userProfile.calculateChecksum()) {
            // The save happens whatever reportErrors is. A refresh failure is reported, not
            // thrown, so the saved profile stays saved.
            context.channelStore.saveUserProfile(userProfile)
            if (reportErrors) {
                try {
                    context.router.refreshData()
                } catch (t: Throwable) {
                    DbUtil.reportError(t)
                }
            }
        }
    }
}
