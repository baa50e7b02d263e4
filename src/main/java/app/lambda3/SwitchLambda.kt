package app.lambda3

import Rc.L_2
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import cc.D_2
import com.renmetix.androidcore.content.plugin.PluginFragment
import com.renmetix.androidcore.content.reporter.EditPostViewModel.ReporterLocalDraft
import com.renmetix.androidcore.content.reporter.tags.EditPostTagsFragment
import com.renmetix.androidcore.engine.feature.SearchEngineFilter
import com.renmetix.androidcore.engine.plugin.PluginWebView
import comments.CommentsLoadBlock
import app.comments.CommentsViewModel
import databinding.InputBarBinding
import app.ui.binding.TableBinding as ListBinding
import databinding.PluginBinding
import app.reporter.ReporterEditViewModel as DraftTracker
import events.UiEvent
import host.HostFragment
import java.util.Objects
import kotlin.jvm.internal.Lambda
import media.UriHandler
import ob.o_2
import plugin.PluginClickJob
import plugin.PluginViewModel
import redirect.RedirectLiveDataBlock
import redirect.RedirectViewModel
import app.gallery.ContentItem as StyledElement
import app.style.StyleKey as ThemeKey
import toggle.EnabledState
import utils.DrawableUtils as LiveDataUtils
import app.network.g0_2
import widgets.CheckableView

// Several single-argument lambdas merged into one class; _switch selects the body.
class SwitchLambda(
	val captured: Any?,
	val _switch: Int,
) : app.callbacks.BranchLambda(), (Any?) -> Any? {

	/**
	 * Any selector outside 0..28 runs the CheckableView body.
	 */
	override fun invoke(p0: Any?): Any? = when (_switch) {
		1 -> run {
			val p0 = p0 as PluginWebView
			val current = captured as PluginBinding
			current.container.addView(p0)

			// addView gives the view layout params if it had none, so the cast holds; -1 is
			// MATCH_PARENT on both axes.
			p0.layoutParams = (p0.layoutParams as ViewGroup.LayoutParams).apply {
				this.width = -1
				this.height = -1
			}

			p0.isFocusableInTouchMode = true
			Unit
		}
		2 -> run {
			val p0 = p0 as Boolean
			val current = captured as PluginFragment
			(current.viewModel.webView().d() as PluginWebView?)?.setRefresh(p0)
			Unit
		}
		3 -> run {
			p0 as View
			val current = captured as PluginViewModel
			LiveDataUtils.update(current.loading, true)
			Rc.D_2.x(
				g0_2.j(current),
				g0_2.j(current).i.E(L_2.c),
				PluginClickJob(current, null),
				2,
			)
			Unit
		}
		6 -> run {
			val comments = p0 as List<*>
			val current = captured as CommentsViewModel
			g0_2.k(null, CommentsLoadBlock(current, comments, null), 3)
		}
		10 -> run {
			val d = p0 as ReporterLocalDraft
			val current = captured as DraftTracker

			// Example: a changed draft with one source and only media passes; the draft the screen
			// opened with (localDraft), or one with no source, never does.
			d != current.localDraft && d.sources.isNotEmpty() &&
				(!d.content.isNullOrBlank() || d.media.isNotEmpty())
		}
		15 -> run {
			val tags = p0 as List<String>
			val bundle = com.bumptech.glide.d_2.k("tags" to tags.toTypedArray())

			val current = captured as EditPostTagsFragment
			val fragmentManager = current.m()

			// An existing entry in l for requestTags throws before the bundle is stored in k.
			if (fragmentManager.l["requestTags"] != null) {
				throw ClassCastException()
			}
			fragmentManager.k["requestTags"] = bundle

			// Level 2 is Log.VERBOSE.
			if (Log.isLoggable("FragmentManager", 2)) {
				Objects.toString(bundle)
			}

			com.bumptech.glide.d_2.x(current).n()
			Unit
		}
		16 -> run {
			val current = captured as InputBarBinding

			current.input.also {
				// Focus is cleared before the text is emptied.
				it.clearFocus()
				it.text.clear()
			}

			Unit
		}
		17 -> run {
			val imageUri = p0 as Uri?
			val current = captured as UriHandler
			current.handle(imageUri)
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
		22 -> run {
			val redirectUrl = p0 as String?
			val current = captured as RedirectViewModel

			g0_2.k(L_2.c, RedirectLiveDataBlock(redirectUrl, current, null), 2)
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
		27 -> run {
			val enable = p0 as Boolean?
			LiveDataUtils.update((captured as EnabledState).enabled, enable)
			Unit
		}
		28 -> run {
			p0 as View
			LiveDataUtils.update((captured as HostFragment).hostViewModel().events, UiEvent(4))
			Unit
		}
		else -> run {
			val checkboxClick = p0 as Boolean
			val current = captured as CheckableView
			current.setChecked(checkboxClick)
			Unit
		}
	}
}
