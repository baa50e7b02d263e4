package layout;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's arrangements under the names that compiled composables use. */
public final class Arrangements {
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();

    private Arrangements() {
    }
}
