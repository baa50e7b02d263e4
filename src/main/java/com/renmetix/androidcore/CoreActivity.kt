package com.renmetix.androidcore

import app.style.StyleKey
import app.style.StyleResolver
import app.style.TabBarStyle
import app.search2.RootContext
import utils.DrawableUtils
import storage.ConversationDaoHolder
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.renmetix.androidcore.engine.notifications.fcm.CoreFirebaseMessagingService
import com.renmetix.tzorg.R
import java.util.Date
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.main.MainViewModel
import app.main.StartDestination
import app.main.ViewModelFactory
import app.main.appCloseEvent
import app.main.launchInitialNavigation
import app.main.sessionSyncJob
import app.main.components
import app.main.actions
import app.main.observeActionResolver
import app.main.observeMessageResolver
import app.main.observeWebViewResolver
import app.media4.ActivityResultHandler
import app.media4.PermissionResultHandler
import app.media4.ResultCallback
import app.media4.UriCallback
import app.navbar.NavBarStyle
import app.ui.binding.LoadingIndicatorBinding
import app.config.ConditionEvaluator

class CoreActivity : AppCompatActivity() {

    /* ── State ─────────────────────────────────────────────────────────── */

    var backPressedHandler: (() -> Any?)? = null
    /** The back-press handler, under the names the settings table, the plugin screen and its back-press jobs set and clear it by. */
    var backStackListener by this::backPressedHandler
    var pendingNavigation by this::backPressedHandler
    var backPressInterceptor by this::backPressedHandler
    /** The back-press handler under the name the wizard sets its own by while it shows. */
    var callback by this::backPressedHandler
    @JvmField var pendingUriHandler : UriCallback? = null
    @JvmField var pendingPermissionResultListener: PermissionResultHandler? = null
    @JvmField var pendingActivityResultListener: ActivityResultHandler? = null
    lateinit var viewModel: MainViewModel

    /* ── Lifecycle ─────────────────────────────────────────────────────── */

    override fun onBackPressed() {
        // invoke() returns Unit, never null, so the default back handling runs only when no
        // handler is set.
        backPressedHandler?.invoke() ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Let the window draw the system bar backgrounds so the bar colours set later take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        super.onCreate(savedInstanceState)

        // Create the ViewModel through a factory that supplies the app component.
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(components),
        )[MainViewModel::class.java]

        val binding = DataBindingUtil.setContentView<LoadingIndicatorBinding>(this, R.layout.activity_core)
        binding.setModel(viewModel)

        // This writes viewModel.isDarkMode, so it must come after the ViewModel is assigned above.
        applyDarkMode(null)

        // Publishes the window size into the state that CoreApplication gives AppServices (liveState).
        components.appServices.updateDisplaySize(this)

        // Each pending handler stored here is consumed once and then cleared by the matching
        // callback below.
        components.channelSourceDao.observeWebViewResolver(this) { pendingUriHandler = it }
        components.channelSourceDao.observeMessageResolver(this) { pendingActivityResultListener = it }
        components.channelSourceDao.observeActionResolver(this) { pendingPermissionResultListener = it }

        components.themeController.applyTheme(this)

        // applySystemBarColors returns early while no configuration is loaded; this observer runs
        // it again once one arrives.
        components.actionPayload.config.observe(this) { applySystemBarColors() }
        // The web app's configuration follows each configuration, and each profile asks for the notifications.
        viewModel.userState.config.observe(this, viewModel.settingObserver)
        viewModel.languageRepository.lazyInstance.observe(this, viewModel.profileObserver)
        // Alerts queued from anywhere in the app are shown here, each once, with this activity as host.
        components.dialogHelper.alerts.observe(this) { alert ->
            if (alert != null) {
                components.dialogHelper.alerts.value = null
                alert.show(this)
            }
        }
        CoreFirebaseMessagingService().messageEvents.observe(this) { viewModel.onPushMessage(it) }
        // A screen that fills the window (a web video) hides the system bars until it leaves.
        viewModel.fullScreen.observe(this) { full ->
            val bars = androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
            val types = androidx.core.view.WindowInsetsCompat.Type.systemBars()
            if (full) bars.hide(types) else bars.show(types)
        }

