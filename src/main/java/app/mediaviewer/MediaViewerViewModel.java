/*
 * Turns the navigation arguments map into MediaPageItem pages and keeps the navigation bar state,
 * with its n/total counter, published in pageState. getItems picks the source from the type
 * argument through ContentTypeMapping: an article image named by a link's url parameter, or an
 * article image or gallery found by id or by type. The conversationMedia list is the fallback, and
 * an empty list comes last. Nothing is cached, so each getItems call walks the arguments and the
 * article again, including the calls from updateCounter and the mode 0 page callback.
 */
package app.mediaviewer;

import kotlin.jvm.internal.Intrinsics;

import utils.DrawableUtils;

import kotlin.text.StringsKt;

import android.net.Uri;

import com.renmetix.androidcore.engine.database.entity.Article;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

import app.search2.LorvaTo;
import app.search2.ChildContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Collections;

import app.article.media.GalleryItem;
import app.article.media.ImageItem;
import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

import app.imageparser.ImageItemParser;
import app.json3.JsonMaps;

import app.navbar.NavBarStyle;
import app.navbar.NavigationBarConfig;

import app.table.items.ThemedTextStyle;

import typelookup.ContentTypeCompanion;

import types.ContentType;

import app.media4.BaseAnalyticsViewModel;

public final class MediaViewerViewModel extends BaseAnalyticsViewModel {
    /**
     * May be null; then every lookup uses its default, giving no target index and an empty item
     * list.
     */
    public final Map arguments;
    public final ThemedTextStyle helper;
    /**
     * The current bar config. Each change copies from it and pushes the copy to pageState, so the
     * two must always be updated together.
     */
    public NavigationBarConfig state;
    /**
     * A mode 0 dispatcher whose target is this view model; the setup coroutine registers it on the
     * pager.
     */
    public final MediaCallbackDispatcher pageCallback;
    public boolean flag;
    /**
     * Also decides where article media come from: only a LorvaTo source yields an article, and any
     * other ChildContext finds no article matches.
     */
    public final ChildContext source;
    /** The pages' text style ({@link #helper}), variable 6 of the page bindings: the caption's body style. */
    public final ThemedTextStyle itemVariable;

    public MediaViewerViewModel(ChildContext source, Map arguments) {
        super(source);
        this.source = source;
        this.arguments = arguments;
        NavBarStyle contentHeader = new NavBarStyle(source);
        int i = 2;
        this.helper = new ThemedTextStyle(source, null, null, i);
        this.itemVariable = this.helper;
        NavigationBarConfig initialState = new NavigationBarConfig(null, null, null, false, CollectionsKt.emptyList(), contentHeader, null, null, false, 1991);
        this.state = initialState;
        // pageState receives the initial bar during construction, so observers have a config
        // before any page is set up.
        DrawableUtils.setValue(this.pageState, initialState);
        this.pageCallback = new MediaCallbackDispatcher(this, 0);
    }

    /**
     * Refreshes the source's controller, then sets the counter to 1/n only when there are several
     * items and targetIndex is missing or truncates to 0. A nonzero index leaves the counter to
     * the pager's scroll callback. Example: 4 items and no targetIndex give 1/4.
     */
    public final void updateCounter() {
        this.source.getController().refresh();
        if (getItems().size() > 1) {
            int i = 0;
            Map map = this.arguments;
            if (map != null) {
                // A targetIndex of 0.9 truncates to 0, so it also counts as the first page.
                Double d = (Double) JsonMaps.valueAtPath("targetIndex", map, true).a(Double.class, false);
                if (d != null) {
                    i = (int) d.doubleValue();
                }
            }
            if (i == 0) {
                StringBuilder sb = new StringBuilder("1/");
                sb.append(getItems().size());
                // The counter text goes in copy's second argument, and the field and pageState are
                // updated together.
                NavigationBarConfig updatedState = NavigationBarConfig.copy(this.state, null, sb.toString(), null, false, 2045);
                this.state = updatedState;
                DrawableUtils.setValue(this.pageState, updatedState);
            }
        }
    }

