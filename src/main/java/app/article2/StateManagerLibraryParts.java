/*
 * Bundles five unrelated roles into one class whose four untyped fields mean something different
 * depending on the constructor used. Each method casts those fields to the types its role expects,
 * so a method works only on an instance built for that role. The fragment-store role keeps added
 * fragments, who-keyed state managers and saved bundles. The dispatcher role moves calls from a
 * ready deque to a running deque and hands them to a lazily created executor. The other roles are
 * a depth-first dependency sort, per-component animation specs that reuse output vectors, and
 * memoized class lookups.
 */
package app.article2;

import android.os.Bundle;
import android.util.Log;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStateManager;
import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import app.classdata.ClassRecord;
import app.classdata.ClassRecordSource;
import app.collection.ArrayMap2;
import app.collections.IntValueIterator;
import app.component.ArticleQuery;
import app.config.ServiceConfig;
import app.descriptors.ClassInfo;
import app.descriptors.ClassLookupFunction;
import app.descriptors.ClassRequest;
import app.descriptors.ModuleInfo;
import app.descriptors.SourceMarker;
import app.descriptors.SourceMarkers;
import app.fragmentstate.RetainedFragments;
import app.http.NetworkCall;
import app.http.QueuedCall;
import app.httputil.HttpUtil;
import app.httputil.NamedThreadFactory;
import app.lambda.ClassSourceFunction;
import app.metadata.MetadataVersion;
import app.mutation.AnimVector;
import app.mutation.FloatSpec;
import app.mutation.SpecProvider;
import app.mutation.VectorizedSpec;
import app.naming.ClassKey;
import app.pool.ObjectPool;
import app.proto.ClassProto;
import app.ranges.IntStepIterator;
import app.work.DbUtil;
import kotlin.jvm.internal.Intrinsics;
import app.storage.MemoizedLookup;
import app.storage.StorageProvider;

/*
 * Members of library classes that the recovered StateManager carried beside the app's user-profile
 * store and search-result DAO, moved here unchanged: AndroidX Fragment's FragmentStore, OkHttp's
 * Dispatcher call queues, Compose's vectorized animation specs, a dependency-graph walk and
 * kotlin-reflect's class descriptor lookup. They reach library internals under shrunk names that
 * the real libraries keep private; no project file calls them. This file does not compile and
 * stays out of the build (README).
 */
public final class StateManagerLibraryParts implements ClassRecordSource, VectorizedSpec {

    /**
     * Meaning depends on the constructor: the added-fragment list, the lazily created executor,
     * the object pool, the SpecProvider, or the StorageProvider.
     */
    public Object host;
    /**
     * Active state managers by who, the ready-call deque, the dependency map, the reused position
     * vector, or the module.
     */
    public Object store;
    /**
     * Saved-state bundles, the running-call deque, the dependency-result list, the reused velocity
     * vector, or the memoized source lookup.
     */
    public Object queue;
    /**
     * Third call deque, visiting set, reused end-velocity vector, memoized proto lookup, or the
     * retained-fragment set that removeActiveFragment reads.
     */
    public Object cache;

    /**
     * Two memoized lookups are built over this instance. Kind 1 goes to queue and kind 0 goes to
     * cache; getClassDescriptor and loadClass read them back.
     */
    public StateManagerLibraryParts(StorageProvider storageManager, ModuleInfo module) {
        Intrinsics.checkNotNullParameter(module, "module");
        this.host = storageManager;
        this.store = module;
        this.queue = storageManager.memoize(new ClassLookupFunction(this, 1));
        this.cache = storageManager.memoize(new ClassLookupFunction(this, 0));
    }

    /**
     * Returns null when cache has no proto for classId. Otherwise queue is applied to the same key
     * and its result becomes the record's source.
     */
    @Override
    public ClassRecord getClassDescriptor(ClassKey classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        ClassProto classProto = (ClassProto) ((LinkedHashMap) this.cache).get(classId);
        if (classProto == null) {
            return null;
        }
        // The source is looked up only after a proto exists, so an unknown classId costs a single
        // lookup.
        SourceMarker source = (SourceMarker) ((ClassSourceFunction) this.queue).apply(classId);
        return new ClassRecord((ArticleQuery) this.host, classProto, (MetadataVersion) this.store, source);
    }

