/*
 * Builds Plugin objects from configuration maps and the app's remote config, sets up media picking
 * and camera capture, and finds enum constants by their value field. The plugin factories read the
 * same plugin catalog from appConfig.pluginsLazy. That catalog has a references map of plugins,
 * each with an "entryPoints" map, and a cache list of plugins, each with an "entrypoints" list and
 * a "reference" string. createPluginFromData picks a factory by tries in turn: a parseable "url",
 * then an "id"/"entryPoint" pair, then a "plugin"/"entrypoint" pair. The picker and camera helpers
 * start nothing themselves: they write a launcher or requester and a result listener into the
 * ChannelSourceDao slots of the components that AppHelpersKt.getComponents returns for the
 * context.
 */
package app.plugin;

import kotlin.jvm.internal.Intrinsics;

import app.agenda.GroupBy;

import app.alerts.AlertMenuParams;

import app.profile.BrowserTypeLookup;

import app.article2.ChannelSourceDao;


import app.main.AppComponent;
import app.main.AppHelpersKt;


import ids.PluginIds;

import app.quiz.ItemType;

import app.json3.JsonMaps;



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


import app.search2.ChildContext;

import app.network.ConstantState;

import app.settings.SettingsTable;
import app.settings.TableSection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import utils.DrawableUtils;

import urls.UrlParser;

import app.shared.util.AppUtilsKt;

import com.renmetix.androidcore.engine.plugin.BrowserType;
import com.renmetix.androidcore.engine.plugin.Plugin;

import android.content.Context;
import android.net.Uri;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's plugin factories, media picker and camera helpers, and the lookups of several
 * enums by key; its library members stand in PluginHelperLibraryParts.
 */
public final class PluginHelper
{
    /**
     * Set once by the constructor; all the helpers below are static and work without an instance.
     */
    public final int kind;

