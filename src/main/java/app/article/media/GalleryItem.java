/*
 * Renders a gallery of ImageItems as markup strings in two layouts. resolveUrl builds the full
 * grid: the first image gets a row to itself and the rest are split into rows of two to four
 * columns, each cell a div carrying its image URL in data-background plus the element from
 * ImageParts.overlay(). resolveUrlAsync builds a compact preview of at most three images, an
 * optional total-count badge and an aspect-ratio spacer, and returns null when the item has no id.
 * Both read elements of items as ImageItem, and the reported url, width and height all come from
 * the first element.
 */
package app.article.media;

import android.net.Uri;

import app.article3.WebResourceScheme;

import app.search2.LorvaTo;


import app.ui.util.ViewUtils;

import app.widget.Bits;


import app.collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import app.collections.MapUtils;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

import i18n.StringKey;


import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Collections;

import markup.ElementType;
import markup.MarkupElement;

import kotlin.Pair;

import parts.ImageParts;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryItem extends DimensionedMediaItem {
    /**
     * Gallery images in display order; every element is cast to ImageItem when rendered, and the
     * first one supplies url, width and height for the whole gallery.
     */
    public final ArrayList items;
    public final String url;

    public GalleryItem(ArrayList arrayList, Map map, MediaItemType mediaItemType) {
        super(map, mediaItemType);
        this.items = arrayList;
        // The first element must be an ImageItem; its url is copied once here, while the dimension
        // getters read it again on each call.
        this.url = ((ImageItem) CollectionUtils.first(arrayList)).url;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final int getHeight() {
        return ((ImageItem) CollectionUtils.first(this.items)).height;
    }

    @Override
    public final int getWidth() {
        return ((ImageItem) CollectionUtils.first(this.items)).width;
    }

    @Override
    public final Object resolveUrl(LorvaTo articleContext) {
        List rowSizes;
        List list = this.items;
        // Images left to place after the first, which always occupies a row of its own.
        int remaining = list.size() - 1;
        // Four or fewer remaining images share one row; a gallery of 3 images gives rows [1, 2].
        if (remaining <= 4) {
            rowSizes = Collections.singletonList(remaining);
        } else {
            ArrayList arrayList = new ArrayList();
            // Split the images after the first into rows of two to four columns
            while (remaining > 0) {
                // Tries widths from four down to two and takes the widest that either uses up
                // every remaining image or leaves at least one fewer than itself for later rows;
                // from any start above four this never leaves a lone image, so the loop ends. With
                // 9 remaining: 4 leaves 5, then 4 would leave 1 so 3 is taken leaving 2, then 2
                // finishes, giving [4, 3, 2].
                for (int cols = 4; 1 < cols; cols--) {
                    int rest = remaining - cols;
                    if (rest >= cols - 1) {
                        arrayList.add(Integer.valueOf(cols));
                        remaining = rest;
                        break;
                    }
                    if (rest == 0) {
                        arrayList.add(Integer.valueOf(cols));
                        remaining = 0;
                        break;
                    }
                }
            }
            // Rows were collected widest first; reversing puts the narrower rows right after the
            // lead image, so 9 remaining becomes [2, 3, 4] and the final layout is [1, 2, 3, 4].
            rowSizes = CollectionUtils.reversed(arrayList);
        }
        ArrayList rows = CollectionUtils.toMutableList(rowSizes);
        // The first row holds a single image
        rows.add(0, new Integer(1));
        ElementType elementType = ElementType.DIV;
        Pair[] articleMetaArr = new Pair[2];
        articleMetaArr[0] = new Pair("data-mediaitemtype", "gallery");
        // count- carries the total number of images including the lead one.
        StringBuilder sb = new StringBuilder("clickable mediaItem featuredGallery count-");
        sb.append(list.size());
        articleMetaArr[1] = new Pair("class", sb.toString());
        LinkedHashMap linkedHash = MapUtils.linkedMapOf(articleMetaArr);
        MarkupElement markupElement = new MarkupElement(elementType, linkedHash, null, 4);
        // start is the index in items where the current row begins; it advances by each row's
        // size, so the sizes must sum to items.size() for subList to stay in range.
        int rowIndex = 0;
        int start = 0;
        for (Object obj : rows) {
            int rowNumber = rowIndex + 1;
            // Guards the counter against wrapping past Integer.MAX_VALUE.
            if (rowIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int intValue = ((Number) obj).intValue();
            ElementType elementType2 = ElementType.DIV;
            Pair[] articleMetaArr2 = new Pair[1];
            // Rows are numbered from 1, so the lead image is always row-1; in the layout above the
            // second row gets "row-2 cols-2 grid-container".
            StringBuilder sb2 = new StringBuilder("row-");
            sb2.append(rowNumber);
            sb2.append(" cols-");
            sb2.append(intValue);
            sb2.append(" grid-container");
            articleMetaArr2[0] = new Pair("class", sb2.toString());
            LinkedHashMap linkedHash2 = MapUtils.linkedMapOf(articleMetaArr2);
            MarkupElement markupElement2 = new MarkupElement(elementType2, linkedHash2, null, 4);
            int end = start + intValue;
            List subList = list.subList(start, end);
            int count = subList.size();
            for (int offset = 0; offset < count; offset++) {
                ImageItem imageItem = (ImageItem) subList.get(offset);
                WebResourceScheme itemFactory = WebResourceScheme.IMAGE;
                String encode = Uri.encode(imageItem.url);
                Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
                itemFactory.getClass();
                // Each cell requests its image at that image's own width and height, with the url
                // percent-encoded so it can sit inside the generated resource URL.
                String str = WebResourceScheme.imageUrl(encode, imageItem.width, imageItem.height);
                ElementType elementType3 = ElementType.DIV;
                Pair[] articleMetaArr3 = new Pair[2];
                // data-index is the absolute position in items, not the position within the row.
                articleMetaArr3[0] = new Pair("data-index", new Integer(start + offset));
                articleMetaArr3[1] = new Pair("class", "image imageContainer");
                LinkedHashMap linkedHash3 = MapUtils.linkedMapOf(articleMetaArr3);
                MarkupElement markupElement3 = new MarkupElement(elementType3, linkedHash3, null, 4);
                LinkedHashMap linkedHash4 = MapUtils.linkedMapOf(new Pair("class", "lazy placeholder gridImage"), new Pair("data-background", str));
                MarkupElement markupElement4 = new MarkupElement(elementType3, linkedHash4, null, 4);
                String altText = imageItem.getAltText();
                if (altText != null) {
                    // setAttribute takes the value first and the attribute name second; a non-null
                    // alt text gives the div an img role and an aria-label.
                    markupElement4.setAttribute("img", "role");
                    markupElement4.setAttribute(altText, "aria-label");
                }
                markupElement3.addChild(markupElement4);
                markupElement3.addChild(ImageParts.overlay());
                markupElement2.addChild(markupElement3);
            }
            markupElement.addChild(markupElement2);
            rowIndex = rowNumber;
            start = end;
        }
        return markupElement.render();
    }

    @Override
    public final Object resolveUrlAsync(LorvaTo articleContext, kotlin.coroutines.Continuation continuation) {
        Integer mediaItemId = getId();
        if (mediaItemId != null) {
            int intValue = mediaItemId.intValue();
            List list = this.items;
            ElementType elementType = ElementType.DIV;
            Pair[] articleMetaArr = new Pair[2];
            articleMetaArr[0] = new Pair("data-mediaitem", new Integer(intValue));
            StringBuilder sb = new StringBuilder("mediaItem gallery clickable count-");
            // The class counts only the previewed images, capped at three, while the badge below
            // shows the full total.
            sb.append(Math.min(3, list.size()));
            articleMetaArr[1] = new Pair("class", sb.toString());
            LinkedHashMap linkedHash = MapUtils.linkedMapOf(articleMetaArr);
            MarkupElement markupElement = new MarkupElement(elementType, linkedHash, null, 4);
            List previewItems = CollectionUtils.take(Math.min(3, list.size()), list);
            int index = 0;
            for (Object obj : previewItems) {
                int position = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ImageItem imageItem = (ImageItem) obj;
                ElementType elementType2 = ElementType.DIV;
                WebResourceScheme itemFactory = WebResourceScheme.IMAGE;
                String encode = Uri.encode(imageItem.url);
                Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
                // Unlike resolveUrl, every preview image is requested at the gallery's dimensions,
                // which are those of the first item.
                int width = getWidth();
                int height = getHeight();
                itemFactory.getClass();
                String str = WebResourceScheme.imageUrl(encode, width, height);
                Pair[] articleMetaArr2 = new Pair[2];
                articleMetaArr2[0] = new Pair("class", "lazy placeholder");
                articleMetaArr2[1] = new Pair("data-background", str);
                LinkedHashMap linkedHash2 = MapUtils.linkedMapOf(articleMetaArr2);
                MarkupElement markupElement2 = new MarkupElement(elementType2, linkedHash2, null, 4);
                String altText = imageItem.getAltText();
                if (altText != null) {
                    markupElement2.setAttribute("img", "role");
                    markupElement2.setAttribute(altText, "aria-label");
                }
                Pair[] articleMetaArr3 = new Pair[2];
                // Here data-index starts at 0 while the class suffix is built from the 1-based
                // position.
                articleMetaArr3[0] = new Pair("data-index", new Integer(index));
                articleMetaArr3[1] = new Pair("class", Bits.concat(position, "imageContainer image-"));
                LinkedHashMap linkedHash3 = MapUtils.linkedMapOf(articleMetaArr3);
                MarkupElement markupElement3 = new MarkupElement(elementType2, linkedHash3, null, 4);
                markupElement3.addChild(markupElement2);
                markupElement3.addChild(ImageParts.overlay());
                markupElement.addChild(markupElement3);
                index = position;
            }
            // True only when the gallery holds more than three images; seven images show three
            // previews and a badge reading 7 followed by the localized photos label.
            if (list.size() > Math.min(3, list.size())) {
                ElementType elementType5 = ElementType.DIV;
                LinkedHashMap linkedHash4 = MapUtils.linkedMapOf(new Pair("class", "itemCount"));
                MarkupElement markupElement4 = new MarkupElement(elementType5, linkedHash4, null, 4);
                ElementType elementType6 = ElementType.SPAN;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(list.size());
                sb2.append(' ');
                sb2.append(articleContext.getStrings().get(StringKey.PHOTOS));
                markupElement4.addChild(new MarkupElement(elementType6, sb2.toString()));
                markupElement.addChild(markupElement4);
            }
            // In CSS a percentage top padding is measured against the element's width, so this
            // empty div reserves height in the configured ratio; a ratio of 0.75 yields
            // padding-top: 75%.
            float aspectRatio = articleContext.getAppConfig().getMediaConfig().getPreferredMediaRatio();
            ElementType elementType7 = ElementType.DIV;
            LinkedHashMap linkedHash5 = MapUtils.linkedMapOf(new Pair("style", "padding-top: " + ViewUtils.roundFloatToInt(aspectRatio * 100) + '%'));
            markupElement.addChild(new MarkupElement(elementType7, linkedHash5, null, 4));
            return markupElement.render();
        }
        return null;
    }
}
