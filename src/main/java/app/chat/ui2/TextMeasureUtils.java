/*
 * Lays out text with the given style, density and font resolver and packs two measured sizes into
 * one long; measureDefaultText measures ten H characters on one line.
 */
package app.chat.ui2;

public abstract class TextMeasureUtils {
    /**
     * repeat gives the ten-character string HHHHHHHHHH, built once when the class loads.
     */
    public static final String sampleText = kotlin.text.StringsKt.repeat("H", 10);

    public static final long measureText(androidx.compose.ui.text.TextStyle textStyle, androidx.compose.ui.unit.Density density, androidx.compose.ui.text.font.FontFamily.Resolver fontFamilyResolver, String text, int maxLines) {
        // maxLines caps the layout; the packed constraints and 64 go to the layout call unchanged.
        T0.a_2 layoutText = U6.a_2.f(text, textStyle, com.bumptech.glide.d_2.c(0, 0, 15), density, fontFamilyResolver, maxLines, 64);
        return n3.e_2.b(LiveDataSource.toSize(layoutText.a_3.a()), LiveDataSource.toSize(layoutText.b()));
    }

    public static long measureDefaultText(androidx.compose.ui.text.TextStyle textStyle, androidx.compose.ui.unit.Density density, androidx.compose.ui.text.font.FontFamily.Resolver fontFamilyResolver) {
        return measureText(textStyle, density, fontFamilyResolver, sampleText, 1);
    }
}
