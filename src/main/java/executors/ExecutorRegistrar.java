/*
 * Supplies coroutine dispatchers to a Firebase component container. When create runs, the instance
 * looks up the Executor registered under one concurrency qualifier annotation and wraps it with
 * the kotlinx.coroutines Executor-to-dispatcher conversion. The four constants are shared
 * instances, one per qualifier. They hold no state beyond kind, so one object can serve every
 * registration that needs that dispatcher.
 */
package executors;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorsKt;

/**
 * Component factory that wraps a qualified Executor in a coroutine dispatcher. kind picks the
 * qualifier: 0 background, 1 lightweight, 2 blocking, any other value UI thread.
 */
public final class ExecutorRegistrar implements ComponentFactory {
   /**
    * UI_THREAD uses 3 but reaches create's default branch, as a negative kind would too.
    */
   public static final ExecutorRegistrar BACKGROUND = new ExecutorRegistrar(0);
   public static final ExecutorRegistrar LIGHTWEIGHT = new ExecutorRegistrar(1);
   public static final ExecutorRegistrar BLOCKING = new ExecutorRegistrar(2);
   public static final ExecutorRegistrar UI_THREAD = new ExecutorRegistrar(3);
   public final int kind;

   public ExecutorRegistrar(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object create(ComponentContainer c) {
      // Each call builds a new Qualified key, looks it up, and wraps the result in a new
      // dispatcher object.
      switch(this.kind) {
         case 0: {
            Object executor = c.get(new Qualified(Background.class, Executor.class));
            // Throws with this diagnostic text if the lookup yields null, so a null executor never
            // reaches the dispatcher wrapper.
            Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
            return ExecutorsKt.from((Executor) executor);
         }
         case 1: {
            Object executor = c.get(new Qualified(Lightweight.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
            return ExecutorsKt.from((Executor) executor);
         }
         case 2: {
            Object executor = c.get(new Qualified(Blocking.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
            return ExecutorsKt.from((Executor) executor);
         }
         default: {
            Object executor = c.get(new Qualified(UiThread.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
            return ExecutorsKt.from((Executor) executor);
         }
      }
   }
}
