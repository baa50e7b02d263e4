/*
 * Lays out a flexible feed item with its text and an optional image through three composable
 * bodies chosen by variant. Variant 2 calls MediaHelpers.insetsLayout with default semantics and
 * variant 1 as its column content. Variant 1 stacks a box holding ItemTextRow variant 0 (caption
 * and meta text) above a box holding variant 0. Variant 0 places ItemTextRow variant 1 (title and
 * description) at full width and, on API 33 and later, may add an image drawn by the renderer. The
 * item and renderer are passed unchanged down every level.
 */
package app.feed.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import android.os.Build;

import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;

import app.article.media.ImageItem;

import lorvato.FlexLorvaTo;


import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.glance.layout.ColumnScope;
import androidx.glance.layout.WidthModifier;
import androidx.glance.layout.RowScope;

import androidx.compose.runtime.Composer;

import app.media3.MediaHelpers;

import app.shared.util.MapConverter;
import app.shared.util.ModifierUtils;

import androidx.compose.ui.unit.DpSize;

import androidx.glance.unit.Dimension;

import androidx.glance.CompositionLocalsKt;
import app.widgetui.GlanceValues;
import androidx.glance.GlanceModifier;

public final class MediaItemRow extends LambdaBase implements Function3 {
    // Selects which of the composable bodies below invoke() renders.
    public final int variant;
    public final FlexLorvaTo item;
    public final ReadMoreWidget renderer;

    public MediaItemRow(FlexLorvaTo flexLorvaTo, ReadMoreWidget readMoreWidget, int i) {
        super(3);
        this.variant = i;
        this.item = flexLorvaTo;
        this.renderer = readMoreWidget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                {
                    RowScope rowScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                    GlanceModifier modifier = GlanceModifier.Companion;
                    float end;
                    // End and bottom get 4 each; start and top stay 0.
                    float bottom = end = 4;
                    FlexLorvaTo flexLorvaTo;
                    MediaHelpers.insetsLayout(GlanceValues.paddingCustom(modifier, 0.0F, 0.0F, end, bottom, 3).then(new WidthModifier(Dimension.Expand.INSTANCE)), 0, 0,
                            ComposableLambdaKt.composableLambda(composer, -811332916, true, new ItemTextRow(flexLorvaTo = this.item, 1)), composer, 3072, 6);
                    // Images are only considered from API level 33; on older versions the row
                    // holds the text alone.
                    if (Build.VERSION.SDK_INT >= 33) {
                        MediaItem mediaItem = flexLorvaTo.getMediaItem();
                        // An item with no media item, or one whose URL is null, also gets text
                        // only.
                        if (mediaItem != null) {
                            String url = mediaItem.getUrl();
                            // Each optional branch, URL present and size matching, gets its own
                            // replace group, so a change in one does not disturb the slots of the
                            // other.
                            composer.startReplaceGroup(-2111679845);
                            if (url != null) {
                                // The current widget size is packed into one long and compared
                                // with ReadMoreWidget.smallWidth; the image appears only on an
                                // exact match, so every other size omits it.
                                long width = GlanceValues.packedSize((DpSize) composer.consume(CompositionLocalsKt.getLocalSize()));
                                composer.startReplaceGroup(-515292588);
                                if (width == ReadMoreWidget.smallWidth) {
                                    boolean isImage = mediaItem instanceof ImageItem;
                                    String noText = null;
                                    ImageItem imageItem;
                                    if (isImage) {
                                        imageItem = (ImageItem) mediaItem;
                                    } else {
                                        imageItem = null;
                                    }
                                    // Alt text is taken only from an ImageItem; any other media
                                    // type passes null.
                                    String altText = imageItem != null ? imageItem.getAltText() : noText;
                                    this.renderer.showImage(url, altText, null, composer, 4096);
                                }
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ColumnScope columnScope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(columnScope, "$this$Column");
                    GlanceModifier modifier = GlanceModifier.Companion;
                    FlexLorvaTo flexLorvaTo;
                    // Only the bottom gets 4, which separates the caption row from the box below.
                    MapConverter.ComposeBox(GlanceValues.paddingCustom(ModifierUtils.withDefaultSemantics(modifier), 0.0F, 0.0F, 0.0F, 4, 7), 0,
                            ComposableLambdaKt.composableLambda(composer, -1077243617, true, new ItemTextRow(flexLorvaTo = this.item, 0)), composer, 3072, 6);
                    // The second box holds variant 0, the title column with its optional image.
                    MapConverter.ComposeBox(ModifierUtils.withDefaultSemantics(modifier), 0, ComposableLambdaKt.composableLambda(composer, -1741285802, true, new MediaItemRow(flexLorvaTo, this.renderer, 0)), composer, 3072, 6);
                    return Unit.INSTANCE;
                }
            default:
                {
                    RowScope rowScope = (RowScope) obj;
                    Composer composer = (Composer) obj2;
                    ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(rowScope, "$this$Row");
                    // Variant 2 adds nothing but the insets layout with default semantics around
                    // variant 1.
                    MediaHelpers.insetsLayout(ModifierUtils.withDefaultSemantics(GlanceModifier.Companion), 0, 0, ComposableLambdaKt.composableLambda(composer, -178430277, true, new MediaItemRow(this.item, this.renderer, 1)), composer, 3072, 6);
                    return Unit.INSTANCE;
                }
        }
    }
}
