package cells

import androidx.paging.PagedList

/**
 * The cells of a paged grid: the paging library's PagedList, as LivePagedListBuilder hands it to
 * the view models' cell LiveData and PagedGridView shows it.
 */
typealias CellData = PagedList<*>
