/*
 * Bundles a reusable path, paints, shadow colors and gradient stop arrays for drawing shadows,
 * setting the paints up once in the constructor.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import androidx.core.graphics.ColorUtils;

/** Holds some {@link Paint} and {@link Path} instances to use during shadow drawing. */
public final class ShadowPaints {

  public final Path path = new Path();
  public final Paint backgroundPaint = new Paint();
  public final Paint shadowPaint = new Paint();
  public int keyShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);// 26% alpha black
  public int ambientShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);// 8% alpha black
  public int spotShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);// fully transparent black
  public final Paint blurPaint;
  public final Paint fillPaint;

  /**
   * The stop arrays are static, so every instance shares them; the color arrays start zero-filled.
   */
  public static final int[] threeStopColors = new int[3];
  public static final float[] threeStopPositions = new float[] {0.0f, 0.5f, 1f};

  public static final int[] fourStopColors = new int[4];
  /**
   * The four-stop positions repeat 0.0, giving two stops at the start.
   */
  public static final float[] fourStopPositions = new float[] {0.0f, 0.0f, 0.5f, 1f};

  public ShadowPaints() {
    shadowPaint.setColor(keyShadowColor);
    backgroundPaint.setColor(Color.TRANSPARENT);
    blurPaint = new Paint(Paint.DITHER_FLAG);
    blurPaint.setStyle(Paint.Style.FILL);
    // Paint's copy constructor copies blurPaint's dither flag and fill style at this point, so
    // later changes to either paint do not affect the other.
    fillPaint = new Paint(blurPaint);
  }
}
