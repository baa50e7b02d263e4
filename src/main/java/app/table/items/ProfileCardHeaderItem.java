/*
 * Header row of a profile card: a key-value row extended with a display name and a bundled
 * fallback avatar image, drawn with its own layout.
 */
package app.table.items;

import app.userprofile.ProfileTable;
import app.style.LocalImageResource;

import com.renmetix.tzorg.R;

public final class ProfileCardHeaderItem
extends KeyValueItem {
    public final String displayName;
    public final LocalImageResource avatarFallback;
    public final int layoutId9;

    public ProfileCardHeaderItem(String title, String value, String displayName, ProfileTable profileTable) {
        // Mask 32 (bit 0x20) makes KeyValueItem store a null click handler, so the row uses the
        // plain body style and bindView goes to the table.
        super(null, title, value, profileTable, null, 32);
        this.displayName = displayName;
        // Built without a second argument, so it names only the bundled avatar_fallback image.
        this.avatarFallback = new LocalImageResource("avatar_fallback", null);
        this.layoutId9 = R.layout.table_profile_card_header_item;
    }

    @Override
    public final int getLayoutRes() {
        return this.layoutId9;
    }
}
