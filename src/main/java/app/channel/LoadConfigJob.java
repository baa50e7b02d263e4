/*
 * Coroutine body that reads four bundled JSON assets through AssetLoader and returns them together
 * as a RemoteConfigData. It never suspends: all four reads run in one pass on whatever dispatcher
 * starts it. invoke builds a fresh copy for each call before running it.
 */
package app.channel;

import app.component.AssetLoader;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadConfigJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AssetLoader holder;

   public LoadConfigJob(AssetLoader holder, Continuation continuation) {
      super(2, continuation);
      this.holder = holder;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new LoadConfigJob(this.holder, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      kotlin.ResultKt.throwOnFailure(result);
      AssetLoader holder = this.holder;
      // The argument order follows RemoteConfigData's constructor: remote, selectors, core i18n,
      // then project i18n.
      return new RemoteConfigData(holder.readJsonAsset("core_remote.json"), holder.readJsonAsset("core_selectors.json"), holder.readJsonAsset("core_i18n.json"), holder.readJsonAsset("project_i18n.json"));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((LoadConfigJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
   }
}
