package app.comments3;

import app.search2.ChildContext;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import app.style.IconSource;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.StyleResolver;

public final class CommentViewState extends StyleResolver {
    public final IconSource editIcon;
    public final IconSource moreIcon;
    public final SectionType cellType;
    public final SectionType viewType;
    /** editIcon under the name the comment row's binding reads it by (the owner's edit/delete icon). */
    public final IconSource actionIcon;

    public CommentViewState(ChildContext context, Map map) {
        super(context, map, null);
        this.editIcon = IconSource.EDIT;
        this.moreIcon = IconSource.MORE_VERTICAL;
        this.actionIcon = this.editIcon;
        this.cellType = SectionType.COMMENT_CELL;
        this.viewType = SectionType.COMMENTS_VIEW;
    }

    /** The replies button's text: the meta style, which this cell draws in the theme colour. */
    public final app.style.TextStyle getReplyStyle() {
        return getMetaStyle();
    }

    @Override
    public final SectionType getBaseSectionType() {
        return this.viewType;
    }

    @Override
    public final Map getOverrideProperties() {
        return MapsKt.mapOf(new Pair[]{new Pair(StyleKey.META_TEXT_COLOR, StyleKey.THEME_COLOR), new Pair(StyleKey.TEXT_BACKGROUND_COLOR, StyleKey.COMMENT_BUBBLE_BACKGROUND_COLOR)});
    }

    @Override
    public final SectionType getSectionType() {
        return this.cellType;
    }
}
