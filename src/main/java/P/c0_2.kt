/*
 * Picks one of eight stored packed colours from the enabled and checked flags and returns it as
 * Compose state. The thumb and track methods make the same two-level choice and differ only in
 * which four fields they read.
 */
package P

import androidx.compose.material.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Material's switch colours as the compiled Java caller builds them: eight packed colours
 * (Color.value), the thumb and the track when checked and unchecked, enabled and then disabled.
 */
class c0_2(
    private val checkedThumbColor: Long,
    private val checkedTrackColor: Long,
    private val uncheckedThumbColor: Long,
    private val uncheckedTrackColor: Long,
    private val disabledCheckedThumbColor: Long,
    private val disabledCheckedTrackColor: Long,
    private val disabledUncheckedThumbColor: Long,
    private val disabledUncheckedTrackColor: Long
) : SwitchColors {
    /**
     * The enabled flag chooses the enabled or disabled pair, then the checked flag chooses within
     * it, so enabled=false, checked=true yields disabledCheckedThumbColor. rememberUpdatedState
     * keeps one State across recompositions and updates its value when the flags change.
     */
    @Composable
    override fun thumbColor(enabled: Boolean, checked: Boolean): State<Color> = rememberUpdatedState(
        Color(
            if (enabled) (if (checked) checkedThumbColor else uncheckedThumbColor).toULong()
            else (if (checked) disabledCheckedThumbColor else disabledUncheckedThumbColor).toULong()
        )
    )

    /**
     * Same selection over the four track fields, so enabled=true, checked=false yields
     * uncheckedTrackColor.
     */
    @Composable
    override fun trackColor(enabled: Boolean, checked: Boolean): State<Color> = rememberUpdatedState(
        Color(
            if (enabled) (if (checked) checkedTrackColor else uncheckedTrackColor).toULong()
            else (if (checked) disabledCheckedTrackColor else disabledUncheckedTrackColor).toULong()
        )
    )
}
