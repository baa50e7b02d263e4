package com.renmetix.androidcore.content.mediaviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import bindings.FragmentMediaviewerBinding
import com.renmetix.tzorg.R
import coroutines.launch
import databinding.ViewDataBinding
import lifecycle.lifecycleScope
import app.mediaviewer.MediaViewerInitializer
import app.mediaviewer.MediaViewerViewModel
import util.lazy
import app.wizard.WizardFactory

class MediaViewerFragment : Fragment() {

  lateinit var viewModel: MediaViewerViewModel
  var pager: ViewPager2? = null
  val deferredStore = lazy(WizardFactory(this, 13))

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val binding =
      ViewDataBinding.inflateInternal<FragmentMediaviewerBinding>(inflater, R.layout.fragment_mediaviewer, container, false)
          .apply { lifecycleOwner = o() }

    this.lifecycleScope().launch(block = MediaViewerInitializer(this, binding, null))
    return binding.root
  }

  override fun z() {
    super.z()
    // viewModel is read without an isInitialized check, so it must be assigned before z() runs;
    // the callback is unregistered before pager is nulled.
    pager?.unregisterOnPageChangeCallback(viewModel.pageListener)
    // With pager null, a repeat call skips the unregister through the safe call.
    pager = null
  }
}
