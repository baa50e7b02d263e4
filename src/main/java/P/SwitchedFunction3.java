/*
 * Implements one three-argument composable lambda whose invoke casts p1, p2 and p3 to a scope, a
 * Composer and change bits. It then runs one of three bodies chosen by kind. Each body checks its
 * skip bits first, and otherwise emits layout nodes with the same sequence: startReusableNode,
 * then createNode or useNode, then setters, and finally endNode. Case 0 builds swipe anchors and a
 * swipe modifier around two rows. Case 1 builds a column with an optional header and group
 * actions. The default case builds a dropdown field with its menu. All five payload fields are
 * written once in a constructor and only read afterwards.
 */
package P;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.ColorKt;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.article2.ProfileCollectionDao;
import app.conversation2.AddParticipantsViewModel;
import app.conversation2.EditGroupPropertiesActions;
import app.main.AppHelpersKt;
import app.messaging.participants.ParticipantsViewModel;
import app.reporter.EditPostCallbacks;
import app.reporter.SimpleCallback;
import app.style.StyleKey;
import i18n.StringKey;
import i18n.Translator;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment;
import com.renmetix.androidcore.engine.database.entity.Conversation;
import com.renmetix.androidcore.engine.database.entity.Source;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Three-argument composable body. Field kind picks which of three layouts h draws, and each case
 * reads the five Object fields as different types.
 */
