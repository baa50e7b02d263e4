/*
 * Icon bodies for the group screens' top bars, one static singleton per kind, each a two-argument
 * lambda of Composer and changed mask. Kinds 0 and 3 draw the same back arrow, kind 1 a save icon,
 * and kind 2 a profile-picture icon. Kind 4, or any other kind, draws an edit icon.
 * GroupImageComposables and ProfileComposables wrap these singletons as composable lambdas.
 */
package app.conversation2;

import androidx.compose.runtime.Composer;

import app.icons.ParcelHelper;
import app.style.IconSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GroupImageActions extends Lambda implements Function2 {

    /**
     * Arity 2 matches the Composer and changed-mask arguments of invoke; this singleton is kind 0.
     */
    public static final GroupImageActions BackButtonAction =
            new GroupImageActions(2, 0);

    public static final GroupImageActions SaveAction =
            new GroupImageActions(2, 1);

    public static final GroupImageActions SetGroupImageAction =
            new GroupImageActions(2, 2);

    /**
     * Kind 3 draws exactly what kind 0 draws; ProfileComposables wraps this one, while
     * GroupImageComposables wraps kind 0.
     */
    public static final GroupImageActions BackButtonWithTitleAction =
            new GroupImageActions(2, 3);

    public static final GroupImageActions EditAction =
            new GroupImageActions(2, 4);

    /**
     * Fixed per singleton, 0 to 4 as assigned above.
     */
    public final int kind;

    public GroupImageActions(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        switch (kind) {
            case 0: {
                // skip when nothing changed and the composer allows skipping
                if ((((Number) o2).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    // Draws the mirrored ArrowBack icon described as "back button", tinted from
                    // the current LocalContentColor.
                    P.D0_2.b(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), "back button", null, s0.t_2.unbox(composer.consume(androidx.compose.material.ContentColorKt.getLocalContentColor())), composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                if ((((Number) o2).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    IconSource icon = IconSource.SAVE;
                    // The tint is read from LocalContentColor on each run, so the icon follows the
                    // surrounding content color.
                    long value = s0.t_2.unbox(composer.consume(androidx.compose.material.ContentColorKt.getLocalContentColor()));
                    // The save and edit icons pass an explicit 24 size and a tint; kind 2 sets
                    // neither.
                    ParcelHelper.ActionIcon(icon, "save",
                            androidx.compose.foundation.layout.c_2.l(androidx.compose.ui.Modifier.Companion, 24), value, composer, 438, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if ((((Number) o2).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    IconSource profilePicture = IconSource.PROFILE_PICTURE;
                    ParcelHelper.ActionIcon(profilePicture,
                            "set group image", null, 0L, composer, 54, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                if ((((Number) o2).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    P.D0_2.b(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE),
                            "back button", null, s0.t_2.unbox(composer.consume(androidx.compose.material.ContentColorKt.getLocalContentColor())), composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                if ((((Number) o2).intValue() & 0xb) != 2 || !composer.getSkipping()) {
                    // Same layout as kind 1, with the EDIT icon and the "edit" description.
                    IconSource icon = IconSource.EDIT;
                    long value = s0.t_2.unbox(composer.consume(androidx.compose.material.ContentColorKt.getLocalContentColor()));
                    ParcelHelper.ActionIcon(icon, "edit",
                            androidx.compose.foundation.layout.c_2.l(androidx.compose.ui.Modifier.Companion, 24), value, composer, 438, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
