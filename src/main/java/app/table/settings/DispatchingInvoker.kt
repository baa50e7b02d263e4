/*
 * Runs one of several unrelated actions when invoked, chosen by caseId and fed by the single
 * stored state. Each branch casts state to the type it needs. It then either builds and returns a
 * new object (a chat action, a translator, a player callback or a settings table), fetches a
 * system service, grants a web permission, or performs a back navigation and returns Unit. The
 * largest branch turns a profile view model's parcelable into the settings table for its type
 * ordinal, parsing the parcelable's JSON data where that table needs it. Nothing is cached between
 * calls, so every invoke repeats its work and builds new objects.
 */
package app.table.settings


import android.app.NotificationManager
import android.content.Context
import android.webkit.PermissionRequest

import androidx.lifecycle.MutableLiveData


import assets.AssetBundleReader

import app.sync3.ChatState
import app.sync3.MessageListener as ChatStateAction

import com.renmetix.androidcore.content.settings.BasicTableFragment
import com.renmetix.androidcore.content.settings.PollTableParcelable
import com.renmetix.androidcore.content.settings.SurveyTableParcelable

import click.ClickHandler

import app.main.AppComponent as AppDependencies

import dynamic.DynamicTables

import app.state.StateUpdater as LiveDataExt

import i18n.StringKey as TranslationKey
import i18n.Translator as Translations

import info.InfoTable

import app.forms.PollForm
import app.forms.SurveyInsert

import app.table.items.TextItem as FieldItem
import app.table.items.ButtonRowItem as TextItem

import app.json3.JsonCodec as JsonParser
import app.json3.JsonMaps as JsonValues

import java.util.Locale
import java.util.Objects

import kotlin.jvm.internal.Lambda

import app.lambda3.SwitchLambda

import media.PlayerCallback
import drawable.painter.DrawablePainter as PlayerHost

import app.analytics.LocalNotificationHelper

import app.text.BaseTextUtils

import app.poll.PollBlock


import app.channels.search.SearchOptionsItem as SimpleTable



import app.survey.SurveyScreen

import table.FieldsTable
import table.ItemType
import app.settings.OfflineModeTable
import app.settings.SettingsTable
import app.settings.SettingsTable as Table
import app.settings.TableSection
import app.settings.WizardHost
import app.settings.SettingsWizard

import app.settings2.ChecklistSettingsSection
import app.settings2.PreferencesViewModel as ContentTable
import app.settings2.ProfileTableViewModel


import ui.FragmentExt

import app.network.g0_2


/**
 * One lambda class serves many call sites: caseId selects the branch and state is cast to whatever
 * that branch expects. A state of the wrong type throws ClassCastException. Kinds that no project
 * file builds (3, 23, 26 and 27 among them), and 12, whose lazy nothing reads, are in
 * DispatchingInvokerLibraryParts; an unknown caseId throws.
 */
