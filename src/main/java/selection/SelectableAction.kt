package selection

import androidx.compose.foundation.selection.selectable
import androidx.compose.ui.Modifier

/**
 * The selectable modifier of a compiled radio row (Modifier.selectable): marks the row [selected]
 * and runs [onClick] when the row is tapped.
 */
class SelectableAction(selected: Boolean, onClick: Function0<*>) :
    Modifier by Modifier.selectable(selected, onClick = { onClick.invoke() })
