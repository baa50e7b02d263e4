package app.widgets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The line under a list row that has another row below it. */
@Composable
fun ListDivider(modifier: Modifier = Modifier) = HorizontalDivider(modifier)
