/*
 * Handles a broadcast carrying article, source and channel ids and the share target the user
 * chose. It records the share by running shareArticleEventJob on a background coroutine, with an
 * analytics repository built over the preference store and core database.
 */
package com.renmetix.androidcore.android

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.analytics.AnalyticsEventRepository
import app.media4.shareArticleEventJob
import app.prefs.PreferenceStore
import com.renmetix.androidcore.engine.database.CoreDatabase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ShareArticleBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            val iArticleId = intent.getLongExtra("ARTICLE_ID", 0)
            val lSourceId = intent.getLongExtra("SOURCE_ID", 0)
            val lChannelId = Ref.ObjectRef<Long?>()
            lChannelId.element = intent.getLongExtra("CHANNEL_ID", 0)

            // Null when the broadcast carries no chosen component.
            val clickedComponent =
                intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)

            // Absent ids read as 0, so the event is sent only when both the article id and the
            // source id are positive.
            if (iArticleId > 0 && lSourceId > 0) {
                // A channel id of 0 stands for no channel and is passed on as null.
                if (lChannelId.element != null && lChannelId.element == 0L) lChannelId.element =
                    null

                if (context != null) {
                    val channelDeleter = PreferenceStore.open(context)
                    val db = CoreDatabase.getInstance(context, channelDeleter)
                    val analyticsEventRepository = AnalyticsEventRepository(db, null, context)

                    // Send the event.
                    GlobalScope.launch {
                        // Runs inside GlobalScope.launch, so it continues after onReceive returns,
                        // and nothing here waits for it or cancels it.
                        shareArticleEventJob(
                            analyticsEventRepository,
                            iArticleId, lSourceId, lChannelId, clickedComponent
                        )
                    }
                }
            }
        }
    }
}
