package ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.mediaviewer.MediaPageItem
import com.renmetix.androidcore.content.mediaviewer.MediaViewerFragment

/**
 * The media viewer's pager adapter: one page per MediaPageItem, inflated from the item's layout
 * (media_image_page) and bound to the item (variable 1) and the viewer's view model (variable 2),
 * living as long as the fragment's view.
 */
class PageAdapter(private val fragment: MediaViewerFragment) : RecyclerView.Adapter<PageAdapter.PageHolder>() {
    private var items: List<MediaPageItem> = emptyList()

    /** Shows [pages] (the view model's items) in place of the current pages. */
    fun q(pages: List<*>) {
        items = pages.filterIsInstance<MediaPageItem>()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        return PageHolder(binding)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.binding.setVariable(2, fragment.viewModel)
        holder.binding.setVariable(1, items[position])
        holder.binding.executePendingBindings()
    }

    class PageHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
