/*
 * Routes several library callback interfaces through one class: each instance holds an integer
 * kind, fixed when it is built, and a target object, and every interface method switches on the
 * kind and casts the target to the type that branch expects. The branches build Firebase
 * components, among them the whole Crashlytics core with its settings and startup tasks, post
 * gzip-compressed JSON over HTTP, create a SQLite helper for the no-backup directory, remove
 * snapshot observers, react to messaging and session callbacks, unpack finished tasks, encode
 * session events and save the push token. Nothing links the kind to the target's type, so the
 * caller must pair them; a wrong pair fails only at the cast, when the callback runs.
 */
package app.crashlytics.internal;

import app.analytics.NotificationHelper;
import app.analytics.connector.AnalyticsBridge;
import app.article2.DataCollectionGate;
import app.lambda2.ExceptionHandlerTask;
import app.article2.ControllerTask;
import app.article2.SessionMetadata;
import app.article2.SourceStore;
import app.pelvelin.PelveLinViewModel;
import app.articles.ArticleMappers;
import app.birthdays.BirthdaysViewModel;
import app.widget.Bits;
import app.article.ui.BookmarksViewModel;
import app.cancel.CancelTarget;
import app.cancellation.CancelListener;
import app.channel2.BoundRequest;
import app.channel2.CrashSession;
import app.channel2.IntentHandler;
import app.channelfilter.ArticleAuthors;
import app.checks.StateChecks;
import app.collections.CollectionUtils;
import app.collections.CollectionUtils2;
import app.collections.CollectionUtils3;
import app.component.AppUtils;
import app.component.BackgroundWorker;
import app.component.CompositeTrimmingStrategy;
import app.components.ComponentFactory;
import app.components.DeferredComponent;
import app.components.QualifiedKey;
import app.conversations.ConversationListViewModel;
import app.conversation3.ConversationItem;
import app.conversation3.GroupConversationItem;
import app.converter.ConversationType;
import app.converter.SearchResult;
import app.coroutines.AppDispatchers;
import app.coroutines.CoroutineLaunchers;
import app.crashlytics.ndk.NativeComponentProxy;
import app.crashlytics.setup.AnalyticsEventAdapter;
import app.crashlytics.setup.AnalyticsProxy;
import app.crashlytics.setup.CrashlyticsHandle;
import app.crashlytics.setup.StartupTask;
import app.database.FileMarker;
import app.deferred.DeferredValue;
import app.deferred.PublisherListener;
import app.dialogs.ResultHost;
import app.dispatch.DispatchLambda;
import app.encoders.EncoderConfig;
import app.encoders.JsonEncoderContext;
import app.files.FileStore;
import app.firebase.AppInstance;
import app.firebase.ComponentHandler;
import app.flow.SessionEvent;
import app.flow.SessionEventEncoder;
import kotlin.jvm.functions.Function2;
import app.gallery.ContentItem;
import app.grid.cell.GridCell;
import app.version2.DialogHelper;
import app.http.SettingsEndpoint;
import app.installations.InstallationsApi;
import app.interop.RemoteConfigInterop;
import app.jobs.StartupRunnable;
import app.sorting.SortComparator;
import click.ClickHandler;
import app.lambda2.WriteObserver;
import app.listeners.CrashListener;
import app.logs.SessionLogStore;
import app.main.MainViewModel;
import app.main.SendEventCoroutine;
import app.network.FlowBuildersKt;
import app.observers.Subscriber;
import app.platform.PlatformInfo;
import app.prefs.TokenPreference;
import app.profile.search.PeopleFinderViewModel;
import app.remoteconfig.RemoteConfigProxy;
import app.result.ResultListener;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import app.scheduler.IoScheduler;
import app.scope.CloseableScope;
import app.search2.ConversationContext;
import app.search2.ConversationDetail;
import app.search2.ConversationKindMap;
import app.search2.ItemContext;
import app.search2.ProfileCollectionContext;
import app.search2.ProfileContext;
import app.search2.ProfileContext2;
import app.search2.SearchEngineContext;
import agenda.AgendaViewModel;
import app.search2.ChannelContext;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.renmetix.androidcore.content.agenda.AgendaFragment;
import com.renmetix.androidcore.content.search.SearchFragment;
import app.search3.SearchResultItem;
import app.session.Dependency;
import app.sessions.api.SessionsDependencies;
import app.sessions.api.SubscriberName;
import app.settings.EventLogger;
import app.settings.SettingsController;
import app.settings3.Settings;
import app.settings3.SettingsFile;
import app.settings3.SettingsRequest;
import utils.DrawableUtils;
import app.sink.ValueSink;
import app.snapshot.SnapshotRegistry;
import app.sqlite.FrameworkOpenHelper;
import app.stacktrace.StackTraceFilter;
import app.tasklambda.IndexedContinuation;
import app.tasks.ClockSource;
import app.tasks.TaskHelpers;
import app.tasks.core.MessageListener;
import app.tasks.core.PendingTask;
import app.tasks.core.TaskContinuation;
import app.tasks.core.TaskListener;
import app.tasks.core.TaskSource;
import app.lambda.StringFormatter;
import app.textutil.TextCharsets;
import app.textutil.TextPattern;
import app.transform.Transformer;
import app.transport.JsonParser;
import app.transport.LogRequestBatch;
import app.transport.backend.TransportBackend;
import app.version2.BuildIdInfo;
import app.version2.CommonUtils;
import app.version2.CoreCallable;
import app.version2.CrashlyticsController;
import app.version2.CrashlyticsCore;
import app.version2.FirstResultContinuation;
import app.version2.IdManager;
import app.version2.ReportFile;
import app.version2.SessionSubscriber;
import app.version2.SessionUuid;
import app.version2.TaskUtils;
import app.version2.UncaughtHandler;
import app.widget.CrashReportInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import androidx.activity.result.ActivityResult;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renmetix.androidcore.engine.database.entity.Conversation;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.androidcore.engine.database.models.BasicProfile;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Members of library classes that the recovered DispatchAdapter carried beside the app's own,
 * moved here unchanged: Firebase's component factories and the Crashlytics registrar
 * (createComponent), its native component proxy (onProviderAvailable), the transport backend's
 * request (postRequest), the no-backup SQLite helper factory (create), the snapshot observers'
 * removal (registerListeners, and kind 23's constructor), messaging and crash session callbacks
 * (onMessage), task continuations (awaitTask), the session event encoder (apply, kind 13) and task
 * listeners of intents, requests and futures (onTaskComplete, kinds 8 to 10). They reach library
 * internals that the real libraries keep private; no project file builds these kinds. Beside them,
 * onTaskComplete's default: the push token listener, a compiled copy of the app's own
 * MainViewModel.registerFcmToken and SaveToken, which the build runs from their Kotlin source. This
 * file does not compile and stays out of the build (README).
 */
public final class DispatchAdapterLibraryParts implements ComponentFactory, MessageListener, TaskListener, TaskContinuation, Transformer, Subscriber, SupportSQLiteOpenHelper.Factory, PublisherListener {
    /**
     * Picks the branch in each interface method. Each method handles only its own kinds and sends
     * every other kind to its default branch, so the same value can mean different things in
     * different methods; in apply the default throws.
     */
    public final int kind;
    /**
     * The object a branch acts on; its type depends on kind and on the method called, for example
     * a MainViewModel in onTaskComplete's default or an Intent for kind 8.
     */
    public final Object target;

    /**
     * Fixes the kind at 23, so registerListeners later removes this function from the apply
     * observers. The cast runs at construction and throws ClassCastException there if the function
     * is not a LambdaBase.
     */
    public DispatchAdapterLibraryParts(Function2 function) {
        this.kind = 23;
        this.target = (LambdaBase) function;
    }

    /**
     * General constructor; it stores the pair as given and checks neither the kind nor the
     * target's type.
     */
    public DispatchAdapterLibraryParts(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Only kind 13 is handled; any other kind throws IllegalArgumentException naming the kind.
     */
    @Override // Transformer
    public Object apply(Object obj) {
        Object obj2 = this.target;
        switch (this.kind) {
            case 13: {
                // The argument is cast to SessionEvent; the target is used only through a getClass
                // call, which throws NullPointerException when it is null.
                SessionEvent sessionEvent = (SessionEvent) obj;
                ((EventLogger) obj2).getClass();
                // The event becomes a string through the shared session event encoder; the next
                // check throws if the encoder returns null.
                String encode = SessionEventEncoder.SESSION_EVENT_ENCODER.encode(sessionEvent);
                Intrinsics.checkNotNullExpressionValue(encode, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                // The string is turned into bytes with TextCharsets.DEFAULT, so the receiver must
                // decode with the same charset.
                byte[] bytes = encode.getBytes(TextCharsets.DEFAULT);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                return bytes;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }

    /**
     * Kinds 8, 9 and 10 ignore the task and its outcome; every other kind handles the push token
     * task.
     */
    @Override // TaskListener
    public void onTaskComplete(PendingTask task) {
        switch (this.kind) {
            case 8:
                // Kind 8 finishes the handling of the target intent whether the task succeeded or
                // not.
                IntentHandler.finish((Intent) this.target);
                return;
            // Kind 9 completes the bound request's completion source with a null result through
            // trySetResult.
            case 9:
                ((BoundRequest) this.target).completion.trySetResult(null);
                return;
            // Kind 10 cancels the scheduled future with false, so a run already in progress is not
            // interrupted.
            case 10:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            default:
                // The default branch needs a MainViewModel target; the two null checks throw
                // before any work if it or the task is null.
                MainViewModel mainViewModel = (MainViewModel) this.target;
                Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
                Intrinsics.checkNotNullParameter(task, "it");
                // A failed token fetch ends here: the exception is read and nothing is stored or
                // sent.
                if (!task.isSuccessful()) {
                    task.getException();
                    return;
                }
                // The result is cast to String; a null token leaves both the preference and the
                // server untouched.
                String str2 = (String) task.getResult();
                if (str2 != null) {
                    TokenPreference tokenPreference = mainViewModel.tokenPreference;
                    // Writes only when the stored token differs: stored "a" and new "b" stores
                    // "b", while stored "b" and new "b" leaves the preference as it is.
                    if (!Intrinsics.areEqual(tokenPreference.get(), str2) && !str2.equals(tokenPreference.get())) {
                        tokenPreference.set(str2);
                    }
                    // The send step is reached for every non-null token, changed or not, so the
                    // server is told the token after each successful fetch.
                    CloseableScope scope = FlowBuildersKt.viewModelScope(mainViewModel);
                    CloseableScope scope2 = FlowBuildersKt.viewModelScope(mainViewModel);
                    IoScheduler io = AppDispatchers.io;
                    // SendEventCoroutine runs in the view model's scope with the IO dispatcher
                    // added to its context, so the send is cancelled with that scope.
                    CoroutineLaunchers.launch(scope, scope2.coroutineContext.plus(io), new SendEventCoroutine(mainViewModel, str2, null), 2);
                }
                return;
        }
    }

    /**
     * When the deferred native component becomes available, it is stored in the proxy's component
     * reference for later reads.
     */
    @Override // PublisherListener
    public void onProviderAvailable(DeferredValue deferredValue) {
        NativeComponentProxy proxy = (NativeComponentProxy) this.target;
        proxy.getClass();
        Log.isLoggable("FirebaseCrashlytics", 3);
        NativeComponentProxy component = (NativeComponentProxy) deferredValue.get();
        proxy.component.set(component);
    }

    // Posts the gzip-compressed JSON batch; connection failures map to 500, encoding and I/O failures to 400
    public com.google.crypto.tink.shaded.protobuf.d_2 postRequest(NotificationHelper notificationHelper) throws IOException {
        // The target transport backend supplies the read timeout and the data encoder used below.
        TransportBackend transportBackend = (TransportBackend) this.target;
        if (Log.isLoggable(AppUtils.getTag("CctTransportBackend"), 4)) {
            String.format("Making request to: %s", (URL) notificationHelper.url);
        }
        // One connection per call; the URL, API key and body all come from the request argument's
        // fields.
        HttpURLConnection httpURLConnection = (HttpURLConnection) ((URL) notificationHelper.url).openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout is the backend's own
        // setting.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(transportBackend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here, so 301, 302 and 307 come back to the caller with their
        // Location instead.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // The body is sent gzip-compressed JSON, and a gzip response is accepted and unpacked
        // further down.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String str = (String) notificationHelper.apiKey;
        // The API key header is sent only when the request carries a key.
        if (str != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
        }
        // Failures while connecting and writing the body become status results instead of
        // exceptions; failures after this block propagate.
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                // The nested try blocks close the gzip stream and then the output stream on error
                // as well, adding any close failure as suppressed to the first exception.
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    DispatchLambda dataEncoder = transportBackend.dataEncoder;
                    LogRequestBatch body = (LogRequestBatch) notificationHelper.body;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    EncoderConfig encoderConfig = (EncoderConfig) dataEncoder.payload;
                    // The JSON context takes the encoder config's object and value encoders, its
                    // fallback and its null-value rule, and writes through the buffered writer
                    // into the gzip stream.
                    JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
                    encoderContext.add(body);
                    encoderContext.finish();
                    // Flushing the JSON writer moves the buffered text into the gzip stream before
                    // that stream is closed; without it the tail of the body could be lost.
                    encoderContext.jsonWriter.flush();
                } catch (Throwable th5) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th6) {
                        th5.addSuppressed(th6);
                    }
                    throw th5;
                }
                // Closing the gzip stream writes the gzip trailer before the underlying output
                // stream is closed.
                gZIPOutputStream.close();
            } catch (Throwable th7) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th8) {
                        th7.addSuppressed(th8);
                    }
                }
                throw th7;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e3) {
            Log.isLoggable(AppUtils.getTag("CctTransportBackend"), 6);
            // Connection refused or an unknown host is reported as status 500 with no redirect and
            // a wait of 0.
            return new com.google.crypto.tink.shaded.protobuf.d_2(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Log.isLoggable(AppUtils.getTag("CctTransportBackend"), 6);
            // An encoding failure or any other I/O failure while writing is reported as status
            // 400.
            return new com.google.crypto.tink.shaded.protobuf.d_2(400, null, 0L);
        }
        // The response code is read only after the body is fully written; an IOException here is
        // thrown to the caller, not mapped.
        int responseCode = httpURLConnection.getResponseCode();
        if (Log.isLoggable(AppUtils.getTag("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", Integer.valueOf(responseCode));
        }
        AppUtils.logDebug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        AppUtils.logDebug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // A 301, 302 or 307 returns the code with the Location header as a URL; a missing header
        // makes the URL constructor throw MalformedURLException to the caller.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                // Any other non-200 code returns just the code, no URL and a wait of 0.
                return new com.google.crypto.tink.shaded.protobuf.d_2(responseCode, null, 0L);
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            com.google.crypto.tink.shaded.protobuf.d_2 d_2Var2;
            try {
                // The body is unpacked only when the response declares gzip content encoding;
                // otherwise it is read as is.
                InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // On 200 the JSON response is parsed and its waitMillis becomes the result's
                    // third value, for example 200, null and the parsed wait.
                    d_2Var2 = new com.google.crypto.tink.shaded.protobuf.d_2(responseCode, null, JsonParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream))).waitMillis);
                } catch (Throwable th) {
                    if (gZIPInputStream != null) {
                        try {
                            gZIPInputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                    }
                    throw th;
                }
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
            } catch (Throwable th3) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
            // Both streams are closed before the parsed result is returned; on a parse failure
            // they are closed and the exception is thrown on.
            if (inputStream != null) {
                inputStream.close();
            }
            return d_2Var2;
        } else {
            return new com.google.crypto.tink.shaded.protobuf.d_2(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
    }

    @Override // SupportSQLiteOpenHelper.Factory
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // The target is the Context that the helper will use; the configuration supplies the name
        // and callback.
        Context context = (Context) this.target;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        String str = configuration.name;
        // A null or empty database name throws IllegalArgumentException, since a no-backup
        // database needs a named file.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        new SupportSQLiteOpenHelper.Configuration(context, str, callback, true, true);
        // The helper gets the context, the name, the callback and both flags set to true.
        return new FrameworkOpenHelper(context, str, callback, true, true);
    }

    /**
     * Despite its name, this method unregisters: kind 23 removes the target from the apply
     * observers and every other kind removes it from the write observers.
     */
    @Override // Subscriber
    public void registerListeners() {
        switch (this.kind) {
            case 23: {
                LambdaBase observer = (LambdaBase) this.target;
                // The observer list is swapped for the list that minus returns while holding the
                // registry lock, so concurrent registrations do not interleave with the removal.
                synchronized (SnapshotRegistry.lock) {
                    SnapshotRegistry.applyObservers = CollectionUtils.minus((List) SnapshotRegistry.applyObservers, observer);
                }
                return;
            }
            default: {
                WriteObserver observer = (WriteObserver) this.target;
                synchronized (SnapshotRegistry.lock) {
                    SnapshotRegistry.writeObservers = CollectionUtils.minus((List) SnapshotRegistry.writeObservers, observer);
                }
                // After a write observer is removed, the global snapshot is advanced, outside the
                // lock.
                SnapshotRegistry.advanceGlobalSnapshot();
                return;
            }
        }
    }

    /**
     * Kind 0 builds a heartbeat controller, kind 18 hands back the target itself as the component,
     * and every other kind builds and starts the Crashlytics core.
     */
    @Override // ComponentFactory
    public Object createComponent(SourceStore sourceStore) {
        switch (this.kind) {
            case 0:
                // The heartbeat controller takes the context, the app's persistence key, all
                // registered heartbeat listeners, a PlatformInfo provider and the executor
                // registered under the qualified key held in the target.
                return new HeartBeatController((Context) sourceStore.get(Context.class), ((AppInstance) sourceStore.get(AppInstance.class)).getPersistenceKey(), sourceStore.setOf(QualifiedKey.unqualified(HeartBeatListener.class)), sourceStore.getProvider(PlatformInfo.class), (Executor) sourceStore.getQualified((QualifiedKey) this.target));
            case 18:
                return this.target;
            default: {
                // Builds and starts the Crashlytics core
                int registrarMarker = CrashlyticsRegistrar.a;
                ((CrashlyticsRegistrar) this.target).getClass();
                // The app and the installations API are needed at once, while the native,
                // analytics and remote config components are deferred and may arrive later.
                AppInstance app = (AppInstance) sourceStore.get(AppInstance.class);
                DeferredComponent nativeDeferred = sourceStore.getDeferred(NativeComponentProxy.class);
                DeferredComponent analyticsDeferred = sourceStore.getDeferred(AnalyticsBridge.class);
                InstallationsApi installationsApi = (InstallationsApi) sourceStore.get(InstallationsApi.class);
                DeferredComponent remoteConfigDeferred = sourceStore.getDeferred(RemoteConfigInterop.class);
                // Fails fast if the app instance was deleted, before its context is read.
                app.checkNotDeleted();
                Context context = app.applicationContext;
                String packageName = context.getPackageName();
                FileStore fileStore = new FileStore(context);
                DataCollectionGate dataCollectionGate = new DataCollectionGate(app);
                IdManager idManager = new IdManager(context, packageName, installationsApi, dataCollectionGate);
                NativeComponentProxy nativeComponent = new NativeComponentProxy(nativeDeferred);
                AnalyticsProxy analyticsProxy = new AnalyticsProxy(analyticsDeferred);
                // Exceptions are handled on their own single-thread executor.
                ExecutorService exceptionExecutor = CommonUtils.buildSingleThreadExecutor("Crashlytics Exception Handler");
                SessionSubscriber sessionSubscriber = new SessionSubscriber(dataCollectionGate, fileStore);
                SessionsDependencies dependencies = SessionsDependencies.INSTANCE;
                SubscriberName subscriberName = SubscriberName.CRASHLYTICS;
                SessionsDependencies dependencies2 = SessionsDependencies.INSTANCE;
                // A session subscriber is registered once per name: if one is already set it
                // stays, otherwise this one is set and the dependency's lock is released so
                // waiting readers can go on.
                Dependency dependency = SessionsDependencies.getDependency(subscriberName);
                if (dependency.subscriber != null) {
                    subscriberName.toString();
                } else {
                    dependency.subscriber = sessionSubscriber;
                    subscriberName.toString();
                    dependency.lock.unlock(null);
                }
                RemoteConfigProxy remoteConfigProxy = new RemoteConfigProxy(remoteConfigDeferred);
                // Two adapters wrap the same analytics proxy, one passed to the core as the
                // breadcrumb source and one as the event logger.
                AnalyticsEventAdapter breadcrumbSource = new AnalyticsEventAdapter(analyticsProxy);
                AnalyticsEventAdapter eventLogger = new AnalyticsEventAdapter(analyticsProxy);
                CrashlyticsCore core = new CrashlyticsCore(app, idManager, nativeComponent, dataCollectionGate, breadcrumbSource, eventLogger, fileStore, exceptionExecutor, sessionSubscriber, remoteConfigProxy);
                app.checkNotDeleted();
                String appId = app.options.applicationId;
                // The mapping file id is looked up under the Crashlytics resource name first and
                // under the older build id name second; it stays null when neither resource
                // exists.
                int mappingId = CommonUtils.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
                if (mappingId == 0) {
                    mappingId = CommonUtils.getResourceId(context, "com.crashlytics.android.build_id", "string");
                }
                String mappingFileId = mappingId != 0 ? context.getResources().getString(mappingId) : null;
                ArrayList arrayList = new ArrayList();
                int e3 = CommonUtils.getResourceId(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
                int e4 = CommonUtils.getResourceId(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
                int e5 = CommonUtils.getResourceId(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
                // Build ids are collected only when all three string arrays exist and have the
                // same length: lengths 2, 2 and 2 give two entries, lengths 2, 1 and 2 give none.
                if (e3 != 0 && e4 != 0 && e5 != 0) {
                    String[] stringArray = context.getResources().getStringArray(e3);
                    String[] stringArray2 = context.getResources().getStringArray(e4);
                    String[] stringArray3 = context.getResources().getStringArray(e5);
                    if (stringArray.length == stringArray3.length && stringArray2.length == stringArray3.length) {
                        for (int i7 = 0; i7 < stringArray3.length; i7++) {
                            arrayList.add(new BuildIdInfo(stringArray[i7], stringArray2[i7], stringArray3[i7]));
                        }
                    } else {
                        String.format("Lengths did not match: %d %d %d", Integer.valueOf(stringArray.length), Integer.valueOf(stringArray2.length), Integer.valueOf(stringArray3.length));
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    }
                } else {
                    String.format("Could not find resources: %d %d %d", Integer.valueOf(e3), Integer.valueOf(e4), Integer.valueOf(e5));
                    Log.isLoggable("FirebaseCrashlytics", 3);
                }
                Log.isLoggable("FirebaseCrashlytics", 3);
                for (BuildIdInfo buildIdInfo : (ArrayList<BuildIdInfo>) arrayList) {
                    String libraryName = buildIdInfo.libraryName;
                    Log.isLoggable("FirebaseCrashlytics", 3);
                }
                // The exception handler task gets the context and a null platform name and is
                // carried inside the crash report info.
                ExceptionHandlerTask x = new ExceptionHandlerTask();
                x.context = context;
                x.platformName = null;
                CrashlyticsHandle noHandle = null;
                String versionCode;
                String versionName;
                CrashReportInfo crashReportInfo;
                try {
                    String appPackageName = context.getPackageName();
                    String installerName = idManager.getInstallerPackageName();
                    // The package info gives the version code and name; when the package cannot be
                    // found, createComponent returns null instead of a handle.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackageName, 0);
                    // From API 28 the long version code is used, below it the int version code.
                    if (Build.VERSION.SDK_INT >= 28) {
                        versionCode = Long.toString(packageInfo.getLongVersionCode());
                    } else {
                        versionCode = Integer.toString(packageInfo.versionCode);
                    }
                    String rawVersionName = packageInfo.versionName;
                    // A missing version name becomes "0.0".
                    versionName = rawVersionName == null ? "0.0" : rawVersionName;
                    crashReportInfo = new CrashReportInfo(appId, mappingFileId, arrayList, installerName, appPackageName, versionCode, versionName, x);
                } catch (PackageManager.NameNotFoundException unused) {
                    return noHandle;
                }
                Log.isLoggable("FirebaseCrashlytics", 2);
                // All settings tasks and the final startup task run on this single startup thread,
                // so they run one after another.
                ExecutorService startupService = CommonUtils.buildSingleThreadExecutor("com.google.firebase.crashlytics.startup");
                String installerId = idManager.getInstallerPackageName();
                ClockSource clockSource = new ClockSource();
                DialogHelper dialogHelper = new DialogHelper(clockSource, 17);
                SettingsFile settingsFile = new SettingsFile(fileStore);
                Locale locale = Locale.US;
                // The settings URL is the app id placed between a fixed prefix and "/settings"; a
                // null result throws IllegalArgumentException.
                String str7 = StringFormatter.concat("https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/", appId, "/settings");
                SettingsEndpoint settingsEndpoint = new SettingsEndpoint();
                if (str7 == null) {
                    throw new IllegalArgumentException("url must not be null.");
                }
                settingsEndpoint.url = str7;
                String manufacturer = Build.MANUFACTURER;
                String str8 = IdManager.SEPARATOR_PATTERN;
                // The device model is manufacturer and model joined by a slash, with the separator
                // pattern removed from each part; the OS build and release are cleaned the same
                // way.
                String deviceModel = manufacturer.replaceAll(str8, "") + "/" + Build.MODEL.replaceAll(str8, "");
                String replaceAll3 = Build.VERSION.INCREMENTAL.replaceAll(str8, "");
                String replaceAll4 = Build.VERSION.RELEASE.replaceAll(str8, "");
                int e6 = CommonUtils.getResourceId(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
                if (e6 == 0) {
                    e6 = CommonUtils.getResourceId(context, "com.crashlytics.android.build_id", "string");
                }
                String string2 = e6 != 0 ? context.getResources().getString(e6) : null;
                // The instance identifier is built from the non-null values among mapping id, app
                // id, version name and version code: each loses its dashes and is lower-cased, the
                // list is sorted and joined, for example "B-1" and "a" give "a" then "b1", so
                // "ab1".
                String[] ss = new String[]{string2, appId, versionName, versionCode};
                ArrayList arrayList2 = new ArrayList();
                for (int i4 = 0; i4 < 4; i4++) {
                    String str9 = ss[i4];
                    if (str9 != null) {
                        arrayList2.add(str9.replace("-", "").toLowerCase(Locale.US));
                    }
                }
                Collections.sort(arrayList2);
                StringBuilder sb = new StringBuilder();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    sb.append((String) it2.next());
                }
                String sb2 = sb.toString();
                String str4;
                // The joined text is hashed with SHA-1 into hex; an empty text gives null, and a
                // missing SHA-1 algorithm gives an empty string.
                if (sb2.length() > 0) {
                    try {
                        MessageDigest instance = MessageDigest.getInstance("SHA-1");
                        instance.update(sb2.getBytes());
                        str4 = CommonUtils.hexify(instance.digest());
                    } catch (NoSuchAlgorithmException unused2) {
                        str4 = "";
                    }
                } else {
                    str4 = null;
                }
                // The install source value is chosen by whether the installer package name is
                // null.
                SettingsRequest settingsRequest = new SettingsRequest(appId, deviceModel, replaceAll3, replaceAll4, idManager, str4, versionName, versionCode, Bits.fromId(installerId == null ? 1 : 4));
                SettingsController settingsController = new SettingsController();
                AtomicReference settingsReference = new AtomicReference<>();
                settingsController.settings = settingsReference;
                TaskSource settingsSource = new TaskSource();
                settingsController.settingsTask = new AtomicReference<>(settingsSource);
                settingsController.context = context;
                settingsController.request = settingsRequest;
                settingsController.clock = clockSource;
                settingsController.parser = dialogHelper;
                settingsController.cache = settingsFile;
                settingsController.endpoint = settingsEndpoint;
                settingsController.dataCollection = dataCollectionGate;
                // The controller starts with default settings from the clock source until cached
                // or fetched settings replace them.
                settingsReference.set(ClockSource.defaultSettings(clockSource));
                // Cached settings count only when the stored instance identifier in the
                // crashlytics preferences equals the one just computed, so a new build or app id
                // leads to a fresh fetch.
                boolean sameInstance = ((Context) settingsController.context).getSharedPreferences("com.google.firebase.crashlytics", 0).getString("existing_instance_identifier", "").equals(((SettingsRequest) settingsController.request).instanceIdentifier);
                AtomicReference settingsTask = (AtomicReference) settingsController.settingsTask;
                AtomicReference settings = (AtomicReference) settingsController.settings;
                Settings cachedSettings;
                PendingTask settingsLoaded;
                // With the same instance and the first cache lookup returning settings, they are
                // published and no fetch is scheduled: the settings task is already complete.
                if (sameInstance && (cachedSettings = settingsController.loadCachedSettings(1)) != null) {
                    settings.set(cachedSettings);
                    ((TaskSource) settingsTask.get()).trySetResult(cachedSettings);
                    settingsLoaded = TaskHelpers.completed(null);
                } else {
                    // Otherwise any settings from the second cache lookup are published at once,
                    // and a fetch is still scheduled.
                    Settings expiredSettings = settingsController.loadCachedSettings(3);
                    if (expiredSettings != null) {
                        settings.set(expiredSettings);
                        ((TaskSource) settingsTask.get()).trySetResult(expiredSettings);
                    }
                    DataCollectionGate gate = (DataCollectionGate) settingsController.dataCollection;
                    PendingTask approvalTask = ((TaskSource) gate.approvalSource).task;
                    PendingTask enabledTask;
                    synchronized (gate.taskLock) {
                        enabledTask = ((TaskSource) gate.enabledSource).task;
                    }
                    ExecutorService sharedExecutor = TaskUtils.DEFAULT_EXECUTOR;
                    TaskSource raceSource = new TaskSource();
                    // One continuation is attached to both the approval task and the enabled task
                    // and feeds a single source, which the fetch then waits on.
                    FirstResultContinuation continuation = new FirstResultContinuation(raceSource, 0);
                    approvalTask.continueWith(startupService, continuation);
                    enabledTask.continueWith(startupService, continuation);
                    DispatchLambda fetchSettings = new DispatchLambda(settingsController, 16);
                    // The fetch, kind 16 of the dispatch lambda over the settings controller, runs
                    // on the startup thread only after that source succeeds.
                    settingsLoaded = raceSource.task.onSuccessTask(startupService, fetchSettings);
                }
                settingsLoaded.continueWith(startupService, new IndexedContinuation(0));
                BackgroundWorker worker = core.backgroundWorker;
                FileStore coreFileStore = core.fileStore;
                Context coreContext = core.context;
                // The build id rule is read as a bool resource, then as a string resource, and
                // defaults to true when neither exists or no context or resources are available.
                boolean requireBuildId;
                if (coreContext != null) {
                    Resources resources = coreContext.getResources();
                    if (resources != null) {
                        int e7 = CommonUtils.getResourceId(coreContext, "com.crashlytics.RequireBuildId", "bool");
                        if (e7 > 0) {
                            requireBuildId = resources.getBoolean(e7);
                        } else {
                            int e8 = CommonUtils.getResourceId(coreContext, "com.crashlytics.RequireBuildId", "string");
                            if (e8 > 0) {
                                requireBuildId = Boolean.parseBoolean(coreContext.getString(e8));
                            } else {
                                requireBuildId = true;
                            }
                        }
                    } else {
                        requireBuildId = true;
                    }
                } else {
                    requireBuildId = true;
                }
                // When a build id is required and the crash report info has an empty one, startup
                // stops with IllegalStateException.
                if (!requireBuildId) {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                } else if (TextUtils.isEmpty((String) crashReportInfo.buildId)) {
                    throw new IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
                }
                // A SessionUuid is built from the id manager before the current session id is read
                // from its static field.
                new SessionUuid(core.idManager);
                String sessionId = SessionUuid.current;
                // true when initialization is left to the background task
                boolean initializeInBackground;
                try {
                    // The crash and initialization markers are files in the core's file store.
                    core.crashMarker = new FileMarker("crash_marker", coreFileStore);
                    core.initializationMarker = new FileMarker("initialization_marker", coreFileStore);
                    SessionMetadata sessionMetadata = new SessionMetadata(sessionId, coreFileStore, worker);
                    SessionLogStore sessionLogStore = new SessionLogStore(coreFileStore);
                    HeartBeatListener repeatFilter = new HeartBeatListener();
                    StackTraceFilter[] filters = new StackTraceFilter[1];
                    filters[0] = repeatFilter;
                    // Stack traces are trimmed by a composite strategy with a single filter.
                    CompositeTrimmingStrategy trimmingStrategy = new CompositeTrimmingStrategy(filters);
                    RemoteConfigProxy coreRemoteConfig = core.remoteConfigProxy;
                    coreRemoteConfig.getClass();
                    ComponentHandler componentHandler = new ComponentHandler(10);
                    ((DeferredComponent) coreRemoteConfig.deferred).whenAvailable(componentHandler);
                    SourceStore reportingCoordinator = SourceStore.createReportingCoordinator(core.context, core.idManager, core.fileStore, crashReportInfo, sessionLogStore, sessionMetadata, trimmingStrategy, settingsController, core.onDemandCounter, core.sessionsSubscriber);
                    core.controller = new CrashlyticsController(core.context, core.backgroundWorker, core.idManager, core.dataCollectionGate, core.fileStore, core.crashMarker, crashReportInfo, sessionMetadata, sessionLogStore, reportingCoordinator, core.nativeComponent, core.analyticsEventLogger, core.sessionsSubscriber);
                    FileMarker initializationMarker = core.initializationMarker;
                    String markerName = (String) initializationMarker.markerName;
                    FileStore markerStore = (FileStore) initializationMarker.fileStore;
                    markerStore.getClass();
                    File rootDir = (File) markerStore.rootDir;
                    // The initialization marker is checked before the background work below, and
                    // its presence later decides whether startup is finished at once.
                    boolean markerExists = new File(rootDir, markerName).exists();
                    // The calling thread waits for the check of a previous failure; its result and
                    // any exception are dropped, so startup goes on either way.
                    PendingTask previousFailure = worker.submit(new CoreCallable(core, 1));
                    try {
                        Boolean failed = (Boolean) TaskUtils.await(previousFailure);
                        Boolean.TRUE.equals(failed);
                    } catch (Exception ignored) {
                    }
                    CrashlyticsController controller = core.controller;
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    controller.getClass();
                    // The session is opened on the background worker with the current session id.
                    controller.backgroundWorker.submit(new ControllerTask(controller, 28, sessionId));
                    CrashListener crashListener = new CrashListener(controller, 29);
                    NativeComponentProxy controllerNative = controller.nativeComponent;
                    // The new uncaught exception handler wraps the previous default handler and
                    // becomes the process default.
                    Thread.setDefaultUncaughtExceptionHandler(controller.crashHandler = new UncaughtHandler(crashListener, settingsController, defaultUncaughtExceptionHandler, controllerNative));
                    // A leftover initialization marker means the last start failed; finish synchronously when the network allows
                    boolean finishNow = false;
                    // Startup is finished now only when the marker exists and the network is
                    // connected or connecting; without the network state permission the network is
                    // not checked, so marker present means finish now.
                    if (markerExists) {
                        finishNow = true;
                        if (coreContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                            NetworkInfo activeNetworkInfo = ((ConnectivityManager) coreContext.getSystemService("connectivity")).getActiveNetworkInfo();
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                                finishNow = false;
                            }
                        }
                    }
                    if (finishNow) {
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        initializeInBackground = false;
                        // The synchronous start runs on the core's executor and is waited on for
                        // at most 3 seconds; a timeout, interrupt or failure is ignored and
                        // startup still continues.
                        StartupRunnable startupRunnable = new StartupRunnable(16, core, settingsController, false);
                        Future<?> future = core.executorService.submit(startupRunnable);
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        try {
                            future.get(3L, TimeUnit.SECONDS);
                        } catch (InterruptedException | ExecutionException | TimeoutException ignored) {
                        }
                    } else {
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        initializeInBackground = true;
                    }
                } catch (Exception e) {
                    // Any exception during setup drops the controller and marks startup as not
                    // left to the background.
                    initializeInBackground = false;
                    core.controller = null;
                }
                // The startup task always runs last on the startup thread, told whether
                // initialization is left to it.
                TaskHelpers.callOn(startupService, new StartupTask(initializeInBackground, core, settingsController));
                // The handle is returned as soon as setup is queued, not when startup finishes.
                return new CrashlyticsHandle(core);
            }
        }
    }

    @Override // MessageListener
    public void onMessage(Object obj) {
        switch (this.kind) {
            // Kind 2 passes each message to the target sink unchanged.
            case 2:
                ((ValueSink) this.target).accept(obj);
                return;
            default:
                // Every other kind treats the message as a crash session and the target as the
                // messaging instance.
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                CrashSession session = (CrashSession) obj;
                // A sync is scheduled only when the messaging check passes and the session's store
                // has a next operation.
                if (firebaseMessaging.e.e() && session.store.nextOperation() != null) {
                    boolean scheduled;
                    synchronized (session) {
                        scheduled = session.syncScheduled;
                    }
                    // The scheduled flag is read under the session's lock; when no sync is
                    // scheduled yet, one is scheduled with no delay.
                    if (!scheduled) {
                        session.scheduleSync(0L);
                    }
                }
                return;
        }
    }

    @Override // TaskContinuation
    public Object awaitTask(PendingTask task) throws IOException {
        switch (this.kind) {
            // Kind 7 unpacks a finished task into a registration result.
            case 7: {
                ((SourceStore) this.target).getClass();
                Object result;
                // Under the task lock: an incomplete task fails the state check, a cancelled one
                // throws CancellationException, an IOException failure is rethrown as is and any
                // other failure is wrapped in RuntimeExecutionException.
                synchronized (task.lock) {
                    StateChecks.checkState("Task is not yet complete", task.complete);
                    if (task.canceled) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    if (IOException.class.isInstance(task.failure)) {
                        throw IOException.class.cast(task.failure);
                    }
                    Exception failure = task.failure;
                    if (failure != null) {
                        throw new RuntimeExecutionException(failure);
                    }
                    result = task.result;
                }
                Bundle bundle = (Bundle) result;
                // A null bundle means the service answered nothing and is reported as
                // SERVICE_NOT_AVAILABLE.
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // The registration id is returned first; without it, the "unregistered" value is
                // returned.
                String string2 = bundle.getString("registration_id");
                if (string2 != null) {
                    return string2;
                }
                String string3 = bundle.getString("unregistered");
                if (string3 != null) {
                    return string3;
                }
                String string4 = bundle.getString("error");
                // An "RST" error becomes INSTANCE_ID_RESET and any other error is thrown with its
                // own text; a bundle with none of the three keys is reported as
                // SERVICE_NOT_AVAILABLE.
                if ("RST".equals(string4)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (string4 != null) {
                    throw new IOException(string4);
                }
                bundle.toString();
                new Throwable();
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // Kind 25 deletes the file of a successful report and returns TRUE whether or not the
            // delete succeeded; a failed task returns FALSE.
            case 25:
                ((SourceStore) this.target).getClass();
                if (task.isSuccessful()) {
                    ReportFile reportFile = (ReportFile) task.getResult();
                    String str = reportFile.sessionId;
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    File file = reportFile.file;
                    if (file.delete()) {
                        file.getPath();
                        Log.isLoggable("FirebaseCrashlytics", 3);
                    } else {
                        file.getPath();
                    }
                    return Boolean.TRUE;
                }
                task.getException();
                return Boolean.FALSE;
            // Every other kind counts the target latch down once, releasing a waiter, and returns
            // null.
            default:
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }
}
