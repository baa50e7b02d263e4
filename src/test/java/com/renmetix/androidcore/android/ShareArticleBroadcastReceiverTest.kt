/*
 * Drives the share-article receiver after BackendRule.signIn and reads the share_article events
 * from the local analytics database. The first test sends a broadcast with SOURCE_ID 0 and no
 * chosen app, then shares article 101 through ActionRunner and completes the chooser by firing its
 * result IntentSender with a chosen component, expecting exactly one event. The second test sends
 * CHANNEL_ID -1 and checks that the stored text is valid JSON without a collection field. Both
 * poll with StandInApp.idleUntil, since the event is written after onReceive returns.
 */
package com.renmetix.androidcore.android

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import androidx.appcompat.app.AppCompatActivity
import app.article.ArticleScreens
import app.articledetail.ArticleDetailViewModel
import app.main.StandInApp
import app.table.items.ActionRunner
import backend.BackendRule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The receiver runs in the app's process, whose application is CoreApplication. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ShareArticleBroadcastReceiverTest {
    /**
     * Prepares the app before each test and finishes it after, so each test begins from its own
     * start.
     */
    @Before fun start() = StandInApp.prepare()

    @After fun finish() = StandInApp.finish()

    @Test
    fun aShareOfAnArticleIsStoredAsAnEventWithTheAppChosenInTheChooserAndAShareWithoutItsSourceIsNot() {
        val events = BackendRule.signIn().database.analyticsEventDao()
        val app = RuntimeEnvironment.getApplication()
        // This share has SOURCE_ID 0 and no chosen component; the final count of one shows it
        // stores no share_article event.
        ShareArticleBroadcastReceiver().onReceive(app, Intent().putExtra("ARTICLE_ID", 12L).putExtra("SOURCE_ID", 0L))

        // The article's share (ActionRunner kind 9): the chooser tells its sender the app that the user picked.
        val article = ArticleScreens.viewModel(ArticleScreens.articleDestination(101), 26, ArticleDetailViewModel::class.java).content
        // A plain activity receives ActionRunner's result; Robolectric records the chooser intent
        // it starts.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        ActionRunner(article, 9, Intent(Intent.ACTION_SEND).setType("text/plain")).onResult(activity)
        // Fires the chooser's result sender with EXTRA_CHOSEN_COMPONENT, as the system does once
        // the user picks an app; the package com.example.mail becomes the event's referer.
        shadowOf(activity).nextStartedActivity.getParcelableExtra<IntentSender>(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER)!!.sendIntent(
            app, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.Compose")), null, null
        )
        // Reads up to 50 events on the IO dispatcher and strips all whitespace, so the JSON can be
        // matched by substring whatever its formatting.
        fun shares() = runBlocking(Dispatchers.IO) { events.getEvents(50) }.map { it.jsonValue.replace(Regex("\\s"), "") }
            .filter { it.contains("\"type\":\"share_article\"") }
        StandInApp.idleUntil { shares().isNotEmpty() }

        assertEquals(1, shares().size)
        val json = shares()[0]
        // The event carries article 101 from the view model, not the 12 from the earlier
        // broadcast, and source 1.
        listOf("\"referer\":\"com.example.mail\"", "\"item\":101", "\"source\":1").forEach { assertTrue(json, json.contains(it)) }
    }

    @Test
    fun aShareOfAnArticleWithoutAChannelIsStoredAsValidJson() {
        val events = BackendRule.signIn().database.analyticsEventDao()
        ShareArticleBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(),
            Intent().putExtra("ARTICLE_ID", 12L).putExtra("SOURCE_ID", 3L).putExtra("CHANNEL_ID", -1L))
        // Whitespace is removed only for the filter here, so the stored text is parsed exactly as
        // written.
        fun shares() = runBlocking(Dispatchers.IO) { events.getEvents(50) }.map { it.jsonValue }
            .filter { it.replace(Regex("\\s"), "").contains("\"type\":\"share_article\"") }
        StandInApp.idleUntil { shares().isNotEmpty() }

        // JSONObject throws on malformed text, so parsing alone shows that a share without a
        // channel is stored as valid JSON.
        val json = JSONObject(shares()[0])
        assertEquals(12L, json.getLong("item"))
        assertTrue(json.toString(), !json.has("collection"))
    }
}
