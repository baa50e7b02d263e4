package app.debug

import android.content.Intent
import android.view.View
import app.table.items.KeyValueItem

/**
 * The debug screen's share button (DebugViewModel.shareIcon): sends the menu's rows, one
 * "title: value" line each, through the system's share sheet.
 */
class ShareDebugInfo(private val viewModel: DebugViewModel) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val view = p1 as View
        val text = viewModel.screenLiveData.value?.sectionsSource?.value.orEmpty()
            .flatMap { it.items.orEmpty() }.filterIsInstance<KeyValueItem>()
            .joinToString("\n") { "${it.warnings.get()}: ${it.errors.get()}" }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        view.context.startActivity(Intent.createChooser(send, null))
        return Unit
    }
}
