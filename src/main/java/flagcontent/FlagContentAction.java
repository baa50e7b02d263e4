/*
 * Runs one of three no-argument actions for a flag-content fragment, picked by the id given at
 * construction. Id 0 leaves the screen by popping the navigation back stack. Id 1 submits the
 * typed reason if it is not blank and then leaves the same way. Any other id closes the content's
 * router. Every id but 0 reads the fragment's viewModel and fails with an uninitialized-property
 * error if it was never set.
 */
package flagcontent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import kotlin.text.StringsKt;


import android.view.View;

import app.search2.LorvaTo;
import app.search2.ChildContext;

import com.renmetix.androidcore.content.flagContent.FlagUserGeneratedContentFragment;
import com.renmetix.androidcore.engine.database.entity.Article;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class FlagContentAction extends Lambda implements Function0 {
   /**
    * 0 and 1 each select their own branch; every other value falls through to the router close.
    */
   public final int id;
   public final FlagUserGeneratedContentFragment fragment;

   public FlagContentAction(FlagUserGeneratedContentFragment fragment, int id) {
      super(0);
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0: {
            View view = this.fragment.getView();
            // getView is null once the fragment has no view, and in that case nothing is popped.
            if (view != null) {
               androidx.navigation.Navigation.findNavController(view).popBackStack();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            FlagUserGeneratedContentFragment fragment = this.fragment;
            FlagContentViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               // Never reached, since the call above always throws; it lets the compiler treat the
               // path as ended.
               throw null;
            }
            String value = (String) viewModel.textState.getValue();
            // Text for which StringsKt.isBlank holds is dropped, so nothing is submitted for it, but the screen
            // is still left below.
            if (StringsKt.isBlank(value)) {
               value = null;
            }
            if (value != null) {
               Article article;
               // Breaking out of this labeled block keeps the article found through the parent
               // chain and skips the postContent fallback.
               findArticle: {
                  // For a comment, the article comes from the parent post, one or two levels up.
                  if (viewModel.commentContent != null) {
                     ChildContext parent = viewModel.content.parent;
                     LorvaTo post;
                     if (parent instanceof LorvaTo) {
                        post = (LorvaTo) parent;
                     } else {
                        post = null;
                     }
                     if (post == null) {
                        // A comment nested under another comment finds the post at the
                        // grandparent; deeper nesting is not searched and falls through.
                        ChildContext grandParent;
                        if (parent != null) {
                           grandParent = parent.parent;
                        } else {
                           grandParent = null;
                        }
                        if (grandParent instanceof LorvaTo) {
                           post = (LorvaTo) grandParent;
                        } else {
                           post = null;
                        }
                     }
                     if (post != null) {
                        article = post.articleDetail.getArticle();
                        if (article != null) {
                           break findArticle;
                        }
                     }
                  }
                  // Reached when content is not a comment, or when no article was found above.
                  // postContent is set only when content is itself an LorvaTo, so for a plain
                  // comment this gives null.
                  LorvaTo postContent = viewModel.postContent;
                  if (postContent != null) {
                     article = postContent.articleDetail.getArticle();
                  } else {
                     article = null;
                  }
               }
               if (article != null) {
                  // Text and article go to a ChannelDeleter coroutine launched on a new IO scope
                  // and not awaited, so the pop below runs at once and the work is not tied to the
                  // fragment's lifetime. With no article found, nothing is sent.
                  BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChannelDeleter(viewModel, value, article, null));
               }
            }
            View view = fragment.getView();
            if (view != null) {
               androidx.navigation.Navigation.findNavController(view).popBackStack();
            }
            return Unit.INSTANCE;
         }
         default: {
            FlagContentViewModel viewModel = this.fragment.viewModel;
            if (viewModel == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewModel");
               throw null;
            }
            viewModel.content.getRouter().close();
            return Unit.INSTANCE;
         }
      }
   }
}
