package app.feed

import android.view.View
import app.search2.ProfileContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

/*
 * What a tap on a mention in a message or comment opens (MentionsModel.MetaEntitySpan): the
 * mentioned profile's card, or the mentioned link. The taps run off the main thread, so each
 * switches to it before navigating.
 */

/** Opens the card of a profile mentioned by its uid. */
suspend fun openProfile(host: MentionSearchManager, profileContext: ProfileContext, view: View) =
    withContext(Dispatchers.Main) { host.context.createRouter().openProfileCard(view, profileContext) }

/** Opens the card of a profile mentioned by its ruid; the card looks the profile up by it. */
suspend fun openRuidProfile(host: MentionSearchManager, profileContext: ProfileContext, view: View) =
    openProfile(host, profileContext, view)

/** Opens a mentioned link as any link in the app opens. */
suspend fun openUrl(host: MentionSearchManager, url: HttpUrl, view: View) =
    withContext(Dispatchers.Main) { host.context.createRouter().openLink(url, view) }
