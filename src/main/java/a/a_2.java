package a;

import androidx.compose.ui.text.TextRangeKt;

/** Compose's text-range functions (androidx.compose.ui.text.TextRangeKt) under their shrunk name. */
public final class a_2 {
    private a_2() {
    }

    /** The range from start to end, packed in a long as Compose packs a TextRange. */
    public static long c(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }
}
