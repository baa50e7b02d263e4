package app.flow2

import androidx.compose.ui.Modifier

/** Compose's Modifier companion (the empty modifier every chain starts from) for Java callers. */
object n_2 {
    @JvmField val a: Modifier = Modifier
}
