/*
 * Packs several Compose content blocks into one two-argument function object, with caseId choosing
 * the block and first and second carrying the captured values it needs. invoke receives a Composer
 * and an int of change flags and returns Unit.INSTANCE. Cases 19, 20 and 23 hand the captured
 * value to a render method on the captured owner. Case 21 draws a cached add-circle icon. Case 22
 * shows a profile picture or a local fallback drawable. Cases 24 and 25 show a clear-text button
 * while a text state is non-empty. Any other caseId throws IllegalArgumentException.
 */
package app.lambda;

import components.Dimensions;
import app.search2.AgendaDetail;
import kotlin.Unit;
import app.view.EventCardView;
import kotlin.jvm.functions.Function2;
import app.conversation2.EditGroupNameImageActions;
import icons.IconCache;
import images.AsyncImages;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import app.conversation3.ConversationScreen;
import material.ColorPalette;
import material.IconComposables;
import measure.ScaleMode;
import measure.ScaleModes;
import drawable.painter.DrawablePainterFactory;
import app.icons.ParcelHelper;
import app.messaging.participants.ViewClearAction;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.runtime.Composer;
import app.lambdas.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import shapes.Shapes;
import app.style.IconSource;
import app.style.LocalImageResource;
import androidx.compose.ui.Modifier;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.create.GroupConversationParticipantsFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationPropertiesFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationNameImageFragment;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;

import java.util.List;

