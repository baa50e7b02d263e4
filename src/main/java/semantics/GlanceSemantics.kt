package semantics

import androidx.glance.semantics.SemanticsConfiguration
import androidx.glance.semantics.SemanticsModifier
import androidx.glance.semantics.SemanticsProperties
import androidx.glance.semantics.SemanticsPropertyKey

// Glance's semantics: the configuration, the modifier element that carries it, and its keys.
typealias SemanticsConfig = SemanticsConfiguration
typealias SemanticsElement = SemanticsModifier

object SemanticsKeys {
    @JvmField val CONTENT_DESCRIPTION: SemanticsPropertyKey<List<String>> = SemanticsProperties.ContentDescription
}
