/*
 * A child context for a single profile. It exposes the picture as a constant state and titles
 * itself with a display name shaped by an optional navigation format. Two contexts count as the
 * same when their basic-info checksums match, and the card cell is chosen by the kind of parent.
 * It also computes the next birthday at midnight UTC.
 */
package app.search2;

import app.birthday.cells.BirthdayProfileCell;
import app.grid.cell.ContactListCell;
import app.grid.cell.ProfileCell;
import app.json3.JsonMaps;
import app.lambda2.SwitchedFunction0;
import app.network.ConstantState;
import app.network.ObservableValue;
import app.profiles.ProfileListCell;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import com.renmetix.androidcore.engine.database.entity.Profile;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public final class ProfileContext2 extends ChildContext {
    public final Profile profile;
    public final ConstantState pictureState;

    public ProfileContext2(Profile profile, ChildContext childContext) {
        super(childContext);
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(childContext, "parent");
        this.profile = profile;
        // The picture is captured once, so later changes to the profile object do not reach this
        // state.
        this.pictureState = new ConstantState(profile.getPicture());
    }

    /**
     * Applies optional arguments by mask: value 4 clears decoration and value 8 clears the switch
     * function, so a mask of 12 drops both; style is checked as non-null regardless.
     */
    public static ProfileCell createContextCard$default(ProfileContext2 profileContext2, ProfileListCell style, SwitchedFunction0 decoration, Function2 switchFunction, int i) {
        if ((i & 4) != 0) {
            decoration = null;
        }
        if ((i & 8) != 0) {
            switchFunction = null;
        }
        Intrinsics.checkNotNullParameter(style, "style");
        ChildContext childContext = profileContext2.parent;
        // A conversation detail parent gives a contact list cell, a profile collection context
        // parent gives a birthday cell, and any other parent, including null, gives a plain
        // profile cell.
        return childContext instanceof ConversationDetail ? new ContactListCell(profileContext2, style, decoration, switchFunction) : childContext instanceof ProfileCollectionContext ? new BirthdayProfileCell(profileContext2, style, decoration, switchFunction) : new ProfileCell(profileContext2, style, decoration, switchFunction);
    }

    @Override
    public final ObservableValue getState() {
        return this.pictureState;
    }

    @Override
    public final String getTag() {
        Map map = getAppConfig().getNavigation().getProperties();
        String str = null;
        if (map != null) {
            // A missing properties map or path value leaves the format null, so the full name is
            // used.
            str = (String) JsonMaps.valueAtPath("profileDisplayNameFormat", map, true).getTyped(String.class, true);
        }
        Profile profile = this.profile;
        if (str != null) {
            String diplayName = profile.getDiplayName(str);
            return diplayName == null ? profile.getFullName() : diplayName;
        }
        return profile.getFullName();
    }

    @Override
    public final boolean isSameContext(ChildContext childContext) {
        // Equal basic-info checksums make two contexts the same even if other fields differ; two
        // null checksums also compare equal.
        return (childContext instanceof ProfileContext2) && Intrinsics.areEqual(this.profile.getBasicInfoChecksum(), ((ProfileContext2) childContext).profile.getBasicInfoChecksum());
    }

    @Override
    public final ContextParcelable getParcelable() {
        ContextType contextType = ContextType.PROFILE;
        ChildContext childContext = this.parent;
        return new ContextParcelable(contextType, this.profile, childContext != null ? childContext.getParcelable() : null, this.initialized);
    }

    /**
     * The key the birthday list groups profiles by, one header each: the day of the next birthday
     * (null without a birthday, and then the profile is left out).
     */
    public final Date getGroupKey() {
        return nextBirthday();
    }

    public final Date nextBirthday() {
        Date date;
        Date birthday = this.profile.getBirthday();
        if (birthday != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar.setTime(birthday);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendar2.setTime(new Date());
            int i = 0;
            // Calendar fields 2 and 5 are month and day of month; the birthday counts as still
            // ahead this year, today included, when its month is later, or when the month matches
            // and the day has not passed.
            if (calendar.get(2) > calendar2.get(2) || (calendar.get(2) == calendar2.get(2) && calendar.get(5) >= calendar2.get(5))) {
                i = 1;
            }
            Calendar calendar3 = Calendar.getInstance();
            calendar3.setTimeZone(TimeZone.getTimeZone("UTC"));
            int i2 = calendar2.get(1);
            if (i == 0) {
                // Otherwise it falls next year; for example, on 10 March a birthday of 5 March
                // gives 5 March of the following year, while a birthday of 10 March gives today.
                i2++;
            }
            // Time and milliseconds are zeroed so profiles sharing a birthday map to equal dates;
            // a 29 February birthday rolls to 1 March in a non-leap year because the calendar is
            // lenient.
            calendar3.set(i2, calendar.get(2), calendar.get(5), 0, 0, 0);
            calendar3.set(Calendar.MILLISECOND, 0);
            date = calendar3.getTime();
        } else {
            date = null;
        }
        return date;
    }
}
