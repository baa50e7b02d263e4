package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A warning banner: the text in its colour on a rounded box of the warning colour. */
@Composable
fun RenderWarning(warningText: String, backgroundColor: Color, textColor: Color, modifier: Modifier = Modifier) {
    Text(
        text = warningText,
        color = textColor,
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .padding(8.dp)
    )
}
