/*
 * Style resolver for a LorvaTo that always reports the MISC section, passing null for both other
 * super constructor arguments.
 */
package app.search2;

import app.style.SectionType;
import app.style.StyleResolver;

public final class MiscSettingsItem extends StyleResolver {
    public final SectionType category = SectionType.MISC;

    @Override
    public final SectionType getSectionType() {
        return this.category;
    }

    public MiscSettingsItem(LorvaTo slideViewModel) {
        super(slideViewModel, null, null);
    }
}
