package com.bumptech.glide;

import android.app.Activity;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Library functions that the shrinker moved under Glide's package, by their shrunk names: b is
 * Offset(x, y), packed in a long as Compose packs an Offset; o is Navigation.findNavController(activity, viewId).
 */
public final class e_2 {
    private e_2() {
    }

    public static long b(float x, float y) {
        return OffsetKt.Offset(x, y);
    }

    public static NavController o(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }
}
