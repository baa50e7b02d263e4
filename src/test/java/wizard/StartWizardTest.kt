package wizard

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import app.main.FromStart
import backend.BackendRule
import com.google.android.material.appbar.AppBarLayout
import com.renmetix.androidcore.engine.wizard.WizardFragment
import com.renmetix.tzorg.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The start wizard of the served configuration `shell-wizard` (initialWizard), from the start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartWizardTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendRule.start(BackendRule.route("shell-wizard"))

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            BackendRule.stop()
        }
    }

    @Test
    fun theStartWizardShowsInTheThemesTopBarWithItsStepsTitles() {
        val user = FromStart(started = { fragments().any { it is WizardFragment && it.isResumed } })
        user.shows("Fijn dat je er bent")
        val bar = user.shown().filterIsInstance<AppBarLayout>().single()
        // The served theme's topBarColor.
        assertEquals(0xFF1565C0.toInt(), (bar.background as ColorDrawable).color)

        // The consent given, forward leads to the newsletter step, its title in the theme's topBarTextColor.
        val consent = user.activity.findViewById<SwitchCompat>(R.id.consentSwitch)!!
        consent.performClick()
        user.settle { consent.isChecked }
        assertTrue(user.shown().filterIsInstance<Toolbar>().single().menu.performIdentifierAction(R.id.wizard_nav_bar_final_item, 0))
        user.settle { user.shown().filterIsInstance<Toolbar>().single().title == "Nieuwsbrief" }
        val title = user.shown().filterIsInstance<Toolbar>().single().children.filterIsInstance<TextView>().single { it.text == "Nieuwsbrief" }
        assertEquals(Color.WHITE, title.currentTextColor)
        assertEquals(0xFF1565C0.toInt(), (bar.background as ColorDrawable).color)
    }
}
