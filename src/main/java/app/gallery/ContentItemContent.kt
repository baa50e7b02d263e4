package app.gallery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The item's Content under the name the styled list composes it by. */
@Composable
fun ContentItem.ComposableContent() = Content(0, currentComposer)
