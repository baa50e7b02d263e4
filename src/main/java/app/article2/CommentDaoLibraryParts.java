package app.article2;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicMarkableReference;
import javax.inject.Provider;
import app.allocation.InstanceFactory;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import app.component.ComponentSource;
import app.counter.Counter;
import app.files.FileStore;
import app.gate.Gate;
import app.pipeline.PipelineStep;
import app.pipelineconfig.StepConfig;
import app.pool.Pools;
import app.storage.StorageAccess;

/*
 * Members of library classes that the recovered CommentDao carried beside the app's comment DAO,
 * moved here unchanged: datatransport's Uploader provider (get), Crashlytics' user-metadata
 * key store and Glide's engine-job pool. They reach library internals under shrunk names that the
 * real libraries keep private; no project file calls them. This file does not compile and stays
 * out of the build (README).
 */
public final class CommentDaoLibraryParts implements Provider {

  public Object database;
  public Object profileProvider;
  public Object profileInsertion;
  public Object commentInsertion;
  public Object executorProvider;
  public Object helper;
  public Object lazyHolder;

  /**
   * Stores the providers as given. Nothing is resolved until get() is called.
   */
  public CommentDaoLibraryParts(final Provider contextHolder, final Provider backendSource,
      final Provider storageSource, final Provider conversationDaoHolder,
      final Provider executorSource, final Provider guardSource,
      final Provider metricsSource) {
    this.database = contextHolder;
    this.profileProvider = backendSource;
    this.profileInsertion = storageSource;
    this.commentInsertion = conversationDaoHolder;
    this.executorProvider = executorSource;
    this.helper = guardSource;
    this.lazyHolder = metricsSource;
  }

  /**
   * Builds a new Uploader on every call, with a fresh WallTimeClock and UptimeClock, and fetches
   * the other dependencies from their providers each time. Only works on a CommentDao from the
   * seven-Provider constructor.
   */
  @Override
  public Object get() {
    Context context = (Context) ((Provider) this.database).get();
    BackendRegistry backendLookup = (BackendRegistry) ((Provider) profileProvider).get();
    EventStore eventStorage = (EventStore) ((Provider) profileInsertion).get();
    WorkScheduler uploadScheduler = (WorkScheduler) ((Provider) commentInsertion).get();
    Executor executor = (Executor) ((Provider) executorProvider).get();
    SynchronizationGuard syncGuard = (SynchronizationGuard) ((Provider) helper).get();
    WallTimeClock bundleBuilder = new WallTimeClock();
    UptimeClock elapsedClock = new UptimeClock();
    ClientHealthMetricsStore metricsStorage = (ClientHealthMetricsStore) ((Provider) lazyHolder).get();
    return new Uploader(context, backendLookup, eventStorage, uploadScheduler, executor, syncGuard,
        bundleBuilder, elapsedClock, metricsStorage);
  }

  public CommentDaoLibraryParts(final String string, final FileStore fileStore, final ComponentSource componentSource) {
    this.commentInsertion = new Gate(this, false);
    this.executorProvider = new Gate(this, true);
    this.helper = new Counter(2);
    this.lazyHolder = new AtomicMarkableReference<>(null, false);
    this.profileInsertion = string;
    this.database = new StorageAccess(fileStore);
    this.profileProvider = componentSource;
  }

  public CommentDaoLibraryParts(final PipelineStep firstStep, final PipelineStep secondStep, final PipelineStep thirdStep,
      final PipelineStep fourthStep, final StepConfig firstConfig, final StepConfig secondConfig) {
    this.lazyHolder = Pools.create(150, new InstanceFactory(this, 25));
    this.database = firstStep;
    this.profileProvider = secondStep;
    this.profileInsertion = thirdStep;
    this.commentInsertion = fourthStep;
    this.executorProvider = firstConfig;
    this.helper = secondConfig;
  }

}
