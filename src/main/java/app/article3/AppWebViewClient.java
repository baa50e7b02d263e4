/*
 * Intercepts navigation and resource loading for a WebView showing article content. Both
 * shouldOverrideUrlLoading overloads return true and pass the URL to handleUrl, which looks up its
 * scheme in WebResourceScheme and opens documents, external links, media, profiles or pages,
 * mostly by launching coroutines in GlobalScope. Both shouldInterceptRequest overloads pass a
 * recognised scheme to buildResponse, which serves resized images, tinted icons, bundled styles,
 * scripts and fonts, a token-signed HTML page, or media content. For an unrecognised scheme they
 * return null, so the WebView loads the URL itself. The methods share the context, its assets, the
 * lazy palette, the empty response and a weakly held listener.
 */
package app.article3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.renmetix.androidcore.engine.database.models.BasicProfile;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;
import com.renmetix.tzorg.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;

import app.alerts.AlertParams;
import app.alerts.AlertParamsFactory;
import app.article.media.MediaItemTypes;
import kotlin.Pair;
import lazy.LazyValue;
import app.bitmaps.BitmapTint;
import app.channel.AppConfig;
import app.channel.CachedConfigFile;
import app.channel.EncryptedFileCache;
import kotlinx.coroutines.GlobalScope;
import app.coroutines.CoroutineBuilders;
import kotlin.coroutines.EmptyCoroutineContext;
import app.media4.MediaUtilsKt;
import androidx.core.graphics.drawable.DrawableKt;
import app.html.HtmlTemplates;
import app.icons.IconSourceLookup;
import app.attachments.ResizingUrlLoader;
import okhttp3.HttpUrl;
import app.main.AppComponent;
import app.main.AppHelpersKt;
import app.version2.DialogHelper;
import livedata.LiveDataUpdatesKt;
import app.search2.LorvaTo;
import app.search2.ProfileContext;
import androidx.security.crypto.EncryptedFile;
import app.style.IconSourceImages;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.stylekeys.StyleKeys;
import app.table.items.ActionRunner;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.tokens.TokenRequester;
import urls.UrlParser;
import app.work.CursorColumns;
import i18n.StringKey;
import i18n.Translator;

public final class AppWebViewClient extends WebViewClient {

    /**
     * Held weakly, so this client does not keep the LorvaTo reachable. The profile branch of
     * handleUrl does nothing when this field is null or its referent has been collected, so it
     * must be set from outside before profile links do anything.
     */
    public WeakReference<LorvaTo> listenerRef;

    public final Context context;
    public final AssetManager assets;

    /**
     * Built by LazyInitializer with index 0. buildResponse casts its value to ArticleWebStyle, and
     * only reads it when a color parameter fails to parse as hex but names a style key.
     */
    public final LazyValue colorPalette;

    // Returned when a known scheme yields no content.
    public final WebResourceResponse emptyResponse;

    public AppWebViewClient(Context context) {
        this.context = context;
        this.assets = context.getAssets();
        this.colorPalette = CursorColumns.lazy(new LazyInitializer(this, 0));
        CursorColumns.lazy(new LazyInitializer(this, 1));
        // Null MIME type, encoding and data. Returning this object instead of null still counts as
        // a response, so the WebView does not fetch that URL on its own.
        this.emptyResponse = new WebResourceResponse(null, null, null);
    }

