package measure

import androidx.compose.ui.layout.ContentScale

/** How an image scales into its bounds: Compose's ContentScale, handed on. */
class ScaleMode(scale: ContentScale) : ContentScale by scale
