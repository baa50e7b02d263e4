/*
 * Draws the loading spinner the cards show by passing the modifier, colour and stroke width to
 * Compose material's CircularProgressIndicator, sized to a square of the given size.
 */
package progress

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spinning progress indicator that the cards show while they load: Compose material's. */
object ProgressIndicators {
    @JvmStatic
    @JvmName("progressIndicator")
    @Composable
    fun progressIndicator(
        modifier: Modifier? = Modifier,
        color: Color,
        strokeWidth: Dp = ProgressIndicatorDefaults.StrokeWidth,
        size: Dp = 40.dp,
    ) {
        // A null modifier from a Java caller falls back to the empty Modifier, so the size still
        // applies.
        CircularProgressIndicator((modifier ?: Modifier).size(size), color, strokeWidth)
    }
}
