/*
 * Composable lambda for a WizardNavBarConfig whose kind picks the body: 0 draws the title, 1 a
 * back button tinted with the theme's icon color, and any other kind the panel content.
 */
package widget.ui;

import kotlin.jvm.functions.Function2;

import runtime.LambdaBase;

import app.composables.ProfileComposables;
import material.NavComposables;

import androidx.compose.runtime.Composer;
import app.lambdas.ComposerKt;

import graphics.ColorKt;

import com.bumptech.glide.IconSupport;

import app.navbar.WizardNavBarConfig;

import kotlin.Unit;

import helpers.ParcelHelper;

public final class PanelContentRenderer extends LambdaBase implements Function2 {
    public final int kind;
    public final WizardNavBarConfig item;

    /**
     * The trailing byte is not read; it separates this constructor's signature from the
     * two-argument one.
     */
    public PanelContentRenderer(WizardNavBarConfig wizardNavBarConfig, int i2, byte b) {
        super(2);
        this.kind = i2;
        this.item = wizardNavBarConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips when the composer allows it and the changed bits masked with 11 equal 2,
                // e.g. 2 & 11 = 2 may skip while 3 & 11 = 3 always draws.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    WizardNavBarConfig wizardNavBarConfig = this.item;
                    if (!wizardNavBarConfig.titleHidden) {
                        String str = wizardNavBarConfig.title;
                        // A null title falls back to fallbackTitle; when both are null, or
                        // titleHidden is set, nothing is drawn.
                        if (str == null) {
                            str = wizardNavBarConfig.fallbackTitle;
                        }
                        if (str != null) {
                            ProfileComposables.searchBar(str, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, wizardNavBarConfig.theme.getTextStyles().getTitle(), composer, 0, 0, 65534);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    NavComposables.backButton(IconSupport.backArrow(), "back button", null, ColorKt.colorFromInt(this.item.theme.getIconColor()), composer2, 48, 4);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming changed value is read but not used; a fixed 9 is converted instead.
                int iChangedFlags = ComposerKt.changedFlags(9);
                ParcelHelper.renderPanelContent(this.item, composer3, iChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is ignored; this constructor always builds kind 2.
     */
    public PanelContentRenderer(WizardNavBarConfig wizardNavBarConfig, int i2) {
        super(2);
        this.kind = 2;
        this.item = wizardNavBarConfig;
    }
}
