/*
 * Holds several unrelated library roles in one class, chosen by the constructor: image-load
 * callback, class-data finder, crash-report continuation, layout-node sets, view-info store,
 * editable-factory installer, registrar discovery and type-parameter erasure. Each constructor
 * fills the two untyped slots, primary and secondary, with the objects its role needs, and sets
 * tag, which toString reads. Every method casts those slots back to the types its own constructor
 * stored, so a method only works on an instance built for its role; any other call fails with
 * ClassCastException. Roles share no state with each other, only the slots of their own instance.
 */
package app.component

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.BaseBundle
import android.widget.EditText

import androidx.work.impl.WorkDatabase_Impl

import animator.ItemHolderInfo
import app.main.AppComponent
import app.search2.LorvaTo
import attributes.LoaderArgs
import app.crashlytics.internal.BundleBuilder
import classfinder.Provider2
import collection.ArrayMap2
import collection.ContainerHelpers
import collection.LongListMap

import com.bumptech.glide.load.data.DataFetcher
import com.renmetix.androidcore.engine.database.CoreDatabase
import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.reporter.json.ReporterPostRequestBody
import com.renmetix.androidcore.engine.reporter.json.ReporterPostResponse

import crash.CrashlyticsController
import crash.ReportController
import app.article2.ProfileDao
import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import deserialization.ClassData
import deserialization.ClassDataFinder
import app.lambda2.ExceptionHandlerTask
import errors.ErrorType
import app.ui.DpUtils
import app.json3.JsonCodec
import app.json3.JsonMaps
import kotlinx.coroutines.coroutineScope
import lambdas.ErasureLambdaHolder
import layout.LayoutNode
import layout.NodeSet
import metadata.LookupLocation
import name.ClassId
import platform.ServiceConfig
import app.config.ServiceFactory
import app.analytics.AppPreferencesRepository
import recycler.ViewKey
import recycler.ViewStateEntry
import registrar.ComponentRegistrarEntry
import reporter.ArticleRepository
import request.ReportPostLambda
import resolver.ModuleResolver
import settings.Settings
import app.search2.ChannelContext
import solver.StateBuffer
import storage.ErrorTypeCache
import storage.MemoizedFunction
import structure.ClassIdUtils
import tasks.SuccessContinuation
import tasks.Task
import taskutil.Tasks
import text.ChangeWatcherHolder
import text.TextWatcherHelper
import app.timeline.TimelineWorkLambda
import types.ErasureLambda
import types.FlexibleType
import types.FlexibleTypes
import types.KotlinType
import types.SimpleType
import types.StarProjection
import types.TypeParamKey
import types.TypeProjection
import types.TypeSubstitutions
import types.TypeSubstitutor
import types.UnwrappedType
import typeutils.DrawableUtils
import app.shared.util.runInTransaction
import work.WorkManagerImpl
import workops.WorkInfoOp

import java.util.Objects
import java.util.UUID
import java.util.concurrent.ExecutorService

/**
 * The library code that the shrinker merged into ComponentHolder (Glide's source-generator callback,
 * kotlin-reflect's class finder and upper-bound erasure, Compose's layout-node sets, RecyclerView's
 * view-info store, emoji2's editable factory, Crashlytics' report sending and Firebase's component
 * discovery), moved out verbatim: it reaches into the libraries' private classes and nothing in the
 * app builds these roles.
 */
