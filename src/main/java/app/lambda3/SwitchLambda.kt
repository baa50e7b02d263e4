package app.lambda3

import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.content.reporter.EditPostViewModel.ReporterLocalDraft
import com.renmetix.androidcore.content.reporter.tags.EditPostTagsFragment
import com.renmetix.androidcore.engine.feature.SearchEngineFilter
import com.renmetix.androidcore.engine.plugin.PluginWebView
import app.comments.CommentsViewModel
import app.ui.binding.TableBinding as ListBinding
import app.reporter.ReporterEditViewModel as DraftTracker
import events.UiEvent
import java.util.Objects
import kotlin.jvm.internal.Lambda
import app.gallery.ContentItem as StyledElement
import app.style.StyleKey as ThemeKey
import utils.DrawableUtils as LiveDataUtils
import app.network.g0_2
import androidx.lifecycle.MutableLiveData
import app.search2.RootContext
import app.conversations.PermissionRequester

// Several single-argument lambdas merged into one class; _switch selects the body.
class SwitchLambda(
	val captured: Any?,
	val _switch: Int,
) : app.callbacks.BranchLambda(), (Any?) -> Any? {

	/**
	 * The kinds that no project file builds (1, 2, 3, 6, 16, 17, 27 and the CheckableView
	 * default), and 22, whose only builder nothing reaches (SearchFiltersProvider's default case),
	 * moved verbatim to SwitchLambdaLibraryParts; any other selector throws.
	 */
	override fun invoke(p0: Any?): Any? = when (_switch) {
		10 -> run {
			val d = p0 as ReporterLocalDraft
			val current = captured as DraftTracker

			// Example: a changed draft with one source and only media passes; the draft the screen
			// opened with (localDraft), or one with no source, never does.
			d != current.localDraft && d.sources.isNotEmpty() &&
				(!d.content.isNullOrBlank() || d.media.isNotEmpty())
		}
		// The tag editor's done button (observeEditPostTags): the chosen tags go to the post editor as
		// the "requestTags" result, and the tag editor closes.
		15 -> run {
			val tags = p0 as List<String>
			val current = captured as EditPostTagsFragment
			current.parentFragmentManager.setFragmentResult("requestTags", bundleOf("tags" to tags.toTypedArray()))
			NavHostFragment.findNavController(current).popBackStack()
			Unit
		}
		19 -> run {
			val isPressed = p0 as Boolean
			val current = captured as StyledElement

			if (isPressed)
				current.style().getTextStyle(ThemeKey.BODY_FONT, ThemeKey.LIGHT_TEXT_COLOR)
			else
				current.style().getTextStyle(ThemeKey.BODY_FONT, ThemeKey.TEXT_COLOR)
		}
		21 -> run {
			p0 as Throwable?
			(captured as kotlinx.coroutines.channels.SendChannel<*>).close(null)

			Unit
		}
		23 -> run {
			val optionKey = p0 as String
			val current = captured as SearchEngineFilter

			// First matching option wins; an unknown key is shown as is.
			current.options.find { it.key == optionKey }?.label ?: optionKey
		}
		24 -> run {
			val listeners = captured as List<*>
			// Every listener receives the same argument, in list order.
			for (index in 0 until listeners.size) {
				(listeners[index] as (Any?) -> Any?)(p0)
			}
			Unit
		}
		26 -> run {
			val idx = (p0 as Number).toInt()
			val current = captured as ListBinding
			current.tableView.scrollToPosition(idx)
			Unit
		}
		// The channel notification table's last row (ChannelSettingsLoader): the activity opens the
		// system's notification settings of the app.
		28 -> run {
			p0 as View
			LiveDataUtils.update((captured as RootContext).networkClient.events as MutableLiveData<*>, PermissionRequester(4))
			Unit
		}
		else -> throw IllegalArgumentException("Unknown kind $_switch")
	}
}
