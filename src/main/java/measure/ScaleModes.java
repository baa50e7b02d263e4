package measure;

import androidx.compose.ui.layout.ContentScale;

/** Compose's content scales under the names that compiled composables use. */
public final class ScaleModes {
    public static final ScaleMode CROP = new ScaleMode(ContentScale.Companion.getCrop());

    private ScaleModes() {
    }
}
