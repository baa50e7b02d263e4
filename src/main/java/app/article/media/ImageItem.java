/*
 * Holds one image's url and pixel size on top of the item's data map and renders it as markup.
 * buildElement produces the shared core: a div marked clickable or linked, an inner div carrying
 * the image URL, accessibility attributes from the alt text, an overlay element and a spacer that
 * keeps the image's aspect ratio. resolveUrl adds the featured class to that core, while
 * resolveUrlAsync wraps it in a container sized by the first matching ImageSize and adds an
 * optional caption. Alt text, caption and the link flag are read from data by path.
 */
package app.article.media;

import app.numbers.NumberUtils;

import android.net.Uri;

import app.article3.WebResourceScheme;

import app.json3.JsonMaps;

import app.media4.TextUtilsKt;

import app.search2.LorvaTo;

import app.ui.util.ViewUtils;


import app.collections.MapUtils;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;

import java.util.LinkedHashMap;
import java.util.Map;


import markup.ElementType;
import markup.MarkupElement;

import kotlin.Pair;

import parts.ImageParts;


import kotlin.jvm.internal.Intrinsics;

public final class ImageItem extends DimensionedMediaItem {
    public final int height;
    public final String url;
    public final int width;

    public ImageItem(String url, int width, int height, Map data, MediaItemType type) {
        super(data, type);
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(type, "type");
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    /**
     * Reads meta.alt from data; an empty or absent value yields null, otherwise the text is
     * HTML-escaped before it is placed in an attribute.
     */
    public final String getAltText() {
        String str = (String) JsonMaps.valueAtPath("meta.alt", data, true).getAs(String.class, true);
        if (str == null || str.length() == 0) {
            str = null;
        }
        if (str != null) {
            return TextUtilsKt.htmlEscape(str);
        }
        return null;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    /**
     * Reads the hasLink flag from data; a missing value counts as false.
     */
    public final boolean isLinked() {
        Boolean bool = (Boolean) JsonMaps.valueAtPath("hasLink", data, true).getAs(Boolean.class, true);
        if (bool != null) {
            return bool.booleanValue();
        }
        return false;
    }

    @Override
    public final Object resolveUrl(LorvaTo articleContext) {
        MarkupElement markupElementBuildElement = buildElement();
        markupElementBuildElement.addClass("featured");
        return markupElementBuildElement.render();
    }

    @Override
    public final Object resolveUrlAsync(LorvaTo articleContext, kotlin.coroutines.Continuation continuation) {
        MarkupElement markupElementBuildElement = buildElement();
        MarkupElement markupElement = null;
        String caption = (String) JsonMaps.valueAtPath("meta.caption", data, true).getAs(String.class, true);
        // The caption is HTML-escaped first; absent or empty captions produce no figcaption.
        String strNullIfEmpty = TextUtilsKt.nullIfEmpty(caption != null ? TextUtilsKt.htmlEscape(caption) : null);
        if (strNullIfEmpty != null) {
            markupElement = new MarkupElement(ElementType.FIGCAPTION, strNullIfEmpty);
        }
        ImageSize.Companion.getClass();
        ImageSize[] imageSizeArrValues = ImageSize.values();
        int length = imageSizeArrValues.length;
        int index = 0;
        int imageWidth = this.width;
        ImageSize imageSize;
        // First size class whose limit is above the image width
        while (true) {
            if (index >= length) {
                imageSize = null;
                break;
            }
            imageSize = imageSizeArrValues[index];
            // ImageSize constants are checked in declaration order and the first whose maxWidth
            // exceeds the image width wins; widths at or above every limit fall back to XLARGE
            // below.
            if (imageWidth < imageSize.maxWidth) {
                break;
            }
            index++;
        }
        ImageSize imageSize2 = imageSize;
        if (imageSize2 == null) {
            imageSize2 = ImageSize.XLARGE;
        }
        ElementType elementType = ElementType.DIV;
        LinkedHashMap linkedHash = MapUtils.linkedMapOf(new Pair("class", "mediaItemContainer ".concat(imageSize2.cssClass)));
        MarkupElement markupElement2 = new MarkupElement(elementType, linkedHash, null, 4);
        ImageSize.Companion sizeCompanion = ImageSize.Companion;
        // Size classes with a limit of 140 or less also cap the container at the image's own pixel
        // width, so a 100-pixel image gets style max-width: 100px.
        if (imageSize2.maxWidth <= 140) {
            markupElement2.setAttribute("max-width: " + imageWidth + "px", "style");
        }
        markupElement2.addChild(markupElementBuildElement);
        if (markupElement != null) {
            markupElement2.addChild(markupElement);
        }
        return markupElement2.render();
    }

    public final MarkupElement buildElement() {
        String str;
        boolean local = isLocal();
        int imageHeight = this.height;
        int imageWidth = this.width;
        String str2 = this.url;
        // Local images use the local content URI scheme with the encoded url as its parameter;
        // remote ones go through WebResourceScheme.imageUrl with the stored dimensions.
        if (local) {
            WebResourceScheme itemFactory = WebResourceScheme.IMAGE;
            String encode = Uri.encode(str2);
            Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
            itemFactory.getClass();
            str = "o4c-local-content-uri://?uri=".concat(encode);
        } else {
            WebResourceScheme itemFactory2 = WebResourceScheme.IMAGE;
            String encode2 = Uri.encode(str2);
            Intrinsics.checkNotNullExpressionValue(encode2, "encode(...)");
            itemFactory2.getClass();
            str = WebResourceScheme.imageUrl(encode2, imageWidth, imageHeight);
        }
        ElementType elementType = ElementType.DIV;
        LinkedHashMap linkedHash = MapUtils.linkedMapOf(new Pair("class", "mediaItem image"));
        MarkupElement markupElement = new MarkupElement(elementType, linkedHash, null, 4);
        boolean linked = isLinked();
        // Images flagged as linked are left without the clickable class.
        if (!linked) {
            markupElement.addClass("clickable");
        }
        // With an id the element is identified by data-mediaitem; without one, data-link carries a
        // show-image URI built from the encoded url.
        if (getId() != null) {
            Integer mediaItemId = getId();
            Intrinsics.checkNotNull(mediaItemId);
            markupElement.setAttribute(mediaItemId, "data-mediaitem");
        } else {
            WebResourceScheme itemFactory3 = WebResourceScheme.IMAGE;
            String encode3 = Uri.encode(str2);
            Intrinsics.checkNotNullExpressionValue(encode3, "encode(...)");
            itemFactory3.getClass();
            markupElement.setAttribute("o4c-show-image://?url=".concat(encode3), "data-link");
        }
        LinkedHashMap linkedHash2 = MapUtils.linkedMapOf(new Pair("class", "lazy placeholder"), new Pair("data-background", str));
        MarkupElement markupElement2 = new MarkupElement(elementType, linkedHash2, null, 4);
        String altText = getAltText();
        if (altText != null) {
            markupElement2.setAttribute("img", "role");
            markupElement2.setAttribute(altText, "aria-label");
        }
        markupElement.addChild(markupElement2);
        markupElement.addChild(ImageParts.overlay());
        // Height over width as a double, so 600 by 800 gives 0.75 and a spacer with padding-top:
        // 75%.
        double ratio = (double) imageHeight / imageWidth;
        // With both dimensions zero the ratio is NaN and no spacer is added
        if (!Double.isNaN(ratio)) {
            LinkedHashMap linkedHash3 = MapUtils.linkedMapOf(new Pair("style", "padding-top: " + NumberUtils.roundDoubleToInt(ratio * 100) + '%'));
            markupElement.addChild(new MarkupElement(elementType, linkedHash3, null, 4));
        }
        return markupElement;
    }
}
