/*
 * Toolbar row pairing an IconToggleView with a text label. The toggle gets the primary click
 * handler; the label uses the secondary handler when one is given and the primary handler
 * otherwise. setChecked forwards to the toggle. setValue switches between a flat look with a
 * hidden label for null text and a raised look with a visible label on the first non-empty text.
 * The style resolver supplies fonts and colors and may be null.
 */
package app.article.toolbar;

import app.article3.ArticleColorConfig;
import app.style.IconSource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.ui.util.ViewUtils;

import com.renmetix.tzorg.R;

import color.ColorUtils;

import app.media4.BitmapCache;
import app.media4.MediaUtilsKt;

import app.ui.DpUtils;

import widget.text.LineHeightTextView;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.LinearLayout;

public final class LabelButtonView extends LinearLayout {
    /**
     * Lets the tint color, when one is given, override the meta style color for the label text.
     */
    public final boolean useTintColorForLabel;
    public final StyleResolver item;
    public final IconToggleView iconButton;
    public final LineHeightTextView label;

    public LabelButtonView(IconSource iconSource, boolean z, Integer num, LinearLayout.LayoutParams layoutParams, Function1 articleToolbarClickHandler, Function1 articleToolbarClickHandler2, boolean z2, StyleResolver styleResolver, Context context) {
        super(context);
        Function1 articleToolbarClickHandler3;
        this.useTintColorForLabel = z2;
        this.item = styleResolver;
        // The icon source, boolean flag, tint, layout params and primary handler go straight to
        // IconToggleView, which builds the icon itself.
        this.iconButton = new IconToggleView(iconSource, z, num, layoutParams, articleToolbarClickHandler, context);
        // A null secondary handler means the label reuses the primary one, so a click on either
        // part triggers the same action.
        if (articleToolbarClickHandler2 == null) {
            articleToolbarClickHandler3 = articleToolbarClickHandler;
        } else {
            articleToolbarClickHandler3 = articleToolbarClickHandler2;
        }
        LineHeightTextView lineHeightTextView = new LineHeightTextView(context, null, 2, (byte) 0);
        LinearLayout.LayoutParams layoutParamsGenerateDefaultLayoutParams = generateDefaultLayoutParams();
        layoutParamsGenerateDefaultLayoutParams.setMargins(0, 0, 0, 0);
        int padding = DpUtils.dpToPx(this, 8);
        lineHeightTextView.setPadding(padding, padding, padding, padding);
        // 16 is Gravity.CENTER_VERTICAL and -1 is MATCH_PARENT, so the label fills the row height.
        layoutParamsGenerateDefaultLayoutParams.gravity = 16;
        layoutParamsGenerateDefaultLayoutParams.height = -1;
        lineHeightTextView.setLayoutParams(layoutParamsGenerateDefaultLayoutParams);
        if (styleResolver != null) {
            TextStyle metaStyle = styleResolver.getMetaStyle();
            lineHeightTextView.setTextSize(metaStyle.size);
            lineHeightTextView.setTypeface(metaStyle.typeface);
            // The tint replaces the meta style color only when the flag is on and a tint exists. A
            // null resolver leaves the label's default text style.
            if (getUseTintColorForLabel() && num != null) {
                lineHeightTextView.setTextColor(num.intValue());
            } else {
                lineHeightTextView.setTextColor(metaStyle.color);
            }
        }
        lineHeightTextView.setGravity(16);
        lineHeightTextView.setAllCaps(false);
        TypedValue typedValue = new TypedValue();
        // The theme's selectableItemBackground becomes the label's foreground, giving it touch
        // feedback.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        lineHeightTextView.setForeground(ViewUtils.loadDrawable(context, typedValue.resourceId));
        lineHeightTextView.setOnClickListener(new ButtonClickListener(articleToolbarClickHandler3, 1));
        this.label = lineHeightTextView;
        setLayoutParams(generateDefaultLayoutParams());
        // The toggle is added before the label, so it sits first in the row.
        addView(this.iconButton);
        addView(this.label);
    }

    public final boolean getUseTintColorForLabel() {
        return this.useTintColorForLabel;
    }

    public final String getValue() {
        return (String) this.label.getText();
    }

    /**
     * Changes only the toggle's check state; the label text is untouched.
     */
    public final void setChecked(boolean z) {
        this.iconButton.setChecked(z);
    }

    public final void setValue(String str) {
        Drawable banner;
        Drawable banner2;
        LineHeightTextView lineHeightTextView = this.label;
        // The previous text is captured first. It decides below whether the visible-label look
        // needs applying.
        CharSequence text = lineHeightTextView.getText();
        lineHeightTextView.setText(str);
        IconToggleView iconToggleView = this.iconButton;
        // Null text gives a transparent row and hides the label (8 is GONE). The toggle sits flat
        // on a rounded background tinted with BAR_COLOR, with the text background color, or with
        // -1 when there is no resolver.
        if (str == null) {
            setBackgroundColor(0);
            lineHeightTextView.setVisibility(8);
            Drawable drawable = iconToggleView.getContext().getDrawable(R.drawable.rounded_rectangle);
            if (drawable != null) {
                StyleResolver styleResolver = this.item;
                ArticleColorConfig articleColorConfig = styleResolver instanceof ArticleColorConfig ? (ArticleColorConfig) styleResolver : null;
                int tint = articleColorConfig != null ? articleColorConfig.getColorProperty(StyleKey.BAR_COLOR) : styleResolver != null ? styleResolver.getTextBackgroundColor() : -1;
                BitmapCache cache = MediaUtilsKt.sharedCache;
                drawable.setTint(tint);
                banner2 = drawable;
            } else {
                banner2 = null;
            }
            iconToggleView.setBackground(banner2);
            iconToggleView.setElevation(0.0f);
            return;
        }
        // A change from one non-empty text to another keeps the existing decoration and only
        // replaces the text.
        if (text != null && text.length() != 0) {
            return;
        }
        StyleResolver styleResolver2 = this.item;
        if (styleResolver2 != null) {
            int colorProperty = styleResolver2.getColorProperty(StyleKey.BUTTON_LABEL_BACKGROUND_COLOR);
            StyleResolver styleResolver3 = this.item;
            ArticleColorConfig articleColorConfig2 = styleResolver3 instanceof ArticleColorConfig ? (ArticleColorConfig) styleResolver3 : null;
            // The row background is the bar color, or the text background color, blended with
            // BUTTON_LABEL_BACKGROUND_COLOR at a factor of 0.04.
            setBackground(new ColorDrawable(ColorUtils.blend(articleColorConfig2 != null ? articleColorConfig2.getColorProperty(StyleKey.BAR_COLOR) : styleResolver3.getTextBackgroundColor(), 0.04f, colorProperty)));
        }
        lineHeightTextView.setVisibility(0);
        // Elevation 8 lifts the toggle; the null branch resets it to 0.
        iconToggleView.setElevation(8.0f);
        Drawable drawable2 = iconToggleView.getContext().getDrawable(R.drawable.rounded_rectangle);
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
        iconToggleView.setBackground(banner);
    }
}
