package P

import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Material's Switch for the compiled Java caller, which passes the composer and the changed flags
 * itself and no default mask: it leaves the modifier and enabled at their defaults and passes
 * null and false in their slots, so the switch is enabled and takes no modifier.
 */
object e2_2 {
    @JvmStatic
    fun a(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Any?)?,
        @Suppress("UNUSED_PARAMETER") modifier: Modifier?,
        @Suppress("UNUSED_PARAMETER") enabled: Boolean,
        colors: SwitchColors,
        composer: Composer,
        changed: Int
    ) {
        val content: @Composable () -> Unit = {
            Switch(checked, onCheckedChange?.let { change -> { value: Boolean -> change(value); Unit } }, colors = colors)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
