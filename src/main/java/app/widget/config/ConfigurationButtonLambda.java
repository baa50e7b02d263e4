/*
 * Provides three shared composable bodies, each chosen by the mode stored at construction. TOP_BAR
 * draws a top bar titled "App Widget Configuration". SAVE_BUTTON draws an action button with the
 * save icon and the text "ok". SEARCH_BUTTON draws one with the search icon and no text. Each
 * takes a Composer and an integer change mask, may skip drawing, and returns Unit.
 */
package app.widget.config;

import kotlin.jvm.internal.Lambda;

import app.composables.ProfileComposables;

import androidx.compose.runtime.Composer;

import app.ui.SyncUtils;

import app.style.IconSource;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ConfigurationButtonLambda extends Lambda implements Function2 {

    /**
     * The arity of 2 matches the Composer and change-mask arguments that invoke receives.
     */
    public static final ConfigurationButtonLambda TOP_BAR = new ConfigurationButtonLambda(2, 0);
    public static final ConfigurationButtonLambda SAVE_BUTTON = new ConfigurationButtonLambda(2, 1);
    public static final ConfigurationButtonLambda SEARCH_BUTTON = new ConfigurationButtonLambda(2, 2);

    /**
     * 0 draws the top bar, 1 the save button, and any other value the search button.
     */
    public final int COROUTINE_SUSPENDED;

    public ConfigurationButtonLambda(int i, int i2) {
        super(i);
        this.COROUTINE_SUSPENDED = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.COROUTINE_SUSPENDED) {
            case 0: {
                Composer composer = (Composer) obj;
                // The branch skips only when the mask's bits under 11 equal 2 and the composer
                // allows skipping. For example, a mask of 2 while skipping jumps to the group end,
                // but 3 (3 & 11 = 3) draws the bar.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ProfileComposables.TopBar("App Widget Configuration", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) obj;
                // This is the same skip test, applied before drawing the save button.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SyncUtils.ActionButton(IconSource.SAVE, "ok", null, 0L, composer, 54, 12);
                }
                break;
            }
            // Every mode other than 0 and 1 lands here, so it draws the search button.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    SyncUtils.ActionButton(IconSource.SEARCH, null, null, 0L, composer, 54, 12);
                }
                break;
            }
        }
        // All branches break to this point, so the result is Unit whether the branch drew or
        // skipped.
        return Unit.INSTANCE;
    }
}
