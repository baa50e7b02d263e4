/*
 * Turns a stored agenda article into a calendar insert intent and hands it off according to how
 * many installed activities can handle it. The article is loaded by id from the database and
 * mapped to an AgendaDetail. Its dates, all-day flag, time zone, title, description and location
 * become intent extras. The package manager is then queried for matches: with none, a dialog is
 * shown; with one, the intent is posted directly; with several, a chooser wrapping it is posted.
 */
package app.navigation

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import app.alerts.AlertParams
import app.main.AppComponent
import app.media4.nullIfEmpty
import app.media4.truncate
import app.search2.AgendaDetail
import app.shared.util.mapJsonToArticleDetail
import i18n.StringKey
import profile.IntentEvent

/*
 *  Starts an activity that allows the user to create a Calendar event.
 */
suspend fun ActionRouter.addEventToCalendar ( eventId: Long)
{
    val dao = app.database.articleDao()
    // Returns quietly if no article is stored for this id, or if the mapped detail is not an
    // AgendaDetail.
    val authors = dao.getArticleById (eventId) ?: return
    val article = mapJsonToArticleDetail(authors, app) as? AgendaDetail ?: return
    val dates = article.dates
    val startDate = dates.startDate
    // Without a start date no intent is built, and the check after this block returns early.
    val intent = startDate?.let {

        Intent (Intent.ACTION_INSERT).apply {

            data = Events.CONTENT_URI
            putExtra (CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.time)
            // The end time is optional, so the event is inserted with only a begin time when it is
            // absent.
            dates.endDate?.let{ putExtra (CalendarContract.EXTRA_EVENT_END_TIME, it.time) }
            if (article.allDay)
            {
                putExtra (CalendarContract.EXTRA_EVENT_ALL_DAY, true)
            }
            putExtra (Events.EVENT_TIMEZONE, article.timeZone.id)
            article.title?.let{ putExtra (Events.TITLE, it) }

            //  Join the available parts on separate lines and limit the description length.
            val speaker = article.speaker.value?.run{ trim().replace('\n', ' ') }
            // Newlines inside each part become spaces, so the only line breaks in the joined text
            // separate the parts. For example, speaker "A\nB", a null intro and content "x" join
            // to "A B\nx".
            val subtitle = article.item.article.intro?.run{ trim().replace('\n', ' ') }
            val content = article.item.article.descr?.run{ trim().replace('\n', ' ') }
            var combinedDescr = listOfNotNull (speaker, subtitle, content).joinToString("\n")
            combinedDescr = truncate(320, combinedDescr)
            // When every part is null or blank, the text is empty and no description extra is set.
            combinedDescr.nullIfEmpty()?.let { putExtra (Events.DESCRIPTION, it) }
            article.location?.let { putExtra (Events.EVENT_LOCATION, it) }
        }
    }
    intent ?: return
    val pm = (app.root.component as AppComponent).context.packageManager

    // From API 33 the ResolveInfoFlags overload is used; older releases use the deprecated
    // int-flag overload.
    val cal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong()))
    } else {
        @Suppress("DEPRECATION")
        pm.queryIntentActivities(intent, PackageManager.MATCH_ALL)
    }

    // The number of matching activities decides whether to show a dialog, post the intent
    // directly, or post a chooser.
    when (cal.size)
    {
        0 -> app.scheduler.showDialog(AlertParams.factory.create(app.settingsManager, StringKey.CALENDAR_NO_CALENDAR_TITLE, StringKey.CALENDAR_NO_CALENDAR_MESSAGE))
        1 -> app.networkClient.post(IntentEvent(2, intent))
        else -> {
            val title = app.settingsManager.getString(StringKey.CALENDAR_SELECT_TITLE)
            val selectionDialog = Intent.createChooser(intent, title)
            app.networkClient.post(IntentEvent(3, selectionDialog))
        }
    }
}
