/*
 * Composable body for a vector icon named "Filled.SmsFailed". It assembles a 24-unit ImageVector
 * from three closed subpaths with a solid fill, and hands it to P.D0_2.b along with a tint derived
 * from the colors local. The vector lives in the static field n3.e_2.a, so every composition
 * shares it. The whole group is skipped when the change flags allow.
 */
package app.message.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.graphics.vector.PathBuilder;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import s0.SolidColor;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SmsFailedIconContent extends Lambda implements Function2 {
    /**
     * Arity 2 matches Function2 (composer and change flags). This single instance is the body
     * wrapped by SmsFailedIconCache.
     */
    public static final SmsFailedIconContent INSTANCE = new SmsFailedIconContent(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // 11 equals 0xb, the same skip mask used by the other composable lambdas in this package.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Builds the icon once and caches it for later compositions
            ImageVector imageVector = n3.e_2.a;
            if (imageVector == null) {
                y0.e_2 imageVectorBuilder = new y0.e_2("Filled.SmsFailed", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = y0.G_2.a;
                SolidColor solidColor = new SolidColor(s0.t_2.b);
                // Each subpath starts with moveTo and ends with close. Absolute points are in the
                // 24-unit viewport, and relative commands offset from the current point.
                PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.moveTo(20.0f, 2.0f);
                pathBuilder.lineTo(4.0f, 2.0f);
                pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                pathBuilder.lineTo(2.0f, 22.0f);
                pathBuilder.lineToRelative(4.0f, -4.0f);
                pathBuilder.horizontalLineToRelative(14.0f);
                pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.lineTo(22.0f, 4.0f);
                pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(13.0f, 14.0f);
                pathBuilder.horizontalLineToRelative(-2.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(13.0f, 10.0f);
                pathBuilder.horizontalLineToRelative(-2.0f);
                pathBuilder.lineTo(11.0f, 6.0f);
                pathBuilder.horizontalLineToRelative(2.0f);
                pathBuilder.verticalLineToRelative(4.0f);
                pathBuilder.close();
                y0.e_2.a(imageVectorBuilder, pathBuilder.getNodes(), solidColor);
                imageVector = imageVectorBuilder.b();
                // Once this is stored, the null check above fails on later compositions and the
                // path is not rebuilt.
                n3.e_2.a = imageVector;
            }
            // "failed" is the content description. The tint is read from the composition local
            // androidx.compose.material.ColorsKt.getLocalColors().
            P.D0_2.b(imageVector, "failed", null, P.F_2.b(composer.consume(androidx.compose.material.ColorsKt.getLocalColors())), composer, 48, 4);
        }
        return Unit.INSTANCE;
    }

    public SmsFailedIconContent(int arity) {
        super(arity);
    }
}
