/*
 * Binds the comments screen to a single CommentsViewModel variable. The screen has a comment list,
 * a mention-aware editor, a suggestion list, a send icon, a progress bar, swipe-to-refresh and two
 * included layouts, a collapsing navbar and an empty view. setArticle, a full invalidation and
 * changes reported under local ids 0 to 7 each set one bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, rereads only the values whose masks they hit,
 * re-registers the observed values and writes only the matching views. The included bindings
 * receive the same view model and lifecycle owner and are flushed at the end of each pass. A
 * RefreshListener built around this binding, as its Refreshable, is attached to the swipe layout;
 * refresh toggles the refreshing value around a reload.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.comments.CommentsScreen;
import app.comments.CommentsViewModel;
import app.databinding.BindingBase;
import app.widget.Bits;
import androidx.paging.PagedList;
import app.input.CommentInputHandler;
import app.includes.PropertyMapping;
import app.listeners.Refreshable;
import app.feed.MentionSearchManager;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.mentions.MentionSpanConfig;
import androidx.lifecycle.LifecycleOwner;
import app.network.MutableObservableValue;
import app.network.ObservableValue;
import app.listeners.RefreshListener;
import app.style.IconSource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.profiles.ProfileListCell;
import com.linkedin.android.spyglass.tokenization.interfaces.Tokenizer;
import utils.DrawableUtils;
import app.ui.util.ViewUtils;

import com.renmetix.androidcore.grid.PagedGridView;
import com.linkedin.android.spyglass.ui.MentionsEditText;

public final class PostDetailBinding extends ArticleBindingBase implements Refreshable {
    /**
     * Fifteen binding slots. The static block registers comments_empty_view with slot 14 under
     * index 1 and default_collapsing_navbar with slot 13 under index 2, matching the casts in the
     * constructor.
     */
    public static final PropertyMapping sIncludes = new PropertyMapping(15);
    /**
     * Text watcher for the editor, created on the first rebind with a view model and then reused,
     * with its target pointed at the current view model.
     */
    public CommentInputHandler inputHandler;
    /**
     * Click handler for the send icon, cached the same way, with impl set to the current view
     * model.
     */
    public ClickHandler sendClickHandler;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x200. Bits 0x1 to
     * 0x80 stand for local ids 0 to 7, 0x100 for a new article and 0x200 for a full invalidation.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final CommentsEmptyViewBinding emptyViewBinding;
    /**
     * Built once around this binding and attached to the swipe layout only on full invalidations
     * (bit 0x200).
     */
    public final RefreshListener refreshListener;
    /** The comments on/off switch, which the comments screen reverts when a change fails. */
    public final android.widget.CompoundButton commentsSectionControls;

    static {
        String[] emptyViewNames = {"comments_empty_view"};
        sIncludes.setIncludes(1, new int[]{14}, new int[]{com.renmetix.tzorg.R.layout.comments_empty_view}, emptyViewNames);
        String[] navbarNames = {"default_collapsing_navbar"};
        sIncludes.setIncludes(2, new int[]{13}, new int[]{com.renmetix.tzorg.R.layout.default_collapsing_navbar}, navbarNames);
    }

    public PostDetailBinding(View view) {
        this(view, BindingBase.mapBindings(view, 15, sIncludes, null));
    }

    private PostDetailBinding(View view, Object[] bindings) {
        super(null, view, (PagedGridView) bindings[4], (CoordinatorLayout) bindings[2], (MentionsEditText) bindings[11],
                (ArticleMagazinePagerView) bindings[13], (ConstraintLayout) bindings[8], (ProgressBar) bindings[5],
                (ImageView) bindings[12], (View) bindings[9], (PagedGridView) bindings[7],
                (ConstraintLayout) bindings[6], (SwipeRefreshLayout) bindings[3], (View) bindings[10]);
        commentsGrid.setTag(null);
        coordinatorLayout.setTag(null);
        commentEditText.setTag(null);
        // Both included bindings get containingBinding pointed at this binding. Later methods call
        // them without a null check, so the layout is expected to provide both.
        S1.GeneratedBindingBase navbar = navbarBinding;
        if (navbar != null) {
            navbar.containingBinding = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        emptyViewBinding = (CommentsEmptyViewBinding) bindings[14];
        if (emptyViewBinding != null) {
            emptyViewBinding.containingBinding = this;
        }
        editLayout.setTag(null);
        progressBar.setTag(null);
        iconView.setTag(null);
        dividerView.setTag(null);
        mentionsGrid.setTag(null);
        mentionsLayout.setTag(null);
        swipeRefreshLayout.setTag(null);
        placeholderView.setTag(null);
        // Found by id rather than through the binding slots; findViewById returns null when the
        // layout has no such id.
        commentsSectionControls = view.findViewById(com.renmetix.tzorg.R.id.comments_section_controls);
        setRootTag(view);
        refreshListener = new RefreshListener(this, 29);
        invalidateAll();
    }

    @Override
    public final void setArticle(CommentsViewModel viewModel) {
        article = viewModel;
        synchronized (this) {
            // Bit 0x100 is in every mask executeBindings checks except the 0x200 one for the
            // refresh listener, so a new article rereads everything derived from it.
            mDirtyFlags |= 0x100L;
        }
        // Property id 2 is also the only id setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void refresh() {
        // With no article nothing happens. Otherwise refreshing is set true, load(false) runs, and
        // refreshing is set false as soon as load returns. Because refreshing is observed under
        // local id 1, each write can reach swipeRefreshLayout.setRefreshing through bit 0x2.
        CommentsViewModel viewModel = article;
        if (viewModel != null) {
            MutableObservableValue refreshingValue = viewModel.refreshing;
            DrawableUtils.setValue(refreshingValue, Boolean.TRUE);
            viewModel.load(false);
            DrawableUtils.setValue(refreshingValue, Boolean.FALSE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Take and clear the pending bits under the lock, so changes arriving during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CommentsViewModel viewModel = article;
        // sendAlpha keeps 0 unless the canSend bits are dirty, and it is only written to the icon
        // under that same mask.
        float sendAlpha = 0.0F;
        int backgroundColor;
        int textBackgroundColor;
        String hint;
        boolean refreshing;
        PagedList suggestionCells;
        int progressVisibility;
        QueryTokenReceiver queryReceiver;
        ProfileListCell suggestionsStyle;
        boolean suggestionsVisible;
        Spannable mentionText;
        int suggestionsBackgroundColor;
        int separatorColor;
        CommentInputHandler handler;
        IconSource sendIcon;
        ClickHandler sendHandler;
        TextStyle textStyle;
        MentionSpanConfig spanConfig;
        String sendDescription;
        Tokenizer tokenizer;
        String progressDescription;
        PagedList commentCells;
        CommentsScreen style;
        int themeColor;
        // 0x3ef covers every bit this pass reads except 0x10. A change reported only under local
        // id 4 writes none of this binding's views, though the included bindings are still flushed
        // at the end.
        if ((0x3efL & dirtyFlags) != 0L) {
            // 0x300 means the article changed or everything was invalidated; only then are the
            // style, the handlers and the descriptions reread.
            long viewModelFlags = dirtyFlags & 0x300L;
            // Leaving the labelled block with break when a style exists skips the resets at its
            // end. A view model without a style, or no view model at all, falls through and zeroes
            // the colours, the hint and the text style.
            styleBlock: {
                if (viewModelFlags != 0L) {
                    if (viewModel != null) {
                        style = viewModel.style;
                        // Handlers are created once and rebound to the current view model, so the
                        // editor and the send icon keep the same listener objects across passes.
                        handler = inputHandler;
                        if (handler == null) {
                            handler = new CommentInputHandler(10, false);
                            inputHandler = handler;
                        }
                        handler.target = viewModel;
                        sendDescription = (String) viewModel.sendDescription.getValue();
                        sendHandler = sendClickHandler;
                        if (sendHandler == null) {
                            sendHandler = new ClickHandler(3);
                            sendClickHandler = sendHandler;
                        }
                        sendHandler.impl = viewModel;
                    } else {
                        style = null;
                        handler = null;
                        sendDescription = null;
                        sendHandler = null;
                    }
                    if (style != null) {
                        textStyle = style.getTextStyle();
                        backgroundColor = style.getColorProperty(StyleKey.BACKGROUND_COLOR);
                        separatorColor = style.getColorProperty(StyleKey.SEPARATOR_COLOR);
                        textBackgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                        sendIcon = style.sendIcon;
                        hint = style.hint;
                        themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                        progressDescription = (String) style.progressDescription.getValue();
                        break styleBlock;
                    }
                    progressDescription = null;
                    themeColor = 0;
                    sendIcon = null;
                } else {
                    progressDescription = null;
                    themeColor = 0;
                    sendIcon = null;
                    style = null;
                    handler = null;
                    sendDescription = null;
                    sendHandler = null;
                }
                textStyle = null;
                backgroundColor = 0;
                separatorColor = 0;
                textBackgroundColor = 0;
                hint = null;
            }
            // 0x341: the mentions object is needed for the suggestion styling (0x300), the
            // suggestion cells (0x1) or the suggestion visibility (0x40).
            if ((dirtyFlags & 0x341L) != 0L) {
                MentionSearchManager mentions;
                if (viewModel != null) {
                    mentions = viewModel.getMentions();
                } else {
                    mentions = null;
                }
                // Mention styling, tokenizer, span config and query receiver change only with the
                // article, so they are reread under 0x300 alone.
                if (viewModelFlags != 0L) {
                    if (mentions != null) {
                        suggestionsStyle = (ProfileListCell) mentions.style.getValue();
                        tokenizer = (Tokenizer) mentions.tokenizer.getValue();
                        spanConfig = mentions.getSpanConfig();
                        queryReceiver = (QueryTokenReceiver) mentions.queryReceiver.getValue();
                    } else {
                        queryReceiver = null;
                        suggestionsStyle = null;
                        spanConfig = null;
                        tokenizer = null;
                    }
                    // The suggestion list background comes from the mention style's
                    // BACKGROUND_COLOR, or 0 without a style.
                    if (suggestionsStyle != null) {
                        suggestionsBackgroundColor = suggestionsStyle.getColorProperty(StyleKey.BACKGROUND_COLOR);
                    } else {
                        suggestionsBackgroundColor = 0;
                    }
                } else {
                    suggestionsBackgroundColor = 0;
                    suggestionsStyle = null;
                    spanConfig = null;
                    tokenizer = null;
                    queryReceiver = null;
                }
                if ((dirtyFlags & 0x301L) != 0L) {
                    ObservableValue cellsValue;
                    if (mentions != null) {
                        // suggestionCells holds an ObservableValue of cells, and that inner value
                        // is observed under local id 0. A new page list therefore arrives as bit
                        // 0x1 without the mentions object changing.
                        cellsValue = (ObservableValue) mentions.suggestionCells.getValue();
                    } else {
                        cellsValue = null;
                    }
                    updateLiveDataRegistration(0, cellsValue);
                    if (cellsValue != null) {
                        suggestionCells = (PagedList) cellsValue.getValue();
                    } else {
                        suggestionCells = null;
                    }
                } else {
                    suggestionCells = null;
                }
                if ((dirtyFlags & 0x340L) != 0L) {
                    ObservableValue visibleValue;
                    if (mentions != null) {
                        visibleValue = mentions.suggestionsVisible;
                    } else {
                        visibleValue = null;
                    }
                    // Observed under local id 6; its changes come back as bit 0x40.
                    updateLiveDataRegistration(6, visibleValue);
                    suggestionsVisible = BindingBase.safeUnbox(visibleValue != null ? (Boolean) visibleValue.getValue() : null);
                } else {
                    suggestionsVisible = false;
                }
            } else {
                suggestionsVisible = false;
                suggestionsBackgroundColor = 0;
                suggestionCells = null;
                suggestionsStyle = null;
                spanConfig = null;
                tokenizer = null;
                queryReceiver = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableValue refreshingValue;
                if (viewModel != null) {
                    refreshingValue = viewModel.refreshing;
                } else {
                    refreshingValue = null;
                }
                // Observed under local id 1, reported as bit 0x2.
                updateLiveDataRegistration(1, refreshingValue);
                refreshing = BindingBase.safeUnbox(refreshingValue != null ? (Boolean) refreshingValue.getValue() : null);
            } else {
                refreshing = false;
            }
            long canSendFlags = dirtyFlags & 0x304L;
            if (canSendFlags != 0L) {
                ObservableValue canSendValue;
                if (viewModel != null) {
                    canSendValue = viewModel.canSend;
                } else {
                    canSendValue = null;
                }
                updateLiveDataRegistration(2, canSendValue);
                boolean canSend = BindingBase.safeUnbox(canSendValue != null ? (Boolean) canSendValue.getValue() : null);
                if (canSendFlags != 0L) {
                    dirtyFlags |= canSend ? 2048L : 1024L;
                }
                // Example: canSend false gives 0.5, a dimmed send icon; true gives full opacity.
                sendAlpha = canSend ? 1.0F : 0.5F;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableValue cellsValue;
                if (viewModel != null) {
                    cellsValue = viewModel.commentCells;
                } else {
                    cellsValue = null;
                }
                // Observed under local id 3, reported as bit 0x8.
                updateLiveDataRegistration(3, cellsValue);
                if (cellsValue != null) {
                    commentCells = (PagedList) cellsValue.getValue();
                } else {
                    commentCells = null;
                }
            } else {
                commentCells = null;
            }
            long loadingFlags = dirtyFlags & 0x320L;
            if (loadingFlags != 0L) {
                ObservableValue loadingValue;
                if (viewModel != null) {
                    loadingValue = viewModel.loading;
                } else {
                    loadingValue = null;
                }
                // Observed under local id 5, reported as bit 0x20.
                updateLiveDataRegistration(5, loadingValue);
                boolean loading = BindingBase.safeUnbox(loadingValue != null ? (Boolean) loadingValue.getValue() : null);
                int loadingFlag = 1;
                if (!loading) {
                    loadingFlag = 0;
                }
                if (loadingFlags != 0L) {
                    dirtyFlags |= loadingFlag != 0 ? 8192L : 4096L;
                }
                // Loading shows the progress bar with visibility 0 (View.VISIBLE); not loading
                // hides it with 8 (View.GONE).
                if (loadingFlag == 0) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableValue mentionTextValue;
                if (viewModel != null) {
                    mentionTextValue = viewModel.mentionText;
                } else {
                    mentionTextValue = null;
                }
                // Observed under local id 7, reported as bit 0x80; the Spannable is written to the
                // editor as its text.
                updateLiveDataRegistration(7, mentionTextValue);
                if (mentionTextValue != null) {
                    mentionText = (Spannable) mentionTextValue.getValue();
                } else {
                    mentionText = null;
                }
            } else {
                mentionText = null;
            }
        } else {
            // Nothing relevant is dirty, so every local takes a default. The write guards below
            // use the same bits, so none of these defaults reaches a view.
            sendAlpha = 0.0F;
            style = null;
            queryReceiver = null;
            hint = null;
            sendHandler = null;
            themeColor = 0;
            sendIcon = null;
            tokenizer = null;
            textStyle = null;
            spanConfig = null;
            backgroundColor = 0;
            handler = null;
            textBackgroundColor = 0;
            suggestionsVisible = false;
            suggestionCells = null;
            progressVisibility = 0;
            mentionText = null;
            commentCells = null;
            sendDescription = null;
            progressDescription = null;
            suggestionsStyle = null;
            suggestionsBackgroundColor = 0;
            separatorColor = 0;
            refreshing = false;
        }
        // Everything derived from the article or its style is written together, and the same view
        // model is passed to both included bindings.
        if ((dirtyFlags & 0x300L) != 0L) {
            commentsGrid.setBackground(new ColorDrawable(backgroundColor));
            commentsGrid.setStyle(style);
            commentEditText.setBackground(new ColorDrawable(textBackgroundColor));
            commentEditText.setHint(hint);
            commentEditText.setMentionSpanConfig(spanConfig);
            commentEditText.setQueryTokenReceiver(queryReceiver);
            ViewUtils.setTextStyle(commentEditText, textStyle);
            commentEditText.setTokenizer(tokenizer);
            // Points the editor's text watcher at the cached input handler, or passes null for it
            // when there is no view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(commentEditText, null, handler, null, null);
            navbarBinding.setViewModel(viewModel);
            Bits.applyBackgroundColor(backgroundColor, rootLayout);
            emptyViewBinding.setViewModel(viewModel);
            Bits.applyBackgroundColor(backgroundColor, editLayout);
            ViewUtils.setProgressTint(progressBar, themeColor);
            ViewUtils.setClickListener(iconView, sendHandler);
            ViewUtils.setIcon(iconView, sendIcon, null, themeColor);
            Bits.setBackgroundColor(dividerView, separatorColor);
            mentionsGrid.setBackground(new ColorDrawable(suggestionsBackgroundColor));
            mentionsGrid.setStyle(suggestionsStyle);
            ViewUtils.setRefreshColor(swipeRefreshLayout, themeColor);
            Bits.setBackgroundColor(placeholderView, backgroundColor);
            // setContentDescription needs API 4 and the setAlpha call below needs API 11, hence
            // the sdkInt checks.
            if (BindingBase.sdkInt >= 4) {
                progressBar.setContentDescription(progressDescription);
                iconView.setContentDescription(sendDescription);
            }
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            commentsGrid.setCells(commentCells);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(commentEditText, mentionText);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0L && BindingBase.sdkInt >= 11) {
            iconView.setAlpha(sendAlpha);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            mentionsGrid.setCells(suggestionCells);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            ViewUtils.setVisible(mentionsLayout, suggestionsVisible);
        }
        // Attached only on a full invalidation, since the listener object never changes.
        if ((dirtyFlags & 0x200L) != 0L) {
            swipeRefreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
        // Both included bindings are flushed on every pass, so their pending changes are applied
        // together with this binding's.
        navbarBinding.executePendingBindings();
        emptyViewBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding or either included binding still has dirty state.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (navbarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x200, which lies in every mask executeBindings checks.
            // It then invalidates both included bindings so they rebind fully too.
            mDirtyFlags = 512L;
        }
        navbarBinding.invalidateAll();
        emptyViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean handled = true;
        // Each local id k maps to bit 1 << k, and only field id 0 counts as a change; for example,
        // the loading value under id 5 sets 0x20. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                {
                    ObservableValue changed = (ObservableValue) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    ObservableValue changed = (ObservableValue) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    ObservableValue changed = (ObservableValue) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    ObservableValue changed = (ObservableValue) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 4:
                {
                    // Local id 4 carries an ArticleMagazinePagerView rather than an
                    // ObservableValue; its bit 0x10 is set the same way.
                    ArticleMagazinePagerView changed = (ArticleMagazinePagerView) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 5:
                {
                    ObservableValue changed = (ObservableValue) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 6:
                {
                    ObservableValue changed = (ObservableValue) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 7:
                {
                    ObservableValue changed = (ObservableValue) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The lifecycle owner is forwarded to both included bindings so all three share it.
        super.setLifecycleOwner(owner);
        navbarBinding.setLifecycleOwner(owner);
        emptyViewBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only variable id 2, the article, belongs to this binding; any other id returns false.
        if (2 == variableId) {
            setArticle((CommentsViewModel) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
