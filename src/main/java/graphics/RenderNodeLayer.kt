/*
 * Wraps one platform RenderNode as a drawing layer. Most property setters write both a field and
 * the node, and most getters return the field, so they report the last value set through this
 * class. F records drawing into the node's display list at the current size, and D replays that
 * list onto a canvas. size is written only by v() and read by F and K. Clipping from x() and p(),
 * and the layer type from A(), each pass through a helper before reaching the node.
 */
package graphics

import L0.u_2
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.unit.IntSize
import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import s0.q_2
import s0.r_2
import java.util.concurrent.atomic.AtomicBoolean

class RenderNodeLayer(
    ownerView: u_2,
    val canvasHolder: r_2,
    val drawBlock: u0.b_2
) : v0.d_2 {

    val renderNode: RenderNode = RenderNode.create("Compose", ownerView)

    /**
     * Width and height packed into one Long and read through IntSize; it stays 0 until v() first
     * runs, so drawing before that records a 0×0 area.
     */
    var size: Long = 0L

    init {
        // getAndSet(false) lets only the first instance created run this block, even when several
        // are constructed on different threads.
        if (FirstInstance.getAndSet(false)) {
            // One-time pass that reads and writes back every RenderNode property used here.
            renderNode.setScaleX(renderNode.getScaleX())
            renderNode.setScaleY(renderNode.getScaleY())
            renderNode.setTranslationX(renderNode.getTranslationX())
            renderNode.setTranslationY(renderNode.getTranslationY())
            renderNode.setElevation(renderNode.getElevation())
            renderNode.setRotation(renderNode.getRotation())
            renderNode.setRotationX(renderNode.getRotationX())
            renderNode.setRotationY(renderNode.getRotationY())
            renderNode.setCameraDistance(renderNode.getCameraDistance())
            renderNode.setPivotX(renderNode.getPivotX())
            renderNode.setPivotY(renderNode.getPivotY())
            renderNode.setClipToOutline(renderNode.getClipToOutline())
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.getAlpha())
            renderNode.isValid()
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            if (Build.VERSION.SDK_INT >= 28) {
                val shadowHelper = v0.l_2.a
                shadowHelper.c(renderNode, shadowHelper.a(renderNode))
                shadowHelper.d(renderNode, shadowHelper.b(renderNode))
            }
            v0.k.a.a(renderNode)
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }

        // Every instance then starts unclipped, with no layer and overlapping rendering on,
        // because 0 takes applyLayerType's default branch.
        renderNode.setClipToBounds(false)
        applyLayerType(0)
    }

    /**
     * strategy is the last value given to A(); defaultStrategy is fixed at 3 and is what J()
     * reports.
     */
    var strategy = 0
    val defaultStrategy = 3

    var alpha = 1f
    var scaleX = 1f
    var scaleY = 1f
    var ambientShadowColor: Long = DefaultShadowColor.value.toLong()
    var spotShadowColor: Long = DefaultShadowColor.value.toLong()
    var cameraDistance = 8f

    var translationY = 0f
    var elevation = 0f
    var rotation = 0f

    var clipEnabled = false
    var clipToBoundsApplied = false
    var clipToOutlineApplied = false

    // Set when the pivot offset is unspecified. Indicates that the pivot should
    // match the center of the layer being drawn with this RenderNode.
    var pivotCentered = false

    var matrix: Matrix? = null
    var hasOutline = false

    /**
     * Records value as strategy, then picks the node's layer type. A value of 1 always gives a
     * hardware layer. Any other value is applied as is only when the check on defaultStrategy
     * passes, and falls back to a hardware layer otherwise; e.g. 2 passing the check gives no
     * layer with overlapping rendering off.
     */
    override fun A(value: Int) {
        strategy = value
        if (value != 1 && s0.o_2.q(defaultStrategy, 3)) {
            applyLayerType(strategy)
        } else {
            applyLayerType(1)
        }
    }

    /**
     * Below API 28 the color is neither applied nor stored, so s() keeps returning the default
     * shadow color; t() behaves the same way for the ambient color.
     */
    override fun B(color: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            spotShadowColor = color
            v0.l_2.a.d(renderNode, s0.o_2.E(color))
        }
    }

    /**
     * Fills and returns the same Matrix instance on every call, so a caller that keeps it sees it
     * overwritten by the next call.
     */
    override fun C(): Matrix {
        val layerMatrix = matrix ?: Matrix().also { matrix = it }
        renderNode.getMatrix(layerMatrix)
        return layerMatrix
    }

    override fun D(canvas: q_2) {
        // The cast throws ClassCastException unless the converted canvas is a DisplayListCanvas.
        val platformCanvas = s0.d_2.a(canvas) as DisplayListCanvas
        platformCanvas.drawRenderNode(renderNode)
    }

    override fun E(): Float {
        return 0f
    }

    override fun F(
        density: androidx.compose.ui.unit.Density,
        layoutDirection: androidx.compose.ui.unit.LayoutDirection,
        layer: v0.b_2,
        block: (u0.b_2) -> Unit
    ) {
        // Records at the size last set by v(); the outer finally pairs this start with end() even
        // when drawing throws.
        val canvas = renderNode.start(IntSize(size).width, IntSize(size).height)
        try {
            val holder = canvasHolder
            val previousCanvas = holder.a().v()
            holder.a().w(canvas)
            val androidCanvas = holder.a()
            val drawScope = drawBlock
            val drawSize = n3.e_2.C(size)
            // The draw context's density, direction, canvas, size and layer are saved here and
            // restored in the inner finally, so drawBlock's context is left as it was even if
            // block throws.
            val previousDensity = drawScope.C().m()
            val previousLayoutDirection = drawScope.C().o()
            val previousDrawCanvas = drawScope.C().k()
            val previousSize = drawScope.C().p()
            val previousLayer = drawScope.C().n()
            val drawContext = drawScope.C()
            drawContext.t(density)
            drawContext.v(layoutDirection)
            drawContext.s(androidCanvas)
            drawContext.w(drawSize)
            drawContext.u(layer)
            androidCanvas.p()
            try {
                block(drawScope)
            } finally {
                androidCanvas.n()
                val restoredContext = drawScope.C()
                restoredContext.t(previousDensity)
                restoredContext.v(previousLayoutDirection)
                restoredContext.s(previousDrawCanvas)
                restoredContext.w(previousSize)
                restoredContext.u(previousLayer)
            }
            holder.a().w(previousCanvas)
        } finally {
            renderNode.end(canvas)
        }
    }

    override fun G(): Float = elevation

    override fun H(): Float = scaleY

    override fun I(): Float = rotation

    override fun J(): Int = defaultStrategy

    /**
     * When the check on pivot passes, the pivot is centered on the current size, and pivotCentered
     * makes v() re-center it on resize; e.g. a 200×100 layer gets pivot (100, 50). Otherwise both
     * coordinates come from pivot, and later resizes leave them fixed.
     */
    override fun K(pivot: Long) {
        if (com.bumptech.glide.e_2.y(pivot)) {
            pivotCentered = true
            renderNode.setPivotX(IntSize(size).width / 2.0f)
            renderNode.setPivotY(IntSize(size).height / 2.0f)
        } else {
            pivotCentered = false
            renderNode.setPivotX(r0.c_2.d(pivot))
            renderNode.setPivotY(r0.c_2.e(pivot))
        }
    }

    override fun L(): Long = ambientShadowColor

    /**
     * Clips only when clipEnabled: to the outline if one is set, otherwise to the bounds. Each
     * flag reaches the node only when it changes; e.g. with clipping on and no outline, bounds
     * clipping is on, and a later outline switches it off and turns outline clipping on.
     */
    fun updateClipping() {
        val newClipToBounds = clipEnabled && !hasOutline
        val newClipToOutline = clipEnabled && hasOutline

        if (newClipToBounds != clipToBoundsApplied) {
            clipToBoundsApplied = newClipToBounds
            renderNode.setClipToBounds(newClipToBounds)
        }

        if (newClipToOutline != clipToOutlineApplied) {
            clipToOutlineApplied = newClipToOutline
            renderNode.setClipToOutline(newClipToOutline)
        }
    }

    /**
     * Strategy 1 gives a hardware layer, 2 gives no layer with overlapping rendering off, and
     * anything else gives no layer with it on; every branch clears the layer paint.
     */
    fun applyLayerType(strategy: Int) {
        when {
            strategy == 1 -> {
                renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
                renderNode.setLayerPaint(null)
                renderNode.setHasOverlappingRendering(true)
            }

            strategy == 2 -> {
                renderNode.setLayerType(View.LAYER_TYPE_NONE)
                renderNode.setLayerPaint(null)
                renderNode.setHasOverlappingRendering(false)
            }

            else -> {
                renderNode.setLayerType(View.LAYER_TYPE_NONE)
                renderNode.setLayerPaint(null)
                renderNode.setHasOverlappingRendering(true)
            }
        }
    }

    override fun a(): Float = alpha

    override fun b() {
        renderNode.setRotationX(0f)
    }

    override fun c(value: Float) {
        alpha = value
        renderNode.setAlpha(value)
    }

    override fun d() {
    }

    override fun e(): Float = scaleX

    override fun f(value: Float) {
        rotation = value
        renderNode.setRotation(value)
    }

    override fun g() {
        renderNode.setRotationY(0f)
    }

    override fun h(value: Float) {
        translationY = value
        renderNode.setTranslationY(value)
    }

    override fun i(): Boolean = clipEnabled

    override fun j(value: Float) {
        scaleX = value
        renderNode.setScaleX(value)
    }

    override fun k() {
        v0.k.a.a(renderNode)
    }

    override fun l() {
        renderNode.setTranslationX(0f)
    }

    override fun m(value: Float) {
        scaleY = value
        renderNode.setScaleY(value)
    }

    override fun n(value: Float) {
        cameraDistance = value
        // The field keeps the value as given, which u() returns, while the node receives its
        // negation.
        renderNode.setCameraDistance(-value)
    }

    override fun o(): Boolean = renderNode.isValid()

    override fun p(outline: Outline?) {
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipping()
    }

    override fun q(value: Float) {
        elevation = value
        renderNode.setElevation(value)
    }

    override fun r(): Float = translationY

    override fun s(): Long = spotShadowColor

    override fun t(color: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            ambientShadowColor = color
            v0.l_2.a.c(renderNode, s0.o_2.E(color))
        }
    }

    override fun u(): Float = cameraDistance

    /**
     * Bounds are offset by left and top: a 100×40 size at (10, 20) gives (10, 20, 110, 60). The
     * pivot re-centering and the size update happen only when the size actually changes.
     */
    override fun v(newSize: Long, left: Int, top: Int) {
        renderNode.setLeftTopRightBottom(
            left,
            top,
            IntSize(newSize).width + left,
            IntSize(newSize).height + top
        )
        if (!g1.IntSizes.equal(size, newSize)) {
            if (pivotCentered) {
                renderNode.setPivotX(IntSize(newSize).width / 2.0f)
                renderNode.setPivotY(IntSize(newSize).height / 2.0f)
            }
            size = newSize
        }
    }

    override fun w(): Float {
        return 0f
    }

    override fun x(value: Boolean) {
        clipEnabled = value
        updateClipping()
    }

    override fun y(): Int = strategy

    override fun z(): Float {
        return 0f
    }

    companion object {
        // True until the first instance has run its one-time RenderNode setup.
        @JvmField
        val FirstInstance = AtomicBoolean(true)
    }
}
