package com.renmetix.androidcore.android

import android.content.ComponentName
import android.content.Intent
import app.main.StandInApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The receiver runs in the app's process, whose application is CoreApplication. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ShareArticleBroadcastReceiverTest {
    @Before fun start() = StandInApp.prepare()

    @After fun finish() = StandInApp.finish()

    @Test
    fun aShareOfAnArticleIsStoredAsAnEventWithTheChosenAppAndAShareWithoutItsSourceIsNot() {
        val events = StandInApp.component.database.analyticsEventDao()
        fun share(source: Long) = ShareArticleBroadcastReceiver().onReceive(
            RuntimeEnvironment.getApplication(),
            Intent().putExtra("ARTICLE_ID", 12L).putExtra("SOURCE_ID", source).putExtra("CHANNEL_ID", 5L)
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.Compose"))
        )
        share(0L)
        share(3L)
        StandInApp.idleUntil { runBlocking(Dispatchers.IO) { events.getEvents(50) }.isNotEmpty() }

        val stored = runBlocking(Dispatchers.IO) { events.getEvents(50) }
        assertEquals(1, stored.size)
        val json = stored[0].jsonValue.replace(Regex("\\s"), "")
        listOf("\"type\":\"share_article\"", "\"referer\":\"com.example.mail\"", "\"item\":12", "\"source\":3", "\"collection\":5")
            .forEach { assertTrue(json, json.contains(it)) }
    }
}
