/*
 * Horizontal row pairing a comment icon button with an optional text label. The constructor builds
 * a 24dp, optionally tinted icon inside a padded ToolbarIconView and a styled label, and both
 * forward clicks to the same handler through ButtonClickListener. setValue then switches between
 * two looks. With null text the label is hidden and the icon sits flat on a rounded background.
 * When text first appears, the label shows, the row gets a blended background and the icon is
 * raised by elevation. The style resolver supplies fonts and colors and may be null.
 */
package app.article.toolbar;

import app.article3.ArticleColorConfig;
import app.channel.AppConfig;
import app.main.AppHelpersKt;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.ui.util.ViewUtils;

import com.renmetix.tzorg.R;

import color.ColorUtils;

import graphics.DrawableUtils;

import i18n.StringKey;
import i18n.Translator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.media4.BitmapCache;
import app.media4.MediaUtilsKt;

import app.ui.DpUtils;

import widget.text.LineHeightTextView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.LinearLayout;

public final class CommentButtonView extends LinearLayout {
    /**
     * Lets the tint color, when one is given, override the meta style color for the label text.
     */
    public final boolean useTintColorForLabel;
    /**
     * Source of the text style and colors. When null, the label keeps its default style and the
     * icon background falls back to tint -1.
     */
    public final StyleResolver item;
    public final ToolbarIconView commentButton;
    public final LineHeightTextView label;