public final class DecoratedLambda extends LambdaBase implements Function2 {
    /**
     * Selects the branch in invoke, and the branch decides how first and second are cast, so the
     * two captured values must match the types that case expects or the cast fails.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    public DecoratedLambda(Object first, int caseId, Object second) {
        // Passes 2, matching the two parameters of Function2.
        super(2);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * Differs from the other constructor only in argument order and the extra flags value, which
     * is neither stored nor read.
     */
    public DecoratedLambda(Object first, Object second, int flags, int caseId) {
        super(2);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        int emitAllowed = 1;
        // Stays null unless case 22 renders the remote picture, so it works as the flag for
        // whether the local fallback is needed.
        Unit imageResult = null;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.caseId) {
            case 19: {
                // Reads the flag argument only to unbox it. The changed flags passed on are
                // computed from the constant 9, not from secondArg.
                Composer composer = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed = ComposerKt.updateChangedFlags(9);
                AgendaDetail agendaDetail = (AgendaDetail) second;
                ((EventCardView) first).renderEvent(agendaDetail, composer, changed);
                return unit;
            }
            case 20: {
                // Follows the same delegation pattern as case 19, but with the constant 521 and a
                // MediaItem handed to the fragment's preview.
                Composer composer = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed = ComposerKt.updateChangedFlags(521);
                MediaItem item = (MediaItem) second;
                ((ConversationFragment) first).AttachmentPreview(item, composer, changed);
                return unit;
            }
            case 21: {
                Composer composer = (Composer) firstArg;
                // Skips only when the masked flags equal 2 and the composer is skipping. For
                // example, flags 2 or 6 skip, because 6 & 11 is 2, while 3 recomposes.
                if ((((Number) secondArg).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon = IconCache.addCircleIcon;
                    // Builds the vector once and stores it in IconCache.addCircleIcon, so later
                    // calls reuse the same ImageVector.
                    if (icon == null) {
                        y0.e_2 builder = new y0.e_2("Outlined.AddCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = y0.G_2.a;
                        long black = s0.t_2.b;
                        s0.SolidColor brush = new s0.SolidColor(black);
                        PathBuilder path = new PathBuilder();
                        // Traces a circle of radius 10 around (12,12) as quarter curves, running
                        // from the top point (12,2) to the left, then the bottom, then the right.
                        path.moveTo(12.0f, 2.0f);
                        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
                        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
                        java.util.List nodes = path.getNodes();
                        // Appends the last quarter straight to the node list as an absolute
                        // reflective curve back to (12,2), then closes the ring.
                        nodes.add(new androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f));
                        path.close();
                        // Draws a plus sign with arms 2 units thick, spanning 7 to 17 on both axes
                        // and centred on (12,12).
                        path.moveTo(17.0f, 13.0f);
                        path.horizontalLineToRelative(-4.0f);
                        path.verticalLineToRelative(4.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(-4.0f);
                        path.lineTo(7.0f, 13.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.lineTo(11.0f, 7.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(4.0f);
                        path.horizontalLineToRelative(4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        y0.e_2.a(builder, nodes, brush);
                        icon = builder.b();
                        IconCache.addCircleIcon = icon;
                    }
                    ConversationScreen labels = (ConversationScreen) first;
                    CompositionLocal paletteLocal = androidx.compose.material.ColorsKt.getLocalColors();
                    long primary = P.F_2.a(composer.consume(paletteLocal));
                    // The start and end calls must stay paired around the conditional reads so the
                    // composer sees the same group structure on every pass.
                    composer.startReplaceableGroup(-506526354);
                    float alpha;
                    // Uses full opacity only when the state holds exactly Boolean.TRUE. A value of
                    // false, null or anything else gives 0.38.
                    if (Intrinsics.areEqual(((MutableState) second).getValue(), Boolean.TRUE)) {
                        alpha = 1.0f;
                    } else {
                        long contentColor = s0.t_2.unbox(composer.consume(androidx.compose.material.ContentColorKt.getLocalContentColor()));
                        if (P.F_2.i(composer.consume(paletteLocal))) {
                            s0.o_2.x(contentColor);
                        } else {
                            s0.o_2.x(contentColor);
                        }
                        alpha = 0.38f;
                    }
                    composer.endReplaceGroup();
                    long tint = s0.t_2.b(alpha, primary);
                    // Hands the cached icon to IconComposables.icon with the captured screen's
                    // addMediaLabel and the computed tint.
                    IconComposables.icon(icon, labels.addMediaLabel, null, tint, composer, 0, 4);
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) firstArg;
                // Uses the same skip rule as case 21.
                if ((((Number) secondArg).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String picture = ((Profile) first).getPicture();
                    composer.startReplaceableGroup(-77123592);
                    // With a non-null picture, loads it asynchronously using ScaleModes.CROP and
                    // clips it to Shapes.CIRCLE.
                    if (picture != null) {
                        ScaleMode scaleMode = ScaleModes.CROP;
                        AsyncImages.asyncImage(picture, "user profile image",
                                androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.c_2.l(modifier, Dimensions.AVATAR_SIZE),
                                        Shapes.CIRCLE), null, scaleMode, null, null, composer, 24624, 2024);
                        // Marks that the remote path ran, so the fallback below is skipped.
                        imageResult = unit;
                    }
                    composer.endReplaceGroup();
                    // no remote picture, fall back to the local drawable
                    if (imageResult == null) {
                        // Falls back to the captured LocalImageResource, loaded with the
                        // composition's Context. If it yields null, nothing is drawn.
                        Drawable drawable = ((LocalImageResource) second).loadDrawable((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                        // Its key differs from the picture group's key, so the composer tracks the
                        // two conditional regions separately.
                        composer.startReplaceableGroup(-77123232);
                        if (drawable != null) {
                            IconCache.image(DrawablePainterFactory.rememberPainter(drawable, composer), null,
                                    androidx.compose.foundation.layout.c_2.l(modifier, Dimensions.AVATAR_SIZE), null, null, 0.0f, null,
                                    composer, 56, 120);
                        }
                        composer.endReplaceGroup();
                    }
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed = ComposerKt.updateChangedFlags(521);
                // Casts the captured value to a raw List of participants and passes it on
                // unchecked, together with flags computed from 521.
                List participants = (List) second;
                ((GroupConversationParticipantsFragment) first).renderParticipants(participants, composer, changed);
                return unit;
            }
            case 24: {
                Composer composer = (Composer) firstArg;
                if ((((Number) secondArg).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CharSequence text = (CharSequence) ((MutableState) first).getValue();
                    // Shows the button only when the text is non-null and non-empty. An empty or
                    // null value draws nothing, so the button disappears once the field is
                    // cleared.
                    if (text != null && text.length() != 0) {
                        IconSource iconSource = IconSource.CLOSE_CIRCLED;
                        Modifier iconModifier = androidx.compose.foundation.layout.c_2.l(androidx.compose.ui.draw.ClipKt.clip(modifier, Shapes.CIRCLE), 24);
                        NewGroupConversationPropertiesFragment fragment = (NewGroupConversationPropertiesFragment) second;
                        // Wires the click to a ViewClearAction built from the captured fragment
                        // with the value 1.
                        ParcelHelper.iconButton(iconSource, "clear text field",
                                androidx.compose.foundation.a_2.e(iconModifier, false, null, new ViewClearAction(fragment, 1), 7),
                                ColorPalette.iconColor((androidx.compose.material.Colors) composer.consume(androidx.compose.material.ColorsKt.getLocalColors())), composer, 54, 0);
                    }
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) firstArg;
                if ((((Number) secondArg).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CharSequence text = (CharSequence) ((MutableState) first).getValue();
                    // Follows the same rule as case 24. Only the fragment type and the click
                    // action differ.
                    if (text != null && text.length() != 0) {
                        IconSource iconSource = IconSource.CLOSE_CIRCLED;
                        Modifier iconModifier = androidx.compose.foundation.layout.c_2.l(androidx.compose.ui.draw.ClipKt.clip(modifier, Shapes.CIRCLE), 24);
                        EditGroupConversationNameImageFragment fragment = (EditGroupConversationNameImageFragment) second;
                        // Wires the click to an EditGroupNameImageActions built from the captured
                        // fragment with the value 3.
                        ParcelHelper.iconButton(iconSource, "clear text field",
                                androidx.compose.foundation.a_2.e(iconModifier, false, null, new EditGroupNameImageActions(fragment, 3), 7),
                                ColorPalette.iconColor((androidx.compose.material.Colors) composer.consume(androidx.compose.material.ColorsKt.getLocalColors())), composer, 54, 0);
                    }
                }
                return unit;
            }
            default:
                // Rejects every caseId outside 19 to 25, so a wrongly constructed instance fails
                // on its first invocation, not at construction.
                throw new IllegalArgumentException("Unknown kind " + this.caseId);
        }
    }
}
