/*
 * Drives a download started from a plugin page through WorkManager to its end. The shadowed
 * network reports internet access. MediaUtilsKt.saveFile is called on an article link of the test
 * backend, whose base URL comes from the backend's settings. The test waits until the only work
 * request has finished, then checks that it succeeded and posted one notification naming the file.
 */
package com.renmetix.androidcore.engine.workers

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import app.main.StandInApp
import app.media4.MediaUtilsKt
import backend.ConfiguredBackend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExternalDownloadFileWorkerTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = ConfiguredBackend.start()

        @AfterClass @JvmStatic fun stopBackend() = ConfiguredBackend.stop()
    }

    @Test
    fun aPluginPagesDownloadIsFetchedIntoTheDownloadsWithANotification() {
        ConfiguredBackend.signIn()
        val app = RuntimeEnvironment.getApplication()
        val base = ConfiguredBackend.backend.settings().getValue("com.renmetix.tzorg.platform.loopback.baseUrl")
        // The device is online; the plugin web view's download (DownloadHandler) saves the file at its link.
        val network = app.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability, so that any connectivity check made
        // for the download sees a connected device.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        MediaUtilsKt.saveFile(Uri.parse(base + "v2/content/article/101"), "article.json", "application/json", app)
        // A query over every WorkInfo state, so the request is found whether it is queued, running
        // or already done.
        val all = WorkQuery.fromStates(*WorkInfo.State.values())
        // singleOrNull gives null while no request exists or while more than one does, so the wait
        // goes on until exactly one request has reached a finished state.
        StandInApp.idleUntil { WorkManager.getInstance(app).getWorkInfos(all).get().singleOrNull()?.state?.isFinished == true }
        val work = WorkManager.getInstance(app).getWorkInfos(all).get().single()
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        // single() also asserts that the download posted exactly one notification.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Download completed" to "article.json", shadowOf(shown).contentTitle to shadowOf(shown).contentText)
    }
}
