package header

import app.network.ObservableValue
import app.settings.TableSection
import app.style.StyleResolver
import app.userprofile.ProfileTable

/**
 * The table under the profile detail's collapsing header: the person's card ([ProfileTable]), its
 * style and its sections, followed as the table posts them.
 */
class ProfileHeaderState(table: ProfileTable) {
    @JvmField val styleResolver: StyleResolver = table.style

    @JvmField val sections = ObservableValue<List<TableSection>>().apply { addSource(table.sections) { value = it as List<TableSection>? } }
}
