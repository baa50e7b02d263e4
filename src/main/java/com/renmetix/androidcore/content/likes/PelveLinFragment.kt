/*
 * Inflates the article likes layout with a binding tied to the view lifecycle and launches
 * loadPelveLin with this fragment and the binding; likesViewModel is lateinit and is neither
 * assigned nor read in this class.
 */
package com.renmetix.androidcore.content.likes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ContentBinding
import com.renmetix.tzorg.R
import coroutines.launch
import databinding.ViewDataBinding
import lifecycle.lifecycleScope
import app.pelvelin.loadPelveLin
import app.pelvelin.PelveLinViewModel

class PelveLinFragment : Fragment() {

  lateinit var likesViewModel: PelveLinViewModel

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {

    // The lifecycle owner is the view's, not the fragment's, so bindings stop observing when the
    // view is destroyed even if the fragment survives.
    val binding = ViewDataBinding.inflateInternal<ContentBinding>(inflater, R.layout.fragment_article_likes, container, false)
        .apply {
          lifecycleOwner = viewLifecycleOwner
        }

    // loadPelveLin runs in the lifecycle scope; the view is returned before it completes.
    this.lifecycleScope().launch(block = { loadPelveLin(this@PelveLinFragment, binding) })
    return binding.root
  }
}
