/*
 * Piecewise interpolator over a fixed table of equally spaced samples. It clamps the input to 0..1
 * and finds the segment the input falls in. Then it passes that segment's neighbouring values and
 * the position within the segment to BindUtil.interpolate.
 */
package app.animation2;

import android.view.animation.Interpolator;

import widget.BindUtil;

public abstract class FloatArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        // This is the spacing of the samples. Five values give a step of 0.25.
        step = 1f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float input) {
        // Clamp to 0..1
        if (input >= 1f) {
            return 1f;
        }
        if (input <= 0f) {
            return 0f;
        }

        // The min keeps position+1 in range. For five values, input 0.6 gives position 2, diff 0.1
        // and weight 0.4, so values[2] and values[3] are blended.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);

        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;

        return BindUtil.interpolate(values[position + 1], values[position], weight, values[position]);
    }
}