        lifecycleScope.launch { launchInitialNavigation(this@CoreActivity, savedInstanceState) }
    }

    /**
     * Stores whether dark mode is on; without an argument it is read from the current configuration.
     */
    fun applyDarkMode(isDark: Boolean?) {
        viewModel.isDarkMode = isDark ?: ((resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
    }

    fun applySystemBarColors() {
        // With no configuration yet, the bar colours and icon flags are left as they are.
        val configuration = components.actionPayload.config.value
            ?: return
        val appComponent = components
        // The login check is passed as a function reference, so it is read when conditions are
        // evaluated rather than once here.
        val conditionEvaluator = ConditionEvaluator(configuration, appComponent.offlineCache::isLoggedIn, appComponent.stateManager)
        val colorResolver = RootContext(
            ConversationDaoHolder(appComponent, configuration, conditionEvaluator),
        )

        // Status bar ← top navigation bar colour; nav bar ← bottom tab bar colour.
        val statusBarStyle: StyleResolver = NavBarStyle(colorResolver)
        val statusBarColor = statusBarStyle.getColorProperty(StyleKey.BAR_COLOR)
        val navBarColor = TabBarStyle(colorResolver).getColorProperty(StyleKey.BAR_COLOR)

        window.statusBarColor = statusBarColor
        window.navigationBarColor = navBarColor
        @Suppress("DEPRECATION")
        val extensions = window.decorView.systemUiVisibility
        val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var f = extensions
            // Status bar icons
            f = if (Color.luminance(statusBarColor) >= .5f)
                f or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else
                f and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            // Nav bar icons
            if (Color.luminance(navBarColor) >= .5f)
                f or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            else
                f and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        } else {
            // No light nav-bar icon flag below API 26; only the status bar flag follows its colour.
            @Suppress("DEPRECATION")
            val lightStatus = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (ColorUtils.calculateLuminance(statusBarColor) >= .5) extensions or lightStatus else extensions and lightStatus.inv()
        }
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = flags
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Nothing is routed while the view model reports it is closing.
        if (!viewModel.isClosing) {
            val taskBackPressListener: UriCallback? = pendingUriHandler
            // The handler is cleared before use, so it receives at most one intent; with no
            // handler, or when the handler does not take it, the intent goes to DrawableUtils.setValue with incomingIntent.
            pendingUriHandler = null
            if (taskBackPressListener == null) {
                DrawableUtils.setValue(viewModel.deepLinkState, intent)
            } else if (!consumeViewIntent(intent, taskBackPressListener)) {
                DrawableUtils.setValue(viewModel.deepLinkState, intent)
            }
        }
    }

    companion object {
        /**
         * Passes the data of a non-https VIEW intent to [uri]; returns whether the intent was such a VIEW intent.
         */
        @JvmStatic
        fun consumeViewIntent(intent: Intent,
            uri: UriCallback
        ): Boolean {
            // Returns true for a non-https VIEW intent even when it has no data; the callback runs
            // only when data is present.
            val uri = if (intent.action == Intent.ACTION_VIEW && intent.scheme != "https") {
                intent.data?.let { uri.accept(it) }
                true
            } else {
                intent.data.toString()
                false
            }
            return uri
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val permissionResultListener: PermissionResultHandler? = pendingPermissionResultListener
        // Cleared before the call, so a listener that registers a new one during its callback
        // keeps that new one.
        pendingPermissionResultListener = null
        permissionResultListener?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val activityResultListener: ActivityResultHandler? = pendingActivityResultListener
        // Same one-shot rule as the permission listener: a listener sees at most one result.
        pendingActivityResultListener = null
        activityResultListener?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStop() {
        super.onStop()
        // The guard avoids UninitializedPropertyAccessException when onCreate did not reach the
        // assignment.
        if (::viewModel.isInitialized) {
            viewModel.stoppedAt = Date()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // findNavController throws when the id has no NavController, so each lookup is wrapped and
        // the second id is the fallback.
        val navController = runCatching { findNavController(R.id.content_nav_host_fragment) }.getOrNull()
            ?: runCatching { findNavController(R.id.nav_host_fragment) }.getOrNull()
        if (navController != null) {
            try {
                // Finish when the wizard is still the current destination.
                val destination = navController.currentDestination
                if (destination != null && destination.id == R.id.wizardFragment) {
                    finish()
                }
            } catch (e: Exception) {
            }
        }
    }

    /* ── Configuration changes ─────────────────────────────────────────── */

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        components.themeController.applyTheme(this)
        // Restyle the system bars on a live dark↔light toggle.
        val isDark = (newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        // Other configuration changes only reapply the theme; bars and recreation follow a change
        // of night mode.
        if (isDark != viewModel.isDarkMode) {
            applyDarkMode(isDark)
            applySystemBarColors()
            val destId = when {
                !viewModel.loginManager.isLoggedIn()                   -> StartDestination.WAITING_FOR_LOGIN
                viewModel.userState.config.value == null -> StartDestination.WAITING_FOR_CONFIGURATION
                else                                                -> StartDestination.READY
            }
            // The activity is recreated only once login is done and it is not closing.
            if (destId != StartDestination.WAITING_FOR_LOGIN) {
                if (!viewModel.isClosing) {
                    DrawableUtils.setValue(components.channelSourceDao.actions, ResultCallback { activity -> activity.recreate() })
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (::viewModel.isInitialized) {
            val vm = viewModel
            val date = vm.resumedAt
            // resumedAt is null until onResume has run, so no close event is sent before the first
            // resume.
            if (date != null) {
                vm.viewModelScope.launch { vm.appCloseEvent(date) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val vm = viewModel
        vm.resumedAt = Date()
        // The screen sizes are the pixel counts multiplied by density: 1080 px at density 2.75
        // gives 2970.
        val deviceInfo = linkedMapOf(
            "screenWidth" to (displayMetrics.widthPixels.toFloat() * displayMetrics.density).toInt(),
            "screenHeight" to (displayMetrics.heightPixels * displayMetrics.density).toInt(),
            "model" to Build.MODEL,
            "os" to "android " + Build.VERSION.RELEASE,
        )
        vm.viewModelScope.launch(vm.viewModelScope.coroutineContext + SupervisorJob()) { sessionSyncJob(vm, deviceInfo) }
    }

}
