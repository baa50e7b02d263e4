@file:JvmName("ModifierShapes")

package app.shape

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius

/** Glance's corner radius in dp, which Java can't call by name (its Dp is a value class). */
fun withCornerRadius(modifier: GlanceModifier, radius: Float): GlanceModifier = modifier.cornerRadius(radius.dp)
