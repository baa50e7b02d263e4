package app.grid.cell

import androidx.compose.runtime.Composable
import app.media3.ParcelHelper
import app.ui.OpaqueViewHolder

/**
 * ProfileCell's renderWrapper, moved here unchanged: no project file calls it, and its container
 * (ParcelHelper.CellContainer) and view holder (OpaqueViewHolder) are held by no file. The cell
 * draws itself through renderCell. This file does not compile and stays out of the build (README).
 */
class ProfileCellLibraryParts {

    @Composable
    fun renderWrapper(expandable: Boolean, viewHolder: OpaqueViewHolder) {
        ParcelHelper.CellContainer(viewHolder) {
            // expandable is passed as isLast, so only expandable wrappers draw the divider.
            renderCell(isLast = expandable)
        }
    }
}
