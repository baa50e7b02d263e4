/*
 * Row bodies for lazy lists, each invoked with the item scope, the row index, the composer and the
 * changed flags, and picked by kind. Kinds 0 and 1 both read an AgendaDetail from the list at that
 * index and draw it as an AgendaItem, using the style and click handler of the RefreshFragment
 * owner's view model. The default kind draws a channel picker row. There the list holds
 * ChannelContext values and the owner is the MutableState that holds the chosen channel, which
 * both the row and its radio button set when tapped.
 */
package agenda2;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.agenda.AgendaItem;
import androidx.compose.material.ContentColorKt;
import androidx.compose.material.TextKt;
import androidx.compose.ui.ComposedModifierKt;
import app.composables.ProfileComposables;
import androidx.compose.material.RadioButtonKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.lambdas.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.search2.ChannelContext;
import app.search2.AgendaDetail;
import app.widget.config.StateSetterAction;

import androidx.compose.ui.node.ComposeUiNode;

import selection.SelectableAction;

import androidx.compose.ui.text.TextStyle;

import com.renmetix.androidcore.content.widgets.configuration.ArticlesListAppWidgetConfigurationActivity;

import java.util.List;

import kotlin.Unit;


public final class ItemContent extends LambdaBase implements Function4 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ List items;
    public final /* synthetic */ Object owner;

    public /* synthetic */ ItemContent(List list, Object obj, int i) {
        super(4);
        this.kind = i;
        this.items = list;
        this.owner = obj;
    }

    @Override // functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        Object obj5 = this.owner;
        List list = this.items;
        switch (this.kind) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // The bits for the scope (mask 6) and for the index (mask 48) are filled in only
                // when the caller left them unset. The scope adds 4 if it changed and 2 if not;
                // the index adds 32 if it changed and 16 if not.
                int changedFlags = ((intValue2 & 6) == 0 ? intValue2 | (composer.changed(lazyItemScope) ? 4 : 2) : intValue2) | ((intValue2 & 48) == 0 ? composer.changed(intValue) ? 32 : 16 : 0);
                // Mask 147 keeps bits 0, 1, 4 and 7. With caller flags 128 and neither argument
                // changed, the flags become 128 | 2 | 16 = 146 and the row is skipped. A changed
                // index adds 32 instead of 16, giving 130, and the row is drawn again.
                if ((changedFlags & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AgendaDetail agendaDetail = (AgendaDetail) list.get(intValue);
                    AgendaViewModel agendaViewModel = ((RefreshFragment) obj5).viewModel;
                    if (agendaViewModel != null) {
                        // clickHandler is null unless the inner agenda model is in tablet mode, so
                        // on other devices the item gets no click reference from here.
                        new AgendaItem(agendaDetail, null, agendaViewModel.state, agendaViewModel.clickHandler).Content(composer, 70);
                    } else {
                        // The owner's viewModel must be set before any row composes; otherwise
                        // this throws.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return unit;
            case 1:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                int changedFlags2 = ((intValue4 & 6) == 0 ? intValue4 | (composer2.changed(lazyItemScope2) ? 4 : 2) : intValue4) | ((intValue4 & 48) == 0 ? composer2.changed(intValue3) ? 32 : 16 : 0);
                if ((changedFlags2 & 147) == 146 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Kind 1 draws exactly as kind 0. The index must lie within the list, or get
                    // throws.
                    AgendaDetail agendaDetail2 = (AgendaDetail) list.get(intValue3);
                    AgendaViewModel agendaViewModel2 = ((RefreshFragment) obj5).viewModel;
                    if (agendaViewModel2 != null) {
                        new AgendaItem(agendaDetail2, null, agendaViewModel2.state, agendaViewModel2.clickHandler).Content(composer2, 70);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return unit;
            default:
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                int intValue5 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue6 = ((Number) obj4).intValue();
                int changedFlags3 = ((intValue6 & 6) == 0 ? intValue6 | (composer3.changed(lazyItemScope3) ? 4 : 2) : intValue6) | ((intValue6 & 48) == 0 ? composer3.changed(intValue5) ? 32 : 16 : 0);
                if ((changedFlags3 & 147) == 146 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ChannelContext channelContext = (ChannelContext) list.get(intValue5);
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.o(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 8, 0.0f, 0.0f, 13);
                    int invalidWidgetId = ArticlesListAppWidgetConfigurationActivity.INVALID_WIDGET_ID;
                    MutableState mutableState = (MutableState) obj5;
                    // A row counts as selected when the state's value equals this channel, so in a
                    // list of distinct channels at most one row shows as selected.
                    boolean selected = Intrinsics.areEqual(mutableState.getValue(), channelContext);
                    // Tapping anywhere on the row runs StateSetterAction kind 0 with this channel
                    // and state, while the radio button below gets kind 1 with the same channel
                    // and state.
                    SelectableAction selectableAction = new SelectableAction(selected, new StateSetterAction(channelContext, mutableState, 0));
                    Alignment biasAlignment = Alignment.Companion.getTopStart();
                    MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(biasAlignment, false, composer3, 48);
                    int keyHash = composer3.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                    // The full-width modifier is chained with the selectable action before it is
                    // materialized, so the whole row reacts to taps, not only the radio button.
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer3, paddedModifier.then(selectableAction));
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 composeContentView = ComposeUiNode.Companion.getConstructor();
                    // A node is created while inserting and reused otherwise, which keeps the node
                    // tree in step with the composition. The setters below must follow this call,
                    // and endNode() must close it.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(composeContentView);
                    } else {
                        composer3.useNode();
                    }
                    ComposerKt.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer3, rememberBoxMeasurePolicy);
                    ComposerKt.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer3, localMap);
                    kotlin.jvm.functions.Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, so it is not reset on every recomposition.
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposerKt.setKeyHash(keyHash, composer3, keyHash, keyHashSetter);
                    }
                    ComposerKt.set(ComposeUiNode.Companion.getSetModifier(), composer3, materialize);
                    RadioButtonKt.RadioButton(Intrinsics.areEqual(mutableState.getValue(), channelContext), new StateSetterAction(channelContext, mutableState, 1), null, false, null, null, composer3, 0, 60);
                    String displayName = channelContext.getName();
                    // A channel without a name is shown by its numeric id, so the label is never
                    // null.
                    if (displayName == null) {
                        displayName = String.valueOf(channelContext.channel.getId());
                    }
                    // The text takes its style from the current LocalTextStyle and its colour from
                    // LocalContentColor, so the row follows the theme around it.
                    TextStyle textStyle = (TextStyle) composer3.consume(TextKt.getLocalTextStyle());
                    ProfileComposables.Text(displayName, androidx.compose.foundation.layout.a_2.o(modifierCompanion, 4, 0.0f, 0.0f, 0.0f, 14), s0.t_2.unbox(composer3.consume(ContentColorKt.getLocalContentColor())), 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer3, 48, 0, 65528);
                    // Closes the node opened by startReusableNode; the radio button and text above
                    // become its children.
                    composer3.endNode();
                }
                return unit;
        }
    }
}