public final class SwitchedFunction3 extends Lambda<Object> implements Function3<Object, Object, Object, Object>
{

/**
 * A value of 0 runs the swipe body and 1 runs the group-properties body. Any other value falls to
 * the default dropdown body.
 */
public final int kind;
/**
 * The payload fields are typed as Object, and each branch casts them. A payload that does not
 * match kind therefore fails with ClassCastException when invoke runs, not at construction.
 */
public final Object j_2;
public final Object k_2;
public final Object l;
public final Object m;
public final Object n;

/**
 * Field roles depend on caseIndex. Case 0 takes a direction Set, a callback, an i0_2 state and two
 * androidx.compose.runtime.internal.ComposableLambda slots. Case 1 takes a Boolean state, a ProfileCollectionDao, the fragment, a String state
 * and a title. Any other index takes a nullable Source, a dialog-visibility state, a selection
 * state, a Context and EditPostCallbacks.
 */
public SwitchedFunction3( Object dismissStates, Object swipeState, Object target, Object content, Serializable extra, int caseIndex )
{
	// Arity 3 matches the three parameters of Function3.invoke.
	super( 3 );
	this.kind = caseIndex;
	this.j_2 = dismissStates;
	this.k_2 = swipeState;
	this.l = target;
	this.m = content;
	this.n = extra;
}

/**
 * Every branch returns kotlin.Unit; the only non-returning exits are throws. The p3 argument must
 * be a Number, because each branch unboxes it with intValue.
 */
@Override
public final Object invoke( Object p1, Object p2, Object p3 )
{
	kotlin.Unit unit = kotlin.Unit.INSTANCE;
	Object content = this.m;
	Object extraValue = this.n;
	// rememberedValue returns this sentinel for a slot that was never written. The checks below
	// compare against it by identity to detect first composition.
	Object emptyMarker = Composer.Companion.getEmpty();
	Object swipeState = this.k_2;
	Object dismissStates = this.j_2;
	androidx.compose.ui.Modifier.Companion modifierBase = androidx.compose.ui.Modifier.Companion;
	Object target = this.l;
	switch( kind ) {
	case 0:
			{
				E.t_2 scope = (E.t_2) p1;
				Composer composer = (Composer) p2;
				int bits = ((Number) p3).intValue();
				int i3;
				// The bits under mask 6 are filled only when the caller left them empty: 4 when
				// composer.changed(scope) is true, 2 otherwise.
				if( (bits & 6) == 0 ) {
					// For example, bits 0 with an unchanged scope gives i3 = 2, and a changed
					// scope gives i3 = 4.
					i3 = bits | (composer.changed( scope ) ? 4 : 2);
				}
				else {
					i3 = bits;
				}

				// The skip path is taken only when the masked bits equal 18 and composer.getSkipping() also
				// holds; any other combination redraws.
				if( (i3 & 0x13) == 18 && composer.getSkipping() ) {
					composer.skipToGroupEnd();
				}
				else {
					// The same width value is used as the positive anchor, negated as the negative
					// anchor, and passed to f1_2.
					float width = g1.a_2.h( scope.b );
					boolean isRtl = composer.consume( androidx.compose.ui.platform.CompositionLocalsKt.getLocalLayoutDirection() ) == androidx.compose.ui.unit.LayoutDirection.Rtl;
					// anchors: the settled position plus one per enabled dismiss direction
					kotlin.Pair[] pairs = new kotlin.Pair[] { new kotlin.Pair( Float.valueOf( 0.0F ), j0_2.Default ) };
					// linkedMapOf keeps insertion order, so the settled entry at 0 always comes
					// first.
					LinkedHashMap map = kotlin.collections.MapsKt.linkedMapOf( pairs );
					Set set = (Set) dismissStates;
					h0_2 startToEnd = h0_2.StartToEnd;
					// For example, with dismissStates = {StartToEnd} and width 300, the map
					// becomes {0→Default, 300→DismissedToEnd}. An empty set leaves only the
					// settled anchor.
					if( set.contains( startToEnd ) ) {
						map.put( Float.valueOf( width ), j0_2.DismissedToEnd );
					}

					h0_2 endToStart = h0_2.EndToStart;
					if( set.contains( endToStart ) ) {
						map.put( Float.valueOf( -width ), j0_2.DismissedToStart );
					}

					Lambda callbackLambda = (Lambda) swipeState;
					// changed must be called before rememberedValue, because both consume the slot
					// in order. The I1_2 wrapper is rebuilt only when the callback differs or the
					// slot is still empty.
					boolean changed = composer.changed( callbackLambda );
					Object callback = composer.rememberedValue();
					if( changed || callback == emptyMarker ) {
						callback = new I1_2( (Function1) callbackLambda, 0 );
						composer.updateRememberedValue( callback );
					}

					Function2 function2 = (Function2) callback;
					// An enabled direction gets 10 and a disabled one gets 20. For example,
					// {EndToStart} yields f1_2(width, 10, 20).
					float endToStartThresholds = set.contains( endToStart ) ? 10.0F : 20.0F;
					float startToEndThresholds = set.contains( startToEnd ) ? 10.0F : 20.0F;
					i0_2 exposedDropdownState2 = (i0_2) target;
					// Swiping is enabled only while the state held in exposedDropdownState2.c
					// equals j0_2.Default.
					boolean swipeEnabled = exposedDropdownState2.c.getValue() == j0_2.Default;
					f1_2 state = new f1_2( width, endToStartThresholds, startToEndThresholds );
					float threshold = L1_2.b;
					i0_2 exposedDropdownState3 = (i0_2) target;
					androidx.compose.ui.Modifier collapsibleToolbarModifier = androidx.compose.ui.ComposedModifierKt.composed(modifierBase, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new O1_2( map, exposedDropdownState3, state, function2, threshold, swipeEnabled, isRtl ) );
					// The outer node is a Box aligned top-start with propagateMinConstraints
					// false. Both rows below are its children.
					androidx.compose.ui.layout.MeasurePolicy toolbarColumnMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy( androidx.compose.ui.Alignment.Companion.getTopStart(), false );
					int index = composer.getCompoundKeyHash();
					androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMapComposed = composer.getCurrentCompositionLocalMap();
					androidx.compose.ui.Modifier composed2 = androidx.compose.ui.ComposedModifierKt.materializeModifier( composer, collapsibleToolbarModifier );
					kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
					composer.startReusableNode();
					if( composer.getInserting() ) {
						composer.createNode( factory );
					}
					else {
						composer.useNode();
					}

					kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
					app.lambdas.ComposerKt.set( setMeasurePolicy, composer, toolbarColumnMeasurePolicy );
					kotlin.jvm.functions.Function2 setCompositionLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
					app.lambdas.ComposerKt.set( setCompositionLocalMap, composer, currentCompositionLocalMapComposed );
					kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
					// The compound key hash is written when the node is new or when the remembered
					// hash differs from index. This keeps reused nodes in sync without rewriting
					// them every pass.
					if( composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual( composer.rememberedValue(), index ) ) {
						app.lambdas.ComposerKt.setKeyHash( index, composer, index, setCompositeKeyHash );
					}

					kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
					app.lambdas.ComposerKt.set( setModifier, composer, composed2 );
					androidx.compose.ui.Modifier contentModifier = androidx.compose.foundation.layout.b_2.a.b();
					androidx.compose.foundation.layout.Arrangement.Horizontal horizontalAlignment = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
					androidx.compose.ui.Alignment.Vertical startVertical = androidx.compose.ui.Alignment.Companion.getTop();
					androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy( horizontalAlignment, startVertical, composer, 0 );
					int index2 = composer.getCompoundKeyHash();
					androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMapComposed2 = composer.getCurrentCompositionLocalMap();
					androidx.compose.ui.Modifier composed3 = androidx.compose.ui.ComposedModifierKt.materializeModifier( composer, contentModifier );
					composer.startReusableNode();
					if( composer.getInserting() ) {
						composer.createNode( factory );
					}
					else {
						composer.useNode();
					}

					app.lambdas.ComposerKt.set( setMeasurePolicy, composer, columnMeasurePolicy );
					app.lambdas.ComposerKt.set( setCompositionLocalMap, composer, currentCompositionLocalMapComposed2 );
					if( composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual( composer.rememberedValue(), index2 ) ) {
						app.lambdas.ComposerKt.setKeyHash( index2, composer, index2, setCompositeKeyHash );
					}

					app.lambdas.ComposerKt.set( setModifier, composer, composed3 );
					androidx.compose.foundation.layout.RowScope columnScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
					((androidx.compose.runtime.internal.ComposableLambda) content).invoke( columnScope, composer, 6 );
					composer.endNode();
					boolean changedIntOffset = composer.changed( exposedDropdownState2 );
					Object intOffset = composer.rememberedValue();
					// H1_2 is remembered per exposedDropdownState2 and rebuilt only when
					// composer.changed reports a different state object.
					if( changedIntOffset || intOffset == emptyMarker ) {
						intOffset = new H1_2( exposedDropdownState2, 0 );
						composer.updateRememberedValue( intOffset );
					}

					// The offset comes from a lambda rather than fixed values, so this row follows
					// the state each time it is placed.
					androidx.compose.ui.Modifier paddingElement = androidx.compose.foundation.layout.OffsetKt.offset( modifierBase, (Function1) intOffset );
					androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy( horizontalAlignment, startVertical, composer, 0 );
					int index3 = composer.getCompoundKeyHash();
					androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMapComposed3 = composer.getCurrentCompositionLocalMap();
					androidx.compose.ui.Modifier composed4 = androidx.compose.ui.ComposedModifierKt.materializeModifier( composer, paddingElement );
					composer.startReusableNode();
					if( composer.getInserting() ) {
						composer.createNode( factory );
					}
					else {
						composer.useNode();
					}

					app.lambdas.ComposerKt.set( setMeasurePolicy, composer, rowMeasurePolicy );
					app.lambdas.ComposerKt.set( setCompositionLocalMap, composer, currentCompositionLocalMapComposed3 );
					if( composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual( composer.rememberedValue(), index3 ) ) {
						app.lambdas.ComposerKt.setKeyHash( index3, composer, index3, setCompositeKeyHash );
					}

					app.lambdas.ComposerKt.set( setModifier, composer, composed4 );
					((androidx.compose.runtime.internal.ComposableLambda) extraValue).invoke( columnScope, composer, 6 );
					composer.endNode();
					composer.endNode();
				}

				return unit;
			}

	case 1:
			{
				E.i0_2 exposedDropdownState = (E.i0_2) p1;
				Composer composer = (Composer) p2;
				int bits = ((Number) p3).intValue();
				int i;
				// This branch fills the bits under mask 0xe, while case 0 used mask 6. An
				// unchanged p1 adds 2 and a changed one adds 4.
				if( (bits & 0xe) == 0 ) {
					i = bits | (composer.changed( exposedDropdownState ) ? 4 : 2);
				}
				else {
					i = bits;
				}

				if( (i & 0x5b) == 18 && composer.getSkipping() ) {
					composer.skipToGroupEnd();
				}
				else {
					// The outer column aligns with androidx.compose.ui.Alignment.Companion.getStart(), while the header and action elements
					// use androidx.compose.ui.Alignment.Companion.getCenterHorizontally(). These are separate values.
					androidx.compose.ui.Modifier scrollModifier = M5.r_2.L( androidx.compose.animation.AnimationModifierKt.animateContentSize$default( SizeKt.fillMaxSize( androidx.compose.foundation.layout.a_2.j( modifierBase, exposedDropdownState ), 1.0F ), null, null, 3, null ), M5.r_2.C( composer ), 14 );
					androidx.compose.foundation.layout.Arrangement.Vertical verticalAlignment = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
					androidx.compose.ui.Alignment.Horizontal centeredHorizontally = androidx.compose.ui.Alignment.Companion.getStart();
					androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy( verticalAlignment, centeredHorizontally, composer, 0 );
					int index = composer.getCompoundKeyHash();
					androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMapComposed = composer.getCurrentCompositionLocalMap();
					androidx.compose.ui.Modifier composed2 = androidx.compose.ui.ComposedModifierKt.materializeModifier( composer, scrollModifier );
					kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
					composer.startReusableNode();
					if( composer.getInserting() ) {
						composer.createNode( factory );
					}
					else {
						composer.useNode();
					}

					kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
					app.lambdas.ComposerKt.set( setMeasurePolicy, composer, columnMeasurePolicy );
					kotlin.jvm.functions.Function2 setCompositionLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
					app.lambdas.ComposerKt.set( setCompositionLocalMap, composer, currentCompositionLocalMapComposed );
					kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
					if( composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual( composer.rememberedValue(), index ) ) {
						app.lambdas.ComposerKt.setKeyHash( index, composer, index, setCompositeKeyHash );
					}

					kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
					app.lambdas.ComposerKt.set( setModifier, composer, composed2 );
					composer.startReplaceGroup( 1792244599 );
					// dismissStates must be a State holding a non-null Boolean here; when it is
					// true, the header block is omitted entirely.
					boolean swipeEnabled = (Boolean) ((androidx.compose.runtime.State) dismissStates).getValue();
					androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
					if( !swipeEnabled ) {
						// header fades out as the collapse progress grows
						androidx.compose.ui.Modifier headerModifier = androidx.compose.ui.graphics.a_2.b( SizeKt.fillMaxWidth( modifierBase, 1.0F ), 0.0F, 0.0F, 1.0F - ((V.K0_2) ((ProfileCollectionDao) swipeState).database).a(), 0.0F, 0.0F, null, false, 131067 );
						androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy( verticalAlignment, centeredHorizontally, composer, 0 );
						int index2 = composer.getCompoundKeyHash();
						androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMapComposed2 = composer.getCurrentCompositionLocalMap();
						androidx.compose.ui.Modifier composed3 = androidx.compose.ui.ComposedModifierKt.materializeModifier( composer, headerModifier );
						composer.startReusableNode();
						if( composer.getInserting() ) {
							composer.createNode( factory );
						}
						else {
							composer.useNode();
						}

						app.lambdas.ComposerKt.set( setMeasurePolicy, composer, columnMeasurePolicy2 );
						app.lambdas.ComposerKt.set( setCompositionLocalMap, composer, currentCompositionLocalMapComposed2 );
						if( composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual( composer.rememberedValue(), index2 ) ) {
							app.lambdas.ComposerKt.setKeyHash( index2, composer, index2, setCompositeKeyHash );
						}

						app.lambdas.ComposerKt.set( setModifier, composer, composed3 );
						J.e_2 roundedCornerShape = J.f_2.a( 8 );
						HorizontalAlignElement alignElement = new HorizontalAlignElement( centerHorizontally );
						String title = (String) extraValue;
						// The title string is captured by S7.d_2 inside a lambda remembered under
						// key -1294823679. The card uses the 8-radius rounded shape and is
						// centered by alignElement.
						P4.d_2.a( alignElement, roundedCornerShape, 0L, 4, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1294823679, true, new S7.d_2( title, 4 ), composer, 54), composer, 1769472, 28 );
						String value = (String) ((androidx.compose.runtime.MutableState) content).getValue();
						// The inner replace group surrounds the optional text. A String that
						// appears or disappears therefore changes only this group's slots.
						composer.startReplaceGroup( 1792246065 );
						if( value != null ) {
							androidx.compose.ui.text.TextStyle bodyMedium = ((androidx.compose.material.Typography) composer.consume( androidx.compose.material.TypographyKt.getLocalTypography() )).getH5();
							// The text is centered, padded by 16, and drawn in the H5 style from
							// the local typography.
							B2_2.b( value, androidx.compose.foundation.layout.a_2.k( modifierBase, 16 ).c( new HorizontalAlignElement( centerHorizontally ) ), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 65532 );
						}

						composer.endReplaceGroup();
						composer.endNode();
					}

					composer.endReplaceGroup();
					float padding = 16;
					androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.k( modifierBase, padding );
					EditGroupConversationPropertiesFragment fragment = (EditGroupConversationPropertiesFragment) target;
					// The participants list always renders, whether or not the header is shown,
					// and uses the 16 padding.
					EditGroupConversationPropertiesFragment.renderParticipants( fragment, padded, composer, 70 );
					composer.startReplaceGroup( 963427841 );
					AddParticipantsViewModel addParticipantsTask2 = fragment.viewModel;
					if( addParticipantsTask2 == null ) {
						kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException( "viewModel" );
						throw null;
					}

					// The bordered block with the archive and leave actions is emitted only when
					// isReadOnly is true.
					if( addParticipantsTask2.isReadOnly ) {
						androidx.compose.ui.Modifier qVar2 = SizeKt.fillMaxWidth( androidx.compose.foundation.layout.a_2.k( modifierBase, padding ), 1.0F );
						float cornerRadius = 8;
						androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip( qVar2, J.f_2.a( cornerRadius ) );
						androidx.compose.runtime.CompositionLocal colorSchemeLocal = androidx.compose.material.ColorsKt.getLocalColors();
						androidx.compose.ui.Modifier border = androidx.compose.foundation.a_2.b( clipped, F_2.h(composer.consume( colorSchemeLocal )), J.f_2.a( cornerRadius ) );
						// Unlike the outer column, this column centers its children horizontally
						// and passes change bits 48.
						androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy3 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy( verticalAlignment, centerHorizontally, composer, 48 );
						int index3 = composer.getCompoundKeyHash();
						androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMapComposed3 = composer.getCurrentCompositionLocalMap();
						androidx.compose.ui.Modifier composed4 = androidx.compose.ui.ComposedModifierKt.materializeModifier( composer, border );
						composer.startReusableNode();
						if( composer.getInserting() ) {
							composer.createNode( factory );
						}
						else {
							composer.useNode();
						}

						app.lambdas.ComposerKt.set( setMeasurePolicy, composer, columnMeasurePolicy3 );
						app.lambdas.ComposerKt.set( setCompositionLocalMap, composer, currentCompositionLocalMapComposed3 );
						if( composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual( composer.rememberedValue(), index3 ) ) {
							app.lambdas.ComposerKt.setKeyHash( index3, composer, index3, setCompositeKeyHash );
						}

						app.lambdas.ComposerKt.set( setModifier, composer, composed4 );
						Translator translator = AppHelpersKt.getApp( (Context) composer.consume( AndroidCompositionLocals_androidKt.getLocalContext() ) ).getTranslator();
						View view = (View) composer.consume( AndroidCompositionLocals_androidKt.f );
						AddParticipantsViewModel conversationTask = fragment.viewModel;
						if( conversationTask == null ) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException( "viewModel" );
							throw null;
						}

						// conversationState re-reads the conversation flow on each change. Its
						// current value is the key for the remembered label below.
						androidx.compose.runtime.State conversationState = b6.b_2.I( conversationTask.source.observeConversation(), composer );
						Conversation conversation = (Conversation) conversationState.getValue();
						composer.startReplaceGroup( 77291575 );
						boolean shouldObserveStateChanges = composer.changed( conversation );
						Object continuationValue = composer.rememberedValue();
						// The translated label is recomputed only when the conversation changes or
						// on first composition. An archived conversation yields
						// MESSAGING_UNARCHIVE_CONVERSATION, while a null or unarchived one yields
						// MESSAGING_ARCHIVE_CONVERSATION.
						if( shouldObserveStateChanges || continuationValue == emptyMarker ) {
							Conversation value1 = (Conversation) conversationState.getValue();
							if( value1 != null && value1.isArchivedByUser() ) {
								continuationValue = translator.translate( StringKey.MESSAGING_UNARCHIVE_CONVERSATION );
							}
							else {
								continuationValue = translator.translate( StringKey.MESSAGING_ARCHIVE_CONVERSATION );
							}

							composer.updateRememberedValue( continuationValue );
						}

						String actionLabel = (String) continuationValue;
						composer.endReplaceGroup();
						androidx.compose.runtime.CompositionLocal bodyLarge = androidx.compose.material.TypographyKt.getLocalTypography();
						androidx.compose.ui.text.TextStyle bodyLarge2 = ((androidx.compose.material.Typography) composer.consume( bodyLarge )).getButton();
						long blue = F_2.f(composer.consume( colorSchemeLocal ));
						// Tapping this label runs EditGroupPropertiesActions(fragment, 2). The
						// label is drawn full width in the F_2.f color.
						B2_2.b( actionLabel, androidx.compose.foundation.layout.a_2.m( androidx.compose.foundation.a_2.e( SizeKt.fillMaxWidth( modifierBase, 1.0F ), false, null, new EditGroupPropertiesActions( fragment, 2 ), 7 ), 0.0F, padding, 1 ), blue, 0L, 0L, null, new e1.g_2( 3 ), 0L, 0, false, 0, 0, null, bodyLarge2, composer, 0, 0, 65016 );
						T4.q_2.a( null, 0L, 0.0F, 0.0F, composer, 0, 15 );
						String leaveGroupString = translator.translate( StringKey.MESSAGING_LEAVE_GROUP_BUTTON_LABEL );
						androidx.compose.ui.text.TextStyle bodyLarge3 = ((androidx.compose.material.Typography) composer.consume( bodyLarge )).getButton();
						ParticipantsViewModel participantsTask = fragment.viewModel;
						if( participantsTask == null ) {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException( "viewModel" );
							throw null;
						}

						// fragment.viewModel is assigned to a ParticipantsViewModel variable, so
						// AddParticipantsViewModel is one of its subtypes. The leave label takes
						// its error color from that view model's style.
						long errorColor = ColorKt.Color( participantsTask.getStyle().getColor( StyleKey.ERROR_COLOR ) );
						// Tapping the leave label runs SwitchedFunction0(fragment, 21, view).
						B2_2.b( leaveGroupString, androidx.compose.foundation.layout.a_2.m( androidx.compose.foundation.a_2.e( SizeKt.fillMaxWidth( modifierBase, 1.0F ), false, null, new app.lambda2.SwitchedFunction0( fragment, 21, view ), 7 ), 0.0F, padding, 1 ), errorColor, 0L, 0L, null, new e1.g_2( 3 ), 0L, 0, false, 0, 0, null, bodyLarge3, composer, 0, 0, 65016 );
						composer.endNode();
					}

					composer.endReplaceGroup();
					composer.endNode();
				}

				return unit;
			}

