/*
 * Handles five kinds of observed values for the comments screen through one callback class,
 * choosing the branch by the mode fixed at construction. Mode 0 receives comment counts, mode 1 a
 * spannable or null that focuses or clears the comment box, mode 2 any non-null event that focuses
 * it, mode 3 a Mentionable to insert or mark, and any other mode a PagedList. Every branch that
 * reads fragment.viewModel throws the uninitialized-property exception when it is null, so these
 * callbacks must only fire after the fragment has assigned its view model. Every branch returns
 * Unit.
 */
package app.comments;

import android.text.Editable;
import android.text.Spannable;

import app.media4.ViewCallback;
import app.search2.ChildContext;
import app.search2.CommentContext;
import app.ui.binding.ArticleBindingBase;

import kotlin.Unit;

import app.collections.CollectionUtils;

import com.renmetix.androidcore.content.comments.CommentsFragment;
import com.renmetix.androidcore.content.mentions.mentionable.ProfileMentionable;
import com.renmetix.androidcore.content.mentions.mentionable.UrlMentionable;
import com.renmetix.androidcore.grid.PagedGridView;
import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import utils.DrawableUtils;

import functions.ActionCallback;

import hosts.ContextHost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.mentions.MetaEntity;

import androidx.paging.PagedList;

import runnables.IndexedRunnable;

import kotlin.sequences.Sequence;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * One-argument function (LambdaBase arity 1) that is also an ActionCallback, so the same instance
 * can be wrapped as a LiveData observer for any of the modes.
 */
public final class CommentsCallback extends LambdaBase implements ActionCallback {
    /**
     * Selects the branch in invoke: 0 to 3 are handled explicitly, and every other value treats
     * the argument as a PagedList.
     */
    public final int mode;
    public final ArticleBindingBase binding;
    public final CommentsFragment fragment;

