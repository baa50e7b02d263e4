package composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The spinner that the group screens draw over their form while it loads or saves: centred in the
 * whole of its parent, or in [modifier]'s bounds when one is given.
 */
@Composable
fun LoadingIndicator(modifier: Modifier? = null) {
    Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
