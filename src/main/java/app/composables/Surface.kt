package app.composables

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Material's Surface for Java callers, which pass its colour and content colour as packed longs
 * (Color is a value class) and the composer themselves.
 */
object Surface {
    @JvmStatic
    fun Show(modifier: Modifier, color: Long, contentColor: Long, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        // The content comes as the composable lambda Java builds (rememberComposableLambda).
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        val surface: @Composable () -> Unit = {
            Surface(modifier, color = Color(color.toULong()), contentColor = Color(contentColor.toULong()), content = body)
        }
        @Suppress("UNCHECKED_CAST")
        (surface as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
