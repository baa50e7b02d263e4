package app.channel;

import app.component.AssetLoader;

/**
 * Coroutine step that reads the four bundled JSON assets into one RemoteConfigData.
 */
public final class LoadConfigJob extends tb.i_2 implements Ab.n_2 {
   public final AssetLoader holder;

   public LoadConfigJob(AssetLoader holder, rb.d_2 continuation) {
      super(2, continuation);
      this.holder = holder;
   }

   @Override
   public final rb.d_2 d(Object value, rb.d_2 continuation) {
      return new LoadConfigJob(this.holder, continuation);
   }

   @Override
   public final Object j(Object result) {
      sb.a_2 suspended = sb.a_2.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      AssetLoader holder = this.holder;
      // Arguments follow the constructor order, remote and selectors before the two i18n maps.
      return new RemoteConfigData(holder.readJsonAsset("core_remote.json"), holder.readJsonAsset("core_selectors.json"), holder.readJsonAsset("core_i18n.json"), holder.readJsonAsset("project_i18n.json"));
   }

   @Override
   public final Object l(Object scope, Object continuation) {
      // Runs a fresh copy with a unit result and returns the built data.
      return ((LoadConfigJob)this.d((Rc.C_2)scope, (rb.d_2)continuation)).j(nb.A_2.a);
   }
}