class ComponentHolderLibraryParts(
    @JvmField var primary: Any?,
    @JvmField val tag: Int,
    @JvmField var secondary: Any?,
) : DataFetcher.DataCallback<Any>, ClassDataFinder, SuccessContinuation<Settings?, Any?> {
    /**
     * Leaves both slots null, so only the tag is set; methods that cast the slots can't be used
     * until something assigns them.
     */
    constructor(tag: Int, flag: Boolean) : this(null, tag, null)

    /**
     * Sets up the type-erasure role: primary becomes a lazy value read by resolveDefaultType, and
     * secondary a memoized function read by getErasedUpperBound, so each key's erased bound is
     * computed once and then reused.
     */
    constructor(builder: BundleBuilder) : this(null, 2, null) {
        // The label only names the cache; the memoized function created from it stores one result
        // per key.
        val storage = ErrorTypeCache("Type parameter upper bound erasure results")
        primary = lazy(ErasureLambda(this, 0))
        secondary = storage.createMemoizedFunction(ErasureLambdaHolder(this, 19))
    }

    /**
     * Work-database role: primary keeps the database itself and secondary a ProfileDao built over
     * that same database.
     */
    constructor(db: WorkDatabase_Impl) : this(db, 0, ProfileDao(db, 22))

    /**
     * Keeps the row in secondary; primary stays null, which toString for tag 14 prints as empty
     * brackets.
     */
    constructor(row: ChannelContext) : this(null, 14, row)

    /**
     * Image-load callback role: primary holds the FetcherRunner this callback was issued for and
     * secondary the LoaderRequest, whose current load data onDataReady and onLoadFailed compare
     * with it by identity.
     */
    constructor(request: LoaderRequest, loadData: FetcherRunner) : this(loadData, 7, request)

    /**
     * Tag 6 builds the view-info store used by putCallbacks, popFromLayoutStep,
     * clearDisappearedFlag and removeViewHolder; tag 8 builds two empty linked maps; any other tag
     * builds the two node sets used by register, contains and isNotEmpty.
     */
    constructor(tag: Int) : this(null, tag, null) {
        when (tag) {
            6 -> {
                primary = ArrayMap2<ViewKey, ViewStateEntry>(0)
                secondary = LongListMap<ViewKey>(null)
            }
            8 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                // register reads secondary as the main set and primary as the lookahead set.
                primary = ViewNodeHolder(5)
                secondary = ViewNodeHolder(5)
            }
        }
    }

    /**
     * Text-field role: primary keeps the field and secondary the watcher attached to it, and the
     * field's editable factory is replaced with one shared by the whole process.
     */
    constructor(editText: EditText) : this(editText, 10, null) {
        val watcher = TextWatcherHelper(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)

        // The check is repeated inside the lock, so two constructors racing here create only one
        // factory; the outer check skips locking once the factory exists.
        if (ChangeWatcherHolder.instance == null) {
            synchronized(ChangeWatcherHolder.lock) {
                if (ChangeWatcherHolder.instance == null) {
                    val factory = ChangeWatcherHolder()
                    try {
                        // Loads the platform's nested change-watcher class without initializing
                        // it; any failure is swallowed, and the factory is published either way.
                        ChangeWatcherHolder.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            ChangeWatcherHolder::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }

                    ChangeWatcherHolder.instance = factory
                }
            }
        }

        // Runs on every construction, so each field gets the shared factory even when another
        // instance created it.
        editText.setEditableFactory(ChangeWatcherHolder.instance)
    }

    /**
     * Crash-report role: primary keeps the executor that then() sends reports on and secondary the
     * controller.
     */
    constructor(controller: CrashlyticsController, executor: ExecutorService, name: String) : this(executor, 13, controller)

    /**
     * primary is read as the class provider and secondary as the resolver; null is returned when
     * no binary class is found for the id, otherwise the resolver's class data for it.
     */
    override fun findClassDescriptor(classId: ClassId): ClassData? {
        val resolver = secondary as ModuleResolver
        val version = LookupLocation.DEFAULT
        val binaryClass = DpUtils.findKotlinClass(
            primary as Provider2,
            classId,
            version
        ) ?: return null

        ClassIdUtils.classIdOf(binaryClass.klass).equals(classId)

        return resolver.readClassData(binaryClass)
    }

    /**
     * A lookahead node goes into both sets; any other node goes only into the main set, and only
     * when the lookahead set doesn't already hold it.
     */
    fun register(node: LayoutNode, affectsLookahead: Boolean) {
        val set = secondary as ViewNodeHolder
        val lookaheadSet = primary as ViewNodeHolder
        if (affectsLookahead) {
            lookaheadSet.add(node)
            set.add(node)
        } else if (!(lookaheadSet.nodes as NodeSet).contains(node)) {
            set.add(node)
        }
    }

    /**
     * Reports the failure only if the request's current load data is this very runner. Example:
     * once the request has moved to a newer runner, current !== loadData and the late failure is
     * dropped.
     */
    override fun onLoadFailed(e: Exception) {
        val request = secondary as LoaderRequest
        val loadData = primary as FetcherRunner
        val current = request.loadData
        if (current != null && current === loadData) {
            val generator = secondary as LoaderRequest
            val toStart = primary as FetcherRunner
            val callback = generator.callback
            val originalKey = generator.originalKey
            val fetcher = toStart.fetcher
            callback.onDataFetcherFailed(originalKey, e, fetcher, fetcher.dataSource)
        }
    }

    /**
     * Same identity check as onLoadFailed. Non-null data whose source the disk strategy accepts is
     * stored in dataToCache and the callback is asked to reschedule, so caching happens on a later
     * pass; null or uncacheable data goes straight to onDataFetcherReady with the runner's source
     * key and the request's original key.
     */
    override fun onDataReady(data: Any?) {
        val request = secondary as LoaderRequest
        val loadData = primary as FetcherRunner
        val current = request.loadData
        if (current != null && current === loadData) {
            val generator = secondary as LoaderRequest
            val toStart = primary as FetcherRunner
            val diskCacheStrategy = generator.helper.diskCacheStrategy
            if (data != null && diskCacheStrategy.isDataCacheable(toStart.fetcher.dataSource)) {
                generator.dataToCache = data
                generator.callback.reschedule(2)
            } else {
                val callback = generator.callback
                val sourceKey = toStart.sourceKey
                val fetcher = toStart.fetcher
                callback.onDataFetcherReady(sourceKey, data, fetcher, fetcher.dataSource, generator.originalKey)
            }
        }
    }

    /**
     * Null settings complete at once with a null result; otherwise the returned task completes
     * once both the pending-event logging task and the report sending on primary's executor have
     * finished.
     */
    override fun then(settings: Settings?): Task<Any?> {
        return if (settings == null) {
            Tasks.forResult(null)
        } else {
            val controller = (secondary as CrashlyticsController).controller
            val tasks = arrayOf(
                ReportController.logPendingEvents(controller),
                controller.reportCoordinator.sendReports(primary as ExecutorService, null)
            )
            Tasks.whenAll(tasks.asList())
        }
    }

    /**
     * Gets or creates the pooled record for the holder and stores the post-layout info on it; bits
     * already set in flags, such as the pre-layout one, are kept.
     */
    fun putCallbacks(holder: ViewKey, info: ItemHolderInfo) {
        val map = primary as ArrayMap2<ViewKey, ViewStateEntry>
        var record = map.get(holder)
        if (record == null) {
            record = ViewStateEntry.obtain()
            map.put(holder, record)
        }
        record.postInfo = info
        // 8 marks the post-layout info as present
        record.flags = record.flags or 8
    }

    /**
     * With affectsLookahead true only the lookahead set in primary is checked; otherwise a hit in
     * either set counts.
     */
    fun contains(node: LayoutNode, affectsLookahead: Boolean): Boolean {
        var contains = ((primary as ViewNodeHolder).nodes as NodeSet).contains(node)
        if (!affectsLookahead) {
            contains = contains || ((secondary as ViewNodeHolder).nodes as NodeSet).contains(node)
        }
        return contains
    }

    /**
     * primary is read as the context and secondary supplies the service class whose manifest
     * metadata is read. A missing package manager, null service info or NameNotFoundException all
     * end in an empty list instead of an error.
     */
    fun readComponentRegistrars(): ArrayList<ComponentRegistrarEntry> {
        val list = ArrayList<ComponentRegistrarEntry>()
        val discovery = secondary as ExceptionHandlerTask
        val context = primary as Context
        val serviceClass = discovery.serviceClass as Class<*>
        var bundle: BaseBundle? = null
        try {
            val packageManager: PackageManager? = context.packageManager
            if (packageManager != null) {
                val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                    ComponentName(context, serviceClass),
                    PackageManager.GET_META_DATA
                )
                if (serviceInfo == null) {
                    Objects.toString(serviceClass)
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        val names: List<String> = if (bundle == null) {
            emptyList()
        } else {
            val found = ArrayList<String>()
            // Keeps keys whose value is the registrar marker and that start with the prefix, and
            // strips the prefix to get the class name: a key of the prefix followed by x.Y yields
            // x.Y.
            for (key in bundle.keySet()) {
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(key) &&
                    key.startsWith("com.google.firebase.components:")
                ) {
                    found.add(key.substring("com.google.firebase.components:".length))
                }
            }
            found
        }
        for (name in names) {
            list.add(ComponentRegistrarEntry(name, 1))
        }
        return list
    }

    /**
     * Uses the attribute's default type with its arguments replaced by star projections when that
     * replacement returns non-null; otherwise falls back to the error type held lazily in primary,
     * built on first use.
     */
    fun resolveDefaultType(typeAttr: LoaderArgs): UnwrappedType {
        val defaultType = typeAttr.defaultType
        if (defaultType != null) {
            val replaced = DrawableUtils.replaceArgumentsWithStarProjections(defaultType)
            if (replaced != null) {
                return replaced
            }
        }
        return (primary as Lazy<*>).value as ErrorType
    }

    /**
     * Results are stored per key, so a repeated call with an equal parameter and attribute pair
     * returns the stored bound instead of recomputing it.
     */
    fun getErasedUpperBound(typeParameter: TypeParameterDescriptor, typeAttr: LoaderArgs): KotlinType {
        val key = TypeParamKey(typeParameter, typeAttr)
        return (secondary as MemoizedFunction<TypeParamKey, KotlinType>).invoke(key)
    }

    /**
     * False only when both node sets are empty; a node in either set makes this true.
     */
    fun isNotEmpty(): Boolean {
        return !(((secondary as ViewNodeHolder).nodes as NodeSet).isEmpty() &&
            ((primary as ViewNodeHolder).nodes as NodeSet).isEmpty())
    }

    // flag is 4 for the pre-layout info or 8 for the post-layout info
    fun popFromLayoutStep(holder: ViewKey, flag: Int): ItemHolderInfo? {
        // Clears the requested bit and returns the matching info, or null when the holder has no
        // record or the bit isn't set. Example: flags 12 holds both; popping 8 leaves 4 and
        // returns the post info with the record kept; popping 4 then leaves 0 and frees the
        // record.
        val map = primary as ArrayMap2<ViewKey, ViewStateEntry>
        val index = map.indexOfKey(holder)
        if (index < 0) {
            return null
        }
        val record = map.valueAt(index)
        if (record != null) {
            val flags = record.flags
            if ((flags and flag) != 0) {
                record.flags = flags and flag.inv()
                val remaining = record.flags
                val info: ItemHolderInfo?
                if (flag == 4) {
                    info = record.preInfo
                } else {
                    // Only reached when the given flag shares a bit with the record's flags; that
                    // bit has already been cleared before this throw.
                    if (flag != 8) {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    info = record.postInfo
                }
                // release the record once neither pre nor post info is left
                if ((remaining and 0xc) == 0) {
                    // The record is reset and returned to the shared pool, so a later obtain may
                    // hand back the same object; callers must not hold onto it.
                    map.removeAt(index)
                    record.flags = 0
                    record.preInfo = null
                    record.postInfo = null
                    ViewStateEntry.pool.release(record)
                }
                return info
            }
        }
        return null
    }

    fun clearDisappearedFlag(holder: ViewKey) {
        val record = (primary as ArrayMap2<ViewKey, ViewStateEntry>).get(holder) ?: return
        // Clears only bit 1 and leaves the pre and post bits alone; a holder with no record is
        // ignored.
        record.flags = record.flags and 1.inv()
    }

    /**
     * Scans secondary from the end for the first value identical to holder, marks that slot
     * deleted and sets garbage so the map is compacted later instead of shifting entries now; then
     * removes the holder's record from primary and returns it to the pool.
     */
    fun removeViewHolder(holder: ViewKey) {
        val changedHolders = secondary as LongListMap<ViewKey>
        var index = changedHolders.size() - 1
        while (index >= 0) {
            if (holder !== changedHolders.valueAt(index)) {
                index--
                continue
            }
            val values = changedHolders.values
            val value = values[index]
            val deleted = ContainerHelpers.DELETED
            if (value !== deleted) {
                values[index] = deleted
                changedHolders.garbage = true
            }
            break
        }
        val record = (primary as ArrayMap2<ViewKey, ViewStateEntry>).remove(holder)
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            ViewStateEntry.pool.release(record)
        }
    }

    // Only the first upper bound is erased.
    fun substituteErasedUpperBounds(
        substitutor: TypeSubstitutor,
        bounds: List<KotlinType>,
        typeAttr: LoaderArgs
    ): Set<KotlinType> {
        // Only the first bound is examined, and a bound naming a type parameter recurses into that
        // parameter's own bounds. For a class bound, an argument is kept only when it exists, its
        // parameter isn't in the visited set and the substitution maps its type; any other
        // argument becomes a star projection.
        return buildSet<KotlinType> {
            val iterator = bounds.iterator()
            if (iterator.hasNext()) {
                val upperBound = iterator.next()
                val declaration = upperBound.typeConstructor().declarationDescriptor()
                if (declaration is ClassDescriptor) {
                    val visited = typeAttr.visitedTypeParameters
                    val unwrapped = upperBound.unwrap()
                    val erased: UnwrappedType
                    // A flexible type erases its lower and upper ends separately by that same
                    // rule, then joins them back into one flexible type.
                    if (unwrapped is FlexibleType) {
                        var lowerBound = unwrapped.lowerBound
                        if (!lowerBound.typeConstructor().parameters().isEmpty() &&
                            lowerBound.typeConstructor().declarationDescriptor() != null
                        ) {
                            val arguments = lowerBound.typeConstructor().parameters()
                                .map<TypeParameterDescriptor, TypeProjection> { parameter ->
                                    val argument = upperBound.arguments().getOrNull(parameter.index)
                                    val isVisited = visited != null && visited.contains(parameter)
                                    if (argument != null && !isVisited &&
                                        substitutor.substitution().get(argument.type()) != null
                                    ) {
                                        argument
                                    } else {
                                        StarProjection(parameter)
                                    }
                                }
                            lowerBound = TypeSubstitutions.replace(lowerBound, arguments)
                        }
                        var flexibleUpper = unwrapped.upperBound
                        if (!flexibleUpper.typeConstructor().parameters().isEmpty() &&
                            flexibleUpper.typeConstructor().declarationDescriptor() != null
                        ) {
                            val arguments = flexibleUpper.typeConstructor().parameters()
                                .map<TypeParameterDescriptor, TypeProjection> { parameter ->
                                    val argument = upperBound.arguments().getOrNull(parameter.index)
                                    val isVisited = visited != null && visited.contains(parameter)
                                    if (argument != null && !isVisited &&
                                        substitutor.substitution().get(argument.type()) != null
                                    ) {
                                        argument
                                    } else {
                                        StarProjection(parameter)
                                    }
                                }
                            flexibleUpper = TypeSubstitutions.replace(flexibleUpper, arguments)
                        }
                        erased = FlexibleTypes.flexibleType(lowerBound, flexibleUpper)
                    } else {
                        // An unwrapped type that is neither flexible nor simple throws here.
                        if (unwrapped !is SimpleType) {
                            throw NoWhenBranchMatchedException()
                        }
                        if (!unwrapped.typeConstructor().parameters().isEmpty() &&
                            unwrapped.typeConstructor().declarationDescriptor() != null
                        ) {
                            val arguments = unwrapped.typeConstructor().parameters()
                                .map<TypeParameterDescriptor, TypeProjection> { parameter ->
                                    val argument = upperBound.arguments().getOrNull(parameter.index)
                                    val isVisited = visited != null && visited.contains(parameter)
                                    if (argument != null && !isVisited &&
                                        substitutor.substitution().get(argument.type()) != null
                                    ) {
                                        argument
                                    } else {
                                        StarProjection(parameter)
                                    }
                                }
                            erased = TypeSubstitutions.replace(unwrapped, arguments)
                        } else {
                            erased = unwrapped
                        }
                    }
                    // Carries the original bound's enhancement onto the erased type before the
                    // substitutor is applied to it.
                    add(substitutor.substitute(3, TypeSubstitutions.inheritEnhancement(erased, unwrapped)))
                } else if (declaration is TypeParameterDescriptor) {
                    val visited = typeAttr.visitedTypeParameters
                    // A parameter already in the visited set resolves to the default type instead
                    // of being expanded through its bounds.
                    if (visited != null && visited.contains(declaration)) {
                        add(resolveDefaultType(typeAttr))
                    } else {
                        val upperBounds = declaration.upperBounds
                        addAll(substituteErasedUpperBounds(substitutor, upperBounds, typeAttr))
                    }
                }
            }
        }
    }


    /**
     * For tag 14 prints primary's nine strength entries in brackets followed by primary itself; a
     * null primary prints empty brackets and null. Other tags use the default object string.
     */
    override fun toString(): String {
        return when (tag) {
            14 -> {
                val variable = primary as StateBuffer?
                var text = "[ "
                if (variable != null) {
                    // the strength vector always holds nine entries
                    for (index in 0 until 9) {
                        text += "${(primary as StateBuffer).strengthVector[index]} "
                    }
                }
                "$text] ${primary as StateBuffer?}"
            }
            else -> super.toString()
        }
    }
}
