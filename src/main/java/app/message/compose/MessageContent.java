/*
 * Composable body of a message row. Any id other than 0 provides the row's page details as the
 * default style and hosts an id-0 instance. Id 0 draws a system message through
 * renderSystemMessage. For any other message it draws an outer column with an optional date
 * header, and a nested column holding the bubble. The bubble is end-aligned and rendered by
 * collapsedRotation for the row's own messages, and start-aligned and rendered by isExpandedState
 * otherwise. Everything is read from the row: its message, showDate live data, conversation type
 * and ownership.
 */
package app.message.compose;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;

import android.view.View;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.converter.ConversationType;
import app.converter.Message;
import app.converter.MessageType;
import app.style.LocalStyles;

import java.text.DateFormat;
import java.util.Date;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class MessageContent extends Lambda implements Function2 {
    public final int $id;
    public final MessageRow this$0;

    public MessageContent(MessageRow messageRow, int i) {
        super(2);
        this.$id = i;
        this.this$0 = messageRow;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Compose skip check: when the masked change bits equal 2 and the composer
                    // allows skipping, the whole group is jumped over and nothing below runs.
                    if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MessageRow row = this.this$0;
                        // System messages never build the columns below. The two branches use
                        // replaceable groups with different keys, so switching a row between them
                        // replaces the group rather than reusing it.
                        if (row.message.getType() == MessageType.SYSTEM) {
                            composer.startReplaceableGroup(-178719999);
                            MessageRow.renderSystemMessage(row, null, composer, 0);
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(-178719954);
                            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                            // animateContentSize animates changes in the column's size, such as
                            // the date header appearing or going away.
                            Modifier columnModifier = androidx.compose.animation.AnimationModifierKt.animateContentSize$default(
                                    SizeKt.fillMaxWidth(companion, 1.0F), null, null, 3, null);
                            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                            androidx.compose.ui.Alignment.Horizontal startAlignment = androidx.compose.ui.Alignment.Companion.getStart();
                            // Outer column holding the optional date header and the message bubble
                            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0);
                            // The steps below follow Compose's inline layout pattern. Key hash,
                            // locals and materialized modifier are read first, then a node is
                            // started and its measure policy, locals, key hash and modifier are
                            // set on it.
                            int columnKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                            Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
                            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            // A node is created only while inserting, on first composition. On
                            // recomposition the existing node is reused.
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                            // The setter functions fetched here are reused for the nested bubble
                            // column below.
                            app.lambdas.ComposerKt.set(setMeasurePolicy, composer, columnPolicy);
                            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            app.lambdas.ComposerKt.set(setLocals, composer, columnLocals);
                            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                            // The key hash is written only when inserting or when it differs from
                            // the remembered value, so an unchanged hash is not rewritten on each
                            // recomposition.
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                                app.lambdas.ComposerKt.setKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                            }
                            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                            app.lambdas.ComposerKt.set(setModifier, composer, columnMaterialized);
                            // The hosting Android View is read once, and both ClickAction
                            // instances pass it to the row's handlers.
                            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                            // observeAsState subscribes to row.showDate. A null or FALSE value
                            // hides the header.
                            State showDateState = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(row.showDate, composer, 8);
                            // The date header sits in its own replaceable group, so it can appear
                            // or disappear without shifting the groups composed after it.
                            composer.startReplaceableGroup(1168909877);
                            boolean dateVisible = Intrinsics.areEqual(showDateState.getValue(), Boolean.TRUE);
                            Message message = row.message;
                            if (dateVisible) {
                                Date cdate = message.getCdate();
                                String dateText;
                                if (cdate != null) {
                                    // Style 1 is DateFormat.LONG, formatted in the locale from the
                                    // row's locale provider.
                                    dateText = DateFormat.getDateInstance(1, row.getLocaleProvider().getLocale()).format(cdate);
                                } else {
                                    dateText = null;
                                }
                                // Without a creation date, no header is drawn even when showDate
                                // is TRUE.
                                if (dateText != null) {
                                    row.renderDateHeader(dateText, null, composer, 0);
                                }
                            }
                            composer.endReplaceableGroup();
                            // The bubble is only clickable when no upload work is attached to the message
                            Modifier bubbleModifier = androidx.compose.animation.AnimationModifierKt.animateContentSize$default(
                                    SizeKt.fillMaxWidth(companion, 1.0F), null, null, 3, null)
                                    .then(message.getWorkUUID() == null
                                    ? androidx.compose.foundation.a_2.e(companion, false, null, new ClickAction(row, view, 0), 7)
                                    : companion);
                            // The bubble column repeats the outer column's node steps and setters.
                            // It is nested inside the outer node, because that node is still open.
                            androidx.compose.ui.layout.MeasurePolicy bubblePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, startAlignment, composer, 0);
                            int bubbleKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap bubbleLocals = composer.getCurrentCompositionLocalMap();
                            Modifier bubbleMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, bubbleModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            app.lambdas.ComposerKt.set(setMeasurePolicy, composer, bubblePolicy);
                            app.lambdas.ComposerKt.set(setLocals, composer, bubbleLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), bubbleKeyHash)) {
                                app.lambdas.ComposerKt.setKeyHash(bubbleKeyHash, composer, bubbleKeyHash, setKeyHash);
                            }
                            app.lambdas.ComposerKt.set(setModifier, composer, bubbleMaterialized);
                            boolean isGroup;
                            // isGroup is true only for ConversationType.GROUP and is passed as the
                            // boolean argument to whichever bubble renderer runs.
                            if (row.conversationContext.conversation.getType() == ConversationType.GROUP) {
                                isGroup = true;
                            } else {
                                isGroup = false;
                            }
                            // Own messages get HorizontalAlignElement with end alignment and go to
                            // collapsedRotation. Other messages get ClickAction id 1 and start
                            // alignment and go to isExpandedState. Both use fillMaxWidth with
                            // fraction 0.8.
                            if (row.isOwnMessage) {
                                composer.startReplaceableGroup(128463044);
                                androidx.compose.ui.Alignment.Horizontal endAlignment = androidx.compose.ui.Alignment.Companion.getEnd();
                                Modifier alignedModifier = SizeKt.fillMaxWidth(
                                        new HorizontalAlignElement(endAlignment), 0.8F);
                                float top;
                                float bottom = top = 8;
                                MessageRow.collapsedRotation(row, isGroup,
                                        androidx.compose.foundation.layout.a_2.o(alignedModifier, 0.0F, top, 16, bottom, 1),
                                        composer, 0);
                                composer.endReplaceableGroup();
                            } else {
                                composer.startReplaceableGroup(128463419);
                                // ClickAction id 1 calls row.onReplyClick(view), the same handler
                                // as id 0 on the bubble column.
                                Modifier alignedModifier = SizeKt.fillMaxWidth(
                                        androidx.compose.foundation.a_2.e(companion, false, null, new ClickAction(row, view, 1), 7)
                                                .then(new HorizontalAlignElement(startAlignment)),
                                        0.8F);
                                float top;
                                float bottom = top = 8;
                                MessageRow.isExpandedState(row, isGroup,
                                        androidx.compose.foundation.layout.a_2.o(alignedModifier, 16, top, 0.0F, bottom, 4),
                                        composer, 0);
                                composer.endReplaceableGroup();
                            }
                            // The first endNode closes the bubble column and the second closes the
                            // outer column, matching the two startReusableNode calls. Removing
                            // either would leave the composer's node nesting unbalanced.
                            composer.endNode();
                            composer.endNode();
                            // Closes the non-system group opened with key -178719954.
                            composer.endReplaceableGroup();
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MessageRow row = this.this$0;
                        // Page details are provided as LocalStyles.DEFAULT_STYLE for everything
                        // below. An id-0 MessageContent is wrapped by rememberComposableLambda
                        // under key 1475586170, so one remembered lambda is kept at this position.
                        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(LocalStyles.DEFAULT_STYLE.provides(row.getPageDetails()),
                                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1475586170, true, new MessageContent(row, 0), composer, 54), composer, 56);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
