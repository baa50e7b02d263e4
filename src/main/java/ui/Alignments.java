package ui;

import androidx.compose.ui.Alignment;

/** Compose's alignments under the names that compiled composables use. */
public final class Alignments {
    public static final Alignment.Horizontal START = Alignment.Companion.getStart();

    private Alignments() {
    }
}
