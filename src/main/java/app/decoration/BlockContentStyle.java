package app.decoration;

import app.comments.EmptyStateSupplier;
import app.main.AppComponent;
import app.search2.ChildContext;
import app.style.SectionType;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.style.TypeScale;
import app.work.CursorColumns;

import com.renmetix.tzorg.R;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Style for BLOCK_CONTENT sections, with its blocked illustration and lazily built labels.
 */
public final class BlockContentStyle extends StyleResolver {
    public final SectionType blockStyle;
    public final Lazy blockedIllustration;
    public final Lazy buttonLabel;
    public final boolean isTablet;
    public final Lazy messageLabel;
    public final Lazy titleLabel;
    /** The message label (messageLabel) under the name the picker item binding reads it by. */
    public final Lazy subtitleLabel;
    /** The blocked illustration under the name the picker item binding reads it by. */
    public final Lazy blockedIcon;

    public BlockContentStyle(ChildContext context, Map map) {
        super(context, map, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Read once here, so a resource-qualifier change needs a new instance.
        this.isTablet = ((AppComponent) context.getRootContext().root.component).context.getResources().getBoolean(R.bool.isTablet);
        this.blockStyle = SectionType.BLOCK_CONTENT;
        this.blockedIllustration = CursorColumns.lazy(EmptyStateIllustration.blocked);
        this.titleLabel = CursorColumns.lazy(new EmptyStateSupplier(13, context));
        this.messageLabel = CursorColumns.lazy(new EmptyStateSupplier(11, context));
        this.buttonLabel = CursorColumns.lazy(new EmptyStateSupplier(12, context));
        this.subtitleLabel = this.messageLabel;
        this.blockedIcon = this.blockedIllustration;
    }

    /** The message's style (the subtitle style) under the name the picker item binding reads it by. */
    public final TextStyle getSubtitleTextStyle() {
        return getSubtitleStyle();
    }

    /** The title line's style, under the name the picker item binding reads it by. */
    public final TextStyle getTextStyle() {
        return getTitleTextStyle();
    }

    @Override
    public final SectionType getSectionType() {
        return this.blockStyle;
    }

    @Override
    public final Map getBaseProperties() {
        // Tablets get a scaled body font. Other devices return null, meaning no base properties.
        if (this.isTablet) {
            return MapsKt.mapOf(new Pair(StyleKey.BODY_FONT, new TypeScale(16.0f, 18.0f, 20.0f)));
        }
        return null;
    }
}
