package Fd

import androidx.compose.ui.graphics.vector.PathNode

/** The same path builder under its shrunk member names, as the compiled icon code calls it. */
class b_2(mask: Int) : PathBuilder(mask) {
    @JvmField val a_3: MutableList<PathNode> = nodes

    fun p(x: Float, y: Float) = moveTo(x, y)
    fun n(x: Float, y: Float) = lineTo(x, y)
    fun o(dx: Float, dy: Float) = lineToRelative(dx, dy)
    fun m(dx: Float) = horizontalLineToRelative(dx)
    fun h(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
    fun i(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun q(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun g() = close()
}
