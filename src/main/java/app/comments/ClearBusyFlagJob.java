package app.comments;

/**
 * Coroutine step that runs after a comment operation.
 */
public final class ClearBusyFlagJob extends tb.i_2 implements Ab.n_2 {
   public final CommentsViewModel viewModel;
   public final boolean isReply;

   public ClearBusyFlagJob(CommentsViewModel viewModel, rb.d_2 continuation, boolean isReply) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.isReply = isReply;
   }

   @Override
   public final rb.d_2 d(Object value, rb.d_2 continuation) {
      // The value argument is ignored; the copy only carries the view model and reply flag.
      return new ClearBusyFlagJob(this.viewModel, continuation, this.isReply);
   }

   @Override
   public final Object j(Object result) {
      sb.a_2 suspended = sb.a_2.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      CommentsViewModel viewModel = this.viewModel;
      // Replies never emit; only top-level posts on a comment view push TRUE to commentsEvents.
      if (viewModel.isComment && !this.isReply) {
         utils.DrawableUtils.setValue(viewModel.commentsEvents, Boolean.TRUE);
      }

      return nb.A_2.a;
   }

   @Override
   public final Object l(Object scope, Object continuation) {
      // A fresh job is built for each call, and the unit result is returned whatever j returns.
      ClearBusyFlagJob job = (ClearBusyFlagJob)this.d((Rc.C_2)scope, (rb.d_2)continuation);
      nb.A_2 unit = nb.A_2.a;
      job.j(unit);
      return unit;
   }
}
