package com.renmetix.androidcore.content.messenger.conversations.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renmetix.tzorg.databinding.FragmentNewPersonalConversationBinding
import profile2.NewPersonalConversationViewModel
import profile2.profileSetupCoroutine
import com.renmetix.tzorg.R
import kotlinx.coroutines.launch

/**
 * viewModel, conversationId and items are never assigned in this class, so they stay unset or
 * empty until other code fills them.
 */
class NewPersonalConversationFragment : Fragment() {
    lateinit var viewModel: NewPersonalConversationViewModel
    var conversationId: String? = null
    var items: List<Any> = emptyList()
    // The last search query seen; a new one scrolls the profile list back to the top.
    @JvmField var lastQuery: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding: FragmentNewPersonalConversationBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_personal_conversation, container, false
        )
        // Binds the layout's LiveData to the view's lifetime, so updates stop when the view is
        // destroyed even though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        // Runs in the view's lifecycleScope, so it stops when the view is destroyed even though
        // the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            profileSetupCoroutine(binding)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this check, a view torn down before viewModel is assigned would throw
        // UninitializedPropertyAccessException.
        if (this::viewModel.isInitialized) {
            viewModel.release()
        }
    }

    override fun onPause() {
        super.onPause()
        if (this::viewModel.isInitialized) {
            viewModel.reset()
        }
    }
}
