/*
 * Dialog click handler that starts deleting a comment by launching DeleteCommentJob with the view
 * model, the comment's context and the reply flag.
 */
package app.comments;

import app.search2.CommentContext;

import android.content.DialogInterface;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

public final class DeleteCommentListener implements DialogInterface.OnClickListener {
   public final CommentsViewModel this$0;
   public final CommentContext $deleteContext;
   public final boolean $isReply;

   public DeleteCommentListener(CommentsViewModel viewModel, CommentContext deleteContext, boolean isReply) {
      this.this$0 = viewModel;
      this.$deleteContext = deleteContext;
      this.$isReply = isReply;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      CommentsViewModel viewModel = this.this$0;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
      CommentContext deleteContext = this.$deleteContext;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deleteContext, "$deleteContext");
      // The job runs on the IO dispatcher in GlobalScope, so it is not cancelled when the dialog
      // or the screen goes away. onClick returns at once, and the which argument is not read, so
      // every button gives the same result.
      BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteCommentJob(viewModel, deleteContext, this.$isReply, null));
   }
}
