/*
 * Checks linear interpolation over the samples 0, 1 and 0.5, spaced evenly at inputs 0, 0.5 and 1.
 * Inputs below 0 give 0 and inputs above 1 give 1, whatever the end samples are.
 */
package app.animation2

import org.junit.Assert.assertEquals
import org.junit.Test

class FloatArrayInterpolatorTest {
    private val interpolator = object : FloatArrayInterpolator(floatArrayOf(0f, 1f, 0.5f)) {}

    @Test
    fun interpolatesBetweenTheTwoNearestSamplesAndClampsTheEnds() {
        // 0.25 lies halfway between the samples at 0 and 0.5, giving (0 + 1) / 2 = 0.5.
        assertEquals(0.5f, interpolator.getInterpolation(0.25f), 1e-6f)
        assertEquals(0.75f, interpolator.getInterpolation(0.75f), 1e-6f)
        assertEquals(1f, interpolator.getInterpolation(0.5f), 1e-6f)
        assertEquals(0f, interpolator.getInterpolation(-1f), 0f)
        assertEquals(1f, interpolator.getInterpolation(2f), 0f)
    }
}
