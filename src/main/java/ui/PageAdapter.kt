package ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.mediaviewer.MediaDiffCallback
import app.mediaviewer.MediaPageItem
import app.mediaviewer.MediaPageLayoutGetter
import com.renmetix.androidcore.content.mediaviewer.MediaViewerFragment

/**
 * The media viewer's pager adapter: one page per MediaPageItem, inflated from the layout that
 * MediaPageLayoutGetter gives it (media_image_page) and bound to the item (variable 1) and the
 * viewer's view model (variable 2), living as long as the fragment's view. Pages are diffed with
 * MediaDiffCallback's two checks.
 */
class PageAdapter(private val fragment: MediaViewerFragment) : ListAdapter<MediaPageItem, PageAdapter.PageHolder>(PageDiff) {

    /** Shows [pages] (the view model's items) in place of the current pages. */
    fun q(pages: List<*>) = submitList(pages.filterIsInstance<MediaPageItem>())

    override fun getItemViewType(position: Int): Int = MediaPageLayoutGetter.INSTANCE.m(getItem(position)) as Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        return PageHolder(binding)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.binding.setVariable(2, fragment.viewModel)
        holder.binding.setVariable(1, getItem(position))
        holder.binding.executePendingBindings()
    }

    class PageHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private object PageDiff : DiffUtil.ItemCallback<MediaPageItem>() {
        override fun areItemsTheSame(oldItem: MediaPageItem, newItem: MediaPageItem) =
            MediaDiffCallback.ITEMS_SAME.l(oldItem, newItem) as Boolean

        override fun areContentsTheSame(oldItem: MediaPageItem, newItem: MediaPageItem) =
            MediaDiffCallback.CONTENTS_SAME.l(oldItem, newItem) as Boolean
    }
}