    /**
     * Adding a duplicate throws before the list changes. The add locks the list, the same lock
     * copyAddedFragments takes.
     */
    public void addFragment(Fragment fragment) {
        if (((ArrayList) this.host).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (((ArrayList) this.host)) {
            ((ArrayList) this.host).add(fragment);
        }
        // Set only after the fragment is in the list.
        fragment.mAdded = true;
    }

    /**
     * Returns the longest duration of any component, where index i uses spec i from host.
     * Durations 100 and 300 give 300, and an empty vector gives 0.
     */
    @Override
    public long maxOver(AnimVector initial, AnimVector target, AnimVector initialVelocity) {
        Iterator it = DbUtil.until(0, initial.size()).iterator();
        long maxDuration = 0;
        while (((IntStepIterator) it).hasNext) {
            int index = ((IntValueIterator) it).nextInt();
            maxDuration = Math.max(maxDuration, ((SpecProvider) this.host).get(index).durationNanos(initial.get(index), target.get(index), initialVelocity.get(index)));
        }
        return maxDuration;
    }

    /**
     * Depth-first post-order walk that appends obj to arrayList only after all its dependencies,
     * producing a dependencies-first order. hashSet holds the nodes on the current path, so
     * meeting one of them again means a cycle. For A→[B] and B→[C], visiting A yields [C, B, A].
     */
    public void visitNode(Object obj, ArrayList arrayList, HashSet hashSet) {
        // A node already output is skipped, so a dependency shared by several nodes is listed
        // once.
        if (arrayList.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        // A node without an entry in the map has no dependencies.
        ArrayList arrayList2 = (ArrayList) ((ArrayMap2) this.store).get(obj);
        if (arrayList2 != null) {
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                visitNode(arrayList2.get(i), arrayList, hashSet);
            }
        }
        // The node leaves the path before it is output, so a sibling branch that reaches it later
        // is not taken for a cycle.
        hashSet.remove(obj);
        arrayList.add(obj);
    }

    /**
     * Returns null both for an unknown who and for a slot that removeActiveFragment set to null.
     */
    public Fragment findActiveFragment(String str) {
        FragmentStateManager stateManager = (FragmentStateManager) ((HashMap) this.store).get(str);
        if (stateManager != null) {
            return stateManager.mFragment;
        }
        return null;
    }

    /**
     * Checks each active fragment's who, then searches that fragment's child store recursively,
     * and returns the first match. Null slots are skipped.
     */
    public Fragment findFragmentInHierarchy(String str) {
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) this.store).values()) {
            if (stateManager != null) {
                Fragment fragment = stateManager.mFragment;
                if (!str.equals(fragment.mWho)) {
                    fragment = fragment.mChildFragmentManager.mFragmentStore.findFragmentInHierarchy(str);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * On the first call, store is filled with a vector from initialValue.newVector(). Each later
     * call overwrites that same vector and returns it, so a caller that keeps a result must copy
     * it. The loop length comes from that cached vector, not from the arguments.
     */
    @Override
    public AnimVector computePositions(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        AnimVector result;
        if (((AnimVector) this.store) == null) {
            this.store = initialValue.newVector();
        }
        AnimVector vector = (AnimVector) this.store;
        if (vector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueVector");
            throw null;
        }
        int size = vector.size();
        for (int i = 0; i < size; i++) {
            AnimVector current = (AnimVector) this.store;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("valueVector");
                throw null;
            }
            // Component i is computed independently by spec i at the given play time.
            current.set(i, ((SpecProvider) this.host).get(i).valueAt(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        result = (AnimVector) this.store;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("valueVector");
            throw null;
        }
        return result;
    }

    /**
     * Same scheme as computePositions, using queue, with the vector created from initialVelocity.
     */
    @Override
    public AnimVector computeVelocities(long playTimeNanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        AnimVector result;
        if (((AnimVector) this.queue) == null) {
            this.queue = initialVelocity.newVector();
        }
        AnimVector vector = (AnimVector) this.queue;
        if (vector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        int size = vector.size();
        for (int i = 0; i < size; i++) {
            AnimVector current = (AnimVector) this.queue;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
                throw null;
            }
            current.set(i, ((SpecProvider) this.host).get(i).velocityAt(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        result = (AnimVector) this.queue;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        return result;
    }

    /**
     * The removal happens under the lock. A call that is not present, for example one finished
     * twice, raises AssertionError. promoteCalls runs afterwards because the removal frees a
     * running slot.
     */
    public void removeFinishedCall(ArrayDeque arrayDeque, Object obj) {
        synchronized (this) {
            if (!arrayDeque.remove(obj)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        promoteCalls();
    }

    /**
     * The per-host count drops before removal, so the promoteCalls triggered by removeFinishedCall
     * already sees the host slot as free.
     */
    public void finishCall(QueuedCall asyncCall) {
        asyncCall.hostCallCount.decrementAndGet();
        removeFinishedCall((ArrayDeque) this.queue, asyncCall);
    }

    /**
     * Null slots left by removeActiveFragment are skipped.
     */
    public ArrayList getActiveFragments() {
        ArrayList arrayList = new ArrayList();
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) this.store).values()) {
            if (stateManager != null) {
                arrayList.add(stateManager);
            }
        }
        return arrayList;
    }

    /**
     * Null slots become null entries, so the list size equals the map size.
     */
    public ArrayList getFragments() {
        ArrayList arrayList = new ArrayList();
        for (FragmentStateManager stateManager : (Collection<FragmentStateManager>) ((HashMap) this.store).values()) {
            arrayList.add(stateManager != null ? stateManager.mFragment : null);
        }
        return arrayList;
    }

    /**
     * The key pairs classId with the type-parameter counts and is computed through the memoized
     * lookup built in the constructor.
     */
    public ClassInfo loadClass(ClassKey classId, List typeParametersCount) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        ClassRequest key = new ClassRequest(classId, typeParametersCount);
        return (ClassInfo) ((MemoizedLookup) this.cache).compute(key);
    }

    /**
     * An empty list returns a shared immutable empty list without locking. Otherwise the list is
     * copied under its own lock, so callers can iterate while fragments are being added.
     */
    public List copyAddedFragments() {
        List emptyList;
        if (((ArrayList) this.host).isEmpty()) {
            emptyList = Collections.emptyList();
            return emptyList;
        }
        synchronized (((ArrayList) this.host)) {
            emptyList = new ArrayList((ArrayList) this.host);
        }
        return emptyList;
    }

    /**
     * Uses cache as the reused vector, built from initialVelocity. There is no play time: each
     * component gets its spec's end velocity.
     */
    @Override
    public AnimVector computeEndVelocities(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        AnimVector result;
        if (((AnimVector) this.cache) == null) {
            this.cache = initialVelocity.newVector();
        }
        AnimVector vector = (AnimVector) this.cache;
        if (vector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endVelocityVector");
            throw null;
        }
        int size = vector.size();
        for (int i = 0; i < size; i++) {
            AnimVector current = (AnimVector) this.cache;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("endVelocityVector");
                throw null;
            }
            current.set(i, ((SpecProvider) this.host).get(i).endVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        result = (AnimVector) this.cache;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endVelocityVector");
            throw null;
        }
        return result;
    }

    /**
     * Keeps the first state manager registered under a who and ignores later ones. A who whose
     * slot was set to null reads as null here and can be registered again.
     */
    public void addActiveFragment(FragmentStateManager fragmentStateManager) {
        Fragment fragment = fragmentStateManager.mFragment;
        String tag = fragment.mWho;
        HashMap hashMap = (HashMap) this.store;
        if (hashMap.get(tag) != null) {
            return;
        }
        hashMap.put(fragment.mWho, fragmentStateManager);
        // Level 2 is Log.VERBOSE; toString is evaluated only when verbose logging is enabled.
        if (Log.isLoggable("FragmentManager", 2)) {
            fragment.toString();
        }
    }

    /**
     * A retained fragment is also removed from the set in cache. The slot is cleared only if it
     * still holds this manager, so a stale manager cannot clear a newer one. The key stays with a
     * null value, which getFragments reports as null.
     */
    public void removeActiveFragment(FragmentStateManager fragmentStateManager) {
        Fragment fragment = fragmentStateManager.mFragment;
        if (fragment.mRetainInstance) {
            ((RetainedFragments) this.cache).removeRetained(fragment);
        }
        HashMap hashMap = (HashMap) this.store;
        if (hashMap.get(fragment.mWho) != fragmentStateManager) {
            return;
        }
        if (hashMap.put(fragment.mWho, null) == null) {
            return;
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            fragment.toString();
        }
    }

    /**
     * Ready calls are scanned in order. Scanning stops once 64 calls are running, and a call whose
     * host already has 5 running stays ready while later calls for other hosts can still move.
     * With 63 running and two ready calls for different hosts, the first moves and the loop then
     * stops. Execution happens after the lock is released, on the list collected under it.
     */
    public void promoteCalls() {
        byte[] bytes = HttpUtil.EMPTY_BYTES;
        ArrayList arrayList = new ArrayList();
        // Move ready calls into the running queue while under the total and per-host limits.
        synchronized (this) {
            Iterator it = ((ArrayDeque) this.store).iterator();
            Intrinsics.checkNotNullExpressionValue(it, "readyAsyncCalls.iterator()");
            while (it.hasNext()) {
                QueuedCall asyncCall = (QueuedCall) it.next();
                if (((ArrayDeque) this.queue).size() >= 64) {
                    break;
                }
                if (asyncCall.hostCallCount.get() < 5) {
                    it.remove();
                    asyncCall.hostCallCount.incrementAndGet();
                    arrayList.add(asyncCall);
                    ((ArrayDeque) this.queue).add(asyncCall);
                }
            }
            synchronized (this) {
                ((ArrayDeque) this.queue).size();
                ((ArrayDeque) this.cache).size();
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            QueuedCall asyncCall = (QueuedCall) arrayList.get(i);
            ThreadPoolExecutor executor;
            synchronized (this) {
                // The executor is created on the first promotion. It has no core threads, no
                // thread limit and a 60-second keep-alive, and its SynchronousQueue hands each
                // task straight to a thread, starting a new one when none is idle.
                if ((ThreadPoolExecutor) this.host == null) {
                    TimeUnit unit = TimeUnit.SECONDS;
                    SynchronousQueue<Runnable> workQueue = new SynchronousQueue<>();
                    String name = HttpUtil.clientName + " Dispatcher";
                    Intrinsics.checkNotNullParameter(name, "name");
                    NamedThreadFactory threadFactory = new NamedThreadFactory(name, false);
                    this.host = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, workQueue, threadFactory);
                }
                executor = (ThreadPoolExecutor) this.host;
                Intrinsics.checkNotNull(executor);
            }
            asyncCall.getClass();
            NetworkCall call = asyncCall.call;
            StateManager stateManager = call.client.dispatcher;
            byte[] bytes2 = HttpUtil.EMPTY_BYTES;
            try {
                try {
                    executor.execute(asyncCall);
                    continue;
                } catch (RejectedExecutionException e) {
                    InterruptedIOException interruptedIOException = new InterruptedIOException("executor rejected");
                    interruptedIOException.initCause(e);
                    call.failWith(interruptedIOException);
                    asyncCall.callback.onFailure(call, interruptedIOException);
                }
            } catch (Throwable th) {
                call.client.dispatcher.finishCall(asyncCall);
                throw th;
            }
            call.client.dispatcher.finishCall(asyncCall);
        }
    }

    /**
     * A non-null bundle is stored and a null bundle removes the entry. Either way the previous
     * bundle for who, or null, is returned.
     */
    public Bundle putSavedState(String who, Bundle bundle) {
        HashMap hashMap = (HashMap) this.queue;
        return bundle != null ? (Bundle) hashMap.put(who, bundle) : (Bundle) hashMap.remove(who);
    }

    // 5: call queues, 6: dependency graph, otherwise: fragment store.
    public StateManagerLibraryParts(int i) {
        // Kind 5 leaves host null until promoteCalls creates the executor. Kind 6 provides
        // visitNode's dependency map, result list and path set. The default case does not set
        // cache.
        switch (i) {
            case 5:
                this.store = new ArrayDeque();
                this.queue = new ArrayDeque();
                this.cache = new ArrayDeque();
                return;
            case 6:
                this.host = new ObjectPool(10);
                this.store = new ArrayMap2(0);
                this.queue = new ArrayList();
                this.cache = new HashSet();
                return;
            default:
                this.host = new ArrayList();
                this.store = new HashMap();
                this.queue = new HashMap();
                return;
        }
    }

    /**
     * The store, queue and cache vectors start null and are created on first use.
     */
    public StateManagerLibraryParts(SpecProvider animation) {
        this.host = animation;
    }

    /**
     * Wraps the easing in ServiceConfig kind 29 and passes it to the spec-provider constructor.
     */
    public StateManagerLibraryParts(FloatSpec easing) {
        this(new ServiceConfig(easing, 29));
    }

}
