package app.ui

import android.view.View
import kotlin.math.roundToInt

/** A length in dp as whole pixels of this view's display. */
fun View.dp(value: Number): Int = (value.toFloat() * resources.displayMetrics.density).roundToInt()
