/*
 * Every method here has the same parameter list and forwards all of it by position. Text alone
 * calls P.B2_2.b, and the three other names call Text. A change of target or of argument handling
 * is therefore made in one place and reaches every caller. The arguments include the composer, the
 * two changed-flag words and the default mask that the compiled screens supply.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.functions.Function1;

/**
 * Material's Text (P.B2_2.b) under the names that the profile, widget and chat screens call it by;
 * the arguments are Text's, with the composer, the changed flags and the default mask.
 */
public final class ProfileComposables {
    /**
     * The constructor is private because every member is static, so the class is never
     * instantiated.
     */
    private ProfileComposables() {
    }

    /**
     * This is the single path to P.B2_2.b. Because the aliases pass their arguments here
     * positionally, its parameter order, ending with composer, changed, changed1 and mask, must
     * stay identical to theirs and to the target's.
     */
    public static void Text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, FontWeight fontWeight,
            FontFamily fontFamily, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
            TextStyle style, Composer composer, int changed, int changed1, int mask) {
        // Nothing is defaulted, checked or replaced here. A null modifier, style or onTextLayout
        // reaches P.B2_2.b exactly as the caller gave it.
        P.B2_2.b(text, modifier, color, fontSize, letterSpacing, fontWeight, fontFamily, lineHeight, overflow, softWrap, maxLines,
                minLines, onTextLayout, style, composer, changed, changed1, mask);
    }

    /**
     * This is a lower-case alias for callers that use this name, and it adds no logic of its own.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, FontWeight fontWeight,
            FontFamily fontFamily, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
            TextStyle style, Composer composer, int changed, int changed1, int mask) {
        Text(text, modifier, color, fontSize, letterSpacing, fontWeight, fontFamily, lineHeight, overflow, softWrap, maxLines, minLines,
                onTextLayout, style, composer, changed, changed1, mask);
    }

    /**
     * Despite its name, TopBar draws only the given text, exactly as Text does, and builds no bar
     * layout.
     */
    public static void TopBar(String text, Modifier modifier, long color, long fontSize, long letterSpacing, FontWeight fontWeight,
            FontFamily fontFamily, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
            TextStyle style, Composer composer, int changed, int changed1, int mask) {
        Text(text, modifier, color, fontSize, letterSpacing, fontWeight, fontFamily, lineHeight, overflow, softWrap, maxLines, minLines,
                onTextLayout, style, composer, changed, changed1, mask);
    }

    /**
     * Like TopBar, searchBar draws the text as Text does and builds no search field.
     */
    public static void searchBar(String text, Modifier modifier, long color, long fontSize, long letterSpacing, FontWeight fontWeight,
            FontFamily fontFamily, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout,
            TextStyle style, Composer composer, int changed, int changed1, int mask) {
        Text(text, modifier, color, fontSize, letterSpacing, fontWeight, fontFamily, lineHeight, overflow, softWrap, maxLines, minLines,
                onTextLayout, style, composer, changed, changed1, mask);
    }
}
