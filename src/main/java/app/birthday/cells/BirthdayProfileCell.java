/*
 * Represents one profile row in a birthday list. It shows the data's tag as its display name and
 * uses its own row layout. Two rows are the same item when their uid, tag and expanded flag all
 * match. Two rows have the same content when their uid and header flag match.
 */
package app.birthday.cells;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.gallery.ContentItem;
import app.grid.cell.ProfileCell;
import kotlin.jvm.internal.Intrinsics;
import app.profiles.ProfileListCell;
import app.search2.ProfileContext2;

import com.renmetix.tzorg.R;

public final class BirthdayProfileCell extends ProfileCell {
    public final int layoutRes;

    public BirthdayProfileCell(ProfileContext2 profileContext2, ProfileListCell gridStyle, Function0 function1, Function2 function2) {
        super(profileContext2, gridStyle, function1, function2);
        Intrinsics.checkNotNullParameter(gridStyle, "gridStyle");
        this.layoutRes = R.layout.cell_birthday_profile;
    }

    @Override
    public final String getDisplayName() {
        // The row shows the data's tag in place of the profile's name.
        return this.data.getTag();
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final boolean isSameItem(ContentItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Any other cell type is never the same item, even if it shows the same profile.
        if (!(other instanceof BirthdayProfileCell)) {
            return false;
        }
        ProfileCell birthdayProfileCell = (BirthdayProfileCell) other;
        // All three must match: the profile uid, the data tag and the expanded flag. For example,
        // the same uid with a different tag counts as a different item.
        return Intrinsics.areEqual(this.profile.getUid(), birthdayProfileCell.profile.getUid()) && Intrinsics.areEqual(this.data.getTag(), birthdayProfileCell.data.getTag()) && this.expanded == other.expanded;
    }

    @Override
    public final boolean isContentSame(ContentItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (other instanceof BirthdayProfileCell) {
            // Contents are compared by uid and whether the cell heads its day (a search can leave
            // it the first of its day). A changed tag or expansion never counts as a content
            // change here.
            return Intrinsics.areEqual(this.profile.getUid(), ((BirthdayProfileCell) other).profile.getUid()) && this.isHeader == other.isHeader;
        }
        // A non-birthday cell never has the same content.
        return false;
    }
}
