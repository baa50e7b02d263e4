/*
 * Inflates the media viewer layout with DataBindingUtil and starts
 * MediaViewerInitializer.initialize in the view lifecycle's coroutine scope, so that work is
 * cancelled when the view is destroyed. pager and viewModel are not assigned here; onDestroyView
 * detaches viewModel.pageCallback from pager and drops the pager.
 */
package com.renmetix.androidcore.content.mediaviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.MediaViewerFragmentBinding as FragmentMediaviewerBinding
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.mediaviewer.MediaViewerInitializer
import app.mediaviewer.MediaViewerViewModel
import app.wizard.WizardFactory

class MediaViewerFragment : Fragment() {

  lateinit var viewModel: MediaViewerViewModel
  /**
   * Nullable so onDestroyView can release the destroyed view's pager; a null pager skips the
   * unregister call.
   */
  @JvmField
  var pager: ViewPager2? = null
  @JvmField
  val deferredStore = lazy(WizardFactory(this, 13))

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val binding =
      DataBindingUtil.inflate<FragmentMediaviewerBinding>(inflater, R.layout.fragment_mediaviewer, container, false)
          .apply { lifecycleOwner = viewLifecycleOwner }

    viewLifecycleOwner.lifecycleScope.launch { MediaViewerInitializer(this@MediaViewerFragment, binding).initialize() }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // viewModel is read without an isInitialized check, so it must be assigned before this runs;
    // the callback is unregistered before pager is nulled.
    pager?.unregisterOnPageChangeCallback(viewModel.pageCallback)
    pager = null
  }
}
