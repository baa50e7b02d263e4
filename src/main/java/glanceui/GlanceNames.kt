package glanceui

import androidx.glance.Applier
import androidx.glance.ColorFilter
import androidx.glance.Emittable
import androidx.glance.EmittableImage
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.semantics.SemanticsModifier

// The code's names for Glance's own types: the image provider, the modifier, the colour filter,
// the emitted element and the applier that Glance composes with.
typealias ImageSource = ImageProvider
typealias UiModifier = GlanceModifier
typealias ColorTint = ColorFilter
typealias Element = Emittable
typealias ElementApplier = Applier

/** Makes the emitted element of an image. */
class ImageElementFactory : () -> EmittableImage {
    override fun invoke(): EmittableImage = EmittableImage()

    companion object {
        @JvmField val INSTANCE = ImageElementFactory()
    }
}

/** The setters that an image node's update runs, and the search for its semantics. */
object ImageNodeSetters {
    @JvmField val PROVIDER: EmittableImage.(ImageProvider) -> Unit = { provider = it }
    @JvmField val MODIFIER: EmittableImage.(GlanceModifier) -> Unit = { modifier = it }
    @JvmField val CONTENT_SCALE: EmittableImage.(ContentScale) -> Unit = { contentScale = it }
    @JvmField val COLOR_FILTER: EmittableImage.(ColorFilter?) -> Unit = { colorFilterParams = it?.colorFilterParams }
    /** Folds a modifier chain to its first semantics element, or null. */
    @JvmField val FIND_SEMANTICS: (Any?, GlanceModifier.Element) -> Any? = { found, element ->
        found ?: (element as? SemanticsModifier)
    }
}