    /**
     * Dispatches a navigated URL by scheme. An unparsable URL, a missing scheme or an unknown
     * scheme all reach the default branch. Most branches read query parameters and return silently
     * as soon as a required one is missing.
     */
    public final void handleUrl(WebView view, String url) {
        WebResourceScheme urlType;

        Uri uri = Uri.parse(url);
        if (uri == null) {
            urlType = null;
        } else {
            String scheme = uri.getScheme();
            if (scheme == null) {
                urlType = null;
            } else {
                urlType = WebResourceScheme.findByScheme(scheme);
            }
        }

        // -1 when no scheme matched, which selects the default branch.
        int action = urlType == null ? -1 : WhenMappings.$SwitchMap$app$article3$WebResourceScheme[urlType.ordinal()];
        switch (action) {
            case 1:
                Uri uri3 = Uri.parse(url);
                String uri4 = uri3 == null ? null : uri3.getQueryParameter("url");
                if (uri4 != null) {
                    // Without a url query parameter nothing happens. GlobalScope is not tied to
                    // any lifecycle, so the launched work continues even if this client or the
                    // WebView goes away.
                    CoroutineBuilders.launch(GlobalScope.INSTANCE, null, new OpenExternalCoroutine(this, uri4, null), 3);
                }
                return;
            case 2:
                // The whole URL, not a query parameter, is handed on.
                MediaUtilsKt.openLinkedDocument(this.context, url, true);
                return;
            case 3:
                Uri uri5 = Uri.parse(url);
                if (uri5 == null) {
                    return;
                }
                String queryParameter = uri5.getQueryParameter("type");
                if (queryParameter == null) {
                    return;
                }
                // agendaAction becomes the first declared AgendaAction when the type parameter is
                // addAgendaItemToCalendar. For any other type it stays null, which ends handling.
                AgendaAction agendaAction = null;
                for (AgendaAction candidate : AgendaAction.values()) {
                    if ("addAgendaItemToCalendar".equals(queryParameter)) {
                        agendaAction = candidate;
                        break;
                    }
                }

                // Only the action mapped to case 1 does anything. It also needs an id parameter,
                // which RefreshCoroutine receives.
                if ((agendaAction == null ? -1 : WhenMappings.$SwitchMap$app$article3$AgendaAction[agendaAction.ordinal()]) == 1) {
                    String queryParameter2 = uri5.getQueryParameter("id");
                    if (queryParameter2 == null) {
                        return;
                    }
                    CoroutineBuilders.launch(GlobalScope.INSTANCE, null, new RefreshCoroutine(this, queryParameter2, null), 3);
                }
                return;
            case 4:
                Uri uri6 = Uri.parse(url);
                if (uri6 == null) {
                    return;
                }
                String queryParameter3 = uri6.getQueryParameter("url");
                if (queryParameter3 == null) {
                    return;
                }

                String queryParameter4 = uri6.getQueryParameter("type");
                if (queryParameter4 == null) {
                    return;
                }
                // Both url and type are required. A type that MediaItemTypes does not recognise
                // also ends handling.
                MediaItemType mediaItemType = MediaItemTypes.findByValue(queryParameter4);

                if (mediaItemType == null) {
                    return;
                }
                // Only the media type mapped to case 1 has a dedicated package. Every other type
                // skips the install check and goes to OpenLinkCoroutine.
                String packageName = WhenMappings.$SwitchMap$com$renmetix$androidcore$engine$media$mediaItems$MediaItemType[mediaItemType.ordinal()] == 1 ? "com.microsoft.stream" : null;

                if (packageName != null) {
                    PackageManager packageManager = this.context.getPackageManager();
                    boolean installed;
                    // getPackageInfo throws when the package is absent, so any throwable here
                    // counts as not installed.
                    try {
                        packageManager.getPackageInfo(packageName, 1);
                        installed = true;
                    } catch (Throwable unused) {
                        installed = false;
                    }
                    // When installed, a VIEW intent limited to that package is wrapped in an
                    // ActionRunner and posted to channelSourceDao.primary for its observers.
                    if (installed) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(queryParameter3));
                        intent.setPackage("com.microsoft.stream");
                        LiveDataUpdatesKt.update((androidx.lifecycle.MutableLiveData) AppHelpersKt.getComponents(this.context).channelSourceDao.primary, new ActionRunner(intent, 3, this.context));
                        return;
                    }
                }
                // Reached when the type has no package or the package is not installed.
                CoroutineBuilders.launch(GlobalScope.INSTANCE, null, new OpenLinkCoroutine(this, queryParameter3, null), 3);
                return;
            case 5:
                Uri uri7 = Uri.parse(url);
                if (uri7 == null) {
                    return;
                }
                // The URL's host fills the second BasicProfile argument and every other argument
                // is null. For example, a URL whose host is alice gives a profile built from
                // alice, opened with this WebView.
                Reference listener = listenerRef;
                if (listener == null) {
                    return;
                }
                LorvaTo cell = (LorvaTo) listener.get();
                if (cell == null) {
                    return;
                }
                String host = uri7.getHost();
                if (host != null) {
                    ProfileContext profileContext = new ProfileContext(new BasicProfile(null, host, null, null, null, null), cell);
                    CoroutineBuilders.launch(GlobalScope.INSTANCE, null, new OpenProfileCoroutine(cell, profileContext, view, null), 3);
                }
                return;
            default:
                // When UrlParser accepts the URL, PageLoadCoroutine gets both the original string
                // and the parsed HttpUrl. Otherwise the raw string is wrapped in an ActionRunner
                // and posted to the primary LiveData.
                HttpUrl link = UrlParser.parse(url);
                if (link != null) {
                    CoroutineBuilders.launch(GlobalScope.INSTANCE, null, new PageLoadCoroutine(this, url, link, null), 3);
                } else {
                    LiveDataUpdatesKt.update((androidx.lifecycle.MutableLiveData) AppHelpersKt.getComponents(this.context).channelSourceDao.primary, new ActionRunner(url, 6, this));
                }
                return;
        }
    }

    /**
     * Each case starts from emptyResponse and replaces it only on success, so failures caught by
     * the inner try blocks still answer with an empty body. An ordinal with no case returns null
     * and lets the WebView load the URL. Anything thrown outside the inner handlers is rethrown
     * unchanged through sneakyThrow.
     */
    public final WebResourceResponse buildResponse(WebView view, WebResourceScheme type, Uri uri) {
        try {
            WebResourceResponse response = emptyResponse;
            // The scheme's position in WebResourceScheme selects the content that is served.
            switch (type.ordinal()) {
                // Resized image. It needs url plus integer originalWidth and originalHeight.
                // toIntOrNull turns a value such as 12px into null, which counts as missing and
                // keeps the empty response.
                case 0: {
                    String queryParameter = uri.getQueryParameter("url");
                    String widthParameter = uri.getQueryParameter("originalWidth");
                    Integer originalWidth = widthParameter != null ? StringsKt.toIntOrNull(widthParameter) : null;
                    String heightParameter = uri.getQueryParameter("originalHeight");
                    Integer originalHeight = heightParameter != null ? StringsKt.toIntOrNull(heightParameter) : null;
                    if (queryParameter != null && originalWidth != null && originalHeight != null) {
                        try {
                            // Glide downloads into a File at the requested size and skips its
                            // memory cache. submit().get() blocks the calling thread until the
                            // load finishes; WebView calls shouldInterceptRequest off the UI
                            // thread.
                            RequestBuilder<File> requestBuilder = Glide.with(view.getContext())
                                    .as(File.class)
                                    .apply(RequestOptions.skipMemoryCacheOf(true))
                                    .load(queryParameter)
                                    .override(originalWidth, originalHeight);
                            Context viewContext = view.getContext();
                            Integer setting = (Integer) AppHelpersKt.getComponents(viewContext).appServices.helper;
                            // The requested-size option comes from appServices.helper and is 0
                            // when that is null. Width is kept out of the cache key.
                            File file = requestBuilder
                                    .set(ResizingUrlLoader.requestedSizeOption, setting != null ? setting.intValue() : 0)
                                    .set(ResizingUrlLoader.includeWidthInKeyOption, Boolean.FALSE)
                                    .error(R.drawable.app_logo)
                                    .submit()
                                    .get();
                            FileInputStream fileStream = new FileInputStream(file);
                            // The MIME type is just image, without a subtype. Any failure while
                            // loading is swallowed and the empty response is kept.
                            response = new WebResourceResponse("image", null, fileStream);
                        } catch (Throwable ignored) {
                        }
                    } else {
                        uri.toString();
                    }
                    break;
                }
                // Tinted icon. The color is first tried as hex with # prepended, so color=ff0000
                // becomes #ff0000. If parsing throws, the value is looked up as a style key name
                // and resolved through the palette. If that also fails, color stays null.
                case 3: {
                    String queryParameter = uri.getQueryParameter("name");
                    String colorParameter = uri.getQueryParameter("color");
                    Integer color;
                    if (colorParameter != null) {
                        color = null;
                        try {
                            color = Color.parseColor("#".concat(colorParameter));
                        } catch (Throwable ignored) {
                        }
                        if (color == null) {
                            StyleKey styleKey = StyleKeys.fromName(colorParameter);
                            if (styleKey != null) {
                                StyleResolver resolver = (ArticleWebStyle) colorPalette.getValue();
                                if (resolver != null) {
                                    color = resolver.getColorProperty(styleKey);
                                } else {
                                    color = null;
                                }
                            } else {
                                color = null;
                            }
                        }
                    } else {
                        color = null;
                    }
                    if (queryParameter == null) {
                        uri.toString();
                    } else {
                        // Image lookup order: first the current AppConfig's resource for this name
                        // in the current dark-mode state, then a matching IconSource, then a
                        // LocalImageResource built from the raw name. Without an AppConfig the
                        // first step is skipped.
                        AppConfig current = (AppConfig) AppHelpersKt.getComponents(context).actionPayload.current;
                        LocalImageResource imageResource;
                        if (current == null || (imageResource = current.getImageResource(queryParameter, AppHelpersKt.getComponents(context).mainViewModel.isDarkMode())) == null) {
                            app.style.IconSource localImageResource = IconSourceLookup.fromValue(queryParameter);
                            if (localImageResource != null) {
                                imageResource = IconSourceImages.getImage(localImageResource);
                            } else {
                                imageResource = new LocalImageResource(queryParameter, null);
                            }
                        }

                        Drawable drawableNoRipple = imageResource.loadDrawable(view.getContext());
                        if (drawableNoRipple == null) {
                            uri.toString();
                        } else {
                            // The drawable is drawn at its intrinsic size, tinted and encoded to
                            // PNG in memory. PNG is lossless, so the quality argument 0 is
                            // ignored.
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            BitmapTint.tint(DrawableKt.toBitmap(drawableNoRipple, drawableNoRipple.getIntrinsicWidth(), drawableNoRipple.getIntrinsicHeight(), null), color)
                                    .compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                            response = new WebResourceResponse("image/png", null, byteArrayInputStream);
                        }
                    }
                    break;
                }
                case 4: {
                    Objects.toString(uri);
                    String queryParameter = uri.getQueryParameter("name");
                    String typeParameter = uri.getQueryParameter("type");
                    if (queryParameter == null) {
                        break;
                    }
                    // Fixed names return their response immediately. Any other name falls through
                    // to the type parameter below.
                    switch (queryParameter) {
                        // A copy in the resources dir's templates folder wins over the bundled
                        // build_assets copy. If neither can be opened, the empty response is
                        // returned.
                        case "project.css": {
                            File projectFile = new File(AppHelpersKt.getResourcesDir(context), "templates/project.css");
                            if (!projectFile.exists()) {
                                projectFile = null;
                            }
                            InputStream projectStream = null;
                            if (projectFile != null) {
                                projectStream = new FileInputStream(projectFile);
                            } else {
                                try {
                                    projectStream = assets.open("build_assets/templates/project.css");
                                } catch (Exception ignored) {
                                }
                            }
                            if (projectStream != null) {
                                response = new WebResourceResponse("text/css", "UTF-8", projectStream);
                            }
                            return response;
                        }
                        case "core.css":
                            // assetCssResponse takes paths relative to the asset root, without the
                            // build_assets prefix used for the fallbacks.
                            return assetCssResponse("css/core.css");
                        case "widgets.js": {
                            // Served only when the cache file already exists, and then read
                            // decrypted through the EncryptedFile from CachedConfigFile. Otherwise
                            // the empty response is returned.
                            File widgetsFile = new File(context.getCacheDir(), "widgets.js");
                            EncryptedFileCache fileCache = new CachedConfigFile(context, widgetsFile);
                            if (widgetsFile.exists()) {
                                FileInputStream widgetsStream = ((EncryptedFile) fileCache.encryptedFileProvider$delegate.getValue()).openFileInput();
                                response = new WebResourceResponse("text/css", "UTF-8", widgetsStream);
                            }
                            return response;
                        }
                        case "jquery-3.7.1.min.js":
                            return assetCssResponse("js/jquery-3.7.1.min.js");
                        case "core.js":
                            return assetCssResponse("js/core.js");
                        case "intersection-observer.js":
                            return assetCssResponse("js/intersection-observer.js");
                        default:
                            break;
                    }
                    // Fonts try name.ttf, then name.otf, in the resources dir's fonts folder, then
                    // the same names in build_assets/fonts. A file candidate must exist and
                    // resolve inside the fonts folder, so a name like ../other is refused even if
                    // the file exists. The asset fallback only opens names that the folder listing
                    // contains.
                    if (typeParameter != null) {
                        if (typeParameter.equals("font")) {
                            File fontsDir = new File(AppHelpersKt.getResourcesDir(context), "fonts");
                            File file = new File(AppHelpersKt.getResourcesDir(context), "fonts/" + queryParameter + ".ttf");
                            if (!file.exists() || !isInsideFolder(fontsDir, file)) {
                                file = null;
                            }
                            if (file == null) {
                                file = new File(AppHelpersKt.getResourcesDir(context), "fonts/" + queryParameter + ".otf");
                                if (!file.exists() || !isInsideFolder(fontsDir, file)) {
                                    file = null;
                                }
                            }
                            InputStream fontStream = null;
                            if (file != null) {
                                fontStream = new FileInputStream(file);
                            } else {
                                try {
                                    String[] fonts = assets.list("build_assets/fonts");
                                    if (fonts != null) {
                                        if (ArraysKt.contains(fonts, queryParameter.concat(".ttf"))) {
                                            fontStream = assets.open("build_assets/fonts/" + queryParameter + ".ttf");
                                        } else if (ArraysKt.contains(fonts, queryParameter.concat(".otf"))) {
                                            fontStream = assets.open("build_assets/fonts/" + queryParameter + ".otf");
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            if (fontStream != null) {
                                // The wildcard Access-Control-Allow-Origin header lets pages from
                                // any origin use the font. The status is 200 OK.
                                Map headers = MapsKt.mapOf(new Pair("Access-Control-Allow-Origin", "*"));
                                response = new WebResourceResponse("font", "UTF-8", 200, "OK", headers, fontStream);
                            }
                        } else if (typeParameter.equals("asset")) {
                            // Asset images are read as PNG from images/ under the asset root. A
                            // missing file keeps the empty response.
                            String imagePath = "images/" + queryParameter + ".png";
                            WebResourceResponse imageResponse = null;
                            try {
                                InputStream imageStream = assets.open(imagePath);
                                imageResponse = new WebResourceResponse("image/png", null, imageStream);
                            } catch (Throwable ignored) {
                            }
                            if (imageResponse != null) {
                                response = imageResponse;
                            }
                        }
                    }
                    break;
                }
                // Signed link page. The link parameter must parse as an HttpUrl. runBlocking then
                // holds this request thread until TempTokenCoroutine yields a token; a null token
                // keeps the empty response.
                case 6: {
                    String queryParameter = uri.getQueryParameter("link");
                    if (queryParameter != null) {
                        HttpUrl link = UrlParser.parse(queryParameter);
                        if (link != null) {
                            AppComponent components = AppHelpersKt.getComponents(context);
                            AppComponent components1 = AppHelpersKt.getComponents(context);
                            TokenRequester tokenRequester = new TokenRequester(components.articleService, components1.profileStore);
                            TempTokenCoroutine tokenCoroutine = new TempTokenCoroutine(tokenRequester, link, null);
                            String token = (String) CoroutineBuilders.runBlocking(EmptyCoroutineContext.INSTANCE, tokenCoroutine);
                            if (token != null) {
                                HttpUrl.Builder builder = link.newBuilder();
                                builder.addQueryParameter("tempt", token);
                                HttpUrl tokenLink = builder.build();
                                HttpUrl signedLink = AppHelpersKt.getComponents(context).workManagerHolder.appendTo(tokenLink);
                                Map headers = MapsKt.mapOf(new Pair("Access-Control-Allow-Origin", "*"));
                                String html = HtmlTemplates.render(MapsKt.mapOf(new Pair("url", signedLink.toString())));
                                ByteArrayInputStream htmlStream = null;
                                // If the template renders null, the response still has status 200
                                // but a null body stream.
                                if (html != null) {
                                    byte[] bytes = html.getBytes(Charsets.UTF_8);
                                    htmlStream = new ByteArrayInputStream(bytes);
                                }
                                response = new WebResourceResponse("text/html", "utf-8", 200, "OK", headers, htmlStream);
                            }
                        }
                    }
                    break;
                }
                // Media content. The uri parameter is opened through the ContentResolver only when
                // isMediaContent allows it. The MIME type also comes from the resolver and may be
                // null. Parse or open failures keep the empty response.
                case 7: {
                    String queryParameter = uri.getQueryParameter("uri");
                    if (queryParameter != null) {
                        try {
                            Uri parse = Uri.parse(queryParameter);
                            if (parse != null && isMediaContent(parse)) {
                                InputStream openInputStream = this.context.getContentResolver().openInputStream(parse);
                                if (openInputStream != null) {
                                    response = new WebResourceResponse(this.context.getContentResolver().getType(parse), null, openInputStream);
                                }
                            }
                        } catch (Throwable unused) {
                            uri.toString();
                        }
                    }
                    break;
                }
                default:
                    return null;
            }
            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens any asset path as UTF-8 text/css. A missing asset gives emptyResponse rather than
     * null, so the WebView never fetches that URL itself.
     */
    public final WebResourceResponse assetCssResponse(String path) {
        try {
            InputStream open = this.assets.open(path);
            return new WebResourceResponse("text/css", "UTF-8", open);
        } catch (Throwable unused) {
            return emptyResponse;
        }
    }

    /**
     * Returning true tells the WebView the app handled the loss, so the app process is not killed.
     * The unknown-error dialog appears only when an AppConfig is loaded, because its theme config
     * is passed with the title and message keys.
     */
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail renderProcessGoneDetail) {
        Context applicationContext = this.context.getApplicationContext();
        AppConfig current = (AppConfig) AppHelpersKt.getComponents(applicationContext).actionPayload.current;
        if (current == null) {
            return true;
        }
        Translator themeConfig = current.getThemeConfig();
        Context applicationContext2 = this.context.getApplicationContext();
        AppComponent components = AppHelpersKt.getComponents(applicationContext2);
        AlertParams create = AlertParamsFactory.create(AlertParams.factory, themeConfig, StringKey.UNKNOWN_ERROR_TITLE, StringKey.UNKNOWN_ERROR_MESSAGE);

        DialogHelper.showDialog(components.dialogHelper, create, null);
        return true;
    }

    /**
     * String-based overload. A URL with no scheme or an unrecognised one returns null, so the
     * WebView loads it normally.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceScheme findByScheme;
        Uri parse = Uri.parse(url);
        if (parse == null) {
            findByScheme = null;
        } else {
            String scheme = parse.getScheme();
            if (scheme == null) {
                findByScheme = null;
            } else {
                findByScheme = WebResourceScheme.findByScheme(scheme);
            }
        }
        WebResourceResponse buildResponse = null;
        if (findByScheme != null) {
            Uri parse2 = Uri.parse(url);
            buildResponse = buildResponse(view, findByScheme, parse2);
        }
        return buildResponse;
    }

    /**
     * Returning true stops the WebView from navigating, so handleUrl alone decides what happens to
     * every link, including plain web links.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        handleUrl(webView, url);
        return true;
    }

    /**
     * Request-based overload. Only the URL is read; the method, headers and redirect state are not
     * used.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String urlString = request.getUrl().toString();
        handleUrl(view, urlString);
        return true;
    }

    /**
     * Same lookup as the String overload, taking the scheme straight from the request's Uri.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceScheme scheme;
        String scheme2 = request.getUrl().getScheme();
        if (scheme2 == null) {
            scheme = null;
        } else {
            scheme = WebResourceScheme.findByScheme(scheme2);
        }
        WebResourceResponse buildResponse = null;
        if (scheme != null) {
            Uri url = request.getUrl();
            buildResponse = buildResponse(view, scheme, url);
        }
        if (buildResponse == null) {
            Objects.toString(request.getUrl());
        }
        return buildResponse;
    }

    // Tells whether the file lies within the given folder.
    private static boolean isInsideFolder(File folder, File file) {
        try {
            // Canonical paths resolve .. and symbolic links first. The trailing separator stops a
            // sibling that shares a prefix from matching: with folder /r/fonts, /r/fonts2/a.ttf
            // fails while /r/fonts/a.ttf passes.
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside.
            return false;
        }
    }

    // Tells whether the page may read the content at the uri: another app's content (media that
    // the user picked), or a file of this app's media cache (captures and covers), by its path or
    // through the file provider; no other file or content of this app.
    private boolean isMediaContent(Uri uri) {
        File mediaDir = MediaUtilsKt.getMediaCacheDir(context);
        String path = uri.getPath();
        // A file URI passes only when its path resolves inside the media cache dir.
        if ("file".equals(uri.getScheme())) {
            return path != null && isInsideFolder(mediaDir, new File(path));
        }
        String authority = uri.getAuthority();
        if (!"content".equals(uri.getScheme()) || authority == null) {
            return false;
        }
        // When no provider resolves for the authority, or the provider belongs to another package,
        // the uri is allowed. Only this app's own providers get the checks below.
        ProviderInfo provider = context.getPackageManager().resolveContentProvider(authority, 0);
        if (provider == null || !context.getPackageName().equals(provider.packageName)) {
            return true;
        }
        // A file-provider path /cache/a/b.jpg maps to getCacheDir()/a/b.jpg, which must lie inside
        // the media cache dir. Any other authority of this app is refused.
        return authority.equals(context.getPackageName() + ".fileprovider") && path != null && path.startsWith("/cache/")
                && isInsideFolder(mediaDir, new File(context.getCacheDir(), path.substring("/cache/".length())));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates. Callers write throw sneakyThrow(...) because this method never returns
        // normally.
        throw (T) thrown;
    }
}
