/*
 * Card item for a poll form with its own layout. The constructor builds a preference key from the
 * poll's numeric id plus ".expanded", reads the user's stored expanded flag from the INSERTS
 * section once, and places it in live data. The poll block is created lazily on first use. Title
 * and subtitle come from the poll's question text and question title.
 */
package app.forms;

import androidx.lifecycle.MutableLiveData;

import app.actions.ProfileSection;
import app.actions.UserProfile;
import app.search2.ChildContext;
import app.version.VersionStringFormatter;
import app.work.CursorColumns;

import com.renmetix.tzorg.R;

import kotlin.jvm.internal.Intrinsics;

public final class PollInsert extends DismissableForm {
    public final PollForm insert2;
    public final String expandedKey;
    public final kotlin.Lazy pollBlock;
    public final MutableLiveData expandedPref;
    public final int layoutId;

    public PollInsert(PollForm pollInsert, ChildContext childContext) {
        super(pollInsert, childContext);
        Intrinsics.checkNotNullParameter(pollInsert, "insert");
        Intrinsics.checkNotNullParameter(childContext, "context");
        this.insert2 = pollInsert;
        this.expandedKey = VersionStringFormatter.format(new StringBuilder(), pollInsert.numericId, ".expanded");
        this.pollBlock = CursorColumns.lazy(new PollBlockFactory(pollInsert, childContext));
        // The profile can be absent; then the preference is treated as missing.
        UserProfile userProfile = (UserProfile) childContext.getChannelStore().getLazyInstance().getValue();
        Object appPreference = userProfile != null ? userProfile.getAppPreference(this.expandedKey, ProfileSection.INSERTS) : null;
        String str = null;
        // The flag may be stored as a Boolean or as a string. A string counts as expanded only
        // when it is exactly "true", so "false", "TRUE" or "yes" all mean collapsed.
        Boolean bool = appPreference instanceof Boolean ? (Boolean) appPreference : null;
        boolean expanded;
        if (bool != null) {
            expanded = bool;
        } else {
            if (appPreference instanceof String) {
                str = (String) appPreference;
            }
            // A missing preference counts as expanded.
            expanded = str != null ? str.equals("true") : true;
        }
        this.expandedPref = new MutableLiveData(Boolean.valueOf(expanded));
        this.layoutId = R.layout.cell_poll_insert;
    }

    @Override
    public final String getSubtitle() {
        return this.insert2.getQuestionTitle();
    }

    @Override
    public final String getTitle() {
        return this.insert2.getQuestionText();
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final int spanCountFor(Float f) {
        // Narrows to 2 columns only when both a width and a style minimum are known and the width
        // is smaller. For example, 150 against a minimum of 200 gives 2, while a null width keeps
        // the regular column count.
        Number minimumWidth = getViewState().getMinimumWidth();
        if (minimumWidth != null) {
            float floatValue = minimumWidth.floatValue();
            if (f != null && f < floatValue) {
                return 2;
            }
        }
        return getColumnCount();
    }
}
