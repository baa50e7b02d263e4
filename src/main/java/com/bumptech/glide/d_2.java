package com.bumptech.glide;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Pair;

/**
 * Top-level library functions that the shrinker merged into one class under Glide's package, by
 * the shrunk names their callers use: M is data binding's text setter, k androidx.core's bundleOf.
 */
public final class d_2 {
    private d_2() {
    }

    public static void M(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static Bundle k(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
