package app.recycler

import androidx.recyclerview.widget.DiffUtil
import app.settings.TableSection

/**
 * The diff callback of the settings tables' sections (TableSection.diffCallback, kind 2): a
 * section with the same header (title, subtitle and tag) is the same section, and it is unchanged
 * while its rows are equal.
 */
class SectionDiff(@JvmField val kind: Int) : DiffUtil.ItemCallback<TableSection>() {
    override fun areItemsTheSame(oldItem: TableSection, newItem: TableSection) = oldItem.sameContentAs(newItem)

    override fun areContentsTheSame(oldItem: TableSection, newItem: TableSection) = oldItem.items == newItem.items
}
