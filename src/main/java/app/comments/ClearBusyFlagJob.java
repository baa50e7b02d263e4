/*
 * Coroutine body that, without suspending, raises a comments event on the view model by passing
 * TRUE for commentsEvents to DrawableUtils.setValue. invoke creates a fresh job and runs it once,
 * always returning Unit.
 */
package app.comments;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearBusyFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CommentsViewModel viewModel;
   public final boolean isReply;

   public ClearBusyFlagJob(CommentsViewModel viewModel, Continuation continuation, boolean isReply) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.isReply = isReply;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ClearBusyFlagJob(this.viewModel, continuation, this.isReply);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      kotlin.ResultKt.throwOnFailure(result);
      CommentsViewModel viewModel = this.viewModel;
      // Only top-level posts in comment mode trigger the event; a reply, or a view model with
      // isComment false, leaves commentsEvents untouched.
      if (viewModel.isComment && !this.isReply) {
         utils.DrawableUtils.setValue(viewModel.commentsEvents, Boolean.TRUE);
      }

      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // create ignores its value argument and copies the view model and reply flag into the new
      // job.
      ClearBusyFlagJob job = (ClearBusyFlagJob)this.create((CoroutineScope)scope, (Continuation)continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }
}
