/*
 * Inflates the quiz layout as a data binding whose lifecycle owner is the view's, starts
 * QuizFragmentSetup with this fragment and the binding in the fragment's lifecycle scope, and
 * returns the root without waiting for that setup. quizViewModel is lateinit and is never assigned
 * in this class.
 */
package com.renmetix.androidcore.content.forms.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.PagerLayoutBinding
import com.renmetix.tzorg.R
import app.comments.CommentStore
import coroutines.launch
import databinding.ViewDataBinding
import lifecycle.lifecycleScope
import quiz.QuizFragmentSetup
import quiz.QuizViewModel
import kotlin.lazy

class QuizFragment : Fragment() {

  @JvmField
  val deferredStore = lazy(CommentStore(this, 8))
  lateinit var quizViewModel: QuizViewModel

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val binding = ViewDataBinding.inflateInternal<PagerLayoutBinding>(inflater, R.layout.fragment_quiz, container, false)
        .apply {
          lifecycleOwner = viewLifecycleOwner
        }

    this.lifecycleScope().launch(block = QuizFragmentSetup(this, binding, null))
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The isInitialized check keeps onDestroyView from throwing when the view goes away before
    // quizViewModel has been assigned.
    if (this::quizViewModel.isInitialized) {
      quizViewModel.hasPendingView = false
    }
  }
}
