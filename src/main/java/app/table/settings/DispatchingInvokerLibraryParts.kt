/*
 * Runs one of many unrelated deferred actions behind a single no-argument function type. invoke
 * switches on caseId and treats state as the receiver that branch needs. Each instance is bound to
 * one branch when it is built and repeats that branch on every call. The branches include cached
 * lookups (a preference store kept in a static field under a lock), builders (a frozen copy of a
 * flag set, an article's HTML chosen through template overrides) and scheduling (a tick launched
 * in a coroutine scope). Any caseId without a branch of its own falls through to g0_2.i.
 */
package app.table.settings

import Ec.S
import animation.FrameTicker
import animation.TickTask
import animation.TickerClock
import app.bits.r_2
import app.bits.s_2
import app.network.g0_2
import app.network.s0_2
import app.main.AppComponent as AppDependencies
import app.media4.BaseAnalyticsViewModel
import kotlinx.coroutines.launch
import article.ArticleOption
import article.ArticleRenderer
import datastore.PreferenceStore
import assets.ContextHolder
import descriptors.Descriptor
import entries.Entry
import factory.ContextFactory
import flags.Flag
import flags.FlagDefaults
import flags.FlagSet
import flags.FlagSettings
import flows.ContextFlow
import holders.Holder
import j1.m_2
import java.security.cert.X509Certificate
import java.util.zip.ZipInputStream
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import producers.ContextProducer
import requests.RequestScope
import storage.CollectionRepository
import storage.LazyStorage
import storage.StorageDelegates
import templates.TemplateRenderer
import stubs.UnsupportedStub
import values.LazyValue
import web.WebPageModel

/**
 * Branches of DispatchingInvoker that no project file builds (every constructor call's kind was
 * checked: the project builds 0, 7-10, 12, 13, 15, 19 and 24), moved here unchanged: the app's own
 * lambdas 3 (a preference store cached for a collection repository), 23 (an article's HTML
 * template) and 26/27 (a web page's reload), which nothing builds and whose classes no file holds,
 * and 12 (BaseAnalyticsViewModel's pageStateLazyValue, which no file reads, over a compute() that no
 * file holds);
 * library internals under shrunk names (a lazily produced value and store, Compose's snapshot observer pass (4) and popup position check (5), a serializer's entry
 * array (6), context factories and holders (11, 14, 18), okhttp's peer certificates (16), a flag
 * set copy (17), a frame ticker (20), shrunk Ec.S (21), an unsupported stub (22), a zip entry
 * step (25), a shrunk field reset (28) and the lifecycle helper g0_2.i as the old last branch).
 * They reach classes that the real libraries keep private or that no file holds; this file does
 * not compile and stays out of the build (README).
 */
class DispatchingInvokerLibraryParts(@JvmField val state: Any?, @JvmField val caseId: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each branch casts state to its own type, so an instance whose caseId does not match its
     * state throws ClassCastException on its first call. The order of the branches does not
     * matter, because every case value is distinct.
     */
    override operator fun invoke(): Any? {
        when (caseId) {
            // Throws IllegalArgumentException while the lazy value is still empty. Otherwise it
            // passes the value back to its own producer, together with its holder.
            1 -> {
                val lazyValue = state as LazyValue
                val producer = lazyValue.producer
                val value = lazyValue.value ?: throw IllegalArgumentException("Value should be initialized")
                return producer.produce(lazyValue, value)
            }
            // Reads lazyStore.value only for the access itself, throws the result away and returns
            // Unit.
            2 -> {
                (state as LazyStorage).lazyStore.value
                return Unit
            }
            12 -> {
                return (state as BaseAnalyticsViewModel).compute()
            }
            3 -> {
                val repository = state as CollectionRepository
                // The cache is checked and filled under one class-wide lock, so concurrent first
                // calls resolve the store only once. After that, every repository gets the same
                // PreferenceStore, built from the context of whichever repository asked first.
                val store = synchronized(CollectionRepository.lock) {
                    var cached = CollectionRepository.store
                    if (cached == null) {
                        val context = repository.context
                        cached = CollectionRepository.storeDelegate.resolve(StorageDelegates.properties[0], context) as PreferenceStore
                        CollectionRepository.store = cached
                    }
                    cached
                }
                return store
            }
            4 -> {
                // The whole pass repeats for as long as s_2.a returns true after it.
                do {
                    val observer = state as s_2
                    synchronized(observer.f) {
                        // The flag c blocks re-entry: a call made while a pass is running skips
                        // the body. The finally block clears the flag even when a scope throws.
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopes = observer.f
                                val size = scopes.k
                                if (size > 0) {
                                    val content = scopes.i
                                    var index = 0

                                    do {
                                        val scope = content[index] as r_2
                                        val changed = scope.g
                                        val elements = changed.b
                                        val metadata = changed.a
                                        val lastIndex = metadata.size - 2
                                        if (lastIndex >= 0) {
                                            var group = 0

                                            while (true) {
                                                var word = metadata[group]
                                                // a group whose slots are not all empty or deleted
                                                if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                                    // Every group except the last scans 8 slots. For the
                                                    // last group, group - lastIndex is 0, its inverse is
                                                    // -1, and -1 ushr 31 is 1, so slots is 7. For an
                                                    // earlier group the difference is negative, its
                                                    // inverse is non-negative and the shift gives 0.
                                                    val slots = 8 - ((group - lastIndex).inv() ushr 31)
                                                    for (slot in 0 until slots) {
                                                        // a full slot has its high bit clear
                                                        if ((word and 0xffL) < 128L) {
                                                            // A slot's index in elements is its group times 8
                                                            // plus its position; for example, group 2 and slot 3
                                                            // give index 19.
                                                            val element = elements[(group shl 3) + slot]
                                                            scope.a.m(element)
                                                        }
                                                        word = word shr 8
                                                    }
                                                    // Only the last group is scanned partly, so the walk
                                                    // stops there.
                                                    if (slots != 8) {
                                                        break
                                                    }
                                                }
                                                if (group == lastIndex) {
                                                    break
                                                }
                                                group++
                                            }
                                        }
                                        // Runs once for each scope, whether or not any of its
                                        // slots was full.
                                        changed.b()
                                        index++
                                    } while (index < size)
                                }
                            } finally {
                                observer.c = false
                            }
                        }
                    }
                } while (s_2.a(state as s_2))
                return Unit
            }
            5 -> {
                val popup = state as m_2
                val coordinates = m_2.h(popup)
                // Returns true only when the popup's coordinates exist, their J() check passes and
                // its content size is known. If any of the three fails, it returns false.
                return (if (coordinates == null || !coordinates.J()) null else coordinates) != null && popup.getPopupContentSize_bOM6tXw() != null
            }
            6 -> {
                // Returns an array with the same length as the descriptor array, with every entry
                // null.
                return arrayOfNulls<Entry>((state as Array<Descriptor>).size)
            }
            11 -> {
                return ContextFactory.create((state as ContextHolder).context as Context)
            }
            14 -> {
                return (state as Holder).target.build()
            }
            16 -> {
                // The !! throws NullPointerException when e is null. Each element of a() must be
                // an X509Certificate, or the map throws ClassCastException.
                val handshake = (state as od.l_2).e!!
                return handshake.a().map { it as X509Certificate }
            }
            17 -> {
                val defaults = FlagDefaults.INSTANCE
                val settings = state as FlagSettings
                val source = settings.flags
                val copy = FlagSet()
                val declaredFields = FlagSet::class.java.declaredFields
                // Copies the set field by field through reflection; isAccessible lets private
                // fields be read and written. Each Flag is rebuilt with its value and with the
                // copy as its owner, so no flag in the copy points back at the source set. Null
                // and non-Flag fields keep the copy's own values.
                for (field in declaredFields) {
                    // skip static fields
                    if ((field.modifiers and 8) == 0) {
                        field.isAccessible = true
                        val flag = field.get(source) as? Flag
                        if (flag != null) {
                            val name = field.name
                            name.startsWith("is", false)
                            val flagSetClass = FlagSet::class
                            field.name
                            val name2 = field.name
                            if (name2.length > 0) {
                                val first = Character.toUpperCase(name2[0])
                                val rest = name2.substring(1)
                                StringBuilder().append(first).append(rest)
                            }
                            flagSetClass.simpleName
                            field.set(copy, Flag(flag.value, copy))
                        }
                    }
                }
                // Defaults are applied after the fields are copied, and frozen is set last, so
                // configure still sees an unfrozen set.
                defaults.configure(copy)
                copy.frozen = true
                return FlagSettings(copy)
            }
            18 -> {
                val requestScope = state as RequestScope
                val context = requestScope.dispatcher.context()
                val producer = ContextProducer(requestScope, context)
                return ContextFlow(producer)
            }
            20 -> {
                val ticker = state as FrameTicker
                val now = (TickerClock.nanoTime.invoke() as Number).toLong()
                val sinceLastTick = Ref.LongRef()
                val tickInterval = Ref.LongRef()
                // Both values are read under the ticker's lock, so they form one consistent pair.
                // At 60 ticks per second the interval is 1000000000 / 60 = 16666666 ns, with the
                // remainder dropped. A ticksPerSecond of 0 throws ArithmeticException.
                synchronized(ticker.lock) {
                    sinceLastTick.element = now - ticker.lastTickNanos
                    tickInterval.element = 1000000000L / ticker.ticksPerSecond
                }
                // The tick is launched in the ticker's scope, so this branch returns Unit at once.
                // TickTask gets both Ref holders, the ticker and the time read above.
                ticker.scope.launch(block = TickTask(sinceLastTick, tickInterval, ticker, now, null))
                return Unit
            }
            21 -> {
                return (state as S).b()
            }
            22 -> {
                state as UnsupportedStub
                // Always throws NullPointerException. When state is of another type, the cast
                // above fails first with ClassCastException.
                throw NullPointerException()
            }
            23 -> {
                val renderer = state as ArticleRenderer
                val templateRenderer = renderer.templateEngine.value as TemplateRenderer
                val fragment = renderer.fragment
                val loader = (fragment.appContext().services.dependencies as AppDependencies).templateLoader
                val template = renderer.option(ArticleOption.TEMPLATE)
                var override: String? = null
                val rootContext = renderer.rootContext
                var html: String?
                if (template != null) {
                    val configuration = rootContext.configuration()
                    val overrides = configuration.templateOverrides.value as Map<String, String>?
                    val templateOverride = if (overrides != null) overrides[template] else null
                    if (templateOverride != null) {
                        html = loader.loadTemplate(templateOverride, false)
                        if (html == null) {
                            html = loader.loadTemplate(templateOverride, true)
                            if (html == null) {
                                html = loader.loadTemplate(template, true)
                            }
                        }
                        if (html == null) {
                            html = loader.loadTemplate(template, true)
                        }
                    } else {
                        html = loader.loadTemplate(template, true)
                    }
                } else {
                    html = null
                }
                // When no article template loads, the fragment's templateName is tried next, with
                // its own override first.
                if (html == null) {
                    val configuration = rootContext.configuration()
                    val templateName = fragment.templateName()
                    val overrides = configuration.templateOverrides.value as Map<String, String>?
                    if (overrides != null) {
                        override = overrides[templateName]
                    }
                    // Here an override value is a template name to load, falling back to the
                    // fragment's own template when it cannot be loaded.
                    html = if (override == null) loader.loadTemplate(fragment.templateName(), true) else loader.loadTemplate(override, true) ?: loader.loadTemplate(fragment.templateName(), true)
                    if (html == null) {
                        // As a last resort, an inline page with head, title, body and expendables
                        // placeholders is used, so render always gets a string.
                        html = "<html dir=\"auto\">\n<head>{{ head }}</head>\n<body>\n<article>\n<h1>{{ title }}</h1>\n{{ body }}\n{{ expendables }}\n</article>\n</body>\n</html>"
                    }
                }
                return templateRenderer.render(html)
            }
            25 -> {
                // Moves the stream to its next entry and returns it, or returns null once no
                // entries remain.
                return (state as ZipInputStream).nextEntry
            }
            26 -> {
                return (state as WebPageModel).reload()
            }
            27 -> {
                // Here state is another DispatchingInvoker, and the page model is that invoker's
                // own state.
                return ((state as DispatchingInvoker).state as WebPageModel).reload()
            }
            28 -> {
                (state as w2.l_2).m = null
                return Unit
            }
            else -> {
                // Every caseId without a branch of its own, such as 0, 7 to 10, 13, 15, 19 and 24,
                // ends here and needs state to be an s0_2.
                return g0_2.i(state as s0_2)
            }
        }
    }
}
