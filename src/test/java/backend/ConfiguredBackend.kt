package backend

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.concurrent.futures.ResolvableFuture
import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.article.DestinationViewModelFactory
import app.main.AppComponent
import app.search2.ChildContext
import app.search2.RootContext
import com.renmetix.androidcore.CoreApplication
import com.renmetix.androidcore.android.NavDestinationVariables
import com.squareup.moshi.Moshi
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The backend stand-in on loopback, serving its data with a configuration of two channels (News and
 * Sport, over the articles' sources 1 and 2, with their tags), a main theme, one search engine and
 * three tabs, and the app over it, as the start joins them: [start] (from @BeforeClass) starts the
 * stand-in and gives what the device gives (its key store, Room's invalidation service bound for
 * real); [signIn] gives the device's id, has Robolectric create CoreApplication (tests set
 * @LazyApplication ON), creates the manifest's start-up provider (WorkManager) as a device does, signs
 * in and loads the configuration and its channels.
 */
object ConfiguredBackend {
    lateinit var backend: BackendStandIn

    val config = mapOf(
        "config" to mapOf(
            "themes" to mapOf("main" to mapOf<String, Any>()),
            "search" to mapOf("engines" to listOf(mapOf("key" to "articles", "label" to "Articles", "type" to "platformArticles"))),
        ),
        "channels" to listOf(channel(1, "News", listOf("city")), channel(2, "Sport", listOf("sport"))),
        "channelRelations" to listOf(mapOf("child" to 1, "sort" to 0), mapOf("child" to 2, "sort" to 1)),
        "layout" to mapOf("tabs" to listOf(mapOf("title" to "Home", "type" to "magazine"), mapOf("title" to "Messages", "type" to "directMessages"),
            mapOf("title" to "Settings", "type" to "settings"))),
        "plugins" to mapOf<String, Any>(), "resources" to mapOf<String, Any>(),
    )

    fun channel(id: Int, label: String, tags: List<String>) = mapOf(
        "id" to id, "sort" to id, "name" to label.lowercase(), "label" to label, "channeltype" to "articles", "tags" to tags,
        "sources" to listOf(mapOf("id" to id, "label" to label, "name" to label.lowercase(), "kind" to "channel", "srckind" to "articles", "srctype" to "news")),
    )

    /** Starts the stand-in serving [served] as its configuration (this one unless a test gives its own). */
    @Suppress("UNCHECKED_CAST")
    fun start(served: Map<String, Any?> = config) {
        val json = Moshi.Builder().build().adapter(Any::class.java)
        val data = json.fromJson(Files.readString(BackendStandIn.DEFAULT_DATA)) as MutableMap<String, Any?>
        data["config"] = served
        val file = Files.createTempFile("backend", ".json").also { it.toFile().deleteOnExit() }
        Files.writeString(file, json.toJson(data))
        BackendRule.start(file)
        backend = BackendRule.backend
    }

    fun stop() = backend.stop()

    val component: AppComponent get() = (RuntimeEnvironment.getApplication() as CoreApplication).component!!

    /** Signs in (the stand-in signs any code in as its user), then loads the configuration and its channels as a refresh does. */
    fun signIn(): RootContext = runBlocking {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5374616e64496e31")
        app.main.StandInApp.finish()
        app.main.StandInApp.startUp()
        component.mainViewModel.loginManager.save("stand-in")
        component.mainViewModel.refreshChannels()
        component.serviceConfig.loadRootContext()
    }

    /** The view model of a destination over [context], as its fragment makes it (DestinationViewModelFactory). */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> viewModel(root: RootContext, context: ChildContext, kind: Int, params: String? = null): T =
        DestinationViewModelFactory(NavDestinationVariables(context.parcelable, params), root, kind).create(ViewModel::class.java) as T

    /** Runs [worker] over [input] as WorkManager runs a queued request: made by the default factory, its doWork's result. */
    fun runWorker(worker: Class<out CoroutineWorker>, input: Data): ListenableWorker.Result {
        val done = ResolvableFuture.create<Void>().apply { set(null) }
        val executor = Executors.newSingleThreadExecutor()
        val factory = Configuration.Builder().build().workerFactory
        val params = WorkerParameters(UUID.randomUUID(), input, listOf(), WorkerParameters.RuntimeExtras(), 0, 0, executor, Dispatchers.IO,
            WorkManagerTaskExecutor(executor), factory, { _, _, _ -> done }, { _, _, _ -> done })
        return runBlocking { (factory.createWorkerWithDefaultFallback(RuntimeEnvironment.getApplication(), worker.name, params) as CoroutineWorker).doWork() }
    }

    /** Observes [live] as a screen does and runs the main looper until [done] holds of its value (30 s at most). */
    fun <T> await(live: LiveData<T>, done: (T?) -> Boolean): T? {
        live.observeForever { }
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(live.value) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return live.value
    }
}
