package app.grid.cell;

import app.gallery.ContentItem;
import app.profiles.ProfileRowCell;
import app.search2.ProfileContext;
import app.style.StyleResolver;

import com.renmetix.tzorg.R;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * A profile in a plain list (an article's likes, DispatchAdapter kind 11): avatar, name and job
 * title in cell_basic_profile, styled as a profile row (ProfileRowCell), as ProfileRowBinding's
 * variant 0 binds it.
 */
public final class GridCell extends ContentItem {
    public final ProfileContext profileContext;

    public GridCell(ProfileContext profileContext) {
        super(profileContext, null, (Function2) null);
        this.profileContext = profileContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cell_basic_profile;
    }

    @Override
    public StyleResolver createViewState() {
        return new ProfileRowCell(getContext(), getStyle());
    }

    /** The avatar's content description. */
    public final String getImageDescription() {
        return getUserAvatarDescription();
    }

    /** The same profile with the same fields. */
    @Override
    public boolean isSameItem(ContentItem other) {
        return other instanceof GridCell && profileContext.profile.equals(((GridCell) other).profileContext.profile);
    }

    /** Content identity is the uid alone, as for the other profile cells. */
    @Override
    public boolean isContentSame(ContentItem other) {
        return other instanceof GridCell && Objects.equals(profileContext.profile.getUid(), ((GridCell) other).profileContext.profile.getUid());
    }
}