    public PluginHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Scans MessageType.values() in declaration order and returns the first constant whose value
     * equals code exactly, case included, or null when none matches. A null code is rejected by
     * the parameter check before the scan.
     */
    public static MessageType findActionByCode(String code) {
        MessageType type;
        Intrinsics.checkNotNullParameter(code, "code");
        MessageType[] values = MessageType.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                type = null;
                break;
            }
            type = values[i];
            if (type.value.equals(code)) {
                break;
            }
            i++;
        }
        MessageType result = type;
        return result;
    }

    /**
     * Unlike the other lookups, a null name returns null here instead of failing the parameter
     * check. Matching is exact string equality on each GroupBy's value, and the first match wins.
     */
    public static GroupBy findSpanByName(String name) {
        if (name != null) {
            for (GroupBy span : GroupBy.values()) {
                if (span.value.equals(name)) {
                    return span;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Same linear search as findActionByCode, over ContentNotificationType. The check reports a
     * null argument under the parameter name "type", not "name".
     */
    public static ContentNotificationType findMediaTypeByName(String name) {
        ContentNotificationType mediaType;
        Intrinsics.checkNotNullParameter(name, "type");
        ContentNotificationType[] values = ContentNotificationType.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                mediaType = null;
                break;
            }
            mediaType = values[i];
            if (mediaType.value.equals(name)) {
                break;
            }
            i++;
        }
        ContentNotificationType result = mediaType;
        return result;
    }

    /**
     * Does the setup in two steps on the same dao. The primary slot gets a DocumentPickerLauncher
     * carrying the image/video flags. The secondary slot gets a PickerResultListener that holds
     * the callback. The callback is never called here; only the stored listener can deliver to it.
     */
    public static void registerCameraCallbacks(Context context, boolean allowImages, boolean allowVideos, Function1 callback) {
        AppComponent appComponent = AppHelpersKt.getComponents(context);
        DocumentPickerLauncher launcher = new DocumentPickerLauncher(allowImages, allowVideos, context);
        DrawableUtils.setValue((ConstantState) appComponent.channelSourceDao.primary, launcher);
        AppComponent appComponent2 = AppHelpersKt.getComponents(context);
        PickerResultListener listener = new PickerResultListener(callback, context);
        DrawableUtils.setValue((ConstantState) appComponent2.channelSourceDao.secondary, listener);
    }

    /**
     * Chooses one of three option menus by the flags and passes a mode number to the listener.
     * Images without videos gives camera picker options and mode 0. Images with videos gives image
     * picker options and mode 1. No images (videos only, or neither flag) gives media picker
     * options and mode 2. For example, allowImages=true and allowVideos=true fail the first test,
     * pass the second, and give mode 1. maxItems goes to the listener unchanged.
     */
    public static void launchBrowserByMode(Context context, boolean allowImages, boolean allowVideos, int maxItems, Function1 callback) {
        if (allowImages && !allowVideos) {
            AppComponent appComponent = AppHelpersKt.getComponents(context);
            AlertMenuParams params = AppUtilsKt.buildCameraPickerOptions(AppHelpersKt.getComponents(context).getSearchEngine(), false);
            CameraPermissionClickListener listener = new CameraPermissionClickListener(context, allowImages, allowVideos, maxItems, callback, 0);
            appComponent.dialogHelper.showOptions(params, listener);
        } else if (allowImages) {
            AppComponent appComponent = AppHelpersKt.getComponents(context);
            AlertMenuParams params = AppUtilsKt.buildImagePickerOptions(AppHelpersKt.getComponents(context).getSearchEngine(), false);
            CameraPermissionClickListener listener = new CameraPermissionClickListener(context, allowImages, allowVideos, maxItems, callback, 1);
            appComponent.dialogHelper.showOptions(params, listener);
        } else {
            AppComponent appComponent = AppHelpersKt.getComponents(context);
            AlertMenuParams params = AppUtilsKt.buildMediaPickerOptions(AppHelpersKt.getComponents(context).getSearchEngine(), false);
            CameraPermissionClickListener listener = new CameraPermissionClickListener(context, allowImages, allowVideos, maxItems, callback, 2);
            appComponent.dialogHelper.showOptions(params, listener);
        }
    }

    public static void runWithCameraPermission(Function0 action, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A result of 0 is PackageManager.PERMISSION_GRANTED. In that case the action runs
        // synchronously on the caller's thread, and no dao slot is written.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
            action.invoke();
            return;
        }
        // When the permission is not yet granted, the action is handed to a
        // PermissionResultListener in the tertiary slot. Only after that is a PermissionRequester
        // written to the primary slot, so the action runs later, if at all, through that listener.
        AppComponent appComponent = AppHelpersKt.getComponents(context);
        PermissionResultListener listener = new PermissionResultListener(action, context);
        DrawableUtils.setValue((ConstantState) appComponent.channelSourceDao.tertiary, listener);
        AppComponent appComponent2 = AppHelpersKt.getComponents(context);
        PermissionRequester requester = new PermissionRequester(2);
        DrawableUtils.setValue((ConstantState) appComponent2.channelSourceDao.primary, requester);
    }

    /**
     * Opens the system photo picker through two objects in dao slots. The listener that turns the
     * picker result into a callback call goes into holder. A BottomNavigationHandler that holds
     * the contract and the request goes into owner. Any exception while building or storing them
     * is reported as callback(null).
     */
    public static void openPluginPopup(Context context, boolean allowImages, boolean allowVideos, int maxItems, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Clamps the count, so 0 or a negative number asks for a single item. For example,
        // maxItems=0 becomes 1 and takes the single-pick branch.
        if (maxItems < 1) {
            maxItems = 1;
        }
        // Both flags give ImageAndVideo and images alone gives ImageOnly. Anything else, including
        // both flags false, asks for VideoOnly.
        androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType = (allowVideos && allowImages) ? androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE : (allowImages) ? androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE : androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
        androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest.Builder().setMediaType(mediaType).build();
        try {
            androidx.activity.result.contract.ActivityResultContract contract;
            // PickMultipleVisualMedia requires a maximum above one, so a count of exactly one must
            // use the single-item PickVisualMedia contract. Each branch uses a
            // PickerResultListener constructor with a different argument order, matched to its
            // contract type.
            if (maxItems == 1) {
                androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia singleContract = new androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia();
                contract = singleContract;
                ChannelSourceDao sourceDao = AppHelpersKt.getComponents(context).channelSourceDao;
                PickerResultListener listener = new PickerResultListener(singleContract, context, callback);
                DrawableUtils.setValue((ConstantState) sourceDao.holder, listener);
            } else {
                androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia multipleContract = new androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia(maxItems);
                contract = multipleContract;
                ChannelSourceDao sourceDao = AppHelpersKt.getComponents(context).channelSourceDao;
                PickerResultListener listener = new PickerResultListener(multipleContract, callback, context);
                DrawableUtils.setValue((ConstantState) sourceDao.holder, listener);
            }
            ChannelSourceDao sourceDao = AppHelpersKt.getComponents(context).channelSourceDao;
            BottomNavigationHandler handler = new BottomNavigationHandler(contract, context, request, 0);
            DrawableUtils.setValue((ConstantState) sourceDao.owner, handler);
        } catch (Exception e) {
            callback.invoke(null);
        }
    }

    /**
     * Checks for any camera with the standard "android.hardware.camera.any" feature. If there is
     * none, the callback gets null at once and nothing is stored. Otherwise one ObjectRef is given
     * both to the launcher in the primary slot and to the result listener in the secondary slot,
     * so a value the launcher puts there is what the listener reads.
     */
    public static final void checkCameraFeature(Function1 callback, Context context) {
        if (context.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            kotlin.jvm.internal.Ref.ObjectRef captured = new kotlin.jvm.internal.Ref.ObjectRef();
            AppComponent appComponent = AppHelpersKt.getComponents(context);
            CaptureIntentLauncher captureIntentLauncher = new CaptureIntentLauncher(context, captured, 0);
            DrawableUtils.setValue((ConstantState) appComponent.channelSourceDao.primary, captureIntentLauncher);
            AppComponent appComponent2 = AppHelpersKt.getComponents(context);
            CaptureResultListener captureResultListener = new CaptureResultListener(callback, captured, 0);
            DrawableUtils.setValue((ConstantState) appComponent2.channelSourceDao.secondary, captureResultListener);
        } else {
            callback.invoke(null);
        }
    }

    /**
     * Same setup as checkCameraFeature, except that the launcher and the listener get mode 1
     * instead of 0.
     */
    public static final void checkCameraFeatureAlt(Function1 callback, Context context) {
        if (context.getPackageManager().hasSystemFeature("android.hardware.camera.any")) {
            kotlin.jvm.internal.Ref.ObjectRef captured = new kotlin.jvm.internal.Ref.ObjectRef();
            AppComponent appComponent = AppHelpersKt.getComponents(context);
            CaptureIntentLauncher captureIntentLauncher = new CaptureIntentLauncher(context, captured, 1);
            DrawableUtils.setValue((ConstantState) appComponent.channelSourceDao.primary, captureIntentLauncher);
            AppComponent appComponent2 = AppHelpersKt.getComponents(context);
            CaptureResultListener captureResultListener = new CaptureResultListener(callback, captured, 1);
            DrawableUtils.setValue((ConstantState) appComponent2.channelSourceDao.secondary, captureResultListener);
        } else {
            callback.invoke(null);
        }
    }

    /**
     * Tries three sources in turn and returns the first that yields a plugin, or null. First, a
     * "url" that UrlParser accepts goes to createPluginForUrl with this map as the entry, so the
     * map's own keys set the options. An unparseable url falls through. Next, "id" plus
     * "entryPoint" go to createPluginFromEntry, and "entryPoint" is read only when "id" is
     * present. If that gives null, "plugin" plus the lower-case "entrypoint" go to
     * createPluginFromReference.
     */
    public static Plugin createPluginFromData(Map<String, ? extends Object> map, AppConfig appConfig, BrowserType browserType) {
        Intrinsics.checkNotNullParameter(map, "data");
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        String url = (String) JsonMaps.valueAtPath("url", map, true).getAs(String.class, false);
        if (url != null) {
            okhttp3.HttpUrl link = UrlParser.parse(url);
            if (link != null) {
                return createPluginForUrl(link, appConfig, map);
            }
        }
        String pluginId = (String) JsonMaps.valueAtPath("id", map, true).getAs(String.class, true);
        String entryPoint = pluginId != null ? (String) JsonMaps.valueAtPath("entryPoint", map, true).getAs(String.class, true) : null;
        Plugin plugin = entryPoint != null ? createPluginFromEntry(pluginId, entryPoint, appConfig, browserType) : null;
        if (plugin == null) {
            String pluginReference = (String) JsonMaps.valueAtPath("plugin", map, true).getAs(String.class, true);
            String entryPointReference = pluginReference != null ? (String) JsonMaps.valueAtPath("entrypoint", map, true).getAs(String.class, true) : null;
            if (entryPointReference != null) {
                return createPluginFromReference(pluginReference, entryPointReference, appConfig, browserType);
            }
        }
        return plugin;
    }

    /** createPluginFromData under the names the settings and the channel navigation call it by. */
    public static Plugin findPlugin(Map<String, ? extends Object> map, AppConfig appConfig, BrowserType browserType) {
        return createPluginFromData(map, appConfig, browserType);
    }

    /** createPluginFromData under the name the plugin tab resolves its plugin by. */
    public static Plugin resolve(Map<String, ? extends Object> map, AppConfig appConfig, BrowserType browserType) {
        return createPluginFromData(map, appConfig, browserType);
    }

    /**
     * Gives the same result as createPluginFromData called with the same three arguments.
     */
    public static Plugin createPluginFromMap(Map<String, ? extends Object> map, AppConfig appConfig, BrowserType browserType) {
        return createPluginFromData(map, appConfig, browserType);
    }

    /** A plugin for a link: createPluginForUrl, whose entry is then looked up by the url. */
    public static Plugin createPluginFromData(okhttp3.HttpUrl link, AppConfig appConfig, BrowserType browserType) {
        return createPluginForUrl(link, appConfig, null);
    }

    /** createPluginFromEntry and createPluginFromReference under the names the navigation uses. */
    public static Plugin createPluginFromEntryPoint(String pluginId, String entryPoint, AppConfig appConfig, BrowserType browserType) {
        return createPluginFromEntry(pluginId, entryPoint, appConfig, browserType);
    }

    public static Plugin createPluginFromMenuEntryPoint(String pluginReference, String entryPointReference, AppConfig appConfig, BrowserType browserType) {
        return createPluginFromReference(pluginReference, entryPointReference, appConfig, browserType);
    }

    /** findMediaTypeByName under the name the notification mapper calls. */
    public static ContentNotificationType findNotificationType(String name) {
        return findMediaTypeByName(name);
    }

    /**
     * Builds a plugin for a known link. The options come from an entry map, which is either the
     * map passed in or one found in the catalog by url. Every option falls back to its own default
     * when the entry or the key is missing. The caller cannot choose the browser type here.
     */
    public static Plugin createPluginForUrl(okhttp3.HttpUrl link, AppConfig appConfig, Map map) {
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        String url = link.toString();
        BrowserType configuredType = null;
        Map entry;
        resolved: {
            // A supplied map is used as the entry directly, and the catalog is not searched.
            // createPluginFromData passes its data map this way.
            if (map == null) {
                ReferenceLookup value = (ReferenceLookup) appConfig.pluginsLazy.getValue();
                Map references = value.references;
                if (references != null) {
                    Collection plugins = references.values();
                    if (plugins != null) {
                        Iterator iterator = ((Iterable) plugins).iterator();
                        Object candidate;
                        Map match;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                            Map entryPoints = (Map) JsonMaps.valueAtPath("entryPoints", (Map) candidate, true).getAs(Map.class, true);
                            Collection entryPointValues;
                            if (entryPoints != null && (entryPointValues = entryPoints.values()) != null) {
                                Iterator entryIterator = ((Iterable) entryPointValues).iterator();
                                Object entryPoint;
                                do {
                                    if (!entryIterator.hasNext()) {
                                        entryPoint = null;
                                        break;
                                    }
                                    entryPoint = entryIterator.next();
                                } while (!Intrinsics.areEqual(JsonMaps.valueAtPath("url", (Map) entryPoint, true).getAs(String.class, true), url));
                                match = (Map) entryPoint;
                            } else {
                                match = null;
                            }
                        } while (match == null);
                        // The entry becomes the whole plugin map, not the entry point that
                        // matched. So the option keys below are read at plugin level for this
                        // path. A null here falls through to the cache search.
                        entry = (Map) candidate;
                        if (entry != null) {
                            break resolved;
                        }
                    }
                }
                // Fallback search: the first cached plugin whose "entrypoints" list has an item
                // with a matching "url". That plugin's "reference" string is then resolved through
                // findByReference. A matching plugin without a reference leaves entry null.
                Iterable cache = value.cache;
                String reference;
                if (cache != null) {
                    Iterator iterator = cache.iterator();
                    Object candidate;
                    Map match;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                        Iterable entryPoints = (List) JsonMaps.valueAtPath("entrypoints", (Map) candidate, true).getAs(List.class, false);
                        if (entryPoints != null) {
                            Iterator entryIterator = entryPoints.iterator();
                            while (true) {
                                Object entryPoint;
                                if (entryIterator.hasNext()) {
                                    entryPoint = entryIterator.next();
                                    if (!Intrinsics.areEqual(JsonMaps.valueAtPath("url", (Map) entryPoint, true).getAs(String.class, true), url)) {
                                        continue;
                                    }
                                } else {
                                    entryPoint = null;
                                }
                                match = (Map) entryPoint;
                                break;
                            }
                        } else {
                            match = null;
                        }
                    } while (match == null);
                    Map pluginMap = (Map) candidate;
                    if (pluginMap != null) {
                        reference = (String) JsonMaps.valueAtPath("reference", pluginMap, true).getAs(String.class, true);
                    } else {
                        reference = null;
                    }
                } else {
                    reference = null;
                }
                if (reference != null) {
                    entry = value.findByReference(reference);
                } else {
                    entry = null;
                }
            } else {
                entry = map;
            }
        }
        // The id depends only on the url string, so two plugins with the same link get the same
        // id.
        String id = PluginIds.fromUrl(url);
        Boolean preferAsPopup;
        boolean popup;
        // Popup defaults to true here, read from "preferAsPopup". Both the entry-point factories
        // default "popup" to false instead.
        if (entry != null && (preferAsPopup = (Boolean) JsonMaps.valueAtPath("preferAsPopup", entry, true).getAs(Boolean.class, false)) != null) {
            popup = preferAsPopup;
        } else {
            popup = true;
        }
        Float heightRatio;
        // Height ratio defaults to 2.0 when there is no entry or no "heightRatio". Only
        // "columnSpan" is read for the span here, not "span".
        if (entry == null || (heightRatio = (Float) JsonMaps.valueAtPath("heightRatio", entry, true).getAs(Float.class, false)) == null) {
            heightRatio = 2.0F;
        }
        Integer span;
        int columnSpan;
        if (entry != null && (span = JsonMaps.valueAtPath("columnSpan", entry, true).getInteger()) != null) {
            columnSpan = span;
        } else {
            columnSpan = 1;
        }
        BrowserType browserType;
        // Browser type precedence: the entry's "browserType" name, if BrowserTypeLookup knows it.
        // Then the navigation name from the remote config. Then EMBEDDED. An unknown name at
        // either step falls through to the next.
        typeResolved: {
            if (entry != null) {
                String typeName = (String) JsonMaps.valueAtPath("browserType", entry, true).getAs(String.class, false);
                if (typeName != null) {
                    browserType = BrowserTypeLookup.findByName(typeName);
                    if (browserType != null) {
                        break typeResolved;
                    }
                }
            }
            String typeName = appConfig.getNavigation().getName();
            if (typeName != null) {
                configuredType = BrowserTypeLookup.findByName(typeName);
            }
            browserType = configuredType == null ? BrowserType.EMBEDDED : configuredType;
        }
        Boolean tokenRefresh;
        boolean allowTokenRefresh;
        if (entry != null && (tokenRefresh = (Boolean) JsonMaps.valueAtPath("allowTokenRefresh", entry, true).getAs(Boolean.class, true)) != null) {
            allowTokenRefresh = tokenRefresh;
        } else {
            allowTokenRefresh = false;
        }
        Boolean inlinePlayback;
        boolean allowsInlinePlayback;
        if (entry != null
                && (inlinePlayback = (Boolean) JsonMaps.valueAtPath("allowsInlineMediaPlayback", entry, true).getAs(Boolean.class, true)) != null) {
            allowsInlinePlayback = inlinePlayback;
        } else {
            allowsInlinePlayback = false;
        }
        // The sixth argument (max height ratio) is always null and the eighth (custom user agent)
        // always true on this path. The two other factories read both from the entry.
        return new Plugin(id, link, columnSpan, popup, heightRatio, null, browserType, true, allowTokenRefresh, allowsInlinePlayback);
    }

    /**
     * Has the shape of a Kotlin default-argument bridge. When bit 2 is set in mask, key is treated
     * as omitted and forced to null. For example, mask=2 yields a section with a null title text
     * even if a key was passed. Each non-null key is resolved to text through the table's settings
     * manager, and a null one stays null.
     */
    public static TableSection createItemsView$default(PluginHelper pluginHelper, List list, String key, String fallbackText, SettingsTable table, int mask) {
        String noText = null;
        if ((mask & 2) != 0) {
            key = null;
        }
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(table, "table");
        ChildContext context = table.context;
        String text = key != null ? context.getSettingsManager().resolve(key) : null;
        String resolve = fallbackText != null ? context.getSettingsManager().resolve(fallbackText) : noText;
        return new TableSection(list, text, resolve, null, table, false, null);
    }

    /**
     * Runs the DeleteUriContinuation on the IO dispatcher and returns at once without waiting.
     * Each call builds a new scope with its own SupervisorJob, and the returned Job is not kept,
     * so the caller cannot cancel or await the work.
     */
    public static void launchUri(Context context, Uri uri) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(job)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteUriContinuation(context, uri, null));
    }

    /**
     * The first argument selects a plugin from the references map and the second selects an entry
     * point inside it by the dotted path "entryPoints.<second>". For example, ("news", "main")
     * reads references.get("news") and then "entryPoints.main". A missing plugin, entry or
     * parseable "url" gives null.
     */
    public static Plugin createPluginFromEntry(String entryPoint, String key, AppConfig appConfig, BrowserType browserType) {
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        Map references = ((ReferenceLookup) appConfig.pluginsLazy.getValue()).references;
        Map plugin;
        if (references != null) {
            plugin = (Map) references.get(entryPoint);
        } else {
            plugin = null;
        }
        if (plugin == null) {
            return null;
        }
        Map entry = (Map) JsonMaps.valueAtPath("entryPoints.".concat(key), plugin, true).getAs(Map.class, true);
        if (entry == null) {
            plugin.toString();
            return null;
        }
        String typeName = (String) JsonMaps.valueAtPath("browserType", entry, true).getAs(String.class, true);
        BrowserType resolvedType;
        // Browser type precedence: the entry's known "browserType". Then the caller's browserType.
        // Only when the caller passed null, the navigation name from the remote config, and
        // finally EMBEDDED. Here the caller's value beats the config; createPluginForUrl has no
        // caller value.
        typeResolved: {
            if (typeName != null) {
                resolvedType = BrowserTypeLookup.findByName(typeName);
                if (resolvedType != null) {
                    break typeResolved;
                }
            }
            if (browserType == null) {
                String configuredName = appConfig.getNavigation().getName();
                BrowserType configuredType = configuredName != null ? BrowserTypeLookup.findByName(configuredName) : null;
                resolvedType = configuredType == null ? BrowserType.EMBEDDED : configuredType;
            } else {
                resolvedType = browserType;
            }
        }
        String urlValue = (String) JsonMaps.valueAtPath("url", entry, true).getAs(String.class, true);
        okhttp3.HttpUrl link = urlValue != null ? UrlParser.parse(urlValue) : null;
        if (link == null) {
            return null;
        }
        String id = PluginIds.fromUrl(link.toString());
        // Missing "popup" means not a popup. Missing height ratios stay null and are passed on as
        // null.
        Boolean switchState = (Boolean) JsonMaps.valueAtPath("popup", entry, true).getAs(Boolean.class, true);
        boolean popup = switchState != null ? switchState.booleanValue() : false;
        Float heightRatio = JsonMaps.valueAtPath("heightRatio", entry, true).getFloat();
        Float maxHeightRatio = JsonMaps.valueAtPath("maxHeightRatio", entry, true).getFloat();
        // "span" takes priority over "columnSpan", and the default is 1. For example,
        // {"span":2,"columnSpan":3} gives 2, {"columnSpan":3} gives 3, and neither gives 1.
        Integer columnSpan = JsonMaps.valueAtPath("span", entry, true).getInteger();
        int span;
        if (columnSpan == null && (columnSpan = JsonMaps.valueAtPath("columnSpan", entry, true).getInteger()) == null) {
            span = 1;
        } else {
            span = columnSpan;
        }
        Boolean customUserAgent = (Boolean) JsonMaps.valueAtPath("useCustomUserAgent", entry, true).getAs(Boolean.class, true);
        // Custom user agent defaults to on, unlike the other booleans, which default to off.
        boolean useCustomUserAgent = customUserAgent != null ? customUserAgent.booleanValue() : true;
        // Token refresh and inline playback are read from the plugin map, not the entry point. So
        // they apply to every entry point of that plugin.
        Boolean tokenRefresh = (Boolean) JsonMaps.valueAtPath("allowTokenRefresh", plugin, true).getAs(Boolean.class, true);
        boolean allowTokenRefresh = tokenRefresh != null ? tokenRefresh.booleanValue() : false;
        Boolean inlinePlayback = (Boolean) JsonMaps.valueAtPath("allowsInlineMediaPlayback", plugin, true).getAs(Boolean.class, true);
        boolean allowsInlinePlayback = inlinePlayback != null ? inlinePlayback.booleanValue() : false;
        return new Plugin(id, link, span, popup, heightRatio, maxHeightRatio, resolvedType, useCustomUserAgent, allowTokenRefresh, allowsInlinePlayback);
    }

    /**
     * Resolves in two passes. First, the cache list gives the url: the first plugin whose
     * "reference" equals pluginReference, then the first of its "entrypoints" whose "reference"
     * equals entryPointReference. The options then come from the map that findByReference returns,
     * searched through its "entryPoints" list. Without a parseable url the result is null. Without
     * that map or entry, a plugin is still built from defaults.
     */
    public static Plugin createPluginFromReference(String pluginReference, String entryPointReference, AppConfig appConfig, BrowserType browserType) {
        Intrinsics.checkNotNullParameter(appConfig, "remoteConfig");
        kotlin.Lazy plugins = appConfig.pluginsLazy;
        ReferenceLookup lookup = (ReferenceLookup) plugins.getValue();
        Iterable cache = lookup.cache;
        // These locals start with their defaults so that a missing map or entry leaves them
        // unchanged. Inline playback then stays false and the column span value stays null, which
        // gives a span of 1.
        boolean allowsInlinePlayback = false;
        Integer columnSpanValue = null;
        Plugin plugin = null;
        okhttp3.HttpUrl link;
        if (cache != null) {
            Iterator iterator = cache.iterator();
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!Intrinsics.areEqual(JsonMaps.valueAtPath("reference", (Map) candidate, true).getAs(String.class, false), pluginReference));
            Map pluginMap = (Map) candidate;
            if (pluginMap != null) {
                Iterable entryPoints = (List) JsonMaps.valueAtPath("entrypoints", pluginMap, true).getAs(List.class, false);
                if (entryPoints != null) {
                    Iterator entryIterator = entryPoints.iterator();
                    Object entryCandidate;
                    do {
                        if (!entryIterator.hasNext()) {
                            entryCandidate = null;
                            break;
                        }
                        entryCandidate = entryIterator.next();
                    } while (!Intrinsics.areEqual(JsonMaps.valueAtPath("reference", (Map) entryCandidate, true).getAs(String.class, false), entryPointReference));
                    Map entryPoint = (Map) entryCandidate;
                    String url;
                    if (entryPoint != null && (url = (String) JsonMaps.valueAtPath("url", entryPoint, true).getAs(String.class, false)) != null) {
                        link = UrlParser.parse(url);
                    } else {
                        link = null;
                    }
                } else {
                    link = null;
                }
            } else {
                link = null;
            }
        } else {
            link = null;
        }
        if (link != null) {
            // The second getValue on the same kotlin.Lazy returns the value already computed for
            // the lookup above, not a new catalog.
            Map map = ((ReferenceLookup) plugins.getValue()).findByReference(pluginReference);
            Iterable entryPointList;
            Map entry;
            if (map != null && (entryPointList = (List) JsonMaps.valueAtPath("entryPoints", map, true).getAs(List.class, false)) != null) {
                Iterator iterator = entryPointList.iterator();
                Object entryCandidate;
                do {
                    if (!iterator.hasNext()) {
                        entryCandidate = null;
                        break;
                    }
                    entryCandidate = iterator.next();
                } while (!Intrinsics.areEqual(JsonMaps.valueAtPath("reference", (Map) entryCandidate, true).getAs(String.class, true), entryPointReference));
                entry = (Map) entryCandidate;
            } else {
                entry = null;
            }
            BrowserType resolvedType;
            typeResolved: {
                if (entry != null) {
                    String typeName = (String) JsonMaps.valueAtPath("browserType", entry, true).getAs(String.class, true);
                    if (typeName != null) {
                        resolvedType = BrowserTypeLookup.findByName(typeName);
                        if (resolvedType != null) {
                            break typeResolved;
                        }
                    }
                }
                // Same precedence as in createPluginFromEntry: the entry's known type, then the
                // caller's, then the navigation name, then EMBEDDED.
                if (browserType == null) {
                    String configuredName = appConfig.getNavigation().getName();
                    if (configuredName != null) {
                        resolvedType = BrowserTypeLookup.findByName(configuredName);
                    } else {
                        resolvedType = null;
                    }
                    if (resolvedType == null) {
                        resolvedType = BrowserType.EMBEDDED;
                    }
                } else {
                    resolvedType = browserType;
                }
            }
            String id = PluginIds.fromUrl(link.toString());
            Boolean switchState;
            boolean popup;
            if (entry != null && (switchState = (Boolean) JsonMaps.valueAtPath("popup", entry, true).getAs(Boolean.class, true)) != null) {
                popup = switchState;
            } else {
                popup = false;
            }
            // With no entry, both height ratios are null. The span below then falls back to 1
            // through columnSpanValue, which is still null.
            Float heightRatio = entry != null ? JsonMaps.valueAtPath("heightRatio", entry, true).getFloat() : null;
            Float maxHeightRatio = entry != null ? JsonMaps.valueAtPath("maxHeightRatio", entry, true).getFloat() : null;
            Integer span;
            int columnSpan;
            // The same "span" over "columnSpan" order as in createPluginFromEntry. For example, an
            // entry with only "columnSpan":3 gives 3.
            if (entry != null && (span = JsonMaps.valueAtPath("span", entry, true).getInteger()) != null) {
                columnSpan = span;
            } else {
                if (entry != null) {
                    columnSpanValue = JsonMaps.valueAtPath("columnSpan", entry, true).getInteger();
                }
                columnSpan = columnSpanValue != null ? columnSpanValue.intValue() : 1;
            }
            Boolean customUserAgent;
            boolean useCustomUserAgent;
            if (entry != null
                    && (customUserAgent = (Boolean) JsonMaps.valueAtPath("useCustomUserAgent", entry, true).getAs(Boolean.class, true)) != null) {
                useCustomUserAgent = customUserAgent;
            } else {
                useCustomUserAgent = true;
            }
            Boolean tokenRefresh;
            boolean allowTokenRefresh;
            // As in createPluginFromEntry, token refresh and inline playback come from the
            // plugin-level map, and both default to false.
            if (map != null && (tokenRefresh = (Boolean) JsonMaps.valueAtPath("allowTokenRefresh", map, true).getAs(Boolean.class, true)) != null) {
                allowTokenRefresh = tokenRefresh;
            } else {
                allowTokenRefresh = false;
            }
            if (map != null) {
                Boolean inlinePlayback = (Boolean) JsonMaps.valueAtPath("allowsInlineMediaPlayback", map, true).getAs(Boolean.class, true);
                if (inlinePlayback != null) {
                    allowsInlinePlayback = inlinePlayback;
                }
            }
            plugin = new Plugin(id, link, columnSpan, popup, heightRatio, maxHeightRatio, resolvedType, useCustomUserAgent, allowTokenRefresh, allowsInlinePlayback);
        }
        return plugin;
    }

    /**
     * Compares the int value of each ItemType with == and returns the first constant whose value
     * equals key, or null. For example, a key that no constant holds, such as a negative number
     * when all values are non-negative, gives null.
     */
    public static ItemType findStyleByIndex(int key) {
        ItemType itemType;
        ItemType[] values = ItemType.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                itemType = null;
                break;
            }
            itemType = values[i];
            if (itemType.value == key) {
                break;
            }
            i++;
        }
        ItemType result = itemType;
        return result;
    }

}
