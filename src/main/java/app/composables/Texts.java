/*
 * The group name screen gets its text entry point here, and every argument goes straight to
 * ProfileComposables.Text. Both therefore share the one path to P.B2_2.b and behave identically.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function1;

/** Material's Text (ProfileComposables.Text) under the name the group name screen calls. */
public final class Texts {
    /**
     * The constructor is private because the class is a static-only holder with no instances.
     */
    private Texts() {
    }

    /**
     * The parameters match ProfileComposables.Text exactly in order, since they are forwarded
     * positionally, including the composer, both changed words and the mask.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, FontWeight fontWeight,
            FontFamily fontFamily, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
            TextStyle style, Composer composer, int changed, int changed1, int mask) {
        ProfileComposables.Text(text, modifier, color, fontSize, letterSpacing, fontWeight, fontFamily, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask);
    }
}
