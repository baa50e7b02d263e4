package app.foundation

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/** Compose's Arrangement.spacedBy for Java callers, which hold the spacing as a plain dp number. */
object Arrangement {
    @JvmStatic
    fun spacedBy(space: Float): androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical =
        androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp)

    /** spacedBy with the children pushed toward alignment (the bulletin's closing quote row). */
    @JvmStatic
    fun spacedBy(space: Float, alignment: Alignment.Horizontal): androidx.compose.foundation.layout.Arrangement.Horizontal =
        androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp, alignment)
}
