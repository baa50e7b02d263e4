package com.bumptech.glide;

import androidx.compose.ui.geometry.OffsetKt;

/**
 * A Compose function that the shrinker moved under Glide's package, by its shrunk name: b is
 * Offset(x, y), packed in a long as Compose packs an Offset.
 */
public final class e_2 {
    private e_2() {
    }

    public static long b(float x, float y) {
        return OffsetKt.Offset(x, y);
    }
}
