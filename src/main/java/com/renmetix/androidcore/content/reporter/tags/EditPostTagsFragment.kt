/*
 * Shows the post tag editor as a dialog that fills the screen at full brightness. onStart adjusts
 * the dialog window before the base class shows it. onCreateView inflates the tags layout with
 * data binding and hands that binding, together with this fragment, to EditPostTagsInitializer
 * inside a coroutine.
 */
package com.renmetix.androidcore.content.reporter.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.renmetix.tzorg.R
import app.ui.binding.GridScreenBinding2
import kotlinx.coroutines.launch
import app.posttags.EditPostTagsInitializer
import app.posttags.PostTagsViewModel

class EditPostTagsFragment : DialogFragment() {

    /**
     * Declared without an initializer, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PostTagsViewModel

    override
    /**
     * The dialog or its window may be absent, hence the null-safe chain; in that case nothing is
     * changed.
     */
    fun onStart() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(null)
            val params = window.attributes
            params.screenBrightness = 1.0f
            params.width = WindowManager.LayoutParams.FILL_PARENT
            params.height = WindowManager.LayoutParams.FILL_PARENT
            window.attributes = params
        }
        super.onStart()
    }
    override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<GridScreenBinding2>(
                inflater, R.layout.fragment_edit_post_tags, container, false
            )
        binding.lifecycleOwner = viewLifecycleOwner
        // The coroutine runs in the fragment's own lifecycleScope, so it is cancelled when the
        // fragment is destroyed, not when its view is, while the binding follows
        // viewLifecycleOwner.
        lifecycleScope.launch { EditPostTagsInitializer(this@EditPostTagsFragment, binding).initialize() }
        return binding.root
    }
}
