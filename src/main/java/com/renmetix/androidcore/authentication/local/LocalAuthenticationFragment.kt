/*
 * Shows a full-screen PIN lock built with Compose, used both to set a PIN and to unlock with it.
 * onCreateView gets the activity's MainViewModel, builds a RootContext from the application
 * components and creates a fragment-scoped LocalAuthViewModel. It then picks the first AuthState
 * from the pin lock store. LocalAuthContent observes the view model's statusText and pinText
 * LiveData. The top half (DrawContent) shows the title, dots or countdown and description; the
 * bottom half (ActionButton) is the keypad. Digits go to appendDigit, while clear and logout go
 * through AuthActionLambda with action codes 3 and 0.
 */
package com.renmetix.androidcore.authentication.local

import app.auth.AuthActionLambda
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.main.MainViewModel
import app.main.components
import com.renmetix.androidcore.CoreActivity
import com.renmetix.tzorg.R
import kotlinx.coroutines.delay
import app.auth.AuthState
import app.auth.LocalAuthViewModel
import app.auth.LocalAuthViewModelFactory
import i18n.StringKey
import app.config.ConditionEvaluator
import app.search2.RootContext
import storage.ConversationDaoHolder
import app.style.StyleKey
import app.theme.AppTheme

class LocalAuthenticationFragment : Fragment() {

    /**
     * Assigned in onCreateView before setContent; every composable here reads it, so any use
     * before onCreateView runs throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LocalAuthViewModel

    /** Starts [intent] (the biometric enrollment or security settings) for the result [requestCode]. */
    @Suppress("DEPRECATION")
    fun startForResult(requestCode: Int, intent: android.content.Intent) = startActivityForResult(intent, requestCode)

    /**
     * Installs an empty back handler on the host activity while the lock screen is started, so
     * back presses routed through that handler do nothing; the host must be a CoreActivity or the
     * cast throws.
     */
    override fun onStart() {
        super.onStart()
        (requireActivity() as CoreActivity).backPressedHandler = {}
    }

    /**
     * Clears the handler again, so the empty handler lives exactly between onStart and onStop.
     */
    override fun onStop() {
        super.onStop()
        (requireActivity() as CoreActivity).backPressedHandler = null
    }

    /**
     * Shows the time left until lockoutEnd, a wall-clock millisecond timestamp, and draws nothing
     * once that moment has passed at composition time.
     */
    @Composable
    fun LockoutTimer(lockoutEnd: Long, modifier: Modifier = Modifier) {
        if (lockoutEnd <= System.currentTimeMillis()) return

        var remainingMillis by remember { mutableLongStateOf(lockoutEnd - System.currentTimeMillis()) }

        // Restarts on every change of the remaining time, so it ticks once per second
        LaunchedEffect(remainingMillis) {
            // Each tick writes a new, smaller remainingMillis, which restarts this effect and
            // recomposes the text; when the end passes, the early return above removes the timer.
            delay(1000L)
            remainingMillis = lockoutEnd - System.currentTimeMillis()
        }

        // Integer division truncates, e.g. 90,500 ms left gives 90 s, which formatElapsedTime
        // renders as "01:30"; the last 999 ms show as zero.
        val totalSeconds = remainingMillis / 1000
        val formatted = DateUtils.formatElapsedTime(totalSeconds)

        Text(
            text = formatted,
            modifier = modifier,
            color = MaterialTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3
        )
    }

