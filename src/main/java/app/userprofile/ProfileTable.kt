package app.userprofile

import android.content.Intent
import android.net.Uri
import app.icons.IconRef
import app.search2.ConversationDetail
import app.search2.RootContext
import app.settings.SettingsTable
import app.settings.TableSection
import app.profiles2.ProfileField
import app.table.items.ProfileActionsItem
import app.table.items.ProfileCardHeaderItem
import app.sync3.FindOrCreateDraftJob
import com.renmetix.androidcore.engine.database.entity.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.OpenConversationAction

/**
 * A person's card as a table: a row for each of the person's details (ProfileCardHeaderItem), then
 * the contact buttons (ProfileActionsItem), with their click actions. The phone button dials the
 * profile's number, the mail button writes to its address, the WhatsApp button opens a chat with
 * the number (digits only), and the messenger button opens the personal conversation with the
 * person, a draft when there is none yet.
 */
class ProfileTable(@JvmField val profile: Profile, context: RootContext) : SettingsTable(profile.fullName, context) {
    @JvmField val phone = IconRef { view ->
        view.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + profile.phone)))
    }

    @JvmField val mail = IconRef { view ->
        view.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + profile.email)))
    }

    @JvmField val whatsApp = IconRef { view ->
        val number = profile.phone.orEmpty().filter { it.isDigit() }
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number")))
    }

    @JvmField val messenger = IconRef { view ->
        GlobalScope.launch(Dispatchers.Main) {
            val conversation = withContext(Dispatchers.IO) {
                FindOrCreateDraftJob(context.router.conversationRepository, profile).run()
            }
            val detail = ConversationDetail(conversation, context)
            detail.initialized = true
            OpenConversationAction(detail, view).run()
        }
    }

    init {
        // The contact buttons that the person's details allow: a number gives the phone and
        // WhatsApp buttons, an address the mail button; the messenger button is always there.
        val actions = ArrayList<ProfileAction>()
        if (!profile.phone.isNullOrBlank()) actions.add(ProfileAction.PHONE)
        if (!profile.email.isNullOrBlank()) actions.add(ProfileAction.MAIL)
        if (!profile.phone.isNullOrBlank()) actions.add(ProfileAction.WHATSAPP)
        actions.add(ProfileAction.MESSENGER)
        // Above them, the person's details that the profile holds: a row each (ProfileCardHeaderItem).
        val details = listOf(
            ProfileField.JOB_TITLE to profile.jobTitle, ProfileField.COMPANY to profile.company,
            ProfileField.DEPARTMENT to profile.department, ProfileField.PHONE_MOBILE to profile.phone, ProfileField.EMAIL to profile.email,
        ).filter { !it.second.isNullOrBlank() }.map { (field, value) -> ProfileCardHeaderItem(field.getLabel(context.settingsManager), value, null, this) }
        sectionsSource.value = listOf(TableSection(details + ProfileActionsItem(this, actions), null, null, null, this, 110))
    }
}
