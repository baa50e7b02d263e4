/*
 * Wraps one comment context as a list cell. The constructor caches the comment, its formatted
 * date, whether the comment is a reply, and the nearest LorvaTo found in the parent or grandparent
 * context. It also sets up three CommentLazyValue suppliers, kinds 0, 1 and 2, for the comments
 * content, the mention search and the reply-count flow. isSameItem and isContentSame let the list
 * compare cells, and bind hands the view to the root context's binder. CommentMenuListener reads
 * this cell's editor, commentContext and hasParent when a popup item is chosen.
 */
package app.comments2;

import kotlin.jvm.internal.Intrinsics;

import app.comments.CommentsViewModel;
import app.comments3.CommentViewState;
import app.gallery.ContentItem;
import app.search2.LorvaTo;
import app.search2.ChildContext;
import app.search2.CommentContext;
import app.style.StyleResolver;
import lazy.LazyValue;
import app.work.CursorColumns;
import i18n.StringKey;

import android.view.View;

import com.renmetix.androidcore.engine.database.entity.Comment;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.tzorg.R;

import java.util.Map;

/**
 * Cell for a single comment, with lazily created profile summary, mention search and reply count.
 */
public final class CommentCell extends ContentItem {

    public final boolean canEdit;
    public final CommentsViewModel editor;
    public final LazyValue profileSummary;
    public final LazyValue editorLazy;
    public final Comment comment;
    public final String authorName;
    public final String formattedDate;
    public final int layoutResId;
    public final CommentContext commentContext;
    public final LorvaTo parentComment;
    public final LazyValue replyCountLive;
    /** replyCountLive under the name the comment row's binding reads it by (CommentItemBinding). */
    public final LazyValue replyCountLazy;
    /** The comment's context, typed, under the name the comment row's binding reads it by. */
    public final CommentContext context;
    /** The replies button stays hidden inside a replies screen, whose context is a comment. */
    public final boolean repliesHidden;

    /**
     * editor must be non-null, which is checked right after the super call. The context is kept
     * twice, as commentContext and as context.
     */
    public CommentCell(CommentsViewModel editor, CommentContext context, boolean canEdit) {
        super(context, null, 4);

        Intrinsics.checkNotNullParameter(editor, "commentEditor");
        this.commentContext = context;
        this.canEdit = canEdit;
        this.editor = editor;
        this.comment = this.commentContext.comment;
        // True when the comment carries a parent_id, that is when it replies to another comment.
        // The delete action passes this flag to DeleteCommentListener.
        this.hasParent = this.comment.getParent_id() != null;

        // The enclosing article is either the parent context or the parent's parent
        ChildContext parentContext = this.commentContext.parent;
        LorvaTo parentCommentCell = null;
        if (parentContext instanceof LorvaTo) {
            parentCommentCell = (LorvaTo) parentContext;
        }
        // The grandparent is tried only when the direct parent is not a LorvaTo. A null parent, or
        // a grandparent of any other type, leaves parentCommentCell null.
        if (parentCommentCell == null) {
            if (parentContext != null) {
                parentContext = parentContext.parent;
            } else {
                parentContext = null;
            }
            if (parentContext instanceof LorvaTo) {
                parentCommentCell = (LorvaTo) parentContext;
            }
        }

        this.parentComment = parentCommentCell;

        // Each CommentLazyValue picks its value by kind. Kind 0 builds the CommentsContent for
        // parentComment, kind 1 a MentionSearchManager, and kind 2 the reply-count flow.
        CommentLazyValue summaryInit = new CommentLazyValue(this, 0);
        this.profileSummary = CursorColumns.lazy(summaryInit);

        CommentLazyValue mentionsInit = new CommentLazyValue(this, 1);
        this.editorLazy = CursorColumns.lazy(mentionsInit);

        // authorName takes the context's picture value, not a field of the comment.
        String picture = this.commentContext.picture;
        this.authorName = picture;

        // The date is formatted once here, so getSubtitle returns this stored string without
        // formatting again.
        java.util.Date cdate = this.comment.getCdate();
        this.formattedDate = this.getViewState().formatDate(cdate);

        CommentLazyValue replyCountInit = new CommentLazyValue(this, 2);
        this.replyCountLive = CursorColumns.lazy(replyCountInit);
        // Both fields refer to the same lazy object, so the reply-count flow is built at most once
        // for both names.
        this.replyCountLazy = this.replyCountLive;
        this.context = context;
        // An editor whose isComment flag is set hides the replies button for every cell it edits.
        this.repliesHidden = editor.isComment;

        this.layoutResId = R.layout.cell_comment;
    }

