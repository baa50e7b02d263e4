package app.gallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The cell's compiled composable body ([ContentItem.Content]) as Kotlin composables call it. */
@Composable
fun ContentItem.ComposableContent() = Content(0, currentComposer)