class DispatchingInvoker(@JvmField val state: Any?, @JvmField val caseId: Int) : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke(): Any? {
        when (caseId) {
            0 -> {
                // The holder's expandedState goes in together with a new SwitchLambda (kind 19)
                // that wraps the same holder, and whatever that call yields is returned as is.
                val holder = state as TagItem
                return g0_2.l(holder.expandedState, SwitchLambda(holder, 19))
            }
            7 -> {
                val chatState = state as ChatState
                return ChatStateAction(chatState, 2)
            }
            8 -> {
                val fragment = state as BasicTableFragment
                // With no binding, the branch does nothing and still returns Unit, so a call that
                // arrives after the view is gone does not navigate.
                if (fragment.binding != null) {
                    val viewModel = fragment.viewModel
                    // Close defaults to true, so the screen is left whenever there is no view
                    // model or the current table is not a ChecklistSettingsSection.
                    var close = true
                    if (viewModel != null) {
                        val currentTable = viewModel.currentTable()
                        val checklistSettingsSection = currentTable as? ChecklistSettingsSection
                        if (checklistSettingsSection != null) {
                            // Only a checklist section can veto leaving: validate(true) returning
                            // false keeps the user on the screen.
                            close = checklistSettingsSection.validate(true)
                        }
                    }
                    if (close) {
                        val activity = FragmentExt.requireCoreActivity(fragment)
                        // pendingNavigation is cleared before onBackPressed runs, so the back
                        // press happens with nothing pending on the activity.
                        activity.pendingNavigation = null
                        activity.onBackPressed()
                    }
                }
                return Unit
            }
            9 -> {
                val viewModel = state as ProfileTableViewModel
                // The type ordinal picks the table: 0 builds a dynamic table, 15 a fields table,
                // 18 offline mode, 20 info, and 7 to 12 the cases of the inner when; any other
                // ordinal yields null.
                val ordinal = viewModel.parcelable.type.ordinal
                // Both start null. result is what the non-building paths return, and item holds
                // the optional PIN reset button of ordinal 7.
                var item: TextItem? = null
                var result: Any? = null
                val rootContext = viewModel.rootContext
                val parcelable = viewModel.parcelable
                if (ordinal != 0) {
                    // This stays false unless the navigation config holds a Boolean under
                    // forceLocalAuthentication.
                    var forceLocalAuthentication = false
                    val table: Table
                    if (ordinal != 15) {
                        if (ordinal == 18) {
                            if (parcelable.data != null) {
                                val map = JsonParser.instance().adapter(JsonValues.MAP_TYPE).fromJson(parcelable.data) as Map<*, *>?
                            }
                            val title = parcelable.title
                            val appContext = rootContext.appContext()
                            return OfflineModeTable(title, appContext)
                        }
                        if (ordinal == 20) {
                            val title = parcelable.title
                            val appContext = rootContext.appContext()
                            return InfoTable(title, appContext)
                        }
                        when (ordinal) {
                            7 -> {
                                val title = parcelable.title
                                val appContext = rootContext.appContext()
                                val settingsTable = WizardHost(title, appContext)
                                val list = ArrayList<TableSection>()
                                val capabilities = appContext.appConfig.getNavigation().getConfig()
                                if (capabilities != null) {
                                    val value = JsonValues.value("forceLocalAuthentication", capabilities, true) as Boolean?
                                    if (value != null) {
                                        forceLocalAuthentication = value
                                    }
                                }
                                // The PIN reset button needs both the config flag and a set PIN.
                                // Otherwise item stays null and listOfNotNull drops it, leaving
                                // the section with the login/logout button alone.
                                if (forceLocalAuthentication && (appContext.services.component as AppDependencies).pinLockStore.isPinSet()) {
                                    val itemType = ItemType.LOGOUT_BUTTON
                                    // A bound reference to
                                    // WizardHost.onResetLocalPinButtonClicked(View), carrying its
                                    // JVM method descriptor; the trailing numbers are passed as
                                    // they stand.
                                    val reference = ClickHandler(1, settingsTable, WizardHost::class.java, "onResetLocalPinButtonClicked",
                                            "onResetLocalPinButtonClicked(Landroid/view/View;)V", 0, 6)
                                    item = TextItem(itemType, settingsTable, reference)
                                    result = item
                                    val text = appContext.translations().get(TranslationKey.PIN_CODE_RESET_BUTTON)
                                    item.warnings.set(text)
                                }
                                val itemType = ItemType.LOGOUT_BUTTON
                                val reference = ClickHandler(1, settingsTable, WizardHost::class.java, "onLogoutButtonClicked",
                                        "onLogoutButtonClicked(Landroid/view/View;)V", 0, 5)
                                val logoutItem = TextItem(itemType, settingsTable, reference)
                                // Login state is read once, and the button label, the section
                                // title and the intro all follow it. When logged out, for example,
                                // they use SETTINGS_LOGIN_BUTTON, SETTINGS_LOGIN_TITLE and
                                // SETTINGS_LOGIN_INTRO. A non-Boolean result throws
                                // ClassCastException.
                                val loggedIn = (appContext.session().isLoggedIn as () -> Any?).invoke() as Boolean
                                val text = appContext.translations()
                                        .get(if (loggedIn) TranslationKey.SETTINGS_LOGOUT_BUTTON else TranslationKey.SETTINGS_LOGIN_BUTTON)
                                logoutItem.warnings.set(text)
                                list.add(TableSection(listOfNotNull(item, logoutItem),
                                        appContext.translations()
                                                .get(if (loggedIn) TranslationKey.SETTINGS_LOGOUT_TITLE else TranslationKey.SETTINGS_LOGIN_TITLE),
                                        appContext.translations()
                                                .get(if (loggedIn) TranslationKey.SETTINGS_LOGOUT_INTRO else TranslationKey.SETTINGS_LOGIN_INTRO),
                                        null, settingsTable, 104))
                                // The cast lets LiveDataExt.update publish the list. It throws if
                                // the table exposes its sections through a different LiveData
                                // type.
                                val sections = settingsTable.sections as MutableLiveData<List<TableSection>>
                                LiveDataExt.update(sections, list)
                                return settingsTable
                            }
                            8 -> {
                                // If the parcelable is not a SurveyTableParcelable, or its insert
                                // is not a SurveyInsert, the branch returns result, which is still
                                // null here.
                                val surveyParcelable = parcelable as? SurveyTableParcelable
                                if (surveyParcelable != null) {
                                    val insert = BaseTextUtils.insertFromParcelable(surveyParcelable.parcelableInsert, rootContext.appContext())
                                    val survey = insert as? SurveyInsert
                                    if (survey != null) {
                                        val appContext = rootContext.appContext()
                                        val scope = app.network.FlowBuildersKt.viewModelScope(viewModel)
                                        return SurveyScreen(survey, appContext, scope)
                                    }
                                }
                                return result
                            }
                            9 -> {
                                // This mirrors ordinal 8: a wrong parcelable subtype or an insert
                                // that is not a PollForm returns null instead of a PollBlock.
                                val pollParcelable = parcelable as? PollTableParcelable
                                if (pollParcelable != null) {
                                    val insert = BaseTextUtils.insertFromParcelable(pollParcelable.parcelableInsert, rootContext.appContext())
                                    val poll = insert as? PollForm
                                    if (poll != null) {
                                        val appContext = rootContext.appContext()
                                        return PollBlock(poll, appContext, false)
                                    }
                                }
                                return result
                            }
                            // Any exception from parsing the data or from the SettingsWizard
                            // constructor is caught and the branch returns null. On success, table
                            // is assigned and control leaves the when to reach result = table.
                            10 -> try {
                                val map = if (parcelable.data != null) JsonParser.instance().adapter(JsonValues.MAP_TYPE).fromJson(parcelable.data) as Map<*, *>?
                                        else null
                                val title = parcelable.title
                                val appContext = rootContext.appContext()
                                // The map is passed on through an unchecked cast, so a non-String
                                // key only fails later, where the wizard reads it.
                                table = SettingsWizard(appContext, title, map as Map<String, Any?>?)
                            } catch (e: Throwable) {
                                Objects.toString(parcelable.type)
                                return result
                            }
                            11 -> {
                                if (parcelable.data != null) {
                                    val map = JsonParser.instance().adapter(JsonValues.MAP_TYPE).fromJson(parcelable.data) as Map<*, *>?
                                }
                                val title = parcelable.title
                                val appContext = rootContext.appContext()
                                val initiateFullRefreshIfNeeded = parcelable.initiateFullRefreshIfNeeded
                                // ContentTable receives the parcelable's
                                // initiateFullRefreshIfNeeded flag and a scope derived from the
                                // view model.
                                val scope = g0_2.j(viewModel)
                                return ContentTable(title, appContext, initiateFullRefreshIfNeeded, scope)
                            }
                            12 -> {
                                if (parcelable.data != null) {
                                    val map = JsonParser.instance().adapter(JsonValues.MAP_TYPE).fromJson(parcelable.data) as Map<*, *>?
                                }
                                val title = parcelable.title
                                val appContext = rootContext.appContext()
                                return SimpleTable(title, appContext)
                            }
                            else -> {
                                // Any other non-zero ordinal leaves result null, and the caller
                                // gets no table.
                                Objects.toString(parcelable.type)
                                return result
                            }
                        }
                    } else {
                        // Ordinal 15 builds a FieldsTable. Missing data gives a null map, and then
                        // no sections are published.
                        val map = if (parcelable.data != null) {
                            JsonParser.instance().adapter(JsonValues.MAP_TYPE).fromJson(parcelable.data) as Map<*, *>?
                        } else {
                            null
                        }
                        val title = parcelable.title
                        val appContext = rootContext.appContext()
                        val fieldsTable = FieldsTable(title, appContext)
                        table = fieldsTable
                        // The fields node is converted to a List, and each entry is cast to
                        // String. A non-string entry throws ClassCastException, which nothing here
                        // catches. For example, {"fields":["name","email"]} yields two FieldItems
                        // in a single section.
                        val fields = if (map != null) JsonValues.node("fields", map, true).convert(List::class.java, false) as List<*>? else null
                        val list = fields?.map { FieldItem(null, it as String, fieldsTable) }
                        // An empty or missing list leaves sectionsSource untouched rather than
                        // publishing an empty section.
                        if (list != null && !list.isEmpty()) {
                            LiveDataExt.update(table.sectionsSource, listOf(TableSection(list, null, null, null, table, 110)))
                        }
                    }
                    // Only ordinals 10 and 15 reach this line, because they are the two paths that
                    // assign table.
                    result = table
                } else {
                    // Ordinal 0 hands the parsed map to DynamicTables.create. Any exception from
                    // parsing or creation is swallowed, and result stays null.
                    try {
                        result = DynamicTables.create(JsonParser.instance().adapter(JsonValues.MAP_TYPE).fromJson(parcelable.data) as Map<*, *>?,
                                parcelable.title, rootContext.appContext(), parcelable.initiateFullRefreshIfNeeded, 16)
                    } catch (e: Throwable) {
                        Objects.toString(parcelable.type)
                    }
                }
                return result
            }
            10 -> {
                // The asset bundle is read anew on every invoke.
                val assets = (state as AppDependencies).context.assets
                val bundle = AssetBundleReader(assets).read()
                // The language comes from the default locale at call time, for example "de" under
                // a German locale, and is passed alongside both text sets.
                val language = Locale.getDefault().language
                val texts = bundle.texts
                val fallbackTexts = bundle.fallbackTexts
                return Translations(null, texts, fallbackTexts, language)
            }
            13 -> {
                val host = state as PlayerHost
                // Returns a new PlayerCallback bound to the host with kind 2.
                return PlayerCallback(host, 2)
            }
            15 -> {
                // Each call returns a fresh iterator over the same array, so the iterator sees
                // later changes to the array's elements.
                return (state as Array<Any?>).iterator()
            }
            19 -> {
                // The helper's first element must be a Context. "notification" is the value of
                // Context.NOTIFICATION_SERVICE, and a null service makes the cast to
                // NotificationManager throw.
                val systemService = ((state as LocalNotificationHelper).first as Context).getSystemService("notification")
                return systemService as NotificationManager
            }
            24 -> {
                // Only the video capture resource is granted, so other resources in the request
                // stay ungranted.
                val resources = arrayOf("android.webkit.resource.VIDEO_CAPTURE")
                (state as PermissionRequest).grant(resources)
                return Unit
            }
            else -> throw IllegalArgumentException("No project file builds DispatchingInvoker kind $caseId")
        }
    }
}