    public CommentsCallback(CommentsFragment commentsFragment, ArticleBindingBase articleBindingBase, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = commentsFragment;
        this.binding = articleBindingBase;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument's runtime type depends on the mode, so a mismatched mode and value fails
        // with a ClassCastException in the cast at the top of the branch.
        switch (this.mode) {
            case 0:
                Integer num = (Integer) obj;
                CommentsFragment commentsFragment = this.fragment;
                CommentsViewModel commentsViewModel = commentsFragment.viewModel;
                if (commentsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // A null count throws here, before commentCount is touched.
                Intrinsics.checkNotNull(num);
                int intValue = num.intValue();
                // commentCount always ends up holding the newest value, but the grid is only
                // touched when the count grew. Example: stored 5, new 3 stores 3 and returns;
                // stored 5, new 7 stores 7 and falls through to the grid update.
                Integer num2 = commentsViewModel.commentCount;
                if (num2 != null) {
                    if (intValue <= num2.intValue()) {
                        commentsViewModel.commentCount = num;
                        return Unit.INSTANCE;
                    }
                    commentsViewModel.commentCount = num;
                } else {
                    // On the very first count (nothing stored yet) the grid is updated only when
                    // the context is a CommentContext marked selected; any other context just
                    // stores the count.
                    ChildContext childContext = commentsViewModel.context;
                    if (!(childContext instanceof CommentContext) || !((CommentContext) childContext).selected) {
                        commentsViewModel.commentCount = num;
                        return Unit.INSTANCE;
                    }
                }
                ArticleBindingBase articleBindingBase = this.binding;
                CommentsViewModel commentsViewModel2 = commentsFragment.viewModel;
                if (commentsViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Grid scrolling is re-enabled or disabled to match isComment, and pendingCells is
                // raised for the grid to act on.
                PagedGridView pagedGridView = articleBindingBase.gridView;
                pagedGridView.scrollEnabled = commentsViewModel2.isComment;
                pagedGridView.pendingCells = true;
                return Unit.INSTANCE;
            case 1:
                Spannable spannable = (Spannable) obj;
                ArticleBindingBase articleBindingBase2 = this.binding;
                MentionsEditText editText = articleBindingBase2.commentEditText;
                // Null means the box should lose focus; a value focuses it and then moves the
                // cursor to the end of that spannable.
                if (spannable != null) {
                    editText.requestFocus();
                    // post queues the RunnableDispatcher mode 0 cursor move so it runs after this
                    // callback returns instead of inside it.
                    editText.post(new RunnableDispatcher(articleBindingBase2, 0, spannable));
                    CommentsViewModel commentsViewModel3 = this.fragment.viewModel;
                    if (commentsViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The host's scope is cast to LifecycleCoroutineScope; a host with any other
                    // scope type throws ClassCastException here.
                    ContextHost contextHost = commentsViewModel3.context.getHost();
                    ViewCallback viewCallback = new ViewCallback(editText);
                    DrawableUtils.launch((LifecycleCoroutineScope) contextHost.scope, viewCallback);
                } else {
                    editText.clearFocus();
                }
                return Unit.INSTANCE;
            case 2:
                // The event value itself carries nothing used here; it only has to be non-null, or
                // this check throws.
                Intrinsics.checkNotNullParameter(obj, "it");
                MentionsEditText editText2 = this.binding.commentEditText;
                editText2.requestFocus();
                CommentsViewModel commentsViewModel4 = this.fragment.viewModel;
                if (commentsViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ContextHost contextHost2 = commentsViewModel4.context.getHost();
                Intrinsics.checkNotNullExpressionValue(editText2, "editText");
                ViewCallback viewCallback2 = new ViewCallback(editText2);
                DrawableUtils.launch((LifecycleCoroutineScope) contextHost2.scope, viewCallback2);
                return Unit.INSTANCE;
            case 3:
                Mentionable mentionable = (Mentionable) obj;
                if (mentionable != null) {
                    // Profile mentions go to the editor's insertMention. URL mentions get spans over every
                    // occurrence of the URL. Any other Mentionable, or null, changes nothing.
                    boolean isProfile = mentionable instanceof ProfileMentionable;
                    ArticleBindingBase articleBindingBase3 = this.binding;
                    MentionsEditText mentionsEditText = articleBindingBase3.commentEditText;
                    if (isProfile) {
                        mentionsEditText.insertMention(mentionable);
                    } else if (mentionable instanceof UrlMentionable) {
                        CommentsFragment commentsFragment2 = this.fragment;
                        CommentsViewModel commentsViewModel5 = commentsFragment2.viewModel;
                        if (commentsViewModel5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Existing mention ranges, each a MetaEntity whose first index is compared
                        // with the start of each match below.
                        ArrayList mentionRanges = commentsViewModel5.getCommentsSection().getMentionRanges();
                        String str = ((UrlMentionable) mentionable).url;
                        // Pattern.quote makes every character of the URL literal, so a URL such as
                        // "a.b?c" matches only itself and not "axb" with any character in place of
                        // the dot.
                        Regex textPattern = new Regex(Pattern.quote(str));
                        Editable text = mentionsEditText.getText();
                        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                        // findAll scans from index 0 and yields non-overlapping matches in text
                        // order.
                        Sequence matches = textPattern.findAll(text, 0);
                        Iterator sequence = matches.iterator();
                        nextMatch:
                        while (sequence.hasNext()) {
                            MatchResult patternMatch = (MatchResult) sequence.next();
                            try {
                                int startIndex = patternMatch.getRange().getFirst();
                                // The range's last index is inclusive, so one is added for the
                                // span's exclusive end: a five-character URL at 10 gives range
                                // 10..14 and span 10 to 15.
                                int endIndex = patternMatch.getRange().getLast() + 1;
                                // a range already starting at this position is left untouched
                                if (mentionRanges != null && !mentionRanges.isEmpty() && !mentionRanges.isEmpty()) {
                                    Iterator it = mentionRanges.iterator();
                                    while (it.hasNext()) {
                                        // A match is skipped when any existing range begins at the
                                        // same index, so a URL already covered by a range does not
                                        // get a second span.
                                        if (((Number) CollectionUtils.first(((MetaEntity) it.next()).getIndices())).intValue() == startIndex) {
                                            continue nextMatch;
                                        }
                                    }
                                }
                                Spannable text2 = mentionsEditText.getText();
                                CommentsViewModel commentsViewModel6 = commentsFragment2.viewModel;
                                if (commentsViewModel6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed right
                                // before or after the URL does not become part of the mention; any
                                // throwable for one match is swallowed so later matches are still
                                // processed.
                                text2.setSpan(new MentionSpan(mentionable, commentsViewModel6.getCommentsSection().getSpanStyle()), startIndex, endIndex, 33);
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Every mode other than 0 to 3 lands here and receives the pager's PagedList.
                PagedList cellData = (PagedList) obj;
                CommentsFragment commentsFragment3 = this.fragment;
                // isDirty makes the scroll to the selected comment happen only for the first
                // PagedList delivered; later pages pass through without effect.
                if (!commentsFragment3.isDirty) {
                    commentsFragment3.isDirty = true;
                    CommentsViewModel commentsViewModel7 = commentsFragment3.viewModel;
                    if (commentsViewModel7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Number number = commentsViewModel7.selectedCommentId;
                    if (number != null) {
                        int selectedId = number.intValue();
                        ArticleBindingBase articleBindingBase4 = this.binding;
                        IndexedRunnable indexedRunnable = new IndexedRunnable(selectedId, 1, articleBindingBase4);
                        // The IndexedRunnable built with the selected id runs on the grid 500 ms
                        // later rather than immediately.
                        articleBindingBase4.gridView.postDelayed(indexedRunnable, 500L);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Same fields as the first constructor with the binding and fragment arguments in swapped
     * order; both forms are used when observers are registered.
     */
    public CommentsCallback(ArticleBindingBase articleBindingBase, CommentsFragment commentsFragment, int mode) {
        super(1);
        this.mode = mode;
        this.binding = articleBindingBase;
        this.fragment = commentsFragment;
    }
}
