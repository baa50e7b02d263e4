package app.wizard

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.main.NavigateAction
import app.main.StandInApp
import app.main.actions
import app.onboarding.NewsletterStep
import app.onboarding.WelcomeStep
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.engine.wizard.WizardFragment
import com.renmetix.tzorg.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OnboardingTest {
    @Before fun start() = StandInApp.prepare()

    @After fun finish() = StandInApp.finish()

    /** The server's configuration with a start wizard of a welcome step that asks consent, an unknown step and a newsletter step. */
    private val configuration = """{"config": {"themes": {"main": {}}, "initialWizard": "onboarding"},
        "wizards": {"onboarding": {"steps": [
            {"type": "welcome", "params": {"intro": "Hello", "consentLabel": "Terms", "consentRequired": true}},
            {"type": "restart"}, {"type": "newsletter"}]}}}"""

    /** The server answers with [configuration], once the start has loaded the stored one (before a login it asks no server). */
    private fun configure() {
        val payload = StandInApp.component.actionPayload
        StandInApp.idleUntil { payload.config.value != null }
        runBlocking { payload.refreshConfig(configuration) }
        StandInApp.idleUntil { payload.config.value === payload.current }
    }

    @Test
    fun theStartWizardOpensWithItsKnownStepsAndTheWelcomeStepWaitsForConsent() {
        val component = StandInApp.component
        val main = component.mainViewModel
        configure()

        main.startWizard("onboarding")
        assertEquals(R.id.wizardFragment, (component.channelSourceDao.actions.value as NavigateAction).destinationId)
        val wizard = WizardViewModel().flow
        assertNull(WizardViewModel.pendingFlow)
        assertEquals(listOf(WelcomeStep::class.java, NewsletterStep::class.java), wizard.steps.map { it.javaClass })
        val welcome = wizard.steps[0] as WelcomeStep
        assertSame(welcome, WizardStepHolder().step)
        assertEquals("Hello", welcome.intro)
        // The start wizard, not yet completed, can't be left with back.
        assertFalse(wizard.canBeDismissed())
        assertEquals(Unit, wizard.handleWizardFinish())

        assertFalse(welcome.isValid())
        (welcome.consentOption.value as app.article3.ConsentManager).setConsent(true)
        assertTrue(welcome.isValid())
    }

    @Test
    fun aWizardThatTheConfigurationDoesNotNameIsNotShown() {
        val component = StandInApp.component
        configure()
        component.mainViewModel.startWizard("other")
        assertNull(WizardViewModel.pendingFlow)
        assertNull(component.channelSourceDao.actions.value)
    }

    @Test
    fun theWizardGoesForwardOnlyFromAStepThatIsDoneAndLeavesAfterTheLast() {
        val activity = Robolectric.buildActivity(CoreActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown() = host.childFragmentManager.primaryNavigationFragment
        StandInApp.idleUntil { shown() != null }
        val start = shown()!!.javaClass
        runBlocking { StandInApp.component.offlineCache.save("c1") }
        configure()
        StandInApp.component.mainViewModel.startWizard("onboarding")
        StandInApp.idleUntil { shown() is WizardFragment && shown()!!.view?.findViewById<View>(R.id.wizard_nav_host_fragment) != null }
        val wizard = ViewModelProvider(shown()!!)[WizardViewModel::class.java].flow
        val bar = shown()!!.requireView().findViewById<View>(R.id.wizard_nav_host_fragment)
        val (welcome, newsletter) = wizard.steps

        // The welcome step waits for its consent: forward only shows the submit button.
        wizard.handleForwardNavigation(bar)
        StandInApp.idleUntil { wizard.navigator.value.showSubmitButton.value == true }
        assertSame(welcome, wizard.currentStep)
        (welcome as WelcomeStep).consentOption.value!!.let { (it as app.article3.ConsentManager).setConsent(true) }
        wizard.handleForwardNavigation(bar)
        val steps = shown()!!.childFragmentManager.findFragmentById(R.id.wizard_nav_host_fragment)!!.childFragmentManager
        StandInApp.idleUntil { steps.primaryNavigationFragment?.let { WizardStepHolder.of(it).step } === newsletter }
        assertSame(newsletter, wizard.currentStep)

        // Forward on the last step leaves the wizard for the screen it was opened over.
        wizard.handleForwardNavigation(bar)
        StandInApp.idleUntil { shown()?.javaClass == start }
        assertEquals(start, shown()!!.javaClass)
        // The user's profile (the newsletter step loaded it) keeps the finished start wizard, which then shows no more.
        StandInApp.idleUntil { StandInApp.component.stateManager.loadUserProfile()?.hasCompletedWizard("onboarding") == true }
        assertTrue(wizard.canBeDismissed())
        // The newsletter step saved its choice (subscribed, as it starts) to the profile as the wizard moved on.
        assertTrue(StandInApp.component.stateManager.loadUserProfile()!!.newsletterSubscribed)
    }
}
