/*
 * Wires the comments fragment's view model to its views. It refreshes the title, then registers
 * LiveData observers bound to the fragment's view lifecycle owner, each one a CommentsCallback
 * mode or an ObjectRef wrapped in a ForwardingAdapter. It also attaches the comments section's
 * text watcher to the comment edit text and keeps a weak reference to that edit text on the
 * fragment. The body never suspends. Any throwable during setup is caught and logged under the tag
 * "CommentsFragment" instead of propagating.
 */
package app.comments;

import android.text.TextWatcher;
import android.util.Log;

import app.article.ui.ForwardingAdapter;
import app.lambda.ObjectRef;
import app.ui.binding.ArticleBindingBase;

import kotlin.Unit;

import com.renmetix.androidcore.content.comments.CommentsFragment;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import app.media4.TrackedLiveData;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

/**
 * Two-argument suspend lambda (scope, continuation) holding the fragment and binding it works on.
 */
public final class ObserveViewModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommentsFragment fragment;
    public final ArticleBindingBase binding;

    public ObserveViewModelCoroutine(CommentsFragment commentsFragment, ArticleBindingBase articleBindingBase, Continuation continuation) {
        super(2, continuation);
        this.fragment = commentsFragment;
        this.binding = articleBindingBase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the given continuation, so each run starts with its own
        // coroutine state.
        return new ObserveViewModelCoroutine(this.fragment, this.binding, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        Throwable failure;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CommentsFragment commentsFragment = this.fragment;
        ArticleBindingBase articleBindingBase = this.binding;
        // Rethrows if the value resumed into this coroutine is a failure; this happens before any
        // setup work.
        ResultKt.throwOnFailure(obj);
        // A throwable in either try block jumps past the rest of the setup to the logging below,
        // so observers registered before the failure stay registered and later ones are skipped.
        failed:
        {
            androidx.lifecycle.LiveData trackedLiveData;
            try {
                CommentsViewModel commentsViewModel = commentsFragment.viewModel;
                result = null;
                if (commentsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The title is refreshed before any observer is attached, so observers see the
                // view model after that update.
                commentsViewModel.updateTitle();
                CommentsViewModel commentsViewModel2 = commentsFragment.viewModel;
                if (commentsViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                trackedLiveData = commentsViewModel2.commentCountLive;
            } catch (Throwable th) {
                failure = th;
                break failed;
            }
            MentionsEditText text = articleBindingBase.commentEditText;
            try {
                // Comment counts are only observed when commentCountLive exists; mode 0 decides
                // from each count whether to touch the grid.
                if (trackedLiveData != null) {
                    trackedLiveData.observe(commentsFragment.viewLifecycleOwner(), new ForwardingAdapter(new CommentsCallback(commentsFragment, articleBindingBase, 0), 1));
                }
                CommentsViewModel commentsViewModel3 = commentsFragment.viewModel;
                if (commentsViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                commentsViewModel3.commentsEvents.observe(commentsFragment.viewLifecycleOwner(), new ForwardingAdapter(new ObjectRef(commentsFragment, 14), 1));
                CommentsViewModel commentsViewModel4 = commentsFragment.viewModel;
                if (commentsViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                commentsViewModel4.showMoreState.observe(commentsFragment.viewLifecycleOwner(), new ForwardingAdapter(new CommentsCallback(articleBindingBase, commentsFragment, 1), 1));
                CommentsViewModel commentsViewModel5 = commentsFragment.viewModel;
                if (commentsViewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Paging events are observed only for comment view models; mode 2 focuses the edit
                // text on each one.
                if (commentsViewModel5.isComment) {
                    commentsViewModel5.pagingEvents.observe(commentsFragment.viewLifecycleOwner(), new ForwardingAdapter(new CommentsCallback(articleBindingBase, commentsFragment, 2), 1));
                }
                // A WeakReference lets the edit text be garbage collected even while the fragment
                // still holds this field.
                commentsFragment.editTextRef = new WeakReference(text);
                CommentsViewModel commentsViewModel6 = commentsFragment.viewModel;
                if (commentsViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                text.addTextChangedListener((TextWatcher) commentsViewModel6.getCommentsSection().textWatcher.getValue());
                CommentsViewModel commentsViewModel7 = commentsFragment.viewModel;
                if (commentsViewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Mention events go to mode 3, which either inserts a profile mention or spans URL
                // matches in this same edit text.
                commentsViewModel7.getCommentsSection().mentionEvents.observe(commentsFragment.viewLifecycleOwner(), new ForwardingAdapter(new CommentsCallback(articleBindingBase, commentsFragment, 3), 1));
                CommentsViewModel commentsViewModel8 = commentsFragment.viewModel;
                if (commentsViewModel8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // When commentsPager is null, result stays null and the first-page scroll of the
                // default mode is never set up.
                androidx.lifecycle.LiveData commentsPager = commentsViewModel8.commentsPager;
                if (commentsPager != null) {
                    commentsPager.observe(commentsFragment.viewLifecycleOwner(), new ForwardingAdapter(new CommentsCallback(commentsFragment, articleBindingBase, 4), 1));
                    result = Unit.INSTANCE;
                }
                return result;
            } catch (Throwable th) {
                failure = th;
            }
        }
        // Log.e returns the number of bytes written, which is boxed and returned as the
        // coroutine's result.
        int logResult = Log.e("CommentsFragment", "onCreateView", failure);
        result = new Integer(logResult);
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts its arguments to a scope and a continuation, creates a fresh instance and runs the
        // body at once with Unit as the resume value.
        return ((ObserveViewModelCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
