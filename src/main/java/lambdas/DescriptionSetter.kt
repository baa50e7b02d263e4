/*
 * Writes the captured description into a Glance semantics configuration when invoked.
 */
package lambdas

import androidx.glance.semantics.SemanticsConfiguration
import androidx.glance.semantics.SemanticsProperties

/** Sets the content description of a semantics configuration. */
class DescriptionSetter(val description: String, val kind: Int) : (SemanticsConfiguration) -> Unit {
    override fun invoke(configuration: SemanticsConfiguration) {
        // The property takes a list, so the description goes in as one entry.
        configuration[SemanticsProperties.ContentDescription] = listOf(description)
    }
}
