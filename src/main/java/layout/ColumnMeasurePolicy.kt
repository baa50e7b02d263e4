package layout

import androidx.compose.ui.layout.MeasurePolicy

/** A column's measure policy (Compose's, handed on). */
class ColumnMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy
