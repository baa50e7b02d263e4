/*
 * Several callbacks share this one class and differ at run time only by kind, which toString
 * reads. Two static methods keep a singly linked queue of timeout nodes, sorted by the absolute
 * time stored in field g. scheduleTimeout inserts a node and signals a waiter when the node lands
 * first in the queue. awaitNextTimeout waits on that queue, then unlinks and returns its first
 * node once that node's time has passed. The font callbacks all go through createTypeface, and the
 * two static lookups scan an enum's constants for a matching value string.
 */
package app.plugin;

import kotlin.jvm.internal.Intrinsics;

import agenda.AgendaSpan;

import app.alerts.AlertMenuParams;

import app.profile.BrowserTypeLookup;

import app.article2.ChannelSourceDao;

import channels.ChannelKind;

import app.main.AppComponent;
import app.main.AppHelpersKt;

import display.DisplayMode;

import ids.PluginIds;

import app.quiz.ItemType;

import app.json3.JsonMaps;

import kotlin.coroutines.Continuation;
import lists.ResettableList;

import app.storage.LogSink;

import app.attachments.BottomNavigationHandler;
import app.attachments.CameraPermissionClickListener;
import app.attachments.CaptureIntentLauncher;
import app.attachments.CaptureResultListener;
import app.attachments.DeleteUriContinuation;
import app.attachments.DocumentPickerLauncher;
import app.attachments.PermissionResultListener;
import app.attachments.PickerResultListener;

import app.converter.MessageType;

import app.comments4.ContentNotificationType;

import app.conversations.PermissionRequester;

import app.article.metadata.ReferenceLookup;

import app.channel.AppConfig;

import resources.PooledResource;
import resources.ResourcePool;

import app.search2.ChildContext;

import app.network.ConstantState;

import app.settings.SettingsTable;
import app.settings.TableSection;

import utils.DrawableUtils;

import urls.UrlParser;

import util.AppUtils;
import app.shared.util.MapConverter;

import com.renmetix.androidcore.engine.plugin.BrowserType;
import com.renmetix.androidcore.engine.plugin.Plugin;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Members of library classes that the recovered PluginHelper carried beside the app's plugin,
 * picker and lookup helpers, moved here unchanged: okio's AsyncTimeout watchdog (scheduleTimeout,
 * awaitNextTimeout), certificate-transparency's log-list loader (a), data binding's weak-listener
 * factory (d), Compose's shape (e, toString) and font loading (createTypeface, g, i, getFontName),
 * and list, pool, log and class-loader callbacks (reset, clearList, release, recycle, onEvent, k,
 * n); besides, an old compiled copy of the app's own ItemTypeLookup.findLayoutByKey over an enum
 * that no file declares (findLayoutByKey). They reach library internals under shrunk names (yd,
 * u3, S1.d_2, Y0, j4, s0) that the real libraries keep private; no project file calls them. This
 * file does not compile and stays out of the build (README).
 */
public final class PluginHelperLibraryParts implements
    u3.e_2,
    ResettableList,
    S1.d_2,
    Y0.r_2,
    ResourcePool,
    j4.c_2,
    LogSink,
    s0.P_2
{
    /**
     * The value that tells instances apart; toString gives RectangleShape only for 17 and the
     * default text for any other value.
     */
    public final int kind;

    public PluginHelperLibraryParts(int kind) {
        this.kind = kind;
    }

    // Inserts the timeout into the watchdog queue, ordered by remaining time.
    public static final void scheduleTimeout(yd.e_2 timeoutNode, long remainingNanos, boolean hasDeadline) {
        yd.e_2 next;
        ReentrantLock lock = yd.e_2.h;
        // The queue head is created on the first call, together with a daemon watchdog thread, so
        // that thread never keeps the JVM alive.
        if (yd.e_2.l == null) {
            yd.e_2.l = new yd.e_2();
            Thread watchdog = new P4.c_2("Okio Watchdog");
            watchdog.setDaemon(true);
            watchdog.start();
        }
        long now = System.nanoTime();
        // With both inputs, g becomes the earlier of now plus remainingNanos and the value of c();
        // with only one input, that one is used; with neither, the method throws. Example:
        // now=100, remainingNanos=50 and c()=120 give g=100+min(50,20)=120.
        if (remainingNanos != 0 && hasDeadline) {
            timeoutNode.g = now + Math.min(remainingNanos, timeoutNode.c() - now);
        } else if (remainingNanos != 0) {
            timeoutNode.g = now + remainingNanos;
        } else if (hasDeadline) {
            timeoutNode.g = timeoutNode.c();
        } else {
            throw new AssertionError();
        }
        // Measured from the same now as the comparisons below, so comparing remaining with next.g
        // - now orders the nodes by their absolute g values.
        long remaining = timeoutNode.g - now;
        yd.e_2 node = yd.e_2.l;
        Intrinsics.checkNotNull(node);
        // Advances while the next node's time is not later than this one's, so nodes with equal
        // times stay in the order they were inserted.
        while (true) {
            next = node.f;
            if (next == null || remaining < next.g - now) {
                break;
            }
            Intrinsics.checkNotNull(next);
            node = next;
        }
        timeoutNode.f = next;
        node.f = timeoutNode;
        // Only an insertion right behind the head changes the earliest time, so only then is the
        // waiting side woken to recompute its wait.
        if (node == yd.e_2.l) {
            yd.e_2.i.signal();
        }
    }

    public static yd.e_2 awaitNextTimeout() throws InterruptedException {
        yd.e_2 head = yd.e_2.l;
        Intrinsics.checkNotNull(head);
        yd.e_2 node = head.f;
        // With an empty queue, the method waits up to j milliseconds. It returns the head itself
        // only if the queue is still empty and at least k nanoseconds have passed; otherwise it
        // returns null.
        if (node == null) {
            long now = System.nanoTime();
            yd.e_2.i.await(yd.e_2.j, TimeUnit.MILLISECONDS);
            yd.e_2 first = yd.e_2.l;
            Intrinsics.checkNotNull(first);
            if (first.f == null && System.nanoTime() - now >= yd.e_2.k) {
                return yd.e_2.l;
            }
            return null;
        }
        long now2 = System.nanoTime();
        long remainingNanos = node.g - now2;
        // The first node's time is still ahead, so the method sleeps until then or until
        // signalled, and returns null because the queue may have changed meanwhile.
        if (remainingNanos > 0) {
            long waitNanos = remainingNanos;
            yd.e_2.i.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        // The first node's time has passed, so it is unlinked and its own link is cleared so that
        // it holds no queue reference. It is then given e=2 and returned.
        yd.e_2 head2 = yd.e_2.l;
        Intrinsics.checkNotNull(head2);
        head2.f = node.f;
        node.f = null;
        node.e = 2;
        return node;
    }

    public static Typeface createTypeface(String key, Y0.l_2 fontWeight, int style) {
        // The shared default typeface is returned only when style matches 0 under Y0.j.a, the
        // weight equals Y0.l_2.l and no family name is given.
        if (Y0.j.a(style, 0) && Intrinsics.areEqual(fontWeight, Y0.l_2.l) && (key == null || key.length() == 0)) {
            return Typeface.DEFAULT;
        }
        // Otherwise the typeface is built from the named family (or the default) with the weight's
        // i value; it is italic exactly when style matches 1.
        return Typeface.create(key == null ? Typeface.DEFAULT : Typeface.create(key, 0), fontWeight.i, Y0.j.a(style, 1));
    }

    // Loads the bundled log list and its signature from the class path.
    @Override
    public Object a(Continuation continuation) {
        // Resources are looked up through PluginHelper's class loader. A missing log_list.json
        // gives v3.k.g, a missing log_list.sig gives v3.k.h, and with both present the two byte
        // arrays are returned together.
        ClassLoader classLoader = PluginHelper.class.getClassLoader();
        InputStream logListStream = classLoader.getResourceAsStream("log_list.json");
        if (logListStream != null) {
            byte[] logList;
            try {
                logList = MapConverter.readBytes(logListStream);
            } catch (Throwable e) {
                // On a read failure, the stream is closed with that failure attached and the
                // exception then propagates; on success it is closed with null instead.
                try {
                    throw e;
                } finally {
                    AppUtils.closeSuppressed(logListStream, e);
                }
            }
            AppUtils.closeSuppressed(logListStream, null);
            InputStream signatureStream = classLoader.getResourceAsStream("log_list.sig");
            if (signatureStream != null) {
                byte[] signature;
                try {
                    signature = MapConverter.readBytes(signatureStream);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        AppUtils.closeSuppressed(signatureStream, e);
                    }
                }
                AppUtils.closeSuppressed(signatureStream, null);
                return new H3.B_2(logList, signature);
            }
            return v3.k.h;
        }
        return v3.k.g;
    }

    @Override
    public void reset() {
    }

    @Override
    public void clearList(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public S1.r_2 d(S1.GeneratedBindingBase binding, int id, ReferenceQueue referenceQueue) {
        return (S1.r_2) new F2.b_2(binding, id, referenceQueue).b;
    }

    @Override
    public s0.J_2 e(long size, androidx.compose.ui.unit.LayoutDirection layoutDirection, androidx.compose.ui.unit.Density density) {
        return new s0.H_2(app.work.E_2.h(0L, size));
    }

    @Override
    public void release(PooledResource pooledResource) {
        pooledResource.close();
    }

    @Override
    public Typeface g(Y0.n_2 family, Y0.l_2 fontWeight, int style) {
        // Every family requested here maps to sans-serif, whereas i passes null so that the
        // default family is used.
        return createTypeface("sans-serif", fontWeight, style);
    }

    @Override
    public String getFontName() {
        return null;
    }

    @Override
    public Typeface i(Y0.l_2 fontWeight, int style) {
        return createTypeface(null, fontWeight, style);
    }

    @Override
    public void recycle(PooledResource pooledResource) {
    }

    @Override
    public boolean k(ClassLoader classLoader, File file, File file2, boolean flag) {
        return P4.d_2.V(classLoader, file, file2, flag, new B6.f_2(), "path", new j7.a_2(0));
    }

    @Override
    public void onEvent(String name, long value) {
    }

    @Override
    public void n(ClassLoader classLoader, HashSet hashSet) {
        T4.q_2.J(classLoader, hashSet, new H4.d_2(0));
    }

    @Override
    public String toString() {
        // Only kind 17 has its own name; every other kind falls back to Object's text.
        switch (this.kind) {
            case 17:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }

    public static ChannelKind findLayoutByKey(String key) {
        ChannelKind kind;
        // A linear scan that compares each constant's value with key; the first match in
        // declaration order wins, and no match gives null.
        ChannelKind[] values = ChannelKind.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                kind = null;
                break;
            }
            kind = values[i];
            if (kind.value.equals(key)) {
                break;
            }
            i++;
        }
        ChannelKind result = kind;
        return result;
    }

    public static DisplayMode findDisplayModeByName(String cacheKey) {
        DisplayMode displayMode;
        // The same scan as findLayoutByKey, run over DisplayMode: the first constant whose value
        // equals cacheKey wins, and no match gives null.
        DisplayMode[] values = DisplayMode.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                displayMode = null;
                break;
            }
            displayMode = values[i];
            if (displayMode.value.equals(cacheKey)) {
                break;
            }
            i++;
        }
        DisplayMode result = displayMode;
        return result;
    }
}