    public final boolean hasParent;

    /**
     * The other cell must wrap an equal Comment with equal text, and the profiles must match. Both
     * must be null, or both present with areBasicDetailsEqual returning true; a null result counts
     * as unequal. For example, a profile on this cell but none on the other gives false even for
     * the same comment.
     */
    @Override
    public final boolean isSameItem(ContentItem otherItem) {
        Intrinsics.checkNotNullParameter(otherItem, "other");
        if (!(otherItem instanceof CommentCell)) {
            return false;
        }

        Boolean areBasicDetailsEqual;
        Profile profile = commentContext.profile;
        boolean basicDetailsEqual = profile == null && (
                (CommentCell) otherItem).commentContext.profile == null;

        if (profile != null) {
            Profile otherProfile = ((CommentCell) otherItem).commentContext.profile;
            areBasicDetailsEqual = false;
            if (otherProfile != null) {
                Boolean eq = profile.areBasicDetailsEqual(otherProfile);
                if (eq != null) {
                    areBasicDetailsEqual = eq;
                }
            }
            if (areBasicDetailsEqual) {
                basicDetailsEqual = true;
            }
        }

        Comment otherComment = ((CommentCell) otherItem).comment;
        Comment thisComment = this.comment;
        if (Intrinsics.areEqual(otherComment, thisComment) &&
            Intrinsics.areEqual(thisComment.getText(), otherComment.getText())) {
            return basicDetailsEqual;
        }
        return false;
    }

    /**
     * Cells match here by comment id alone, whatever their text, deleted flag or profile.
     */
    @Override
    public final boolean isContentSame(ContentItem otherItem) {
        Intrinsics.checkNotNullParameter(otherItem, "other");
        if (!(otherItem instanceof CommentCell)) {
            return false;
        }
        return this.comment.getId() == ((CommentCell) otherItem).comment.getId();
    }

    @Override
    public final StyleResolver createViewState() {
        Map style = this.getStyle();
        return new CommentViewState(
            this.commentContext,
            style
        );
    }

    /**
     * A deleted comment shows the translated deleted-comment text instead of its own. Otherwise
     * the comment's text is returned as is, and it may be null.
     */
    @Override
    public final String getTitle() {
        String title;
        if (this.comment.getDeleted()) {
            title = this.getContentDescriptions().translateKey(
                StringKey.COMMENTS_DELETED_TEXT
            );
        } else {
            title = this.comment.getText();
        }
        return title;
    }

    /** The texts the row shows, in the user's language. */
    public final i18n.Translator getStrings() {
        return this.commentContext.getStrings();
    }

    /** The owner's action icon's description: the replies button text, without a count. */
    public final String getReplyDescription() {
        return getStrings().translateKey(StringKey.COMMENTS_REPLIES_BUTTON);
    }

    /** The body shows for a deleted comment's placeholder or a comment that has text. */
    public final boolean isBodyVisible() {
        String text = this.comment.getText();
        return this.comment.getDeleted() || (text != null && !text.isEmpty());
    }

    @Override
    public final ChildContext getContext() {
        return this.commentContext;
    }

    @Override
    public final String getSubtitle() {
        return this.formattedDate;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutResId;
    }

    /**
     * Binding goes through the root context's binder, with this cell's context and its stored
     * styleMap.
     */
    @Override
    public final void bind(View cellView) {
        Intrinsics.checkNotNullParameter(cellView, "view");
        ChildContext childContext = this.commentContext;
        Map objStyleMap = this.styleMap;
        childContext.getRootContext().getBinder().bind(childContext, cellView, objStyleMap);
    }
}
