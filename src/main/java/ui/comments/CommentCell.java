/*
 * List item for a latest-comment entry. It takes the comment and the optional author profile from
 * a LatestCommentItem, quotes the comment text as its title, formats the comment date as its
 * subtitle, and uses the theme's tag as its footer. The diff checks compare footer and quoted
 * title for identity and comment id for content. createViewState supplies a CommentCellTheme built
 * from the item's style map.
 */
package ui.comments;

import kotlin.jvm.internal.Intrinsics;

import app.channelfilter.LatestCommentItem;
import app.gallery.ContentItem;
import app.search2.LorvaTo;
import app.search2.ChildContext;
import app.style.StyleResolver;

import com.renmetix.androidcore.engine.database.entity.LatestComment;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.tzorg.R;

import java.util.Map;

public final class CommentCell extends ContentItem {
    public final LorvaTo theme;
    public final LatestComment comment;
    public final String pictureUrl;
    public final int layoutRes;
    public final Profile profile;

    public CommentCell(LorvaTo theme, LatestCommentItem latestCommentProfile, Map styles) {
        super(theme, styles, 4);
        Intrinsics.checkNotNullParameter(latestCommentProfile, "latestCommentProfile");
        this.theme = theme;
        this.comment = latestCommentProfile.getLatestComment();
        this.profile = latestCommentProfile.getProfile();
        // pictureUrl is null whenever the item has no profile.
        this.pictureUrl = this.profile != null ? this.profile.getPicture() : null;
        this.layoutRes = R.layout.cell_latest_comment;
    }

    @Override
    public final boolean isSameItem(ContentItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Compares this theme's tag with the other item's footer, which for a CommentCell is its
        // own theme tag, and then the quoted titles. Two cells with the same text under the same
        // tag therefore count as the same item.
        return other instanceof CommentCell
                && Intrinsics.areEqual(this.theme.getTag(), other.getFooter())
                && Intrinsics.areEqual(this.getTitle2(), other.getTitle2());
    }

    @Override
    public final boolean isContentSame(ContentItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Content is judged by comment id alone; title, date and profile are not compared.
        return other instanceof CommentCell && this.comment.getId() == ((CommentCell) other).comment.getId();
    }

    @Override
    public final StyleResolver createViewState() {
        Map styles = this.getStyle();
        LorvaTo context = this.theme;
        Intrinsics.checkNotNullParameter(context, "context");
        return new CommentCellTheme(context, styles, null);
    }

    @Override
    public final String getTitle2() {
        // A comment of hi yields the title "hi" with the quote marks included; a null comment text
        // gives "null" in quotes.
        return '"' + this.comment.getComment() + '"';
    }

    @Override
    public final ChildContext getContext() {
        return this.theme;
    }

    @Override
    public final String getSubtitle() {
        // The date is formatted through the view state rather than directly through the theme.
        return this.getViewState().formatDate(this.comment.getCdate());
    }

    @Override
    public final int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public final String getFooter() {
        return this.theme.getTag();
    }
}
