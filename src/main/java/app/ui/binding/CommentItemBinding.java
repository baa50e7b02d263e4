/*
 * Binds one comment row by copying the CommentCell's text, author, date and action state and the
 * CommentViewState's colors, text styles, icons and paddings onto a fixed set of child views.
 * setVariable, onFieldChange and invalidateAll only record which inputs changed, as bits in
 * mDirtyFlags. executeBindings takes and clears those bits and derives extra bits from the values
 * it reads: reply or not, pending, replies hidden, actions shown. It then writes only the view
 * groups whose inputs changed. The reply-count LiveData is observed through local field slot 0, so
 * a count change redraws just the reply label.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.comments2.CommentCell;
import app.comments3.CommentViewState;
import app.gallery.ContentItem;
import app.search2.CommentContext;
import androidx.databinding.DataBindingComponent;
import app.databinding.ViewDataBinding;
import app.feed.MentionSearchManager;
import kotlin.jvm.internal.Intrinsics;
import app.json3.JsonMaps;
import androidx.lifecycle.LiveData;
import app.main.AppComponent;
import app.article.metadata.CommentsContent;
import app.style.DimensionKey;
import app.style.IconSource;
import app.style.LocalImageResource;
import app.style.StyleDimensions;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import app.actions.UserProfile;
import app.widget.Bits;
import i18n.StringKey;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.engine.database.entity.Comment;
import com.renmetix.tzorg.R;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import java.util.Map;

public final class CommentItemBinding extends ViewDataBinding {
    /**
     * Bound cell; when it is null the next pass binds null text, detaches every listener and hides
     * the action views.
     */
    public CommentCell commentViewModel;
    /**
     * Style source; when null, styles and icons bind as null, colors and paddings as 0, and the
     * avatar gets no fallback image.
     */
    public CommentViewState commentStyle;
    /**
     * These four click listeners are cached across passes. Each is built on first need with its
     * own int code, and its presenter is reset to the current cell on every cell pass, so a
     * recycled row never keeps pointing at an earlier cell.
     */
    public ActionClickListener replyListener;
    public ActionClickListener ownerActionListener;
    public ActionClickListener authorListener;
    public ActionClickListener moreListener;
    /**
     * Read and written only under synchronized(this). setVariable, onFieldChange and invalidateAll
     * add bits, and executeBindings swaps the field to zero. Bits above 8 are only ever set on
     * executeBindings' local copy.
     */
    public long mDirtyFlags;
    public final TextView titleView;
    public final MentionsEditText bodyView;
    public final CircularImageView avatarView;
    public final ConstraintLayout contentLayout;
    public final TextView dateView;
    public final ConstraintLayout actionLayout;
    public final ImageView ownerActionIcon;
    public final ConstraintLayout footerLayout;
    public final ImageView moreIcon;
    public final ProgressBar progressBar;
    public final TextView replyView;

    /**
     * Stores the child views and reserves one local observable slot, slot 0, used for the
     * reply-count LiveData. The flags start at zero, so nothing binds until a variable is set or
     * invalidateAll runs.
     */
    public CommentItemBinding(DataBindingComponent component, View view, TextView titleView, MentionsEditText bodyView, CircularImageView avatarView, ConstraintLayout contentLayout, TextView dateView, ConstraintLayout actionLayout, ImageView ownerActionIcon, ConstraintLayout footerLayout, ImageView moreIcon, ProgressBar progressBar, TextView replyView) {
        super(1, view, component);
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.dateView = dateView;
        this.actionLayout = actionLayout;
        this.ownerActionIcon = ownerActionIcon;
        this.footerLayout = footerLayout;
        this.moreIcon = moreIcon;
        this.progressBar = progressBar;
        this.replyView = replyView;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Take and clear the flags in one locked step, so a change that arrives while views are
        // being written sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Snapshot both variables so every branch below works with the same cell and style.
        CommentCell commentCell = this.commentViewModel;
        CommentViewState style = this.commentStyle;
        int isReply;
        String formattedDate;
        ActionClickListener ownerActionClick;
        boolean isOwnComment;
        boolean bodyVisible;
        String displayName;
        boolean pending;
        String authorName;
        ActionClickListener authorClick;
        String moreDescription;
        ActionClickListener moreClick;
        String description;
        String replyText;
        SpannableString commentText;
        boolean replyAllowed;
        int replyVisibility;
        ActionClickListener replyClick;
        boolean flagAllowed;
        // Bit 0: observed reply text, bit 1: comment cell, bit 2: style, bit 3: full rebind
        if ((0xfL & dirtyFlags) != 0L) {
            // Mask 0xe is cell, style or full rebind, because the avatar and left padding depend
            // on the author name, the reply state and the style together. For example, a
            // style-only change (bit 4) still recomputes authorName and isReply here.
            long avatarFlag = dirtyFlags & 0xeL;
            if (avatarFlag != 0L) {
                boolean hasParent;
                if (commentCell != null) {
                    authorName = commentCell.authorName;
                    hasParent = commentCell.hasParent;
                } else {
                    authorName = null;
                    hasParent = false;
                }
                if (hasParent) {
                    isReply = 1;
                } else {
                    isReply = 0;
                }
                // Marks a reply with 0x800 and a top-level comment with 0x400. Either bit later
                // enables the left-padding step, and 0x800 alone doubles it.
                if (avatarFlag != 0L) {
                    if (isReply != 0) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                authorName = null;
                isReply = 0;
            }
            // Mask 0xa is cell or full rebind. All text and action values are computed only then,
            // so a style-only pass leaves them at their defaults and skips their views.
            long cellFlag = dirtyFlags & 0xaL;
            if (cellFlag != 0L) {
                Comment comment;
                boolean repliesHidden;
                if (commentCell != null) {
                    description = commentCell.getReplyDescription();
                    replyClick = this.replyListener;
                    if (replyClick == null) {
                        replyClick = new ActionClickListener(3);
                        this.replyListener = replyClick;
                    }
                    replyClick.presenter = commentCell;
                    // The label comes from the root component's Android context.
                    // checkNotNullExpressionValue throws if getString returned null.
                    moreDescription = ((AppComponent) commentCell.context.getRootContext().root.component).context
                            .getString(R.string.more_menu);
                    Intrinsics.checkNotNullExpressionValue(moreDescription, "getString(...)");
                    formattedDate = commentCell.formattedDate;
                    CommentContext context = commentCell.context;
                    String authorUid = context.author.getUid();
                    UserProfile currentUser = context.getSession().getCurrentUser();
                    // Flagging is considered only when the context author's uid differs from the
                    // signed-in user's uid; that uid is null when nobody is signed in.
                    if (!Intrinsics.areEqual(authorUid, currentUser != null ? currentUser.getUid() : null)) {
                        // Content that is not loaded yet (null) disables flagging. Loaded content
                        // with no properties, or with no Boolean found at enableFlagUserContent,
                        // allows it, so only an explicit false turns it off.
                        CommentsContent content = (CommentsContent) commentCell.profileSummary.getValue();
                        boolean flagEnabled;
                        if (content != null) {
                            Map properties = content.getProperties();
                            if (properties != null) {
                                Boolean enabled = (Boolean) JsonMaps.valueAtPath("enableFlagUserContent", properties, true).getValue();
                                if (enabled != null) {
                                    flagEnabled = enabled;
                                } else {
                                    flagEnabled = true;
                                }
                            } else {
                                flagEnabled = true;
                            }
                        } else {
                            flagEnabled = false;
                        }
                        if (flagEnabled) {
                            flagAllowed = true;
                        } else {
                            flagAllowed = false;
                        }
                    } else {
                        flagAllowed = false;
                    }
                    ownerActionClick = this.ownerActionListener;
                    if (ownerActionClick == null) {
                        ownerActionClick = new ActionClickListener(0);
                        this.ownerActionListener = ownerActionClick;
                    }
                    ownerActionClick.presenter = commentCell;
                    authorClick = this.authorListener;
                    if (authorClick == null) {
                        authorClick = new ActionClickListener(1);
                        this.authorListener = authorClick;
                    }
                    authorClick.presenter = commentCell;
                    // Replies are offered only on settled top-level comments: a pending comment,
                    // or one with a parent, gets no reply action.
                    if (!commentCell.comment.getPending() && !commentCell.hasParent) {
                        replyAllowed = true;
                    } else {
                        replyAllowed = false;
                    }
                    Comment current = commentCell.comment;
                    // Deleted wins over text: a deleted comment shows the localized deleted
                    // message even if its text is still set. A null text becomes an empty span
                    // rather than null.
                    if (current.getDeleted()) {
                        commentText = new SpannableString(commentCell.getStrings().get(StringKey.COMMENTS_DELETED_TEXT));
                    } else if (current.getText() != null) {
                        // Non-null text is built into a span by the cell's MentionSearchManager,
                        // together with the context's entities.
                        commentText = ((MentionSearchManager) commentCell.editorLazy.getValue())
                                .buildSpannableText(current.getText(), commentCell.context.getEntities(), true);
                    } else {
                        commentText = new SpannableString("");
                    }
                    comment = commentCell.comment;
                    displayName = (String) commentCell.context.displayName.getValue();
                    moreClick = this.moreListener;
                    if (moreClick == null) {
                        moreClick = new ActionClickListener(2);
                        this.moreListener = moreClick;
                    }
                    moreClick.presenter = commentCell;
                    bodyVisible = commentCell.isBodyVisible();
                    CommentContext ownerContext = commentCell.context;
                    String ownerUid = ownerContext.author.getUid();
                    UserProfile signedInUser = ownerContext.getSession().getCurrentUser();
                    Comment ownComment;
                    // Owner actions need matching uids plus a comment that is neither deleted nor
                    // pending. The assignment inside the condition only runs once the uids match.
                    if (Intrinsics.areEqual(ownerUid, signedInUser != null ? signedInUser.getUid() : null) && !(ownComment = commentCell.comment).getDeleted() && !ownComment.getPending()) {
                        isOwnComment = true;
                    } else {
                        isOwnComment = false;
                    }
                    repliesHidden = commentCell.repliesHidden;
                } else {
                    // No cell: every cell-driven value is null or false, so the views below are
                    // cleared and all listeners detached.
                    bodyVisible = false;
                    isOwnComment = false;
                    repliesHidden = false;
                    displayName = null;
                    flagAllowed = false;
                    ownerActionClick = null;
                    replyClick = null;
                    formattedDate = null;
                    description = null;
                    authorClick = null;
                    replyAllowed = false;
                    moreDescription = null;
                    commentText = null;
                    moreClick = null;
                    comment = null;
                }
                if (cellFlag != 0L) {
                    // Bits 0x80/0x40 record replies hidden or shown, and 0x20/0x10 below record
                    // pending or not. Like all derived bits, they live only on the local copy.
                    dirtyFlags |= repliesHidden ? 128L : 64L;
                }
                if (comment != null) {
                    pending = comment.getPending();
                } else {
                    pending = false;
                }
                if ((dirtyFlags & 0xaL) != 0L) {
                    dirtyFlags |= pending ? 32L : 16L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so hidden replies remove the reply label
                // from layout.
                if (repliesHidden) {
                    replyVisibility = 8;
                } else {
                    replyVisibility = 0;
                }
            } else {
                bodyVisible = false;
                isOwnComment = false;
                pending = false;
                replyVisibility = 0;
                displayName = null;
                flagAllowed = false;
                ownerActionClick = null;
                replyClick = null;
                formattedDate = null;
                description = null;
                authorClick = null;
                replyAllowed = false;
                moreDescription = null;
                commentText = null;
                moreClick = null;
            }
            // Mask 0xb adds the reply-count bit to cell and full rebind.
            if ((dirtyFlags & 0xbL) != 0L) {
                LiveData replyData;
                if (commentCell != null) {
                    replyData = (LiveData) commentCell.replyCountLazy.getValue();
                } else {
                    replyData = null;
                }
                // The count LiveData is registered in slot 0 on every such pass, so switching
                // cells moves the observation to the new cell's count; a null cell passes null
                // here.
                this.updateLiveDataRegistration(0, replyData);
                if (replyData != null) {
                    replyText = (String) replyData.getValue();
                } else {
                    replyText = null;
                }
            } else {
                replyText = null;
            }
        } else {
            replyAllowed = false;
            isOwnComment = false;
            pending = false;
            replyVisibility = 0;
            flagAllowed = false;
            commentText = null;
            moreClick = null;
            displayName = null;
            ownerActionClick = null;
            replyClick = null;
            formattedDate = null;
            authorClick = null;
            replyText = null;
            moreDescription = null;
            description = null;
            authorName = null;
            bodyVisible = false;
            isReply = 0;
        }
        float noPadding = 0.0F;
        TextStyle replyStyle;
        TextStyle bodyStyle;
        IconSource moreIconSource;
        TextStyle titleStyle;
        int textBackgroundColor;
        TextStyle dateStyle;
        int themeColor;
        IconSource actionIconSource;
        int dateColor;
        LocalImageResource avatarFallback;
        StyleDimensions dimensions;
        float paddingRight;
        // Style values are read only when style or full rebind is dirty (0xc). A cell-only pass
        // keeps them null and 0, and the style views are not written on such a pass.
        if ((dirtyFlags & 0xeL) != 0L) {
            if ((dirtyFlags & 0xcL) != 0L) {
                if (style != null) {
                    dimensions = style.getDimensions();
                    themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                    actionIconSource = style.actionIcon;
                    textBackgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    replyStyle = style.getReplyStyle();
                    bodyStyle = style.getBodyStyle();
                    dateStyle = style.getDateStyle();
                    titleStyle = style.getTitleStyle();
                    moreIconSource = style.moreIcon;
                } else {
                    dimensions = null;
                    dateStyle = null;
                    themeColor = 0;
                    actionIconSource = null;
                    replyStyle = null;
                    bodyStyle = null;
                    moreIconSource = null;
                    titleStyle = null;
                    textBackgroundColor = 0;
                }
                if (dimensions != null) {
                    paddingRight = dimensions.get(DimensionKey.CELL_PADDING_RIGHT);
                } else {
                    paddingRight = 0.0F;
                }
                if (dateStyle != null) {
                    dateColor = dateStyle.color;
                } else {
                    dateColor = 0;
                }
            } else {
                paddingRight = 0.0F;
                dimensions = null;
                dateColor = 0;
                dateStyle = null;
                themeColor = 0;
                actionIconSource = null;
                replyStyle = null;
                bodyStyle = null;
                moreIconSource = null;
                titleStyle = null;
                textBackgroundColor = 0;
            }
            // The avatar fallback starts as the bundled avatar_fallback resource. If the style
            // names another image and the app config resolves it for the current dark-mode
            // setting, that image is used with the bundled one behind it; an unresolved name keeps
            // the bundled default.
            if (style != null) {
                avatarFallback = new LocalImageResource("avatar_fallback", null);
                String fallbackName = style.getStringProperty(StyleKey.AVATAR_FALL_BACK);
                if (fallbackName != null) {
                    app.search2.ChildContext styleContext = style.context;
                    LocalImageResource resolved = styleContext.getAppConfig().getImageResource(fallbackName, styleContext.getRouter().isDarkMode());
                    LocalImageResource combined;
                    if (resolved != null) {
                        combined = LocalImageResource.withFallback(resolved, avatarFallback);
                    } else {
                        combined = null;
                    }
                    if (combined != null) {
                        avatarFallback = combined;
                    }
                }
            } else {
                avatarFallback = null;
            }
        } else {
            paddingRight = 0.0F;
            bodyStyle = null;
            titleStyle = null;
            textBackgroundColor = 0;
            avatarFallback = null;
            dimensions = null;
            dateColor = 0;
            actionIconSource = null;
            themeColor = 0;
            dateStyle = null;
            replyStyle = null;
            moreIconSource = null;
        }
        float paddingLeft;
        float replyPadding;
        // 0xc00 is set whenever 0xe was, so this runs on cell, style or full passes. Dimensions
        // are fetched again because a cell-only pass left them null.
        if ((dirtyFlags & 0xc00L) != 0L) {
            if (style != null) {
                dimensions = style.getDimensions();
            }
            if (dimensions != null) {
                paddingLeft = dimensions.get(DimensionKey.CELL_PADDING_LEFT);
            } else {
                paddingLeft = 0.0F;
            }
            // Replies are indented by twice the left padding
            replyPadding = (dirtyFlags & 0x800L) != 0L ? 2.0F * paddingLeft : 0.0F;
        } else {
            paddingLeft = 0.0F;
            replyPadding = 0.0F;
        }
        long actionFlag = dirtyFlags & 0xaL;
        boolean showActions;
        if (actionFlag != 0L) {
            // A pending comment shows the spinner in the action row, so the row counts as needed
            // even though the owner icon is hidden until the comment settles.
            if (pending) {
                showActions = true;
            } else {
                showActions = isOwnComment;
            }
            if (actionFlag != 0L) {
                dirtyFlags |= showActions ? 512L : 256L;
            }
        } else {
            showActions = false;
        }
        long styleFlag = dirtyFlags & 0xeL;
        // Example: with CELL_PADDING_LEFT 12, a reply gets 24 and a top-level comment 12. Outside
        // 0xe passes the value is 0, and it is not applied.
        float startPadding = styleFlag != 0L ? isReply != 0 ? replyPadding : paddingLeft : noPadding;
        long bindFlag = dirtyFlags & 0xaL;
        // The action row is visible when it holds anything. For example, someone else's loaded
        // comment with flagging enabled has showActions false but flagAllowed true, so the row
        // shows with only the more icon.
        boolean actionsVisible = bindFlag != 0L ? showActions ? true : flagAllowed : false;
        // Cell-driven views are written only on cell or full passes; the title and the avatar
        // share the author listener.
        if (bindFlag != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, displayName);
            ViewUtils.setClickListener(this.titleView, authorClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, commentText);
            ViewUtils.setVisible(this.bodyView, bodyVisible);
            ViewUtils.setClickListener(this.avatarView, authorClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, formattedDate);
            ViewUtils.setVisible(this.actionLayout, actionsVisible);
            ViewUtils.setClickListener(this.ownerActionIcon, ownerActionClick);
            ViewUtils.setVisible(this.ownerActionIcon, isOwnComment);
            ViewUtils.setClickListener(this.moreIcon, moreClick);
            ViewUtils.setVisible(this.moreIcon, flagAllowed);
            ViewUtils.setVisible(this.progressBar, pending);
            ViewUtils.setClickListener(this.replyView, replyClick);
            this.replyView.setVisibility(replyVisibility);
            // Shown only where replies are allowed and not hidden (a replies screen hides them).
            ViewUtils.setVisible(this.replyView, replyAllowed && replyVisibility == View.VISIBLE);
            // setContentDescription needs API level 4, hence the guard.
            if (ViewDataBinding.SDK_INT >= 4) {
                this.ownerActionIcon.setContentDescription(description);
                this.moreIcon.setContentDescription(moreDescription);
            }
        }
        // Style-driven views are written only on style or full passes. The more icon is tinted
        // with the date text color, while the owner icon and the progress bar use the theme color.
        if ((dirtyFlags & 0xcL) != 0L) {
            ViewUtils.applyTextStyle(this.titleView, titleStyle);
            ViewUtils.applyTextStyle(this.bodyView, bodyStyle);
            ViewUtils.applyTextStyle(this.bodyView, bodyStyle);
            Bits.setBackgroundColor(textBackgroundColor, this.contentLayout);
            ViewUtils.setPaddingRight(this.contentLayout, paddingRight);
            ViewUtils.applyTextStyle(this.dateView, dateStyle);
            ViewUtils.setIcon(this.ownerActionIcon, actionIconSource, null, themeColor);
            Bits.setBackgroundColor(textBackgroundColor, this.footerLayout);
            ViewUtils.setIcon(this.moreIcon, moreIconSource, null, dateColor);
            ViewUtils.setProgressTint(this.progressBar, themeColor);
            ViewUtils.applyTextStyle(this.replyView, replyStyle);
        }
        // The avatar and left padding need both the cell's author and the style, so they are
        // written on cell, style or full passes.
        if (styleFlag != 0L) {
            ViewUtils.loadAvatar(this.avatarView, authorName, avatarFallback, null, null, null, false, false);
            ViewUtils.setPaddingLeft(this.contentLayout, startPadding);
        }
        // The reply count refreshes on its own LiveData bit as well as on cell or full passes. A
        // pass with only bit 0 set writes nothing else.
        if ((dirtyFlags & 0xbL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyView, replyText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still set; executeBindings clears them.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 8 rather than adding it; every mask above includes bit
            // 8, so the next pass rebinds everything.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean flag = false;
        // Only slot 0, the reply-count LiveData, is observed. fieldId 0 marks bit 0, which rebinds
        // just the reply label.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 1L;
            }
            flag = true;
        }
        return flag;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean flag = true;
        // Variable id 1 is the cell (bit 2) and id 6 is the style (bit 4). Each stores the value,
        // marks its bit, notifies observers of that id and asks for a rebind; any other id returns
        // false.
        if (1 == variableId) {
            this.commentViewModel = (CommentCell) object;
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 2L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else if (6 == variableId) {
            this.commentStyle = (CommentViewState) object;
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 4L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        } else {
            flag = false;
        }
        return flag;
    }
}