    public CommentButtonView(LocalImageResource imageResource, Integer num, LinearLayout.LayoutParams layoutParams, Function1 articleToolbarClickHandler, boolean z, StyleResolver styleResolver, Context context) {
        super(context);
        Drawable drawable;
        Bitmap bitmapScaledBitmap;
        Bitmap bitmap;
        this.useTintColorForLabel = z;
        this.item = styleResolver;
        ToolbarIconView toolbarIconView = new ToolbarIconView(context, null);
        int padding = DpUtils.dpToPx(this, 8);
        toolbarIconView.setPadding(padding, padding, padding, padding);
        // The caller's layout params are changed in place: they get a 1dp bottom margin and a
        // width of -2, which is WRAP_CONTENT.
        layoutParams.setMargins(0, 0, 0, DpUtils.dpToPx(this, 1));
        layoutParams.width = -2;
        toolbarIconView.setLayoutParams(layoutParams);
        // The description comes from the current config's translator. The comment_button string is
        // the fallback both when no config exists and when the lookup returns null.
        AppConfig appConfig = (AppConfig) AppHelpersKt.getComponents(context).actionPayload.current;
        String strLookup;
        if (appConfig != null) {
            Translator translator = appConfig.getThemeConfig();
            StringKey key = StringKey.OK;
            strLookup = translator.lookup("contentDescriptions.commentButton");
            if (strLookup == null) {
                strLookup = context.getString(R.string.comment_button);
            }
        } else {
            strLookup = context.getString(R.string.comment_button);
        }
        toolbarIconView.setContentDescription(strLookup);
        // Both minimum width setters are cleared so the button can shrink to its icon plus
        // padding.
        toolbarIconView.setMinWidth(0);
        toolbarIconView.setMinimumWidth(0);
        Drawable drawableLoadDrawable2 = imageResource.loadDrawable(context);
        // Any failed step (no drawable, no bitmap or no scaled bitmap) leaves the icon empty
        // instead of throwing. Otherwise the bitmap is rescaled, with filtering, to a 24dp square.
        if (drawableLoadDrawable2 == null || (bitmap = DrawableUtils.toBitmap(drawableLoadDrawable2, 0, 0, 7)) == null || (bitmapScaledBitmap = Bitmap.createScaledBitmap(bitmap, DpUtils.dpToPx(this, 24), DpUtils.dpToPx(this, 24), true)) == null) {
            drawable = null;
        } else {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmapScaledBitmap);
            BitmapCache cache = MediaUtilsKt.sharedCache;
            // The tint is optional; without it the bitmap keeps its own colors.
            if (num != null) {
                bitmapDrawable.setTint(num.intValue());
            }
            drawable = bitmapDrawable;
        }
        toolbarIconView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        toolbarIconView.setOnClickListener(new ButtonClickListener(articleToolbarClickHandler, 1));
        this.commentButton = toolbarIconView;
        LineHeightTextView lineHeightTextView = new LineHeightTextView(context, null, 1, (byte) 0);
        LinearLayout.LayoutParams layoutParamsGenerateDefaultLayoutParams = generateDefaultLayoutParams();
        layoutParamsGenerateDefaultLayoutParams.setMargins(0, 0, 0, 0);
        int labelPadding = DpUtils.dpToPx(this, 8);
        lineHeightTextView.setPadding(labelPadding, labelPadding, labelPadding, labelPadding);
        // 16 is Gravity.CENTER_VERTICAL and a height of -1 is MATCH_PARENT, so the label spans the
        // row height and centers its text vertically.
        layoutParamsGenerateDefaultLayoutParams.gravity = 16;
        layoutParamsGenerateDefaultLayoutParams.height = -1;
        lineHeightTextView.setLayoutParams(layoutParamsGenerateDefaultLayoutParams);
        lineHeightTextView.setGravity(16);
        lineHeightTextView.setAllCaps(false);
        if (styleResolver != null) {
            TextStyle metaStyle = styleResolver.getMetaStyle();
            lineHeightTextView.setTextSize(metaStyle.size);
            lineHeightTextView.setTypeface(metaStyle.typeface);
            // The tint wins only when the flag is set and a tint was passed; otherwise the meta
            // style color is used. With a null resolver, none of these text settings apply.
            if (getUseTintColorForLabel() && num != null) {
                lineHeightTextView.setTextColor(num.intValue());
            } else {
                lineHeightTextView.setTextColor(metaStyle.color);
            }
        }
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground and uses it as the label's foreground, so
        // the label shows the standard pressed feedback.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        lineHeightTextView.setForeground(ViewUtils.loadDrawable(context, typedValue.resourceId));
        lineHeightTextView.setOnClickListener(new ButtonClickListener(articleToolbarClickHandler, 0));
        this.label = lineHeightTextView;
        setLayoutParams(generateDefaultLayoutParams());
        // The icon is added first, so the label follows it in the row.
        addView(this.commentButton);
        addView(this.label);
    }

    public final boolean getUseTintColorForLabel() {
        return this.useTintColorForLabel;
    }

    public final String getValue() {
        return (String) this.label.getText();
    }

    public final void setValue(String str) {
        Drawable banner;
        Drawable banner2;
        LineHeightTextView lineHeightTextView = this.label;
        // The old text is read before it is replaced. It decides below whether the shown-label
        // look must be applied, which happens only on a change from empty to non-empty.
        CharSequence text = lineHeightTextView.getText();
        lineHeightTextView.setText(str);
        ToolbarIconView toolbarIconView = this.commentButton;
        // Null means no value. The row background turns transparent (0), the label is removed from
        // layout (8 is GONE), and the icon gets a flat rounded background.
        if (str == null) {
            setBackgroundColor(0);
            lineHeightTextView.setVisibility(8);
            Drawable drawable = toolbarIconView.getContext().getDrawable(R.drawable.rounded_rectangle);
            if (drawable != null) {
                StyleResolver styleResolver = this.item;
                ArticleColorConfig articleColorConfig = styleResolver instanceof ArticleColorConfig ? (ArticleColorConfig) styleResolver : null;
                // Tint order: BAR_COLOR when the resolver is an ArticleColorConfig, otherwise the
                // resolver's text background color, and -1 when there is no resolver.
                int tint = articleColorConfig != null ? articleColorConfig.getColorProperty(StyleKey.BAR_COLOR) : styleResolver != null ? styleResolver.getTextBackgroundColor() : -1;
                BitmapCache cache = MediaUtilsKt.sharedCache;
                drawable.setTint(tint);
                banner2 = drawable;
            } else {
                banner2 = null;
            }
            toolbarIconView.setBackground(banner2);
            toolbarIconView.setElevation(0.0f);
            return;
        }
        // Returns early when the label already had text. Going from one non-empty value to another
        // changes only the text and keeps the look set on the first non-empty value.
        if (text != null && text.length() != 0) {
            return;
        }
        StyleResolver styleResolver2 = this.item;
        if (styleResolver2 != null) {
            int colorProperty = styleResolver2.getColorProperty(StyleKey.BUTTON_LABEL_BACKGROUND_COLOR);
            StyleResolver styleResolver3 = this.item;
            ArticleColorConfig articleColorConfig2 = styleResolver3 instanceof ArticleColorConfig ? (ArticleColorConfig) styleResolver3 : null;
            // The row background is the bar color, or the text background color, blended with
            // BUTTON_LABEL_BACKGROUND_COLOR at a factor of 0.04. This runs only when a resolver
            // exists.
            setBackground(new ColorDrawable(ColorUtils.blend(articleColorConfig2 != null ? articleColorConfig2.getColorProperty(StyleKey.BAR_COLOR) : styleResolver3.getTextBackgroundColor(), 0.04f, colorProperty)));
        }
        lineHeightTextView.setVisibility(0);
        // Shows the label and raises the icon to elevation 8, undoing the null branch, which sets
        // the elevation to 0.
        toolbarIconView.setElevation(8.0f);
        // Rebuilds the rounded icon background with the same tint rule as the null branch.
        Drawable drawable2 = toolbarIconView.getContext().getDrawable(R.drawable.rounded_rectangle);
        if (drawable2 != null) {
            StyleResolver styleResolver4 = this.item;
            ArticleColorConfig articleColorConfig3 = styleResolver4 instanceof ArticleColorConfig ? (ArticleColorConfig) styleResolver4 : null;
            int tint2 = articleColorConfig3 != null ? articleColorConfig3.getColorProperty(StyleKey.BAR_COLOR) : styleResolver4 != null ? styleResolver4.getTextBackgroundColor() : -1;
            BitmapCache cache2 = MediaUtilsKt.sharedCache;
            drawable2.setTint(tint2);
            banner = drawable2;
        } else {
            banner = null;
        }
        toolbarIconView.setBackground(banner);
    }
}
