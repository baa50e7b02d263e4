package app.carousel

import android.widget.ImageView
import lorvato.LorvaTo
import app.media4.ScaleMode
import app.search2.ChildContext
import app.style.StyleResolver
import app.style.StyleKey
import com.renmetix.tzorg.R

/**
 * Carousel item cell. Its layout follows the style's [StyleKey.TYPE] and its image scale type
 * the style's [StyleKey.SCALE_MODE].
 */
class CarouselItem(context: app.search2.LorvaTo, settings: Map<*, *>?) :
    LorvaTo(context, settings, null) {

    @Suppress("UNCHECKED_CAST")
    override fun createViewState(): StyleResolver = CarouselItemStyle(context, style as Map<String, *>?)


    override fun getLayoutId(): Int {
        // The cast relies on createViewState returning a CarouselItemStyle.
        val t = (viewState as CarouselItemStyle).getStringProperty(StyleKey.TYPE)
        // A missing or unrecognised TYPE falls back to the NORMAL layout.
        return (if (t != null) Kind.fromValue(t) ?: Kind.NORMAL else Kind.NORMAL).layoutId
    }

    /**
     * FIT_CENTER when the style's scale mode is FIT, CENTER_CROP otherwise.
     */
    val scaleType: ImageView.ScaleType =
        when ((viewState as CarouselItemStyle).getStringProperty(StyleKey.SCALE_MODE)?.let { ScaleMode.fromValue(it) }) {
            // A missing or unrecognised scale mode yields null and so falls through to
            // CENTER_CROP.
            ScaleMode.FIT -> ImageView.ScaleType.FIT_CENTER
            else          -> ImageView.ScaleType.CENTER_CROP

        }

    /** The item's layout kinds, by the style's TYPE value (keys guessed from the layout names). */
    enum class Kind(val value: String, val layoutId: Int) {
        NORMAL("normal", R.layout.cell_carousel_item_normal),
        TITLE_BOX("titleBox", R.layout.cell_carousel_item_title_box);

        companion object {
            /** Null for an unknown value, so the cell falls back to NORMAL. */
            fun fromValue(value: String): Kind? = entries.firstOrNull { it.value == value }
        }
    }
}