	default:
			{
				V.P_2 receiver = (V.P_2) p1;
				Composer composer = (Composer) p2;
				int bits = ((Number) p3).intValue();
				int i2;
				// As in case 1, the bits under mask 0xe are filled with 4 or 2, depending on
				// whether the receiver changed.
				if( (bits & 0xe) == 0 ) {
					i2 = bits | (composer.changed( receiver ) ? 4 : 2);
				}
				else {
					i2 = bits;
				}

				if( (i2 & 0x5b) == 18 && composer.getSkipping() ) {
					composer.skipToGroupEnd();
				}
				else {
					androidx.compose.ui.Modifier menuAnchorModifier = V.P_2.b( receiver, SizeKt.fillMaxWidth( modifierBase, 1.0F ), "PrimaryNotEditable" );
					composer.startReplaceGroup( 83059733 );
					// A null Source yields an empty label. The translator is consumed only for a
					// non-null Source, which is why replace group 83059733 wraps this lookup.
					Source folderDetail = (Source) dismissStates;
					String name;
					if( folderDetail == null ) {
						name = null;
					}
					else {
						name = folderDetail.localizedTitle( AppHelpersKt.getApp( (Context) composer.consume( AndroidCompositionLocals_androidKt.getLocalContext() ) ).getTranslator() );
					}

					composer.endReplaceGroup();
					String label = name == null ? "" : name;
					androidx.compose.runtime.CompositionLocal accentColor = androidx.compose.material.ColorsKt.getLocalColors();
					long surfaceContainerHigh = F_2.h(composer.consume( accentColor ));
					// Both colors are read from the same LocalColors value; the bits 2097146 are
					// passed to j2_2.d unchanged.
					d0_2 colors = j2_2.d( F_2.e(composer.consume( accentColor )), surfaceContainerHigh, composer, 2097146 );
					androidx.compose.runtime.MutableState showFolderSelectionDialog2 = (androidx.compose.runtime.MutableState) swipeState;
					// The trailing slot lambda, remembered under key -1720628086, receives the
					// dialog-visibility state through V.K_2.
					s2_2.a( label, SimpleCallback.ON_VALUE_CHANGE, menuAnchorModifier, false, true, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1720628086, true, new V.K_2( showFolderSelectionDialog2, 1 ), composer, 54), null, null, null, 0, 0, null, colors, composer, 805330992, 523752 );
					androidx.compose.ui.Modifier exposedDropdownModifier2 = SizeKt.fillMaxWidth( modifierBase, 1.0F );
					// The menu is expanded exactly while showFolderSelectionDialog2 holds true.
					boolean expanded2 = (Boolean) showFolderSelectionDialog2.getValue();
					composer.startReplaceGroup( 83060283 );
					Object showFolderSelectionDialog3 = composer.rememberedValue();
					// The remembered F.k is checked only against the empty sentinel and has no
					// key. The instance created on first composition is therefore kept even if
					// swipeState later refers to another MutableState.
					if( showFolderSelectionDialog3 == emptyMarker ) {
						showFolderSelectionDialog3 = new F.k( showFolderSelectionDialog2, 5 );
						composer.updateRememberedValue( showFolderSelectionDialog3 );
					}

					Function0 onDismissRequest = (Function0) showFolderSelectionDialog3;
					composer.endReplaceGroup();
					EditPostCallbacks callbacks = (EditPostCallbacks) extraValue;
					androidx.compose.runtime.MutableState selectionState = (androidx.compose.runtime.MutableState) target;
					Context context = (Context) content;
					// The receiver's change bits are moved three positions left into the slot mask
					// 0x70 and combined with 6. For example, i2 = 4 gives 4 << 3 = 0x20, so 0x26
					// is passed.
					receiver.a( expanded2, onDismissRequest, exposedDropdownModifier2, null, false, null, 0L, 0.0F, 0.0F, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(69412581, true, new K.k0_2( selectionState, context, callbacks, showFolderSelectionDialog2, 2 ), composer, 54), composer, 432, 6 | i2 << 3 & 0x70, 1016 );
				}

				return unit;
			}
		}

	}

/**
 * This constructor always selects case 0. swipeState must be a Lambda, or the cast throws
 * ClassCastException.
 */
public SwitchedFunction3( Set dismissStates, Function1 swipeState, i0_2 target, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.internal.ComposableLambda extra )
{
	super( 3 );
	// Kind 0 sends invoke to the swipe branch, and the fields are filled in the same roles as in
	// the general constructor.
	this.kind = 0;
	this.j_2 = dismissStates;
	this.k_2 = (Lambda) swipeState;
	this.l = target;
	this.m = content;
	this.n = extra;
}

}
