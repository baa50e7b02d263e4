package executors;

import Bb.Intrinsics;

import app.article2.ChannelDao;
import app.coroutines.ExecutorDispatcher;

import qualifiers.BackgroundQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.UiThreadQualifier;

import components.InstanceFactory;
import components.QualifiedKey;

import java.util.concurrent.Executor;

/**
 * Component factory that wraps a qualified Executor in an ExecutorDispatcher. kind picks the
 * qualifier: 0 background, 1 lightweight, 2 blocking, any other value UI thread.
 */
public final class ExecutorRegistrar implements InstanceFactory {
   /**
    * Shared instances, one per kind; a new kind needs its own case in create.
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
   public final Object create(ChannelDao c) {
      switch(this.kind) {
         case 0: {
            Object executor = c.get(new QualifiedKey(BackgroundQualifier.class, Executor.class));
            // Fails at once if the container returned null for the qualified executor.
            Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
            return new ExecutorDispatcher((Executor) executor);
         }
         case 1: {
            Object executor = c.get(new QualifiedKey(LightweightQualifier.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
            return new ExecutorDispatcher((Executor) executor);
         }
         case 2: {
            Object executor = c.get(new QualifiedKey(BlockingQualifier.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
            return new ExecutorDispatcher((Executor) executor);
         }
         // Every kind above 2 lands here and resolves the UI-thread executor.
         default: {
            Object executor = c.get(new QualifiedKey(UiThreadQualifier.class, Executor.class));
            Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
            return new ExecutorDispatcher((Executor) executor);
         }
      }
   }
}