    /**
     * Draws an outlined button whose content is, in this order, a drawable icon, a vector icon and
     * a label, each only when its argument is non-null, so several can appear side by side.
     */
    @Composable
    fun ShowDialog(
        modifier: Modifier,
        icon: Int? = null,
        imageVector: ImageVector? = null,
        text: String? = null,
        colors: ButtonColors,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = colors
        ) {
            if (icon != null) {
                Icon(painter = painterResource(icon), contentDescription = null)
            }
            if (imageVector != null) {
                Icon(imageVector = imageVector, contentDescription = null)
            }
            if (text != null) {
                Text(text = text)
            }
        }
    }

    /**
     * One 16dp circle, solid onPrimary when filled and 20% alpha otherwise; the outline is drawn
     * in both cases so empty slots stay visible.
     */
    @Composable
    fun PinDot(filled: Boolean, modifier: Modifier = Modifier) {
        val color = if (filled) {
            MaterialTheme.colors.onPrimary
        } else {
            MaterialTheme.colors.onPrimary.copy(alpha = 0.2f)
        }
        Box(
            modifier = modifier
                .size(16.dp)
                .clip(CircleShape)
                .background(color)
                .border(1.dp, MaterialTheme.colors.onPrimary, CircleShape)
        )
    }

    /**
     * Draws pinLength dots, filling dot i when at least i characters are entered. With pinLength 4
     * and pinText "12", dots 1–2 are filled and 3–4 hollow. A null pinText counts as length 0, and
     * a pinLength below 1 draws no dots.
     */
    @Composable
    fun PinDots(pinText: String?, pinLength: Int, modifier: Modifier) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            for (i in 1..pinLength) {
                PinDot(
                    filled = (pinText?.length ?: 0) >= i
                )
            }
        }
    }

    /**
     * Renders nothing inside the box until a state exists. The title and description are chosen
     * from viewModel.statusText.value read directly, while the shake, countdown and logout link
     * follow the state parameter.
     */
    @Composable
    fun DrawContent(pinText: String?, state: AuthState?, pinLength: Int, modifier: Modifier) {
        Box(
            modifier = modifier,
        ) {
            if (state != null) {
                // Large faint lock icon pushed partly off the top-right corner as a backdrop.
                Icon(
                    painter = painterResource(R.drawable.lock_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(0.85f)
                        .offset(96.dp, (-16).dp)
                        .align(Alignment.TopEnd),
                    tint = MaterialTheme.colors.onPrimary.copy(alpha = 0.2f)
                )

                val titleState = viewModel.statusText.value
                // PIN_NOT_SET, CONFIRM_SET_PIN and LOCKED_PIN_INPUT each get their own title;
                // every other state, including failure and success, shows the enter-PIN title.
                val title = if (titleState != null) {
                    val strings = viewModel.repository.settingsManager
                    strings.translateKey(
                        when (titleState) {
                            AuthState.PIN_NOT_SET -> StringKey.PIN_CODE_SETUP
                            AuthState.CONFIRM_SET_PIN -> StringKey.PIN_CODE_CONFIRM
                            AuthState.LOCKED_PIN_INPUT -> StringKey.PIN_CODE_BLOCKED
                            else -> StringKey.PIN_CODE_ENTER
                        }
                    )
                } else {
                    ""
                }
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .align(Alignment.TopCenter),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold)
                )

                Column(
                    modifier = Modifier
                        .padding(start = 32.dp, end = 32.dp, bottom = 16.dp)
                        .fillMaxWidth()
                        .fillMaxHeight(0.5f)
                        .align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The view is needed for haptic feedback, and the remembered Animatable holds
                    // the horizontal shake offset applied to the dots.
                    val view = LocalView.current
                    val shake = remember { Animatable(0f) }

                    // Shakes the pin dots after a wrong pin
                    LaunchedEffect(state) {
                        if (state == AuthState.AUTH_FAILED) {
                            // HapticFeedbackConstants.REJECT exists only from API 30 (R), so older
                            // devices fall back to LONG_PRESS.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                view.performHapticFeedback(HapticFeedbackConstants.REJECT)
                            } else {
                                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            }
                            // Jumps 16dp right, then springs back to 0 with a high-bounce,
                            // high-stiffness spring, which gives the side-to-side wobble.
                            shake.snapTo(16f)
                            shake.animateTo(
                                0f,
                                spring(
                                    dampingRatio = Spring.DampingRatioHighBouncy,
                                    stiffness = Spring.StiffnessHigh
                                )
                            )
                        }
                    }

                    // While locked, the countdown replaces the dots; lockedUntil is compared
                    // against System.currentTimeMillis, so it must be a wall-clock timestamp.
                    if (state == AuthState.LOCKED_PIN_INPUT) {
                        LockoutTimer(viewModel.lockState.lockedUntil())
                    } else {
                        PinDots(pinText, pinLength, Modifier.offset(x = shake.value.dp))
                    }

                    val descriptionState = viewModel.statusText.value
                    // Same state-to-key mapping as the title, but with the description keys; a
                    // locked state explains that too many attempts were made.
                    val description = if (descriptionState != null) {
                        val strings = viewModel.repository.settingsManager
                        strings.translateKey(
                            when (descriptionState) {
                                AuthState.PIN_NOT_SET -> StringKey.PIN_CODE_SETUP_DESCRIPTION
                                AuthState.CONFIRM_SET_PIN -> StringKey.PIN_CODE_CONFIRM_DESCRIPTION
                                AuthState.LOCKED_PIN_INPUT -> StringKey.PIN_CODE_LOCKED_DUE_ATTEMPTS
                                else -> StringKey.PIN_CODE_ENTER_DESCRIPTION
                            }
                        )
                    } else {
                        ""
                    }
                    Text(
                        text = description,
                        modifier = Modifier.padding(top = 32.dp, bottom = 8.dp),
                        color = MaterialTheme.colors.onPrimary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1
                    )

                    // The logout link is hidden while a PIN is being set or confirmed and shown in
                    // every other state. It runs AuthActionLambda with action code 0 on this
                    // fragment.
                    if (state != AuthState.PIN_NOT_SET && state != AuthState.CONFIRM_SET_PIN) {
                        Text(
                            text = viewModel.repository.settingsManager
                                .translateKey(StringKey.PIN_CODE_LOGOUT_BUTTON),
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .clickable { AuthActionLambda(this@LocalAuthenticationFragment, 0).invoke() },
                            color = MaterialTheme.colors.onPrimary,
                            textDecoration = TextDecoration.Underline,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
    }

    /**
     * Lays out a keypad three buttons per row: 1–9, then an empty weighted cell, 0 and clear. The
     * empty cell keeps 0 in the middle column. text is the current PIN input and only gates the
     * clear button.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun ActionButton(text: String?, state: AuthState?, modifier: Modifier) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopCenter
        ) {
            FlowRow(
                modifier = Modifier
                    .padding(horizontal = 64.dp, vertical = 32.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                maxItemsInEachRow = 3
            ) {
                // Every key, including clear, is disabled during a lockout.
                val enabled = state != AuthState.LOCKED_PIN_INPUT
                val colors = ButtonDefaults.outlinedButtonColors()
                for (digit in 1..9) {
                    ShowDialog(
                        modifier = Modifier.weight(1f),
                        text = digit.toString(),
                        colors = colors,
                        enabled = enabled,
                        onClick = { viewModel.appendDigit(digit) }
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
                ShowDialog(
                    modifier = Modifier.weight(1f),
                    text = "0",
                    colors = colors,
                    enabled = enabled,
                    onClick = { viewModel.appendDigit(0) }
                )
                ShowDialog(
                    modifier = Modifier.weight(1f),
                    imageVector = Icons.Filled.Clear,
                    colors = colors,
                    enabled = enabled && !text.isNullOrEmpty(),
                    onClick = { AuthActionLambda(this@LocalAuthenticationFragment, 3).invoke() }
                )
            }
        }
    }

    /**
     * Observes statusText and pinText, so any change to them recomposes both halves of the screen.
     * The top half is given 50% of the height and the keypad fills the rest.
     */
    @Composable
    fun LocalAuthContent(fragment: LocalAuthenticationFragment, modifier: Modifier = Modifier) {
        Column(
            modifier = modifier
                .fillMaxSize()
        ) {
            val state by fragment.viewModel.statusText.observeAsState()
            val pinText by fragment.viewModel.pinText.observeAsState()
            // The top background turns to the error color on AUTH_FAILED and to the style's
            // success color on AUTH_SUCCESS; every other state, including null, uses primary.
            // animateColorAsState fades between them.
            val targetColor = when (state) {
                AuthState.AUTH_FAILED -> MaterialTheme.colors.error
                AuthState.AUTH_SUCCESS -> Color(fragment.viewModel.styleProvider.getColorProperty(StyleKey.SUCCESS_COLOR))
                else -> MaterialTheme.colors.primary
            }
            val backgroundColor by animateColorAsState(targetColor)
            fragment.DrawContent(
                pinText,
                state,
                fragment.viewModel.pinLength,
                Modifier
                    .fillMaxHeight(0.5f)
                    .fillMaxWidth()
                    .systemBarsPadding()
                    .background(backgroundColor)
            )
            fragment.ActionButton(
                pinText,
                state,
                Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
                    .background(MaterialTheme.colors.background)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val composeView = ComposeView(context)
        // The composition is disposed when the view tree's lifecycle, here the fragment's view, is
        // destroyed, not when the view detaches.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        val activity = requireActivity()
        // Scoped to the activity's store, so this MainViewModel is the instance shared with the
        // activity.
        val providerMain = ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        )
        val mainVM = providerMain[MainViewModel::class]

        // A RootContext needs both an application context and a non-null config value; if either
        // is missing the view cannot be built and an IllegalStateException is thrown.
        val rootContext = this.context?.applicationContext?.let { applicationContext ->
            val component = applicationContext.components
            val user = component.actionPayload.config.value
            if (user != null) {
                val loginState = ConditionEvaluator(user, component.offlineCache::isLoggedIn, component.stateManager)
                RootContext(ConversationDaoHolder(component, user, loginState))
            } else {
                null
            }
        } ?: throw IllegalStateException("Could not get root context")

        val pinLockStore = requireContext().components.pinLockStore
        val localAuthViewModelFactory = LocalAuthViewModelFactory(rootContext, pinLockStore, mainVM)
        // The LocalAuthViewModel is scoped to this fragment's viewModelStore, so it survives view
        // recreation and keeps pendingText, pinJob and the lock state across it.
        val providerLock = ViewModelProvider(viewModelStore, localAuthViewModelFactory, defaultViewModelCreationExtras)

        viewModel = providerLock[LocalAuthViewModel::class]
        // setContent must come after viewModel is assigned, because the content and AppTheme read
        // it as soon as they compose.
        composeView.setContent { AppTheme(viewModel.styleProvider) { LocalAuthContent(this) } }

        viewModel.started = true
        val lockStore = viewModel.lockState
        // Calls checkLockout only for a lock that is active and unexpired. The pinJob == null
        // check skips the call when the view model already holds a job, such as when the view is
        // recreated.
        if (lockStore.isLocked() && !lockStore.hasLockExpired() && viewModel.pinJob == null) {
            viewModel.checkLockout()
        }
        // Picks the first state. With no PIN stored, a pending first entry means the confirm step,
        // otherwise setup. With a PIN stored, isLocked gives LOCKED_PIN_INPUT and anything else
        // awaits input. A lock whose end has already passed still selects LOCKED_PIN_INPUT here,
        // and LockoutTimer then draws nothing.
        viewModel.statusTextView.value = if (!lockStore.isPinSet()) {
            if (viewModel.pendingText != null) AuthState.CONFIRM_SET_PIN else AuthState.PIN_NOT_SET
        } else if (lockStore.isLocked()) {
            AuthState.LOCKED_PIN_INPUT
        } else {
            AuthState.AWAIT_PIN_INPUT
        }
        return composeView
    }
}
