/*
 * Forwards each overridden adapter callback, including data-observer registration, unchanged to
 * the wrapped adapter, so item counts, types, ids and change notifications all come from it. The
 * one added behavior is in view holder creation, where item sizes are swapped while the owning
 * recycler view uses its bar layout manager. Equality, hash code and text form also delegate, so
 * the wrapper compares equal to anything the wrapped adapter equals.
 */
package app.gallery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RotatedAdapterWrapper(
  private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
  private val recyclerView: StyledRecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun getItemViewType(position: Int): Int = adapter.getItemViewType(position)

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    adapter.onViewAttachedToWindow(holder)
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    adapter.onBindViewHolder(holder, position, payloads)
  }

  override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
    adapter.onFailedToRecycleView(holder)

  override fun getItemCount(): Int = adapter.itemCount

  override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
    adapter.registerAdapterDataObserver(observer)
  }

  override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
    adapter.unregisterAdapterDataObserver(observer)
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    adapter.onViewDetachedFromWindow(holder)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    adapter.onBindViewHolder(holder, position)
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    adapter.onDetachedFromRecyclerView(recyclerView)
  }

  override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    adapter.onViewRecycled(holder)
  }

  override fun getItemId(position: Int): Long = adapter.getItemId(position)

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    adapter.onAttachedToRecyclerView(recyclerView)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val viewHolder = adapter.onCreateViewHolder(parent, viewType)

    // The check runs only when a holder is created, not on bind. Both sizes are read before either
    // is written, so the swap does not overwrite one with the other: width MATCH_PARENT (-1) and
    // height 120 become width 120 and height -1.
    if (recyclerView.layoutManager === recyclerView.barLayoutManager) {
      val layoutParams =
        viewHolder.itemView.layoutParams.apply {
          val width = width
          val height = height

          this@apply.width = height
          this@apply.height = width
        }

      viewHolder.itemView.layoutParams = layoutParams
    }

    return viewHolder
  }

  override fun equals(other: Any?): Boolean = adapter == other

  override fun hashCode(): Int = adapter.hashCode()

  override fun toString(): String = adapter.toString()
}