    /**
     * Maps the type to a case through ContentTypeMapping. Case 1 searches by link, and case 2
     * searches by media item id, then by media item type. Any other case, a failed search, or a
     * null map falls through to conversationMedia and then to an empty list. Each call returns a
     * newly built list.
     */
    public final List getItems() {
        Map map = this.arguments;
        String typeValue;
        ContentType contentType;
        if (map != null && (typeValue = (String) JsonMaps.valueAtPath("type", map, true).a(String.class, false)) != null) {
            // An unknown type value makes contentType null, which takes the -1 path below.
            contentType = ContentTypeCompanion.fromValue(typeValue);
        } else {
            contentType = null;
        }
        int i;
        if (contentType == null) {
            // -1 marks a missing type, and it matches neither case.
            i = -1;
        } else {
            i = ContentTypeMapping.$SwitchMap$types$ContentType[contentType.ordinal()];
        }
        ChildContext contentSource = this.source;
        if (i != 1) {
            if (i == 2) {
                // Look the item up by id first, then by media item type
                String mediaItemId = (String) JsonMaps.valueAtPath("mediaItemId", map, true).a(String.class, true);
                MediaItem item;
                // Breaking out of found keeps the item matched by id. Leaving the block normally
                // means the type lookup below set item, possibly to null.
                found: {
                    if (mediaItemId != null) {
                        Number number = StringsKt.toIntOrNull(mediaItemId);
                        if (number != null) {
                            int intValue = number.intValue();
                            // Only a LorvaTo source has an article; any other source leaves item
                            // null.
                            LorvaTo articleSource = contentSource instanceof LorvaTo ? (LorvaTo) contentSource : null;
                            Article article;
                            Iterable mediaItems;
                            if (articleSource != null && (article = articleSource.articleDetail.getArticle()) != null
                                    && (mediaItems = article.getMediaItems()) != null) {
                                Iterator it = mediaItems.iterator();
                                Object next;
                                while (true) {
                                    if (!it.hasNext()) {
                                        next = null;
                                        break;
                                    }
                                    next = it.next();
                                    MediaItem candidate = (MediaItem) next;
                                    Integer id = candidate.getId();
                                    // A match needs an equal id and an image or gallery. Other
                                    // media with that id are skipped, and the first match in
                                    // article order wins.
                                    if (id != null && id.intValue() == intValue
                                            && (candidate instanceof ImageItem || candidate instanceof GalleryItem)) {
                                        break;
                                    }
                                }
                                item = (MediaItem) next;
                            } else {
                                item = null;
                            }
                            if (item != null) {
                                break found;
                            }
                        }
                    }
                    String typeName = (String) JsonMaps.valueAtPath("mediaItemType", map, true).a(String.class, true);
                    if (typeName != null) {
                        // An unknown type name gives null and therefore no item.
                        MediaItemType type = MediaItemType.findByValue(typeName);
                        if (type != null) {
                            LorvaTo articleSource = contentSource instanceof LorvaTo ? (LorvaTo) contentSource : null;
                            Article article;
                            Iterable mediaItems;
                            if (articleSource != null && (article = articleSource.articleDetail.getArticle()) != null
                                    && (mediaItems = article.getMediaItems()) != null) {
                                Iterator it = mediaItems.iterator();
                                Object next;
                                while (true) {
                                    if (!it.hasNext()) {
                                        next = null;
                                        break;
                                    }
                                    next = it.next();
                                    MediaItem candidate = (MediaItem) next;
                                    // The first displayable image or gallery of the requested type wins.
                                    if (candidate.type == type && candidate.isDisplayable()
                                            && (candidate instanceof ImageItem || candidate instanceof GalleryItem)) {
                                        break;
                                    }
                                }
                                item = (MediaItem) next;
                            } else {
                                item = null;
                            }
                        } else {
                            item = null;
                        }
                    } else {
                        item = null;
                    }
                }
                // With no item, this branch falls through to conversationMedia below.
                if (item != null) {
                    List list;
                    if (item instanceof ImageItem) {
                        // A single image becomes one page. The null map leaves skipProxy false.
                        list = Collections.singletonList(new MediaPageItem((ImageItem) item, null));
                    } else {
                        // A gallery becomes one page per contained image, in gallery order. An
                        // empty gallery returns an empty list without trying the fallback.
                        Iterable galleryItems = ((GalleryItem) item).items;
                        // Presizes the list with the collection's size, or with 10 when items is
                        // not a Collection.
                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(galleryItems, 10);
                        ArrayList pages = new ArrayList<>(capacity);
                        list = pages;
                        for (ImageItem image : (Iterable<ImageItem>) galleryItems) {
                            pages.add(new MediaPageItem(image, null));
                        }
                    }
                    return list;
                }
            }
        } else {
            // Match an image whose url equals the link's "url" query parameter
            String link = (String) JsonMaps.valueAtPath("link", map, true).a(String.class, true);
            // The url query parameter, after getQueryParameter decodes it, must equal the image
            // url exactly. A link without that parameter finds nothing.
            if (link != null) {
                Uri parse = Uri.parse(link);
                if (parse != null) {
                    String queryParameter = parse.getQueryParameter("url");
                    if (queryParameter != null) {
                        LorvaTo articleSource = contentSource instanceof LorvaTo ? (LorvaTo) contentSource : null;
                        if (articleSource != null) {
                            Article article = articleSource.articleDetail.getArticle();
                            if (article != null) {
                                Iterable mediaItems = article.getMediaItems();
                                if (mediaItems != null) {
                                    Iterator it = mediaItems.iterator();
                                    Object next;
                                    while (true) {
                                        if (!it.hasNext()) {
                                            next = null;
                                            break;
                                        }
                                        next = it.next();
                                        MediaItem candidate = (MediaItem) next;
                                        // Only ImageItem candidates are compared; all other media
                                        // are passed over, and the first match in article order
                                        // wins.
                                        if ((candidate instanceof ImageItem) && Intrinsics.areEqual(((ImageItem) candidate).url, queryParameter)) {
                                            break;
                                        }
                                    }
                                    MediaItem match = (MediaItem) next;
                                    // No match, or a null link, source, article or media list,
                                    // falls through to conversationMedia.
                                    if (match != null) {
                                        List list;
                                        if (match instanceof ImageItem) {
                                            list = Collections.singletonList(new MediaPageItem((ImageItem) match, null));
                                        } else {
                                            Iterable galleryItems = ((GalleryItem) match).items;
                                            int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(galleryItems, 10);
                                            ArrayList pages = new ArrayList<>(capacity);
                                            list = pages;
                                            for (ImageItem image : (Iterable<ImageItem>) galleryItems) {
                                                pages.add(new MediaPageItem(image, null));
                                            }
                                        }
                                        return list;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when the type is absent or unmapped, or when its lookup found nothing.
        if (map != null) {
            // Must be a list of maps, and each entry's data map is parsed as an IMAGE item.
            Iterable conversationMedia = (List) JsonMaps.valueAtPath("conversationMedia", map, true).a(List.class, true);
            if (conversationMedia != null) {
                ArrayList arrayList = new ArrayList<>();
                // Each element is cast to Map, so a non-map element throws ClassCastException and
                // ends getItems.
                for (Map entry : (Iterable<Map>) conversationMedia) {
                    Map data = (Map) JsonMaps.valueAtPath("data", entry, true).a(Map.class, true);
                    ImageItem image;
                    MediaPageItem mediaPageItem;
                    // Entries with no data, or that the parser turns into null, are dropped: 3
                    // entries with one unparsable entry give 2 pages.
                    if (data != null && (image = ImageItemParser.parse(data, MediaItemType.IMAGE, null)) != null) {
                        // Conversation images get skipProxy true, unlike article media, whose
                        // pages are built with a null map.
                        Map options = MapsKt.mapOf(new kotlin.Pair("skipProxy", Boolean.TRUE));
                        mediaPageItem = new MediaPageItem(image, options);
                    } else {
                        mediaPageItem = null;
                    }
                    if (mediaPageItem != null) {
                        arrayList.add(mediaPageItem);
                    }
                }
                // Returned even when empty, so an empty conversationMedia list skips the final
                // emptyList but looks the same to callers.
                return arrayList;
            }
        }
        // Reached with a null map, or when conversationMedia is missing.
        return CollectionsKt.emptyList();
    }
}
