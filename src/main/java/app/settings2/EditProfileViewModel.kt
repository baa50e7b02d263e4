package app.settings2

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.channel.ActionDispatcher
import app.navbar.IconButton
import app.navbar.NavigationBarConfig
import app.style.IconSource
import app.style.StyleResolver
import app.wizard.TopBarPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import utils.DrawableUtils
import app.main.AppComponent
import app.media4.BaseAnalyticsViewModel
import app.search2.ChildContext

/**
 * The edit screen of the signed-in user's profile (EditUserProfileFragment, DestinationFactory
 * variant 0): the editable fields of [params] in a [ChannelPreferenceSync], which saves them, and
 * the loading flag that covers the table while they are saved.
 */
class EditProfileViewModel(
    @JvmField val context: ChildContext,
    @JvmField val params: Map<*, *>?,
    @JvmField val title: String?,
    @JvmField val initiateFullRefreshIfNeeded: Boolean,
) : BaseAnalyticsViewModel(context) {
    /** The fields shown; after a save the app's data is refreshed when a full refresh was asked for. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val sectionsSource = ChannelPreferenceSync(
        (params ?: emptyMap<String, Any>()) as Map<String, Any>, title ?: "", context.rootContext,
        initiateFullRefreshIfNeeded,
    )

    /** The table that saves the fields. */
    @JvmField val syncer = sectionsSource

    @JvmField val loading = ObservableBoolean(false)

    /** The app's components: the dialogs and the translator of the error alert. */
    @JvmField val host: AppComponent = context.rootContext.root.component

    /**
     * The title bar, which EditProfileUpdater publishes as the page state that the header shows: its
     * save button saves the form (ActionDispatcher kind 25).
     */
    val group: Flow<NavigationBarConfig> = flowOf(NavigationBarConfig.copy(
        TopBarPage.buildNavBarConfig(StyleResolver(context, null, null), title, true, null, false, 28), null, null,
        listOf(IconButton(IconSource.SAVE, null, "save", null, null, { it: Any? ->
            ActionDispatcher(1, this, EditProfileViewModel::class.java, "save", "save(Landroid/view/View;)V", 0, 25).invoke(it)
        }, 42)), false, 67))

    /** The form's rows as they stand (the table's section data). */
    val pending: Any? get() = syncer.getSectionLiveData().value

    /** Publishes [sections] to the form again, so that its rows rebind: around a save, the rows as they stand. */
    fun reload(sections: Any? = pending) =
        DrawableUtils.setValue(syncer.getSectionLiveData() as MutableLiveData<*>, sections)
}

/** The loading flag's value, in the property form that the save job sets it by. */
internal var ObservableBoolean.value: Boolean
    get() = get()
    set(value) = set(value)
