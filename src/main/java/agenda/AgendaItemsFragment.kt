package agenda

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.AgendaItemsListBinding
import kotlinx.coroutines.launch

class AgendaItemsFragment : Fragment() {

    /**
     * The agenda's view model, which the agenda screen that holds this page created (AgendaArgsLoader,
     * under the default key); fetched on first access.
     */
    val viewModelLazy: Lazy<AgendaViewModel> = viewModels<AgendaViewModel>(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AgendaItemsListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The presenter is set after onCreateView returns, once the root context resolves. The
        // launch is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            AgendaViewModelInit(this@AgendaItemsFragment, binding).invoke(this)
        }
        return binding.root
    }
}
