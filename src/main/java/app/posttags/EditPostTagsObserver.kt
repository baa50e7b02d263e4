package app.posttags

import app.lambda3.SwitchLambda
import app.navbar.IconButton
import app.navbar.NavigationBarConfig
import app.style.IconSource
import app.ui.binding.GridScreenBinding2
import app.wizard.TopBarPage
import com.renmetix.androidcore.content.reporter.tags.EditPostTagsFragment
import i18n.StringKey
import kotlinx.coroutines.CoroutineScope

/**
 * The tag editor's work while its fragment lives, once the view model is bound to [binding]: the
 * top bar with its title and the done button, which hands the chosen tags back (SwitchLambda kind
 * 15); then the tag hints and the post's tags are loaded into the view model, which the binding shows.
 */
fun observeEditPostTags(fragment: EditPostTagsFragment, binding: GridScreenBinding2): suspend CoroutineScope.() -> Unit = {
    val model = fragment.viewModel
    val done = IconButton(IconSource.SAVE, null, model.context.settingsManager.translateKey(StringKey.OK), null, model.context,
        { _: Any? -> SwitchLambda(fragment, 15)(model.chosenTags()) }, 10)
    model.pageState.value = NavigationBarConfig.copy(TopBarPage.create(model.gridStyle, model.headerTitle.value), null, null, listOf(done), false, 2031)
    TagListLoader(fragment.viewModel).load()
}
