/*
 * Builds the settings table for restarting the app's wizards and, optionally, resetting completed
 * ones. The init block reads optional keys from the settings map, translates them through the
 * settings manager, and falls back to localized defaults. Each button row gets its own section.
 * All sections are published to the sections LiveData once, at the end of init. Clicks on either
 * row are passed to ActionDispatcher.
 */
package app.settings

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.channel.ConfigSection
import app.json3.JsonMaps
import livedata.update as publish
import app.search2.RootContext
import app.layout.createItemsView
import app.table.items.ButtonRowItem
import app.settings.TableSection
import java.util.ArrayList

/**
 * Allows restarting the application wizards and also resetting the completed wizards.
 */
internal class SettingsWizard(
    rootContext: RootContext,
    nextTitle: String?,
    nextSettings: Map<String, Any?>?
) : SettingsTable(
    nextTitle ?: rootContext.settingsManager.get(i18n.StringKey.SETTINGS_WIZARD_TITLE),
    rootContext
) {

    /**
     * Raw wizard settings. When null, section titles and subtitles stay null and button texts use
     * the localized default strings.
     */
    @JvmField val settings: Map<String, Any?>? = nextSettings

    /**
     * Holds the reset row only when the settings turn on showReset, otherwise null. Both branches
     * of init assign it because a val must be set exactly once.
     */
    @JvmField val resetSection: ButtonRowItem?

    init {
        // False when there are no settings or no Boolean is found at the key. For example,
        // {"showReset": true} adds the reset section.
        val showReset = nextSettings?.let {
            JsonMaps.valueAtPath("showReset", it, true).getValue(Boolean::class.java, false)
        } ?: false

        // Sections in display order: restart first, then reset when it is shown.
        val listItems = ArrayList<TableSection>()

        var restartRowItem = ButtonRowItem(
            WizardKind.RESTART,
            this,
            this::onRestartButtonClicked
        )

        // The row's warnings field carries the button text. It is the translated "restartButton"
        // value, or the localized default when there are no settings or the key has no String
        // value, since ?: catches both cases.
        restartRowItem.warnings.set(
            this.settings?.let {
                this.settings
                    .let { JsonMaps.valueAtPath("restartButton", it, true) }
                    .getValue(String::class.java, false)
                    ?.let { rootContext.settingsManager.translate(it) }
            } ?: rootContext.settingsManager.get(i18n.StringKey.SETTINGS_WIZARD_RESTART_BUTTON)
        )

        // restart is only enabled when wizard settings exist and a preferred language is set
        restartRowItem.enabledState.set(
            !rootContext.appConfig.section(ConfigSection.WIZARDS).isNullOrEmpty()
                && !rootContext.appConfig.preferredLanguage.isNullOrEmpty()
        )

        // The title and subtitle come from "restartTitle" and "restartIntro" and stay null when
        // missing, so the section has no heading.
        listItems.add(
            createItemsView(
                listOf(restartRowItem),
                title = this.settings?.let {
                    JsonMaps.valueAtPath("restartTitle", it, true).getValue(String::class.java, false)
                        ?.let { rootContext.settingsManager.translate(it) }
                },
                subtitle = this.settings?.let {
                    JsonMaps.valueAtPath("restartIntro", it, true).getValue(String::class.java, false)
                        ?.let { rootContext.settingsManager.translate(it) }
                },
                table = this
            )
        )

        if (showReset) {
            var resetRowItem = ButtonRowItem(
                WizardKind.RESTART,
                this,
                this::onResetButtonClicked
            )

            this.resetSection = resetRowItem

            // Same fallback as the restart text, using the "resetButton" key and the reset default
            // string.
            resetRowItem.warnings.set(
                this.settings?.let {
                    this.settings
                        .let { JsonMaps.valueAtPath("resetButton", it, true) }
                        .getValue(String::class.java, false)
                        ?.let { rootContext.settingsManager.translate(it) }
                } ?: rootContext.settingsManager.get(i18n.StringKey.SETTINGS_WIZARD_RESET_BUTTON)
            )

            // Enabled only when wizard config exists and the wizard manager reports a completed
            // wizard. A missing wizard manager leaves the row disabled.
            resetRowItem.enabledState.set(
                if (!rootContext.appConfig.section(ConfigSection.WIZARDS).isNullOrEmpty())
                    rootContext.wizardManager?.hasCompletedAnyWizards() ?: false
                else false
            )

            // reset button section
            listItems.add(
                createItemsView(
                    listOf(resetRowItem),
                    title = this.settings?.let {
                        JsonMaps.valueAtPath("resetTitle", it, true).getValue(String::class.java, false)
                            ?.let { rootContext.settingsManager.translate(it) }
                    },
                    subtitle = this.settings?.let {
                        JsonMaps.valueAtPath("resetIntro", it, true).getValue(String::class.java, false)
                            ?.let { rootContext.settingsManager.translate(it) }
                    },
                    table = this
                )
            )
        } else {
            this.resetSection = null;
        }

        (this.sections as MutableLiveData<List<TableSection>>).publish(listItems);
    }

    /**
     * Bound as the restart row's click handler in init.
     */
    fun onRestartButtonClicked(view: View) {
        // Opens the configured wizard, or the app's initial one (ActionDispatcher kind 3).
        app.channel.ActionDispatcher(1, this, SettingsWizard::class.java, "onRestartButtonClicked", "onRestartButtonClicked(Landroid/view/View;)V", 0, 3).invoke(view)
    }

    /**
     * Bound as the reset row's click handler. It is only reachable when showReset created that
     * row.
     */
    fun onResetButtonClicked(view: View) {
        // Resets the completed wizards and disables the reset row (ActionDispatcher kind 4).
        app.channel.ActionDispatcher(1, this, SettingsWizard::class.java, "onResetButtonClicked", "onResetButtonClicked(Landroid/view/View;)V", 0, 4).invoke(view)
    }
}
