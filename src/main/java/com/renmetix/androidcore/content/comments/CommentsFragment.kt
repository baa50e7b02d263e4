/*
 * Hosts a comments screen inflated with data binding and reacts to error events from the comments
 * view model. onCreateView starts two coroutines: one sets up and binds the view model, the other
 * collects showErrorFlow only while the view is resumed. viewModel is read by onDestroyView and
 * the error handler, so it must be assigned before either runs. When the view is torn down, the
 * text watcher is detached from the weakly held edit text.
 */
package com.renmetix.androidcore.content.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.linkedin.android.spyglass.ui.MentionsEditText
import app.comments.CommentsViewModel
import app.comments.setupCommentsViewModel
import app.ui.binding.PostDetailBinding
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import i18n.StringKey

class CommentsFragment : Fragment() {
    lateinit var viewModel: CommentsViewModel
    @JvmField var editTextRef: WeakReference<MentionsEditText>? = null
    @JvmField var isDirty = false

    /** The view's lifecycle owner, in the call form the comments' observers use. */
    fun viewLifecycleOwner() = viewLifecycleOwner

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same watcher instance the view model holds, so the listener added earlier is
        // the one taken off; nothing happens if the edit text has already been collected.
        editTextRef?.get()?.removeTextChangedListener(viewModel.commentsSection.textWatcher.value)
        editTextRef?.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<PostDetailBinding>(
            inflater,
            com.renmetix.tzorg.R.layout.fragment_comments, container, false
        )

        // Lets the binding observe lifecycle-aware data for as long as this view exists.
        binding.setLifecycleOwner(viewLifecycleOwner)

        // Creates the view model, binds it and observes it while the view is started; in the
        // view's scope, so the observation ends with the view that binding belongs to.
        viewLifecycleOwner.lifecycleScope.launch {
            setupCommentsViewModel(binding)
        }

        lifecycleScope.launch {
            handleCommentChanges(binding)
        }

        return binding.root
    }

    private suspend fun CommentsFragment.handleCommentChanges(binding: PostDetailBinding) {
        viewModel.showErrorFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle,Lifecycle.State.RESUMED)
            .onEach {
                // A true state carries its own message, which is shown as is.
                if (it.state) {
                    CommentsHelper.showError(requireContext(), it.message)
                } else {
                    // Otherwise the message depends on the toggle: checked picks
                    // API_ERROR_COMMENTS_ON and unchecked picks API_ERROR_COMMENTS_OFF, each
                    // filled with the content's display name. contentMeta must be non-null here.
                    val toggle = binding.commentsSectionControls
                    val isOn = toggle.isChecked
                    if (isOn) {
                        val stringFactory = (requireActivity() as OrganizationApp).getApiStringFactory()
                        val message = stringFactory.get(StringKey.API_ERROR_COMMENTS_ON, viewModel.contentMeta!!.displayName)
                        CommentsHelper.showError(requireContext(), message)
                    } else {
                        val stringFactory = (requireActivity() as OrganizationApp).getApiStringFactory()
                        val message = stringFactory.get(StringKey.API_ERROR_COMMENTS_OFF, viewModel.contentMeta!!.displayName)
                        CommentsHelper.showError(requireContext(), message)
                    }

                    // Inverts the toggle after showing the message, so a switch that was checked
                    // ends unchecked, and the reverse.
                    toggle.isChecked = !isOn
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
