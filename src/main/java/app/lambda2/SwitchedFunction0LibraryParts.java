/*
 * Runs one of many unrelated zero-argument actions, picked by kind in a switch inside invoke, and
 * each branch casts the receiver and argument captured at construction to the types it needs.
 * Branches that act only for their effect return Unit. The others return the value they build,
 * which can be null when a lookup or a match finds nothing. The three final fields are the only
 * state kept between calls, and the locals declared before the switch carry values only within a
 * single branch. A kind with no branch throws IllegalArgumentException.
 */
package app.lambda2;

import K.z0_2;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import app.article.ui.ForwardingAdapter;
import app.ad.AdItem;
import app.agenda.AgendaItem;
import app.alerts.AlertParams;
import app.article2.ArticleDao;
import app.article2.ArticleQueryCallable;
import app.attachments.AttachmentState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lorvato.ComposeLorvaTo;
import lorvato.ReporterPostCell;
import channel.ChannelEventItem;
import channel.ChannelThumbGrid;
import app.channel.card.ChannelsSectionHeader;
import app.channel.AppConfig;
import app.config.ConfigItem;
import app.search2.ArticleDetailContext2;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.search2.ConversationDetail;
import app.search2.ProfileCollectionContext2;
import app.search2.RootContext;
import app.conversation.ConversationViewModel;
import app.conversation.DispatchLambda;
import app.version2.DialogHelper;
import app.magazine2.UiEventLambda;
import app.article.metadata.ArticleBookmarkFeature;
import app.article.metadata.UploadConfig;
import app.conversation2.ConfirmDialogListener;
import app.profile.search.PeopleFinderViewModel;
import app.json3.JsonMaps;
import app.listeners.ContextStateListener;
import app.messaging.participants.ParticipantsViewModel;
import app.profiles.ProfileListCell;
import i18n.StringKey;
import i18n.Translator;
import app.ui.binding.ConversationBinding;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.create.GroupConversationParticipantsFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.edit.EditGroupConversationPropertiesFragment;
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable;
import com.renmetix.androidcore.engine.database.CoreDatabase_Impl;
import com.renmetix.androidcore.engine.database.entity.Channel;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.tzorg.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.Collections;
import kotlin.NoWhenBranchMatchedException;

/**
 * Branches of library lambdas that the recovered SwitchedFunction0 carried beside the app's own,
 * moved here unchanged: Compose text selection handles (0, 1), kotlin-reflect descriptor factories
 * (2 to 5, 16), an anchored drag state and a node factory (6, 7), Regex.find (11), the
 * accessibility state listener's removal (26), a data store file (27) and a scatter set's forEach
 * (28); and app kinds that no project file builds either: a config lookup over a triple (9), the
 * conversation's edit-properties click (14) a participant toggle (22) and the default
 * (a RootContext's state observed by a ContextStateListener), here as -1. They reach library internals under shrunk names (U_2, l0_2, Ob, Sb, Pb, Dc, P, Pc, W, Db,
 * w, Y) that the real libraries keep private; no project file builds these kinds. This file does
 * not compile and stays out of the build (README).
 */
public final class SwitchedFunction0LibraryParts extends Lambda<Object> implements Function0<Object> {
        /**
         * Selects the branch in invoke. The handled values are 0 to 7, 9, 11, 14, 16, 22, 26, 27,
         * 28 and -1; any other value throws.
         */
        public final int kind;
        /**
         * Each branch casts this to its own type, so a receiver that does not match the kind fails
         * with ClassCastException when invoke runs, not at construction.
         */
        public final Object receiver;
        /**
         * The branch's second input. Most branches cast it, but case 6 passes it on uncast as the
         * anchor value.
         */
        public final Object argument;

        /**
         * Passes arity 0 to Lambda, matching Function0. The parameter order here (receiver, kind,
         * argument) differs from the field order.
         */
        public SwitchedFunction0LibraryParts(Object receiver, int kind, Object argument) {
            super(0);
            this.kind = kind;
            this.receiver = receiver;
            this.argument = argument;
        }

        @Override
        public final Object invoke() {
            Object unit = kotlin.Unit.INSTANCE;
            // Only case 16 assigns substitutedReceiver, and it stays null when the constructor
            // there has no dispatch receiver. Case 1 also sets text and result, and there result
            // doubles as a null check on text.
            Sb.v_2 substitutedReceiver = null;
            T0.f_2 text = null;
            Object result = null;
            Object target = receiver;
            Object input = argument;
            switch (kind) {
                // Picks which end of the selection the handle goes to. The handle's ordinal goes
                // through the switch-map array to a case number: 1 reads selection.a and 2 reads
                // selection.b. A missing handle or a missing selection gives the fallback offset.
                case 0:
                {
                    long size = g1.IntSizes.unbox(((androidx.compose.runtime.MutableState) input).getValue());
                    // 9205357640488583168L is the packed "unspecified" offset
                    long position;
                    U_2 selectionManager = (U_2) target;
                    q_2 selection = selectionManager.e();
                    if (selection != null) {
                        K.N_2 handle = selectionManager.c();
                        int index;
                        if (handle == null) {
                            index = -1;
                        } else {
                            index = V_2.$SwitchMap$K$N_2[handle.ordinal()];
                        }
                        if (index != -1) {
                            if (index != 1) {
                                if (index != 2) {
                                    // Case number 3 throws, and any number other than 1, 2 or 3
                                    // throws NoWhenBranchMatchedException, so only the two ends
                                    // produce a real position.
                                    if (index == 3) {
                                        throw new IllegalStateException("SelectionContainer does not support cursor");
                                    }
                                    throw new NoWhenBranchMatchedException();
                                }
                                position = W_2.r(selectionManager, size, selection.b);
                            } else {
                                position = W_2.r(selectionManager, size, selection.a);
                            }
                        } else {
                            position = 9205357640488583168L;
                        }
                    } else {
                        position = 9205357640488583168L;
                    }
                    // The packed long is wrapped before it is returned, so the caller gets an
                    // object even in the fallback cases.
                    return new r0.c_2(position);
                }
                // Places the dragged handle. Each missing piece (no drag position, no text state,
                // empty text, no handle, no layout result) ends in the same fallback offset rather
                // than an exception.
                case 1: {

                    long size = g1.IntSizes.unbox(((androidx.compose.runtime.MutableState) input).getValue());
                        l0_2 selectionManager = (l0_2) target;
                        long offset;
                    r0.c_2 dragPosition = selectionManager.g();
                    if (dragPosition == null) {
                        offset = 9205357640488583168L;
                    } else {
                        K.Z_2 state = selectionManager.d;
                        if (state != null) {
                            text = state.a.a;
                            result = text;
                        }
                        // result is non-null only when a text state was found and its text was
                        // non-null, so text can be dereferenced here without a check of its own.
                        if(result!=null&&text.i.length()!=0) {
                            K.N_2 handle = (K.N_2) selectionManager.o.getValue();
                            int index;
                            if (handle == null) {
                                index = -1;
                            } else {
                                index = o0_2.$SwitchMap$K$N_2[handle.ordinal()];
                            }
                            if (index != -1) {
                                long packed;
                                // Case numbers 1 and 2 take the high 32 bits of the packed range,
                                // and 3 takes the low 32 bits. For a range of (5L << 32) | 9 that
                                // is 5 or 9, which is then narrowed to int.
                                if (index == 1 || index == 2) {

                                    long range = selectionManager.j().b;
                                    int rangeConstant = T0.F_2.c;
                                    packed = range >> 32;
                                } else {
                                    if (index != 3) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    long range = selectionManager.j().b;
                                    int rangeConstant = T0.F_2.c;
                                    packed = range & 0xffffffffL;
                                }
                                int textOffset = (int) packed;
                                K.Z_2 layoutState = selectionManager.d;
                                if (layoutState == null) {
                                    offset = 9205357640488583168L;
                                } else {
                                    z0_2 layoutResult = layoutState.d();
                                    if (layoutResult == null) {
                                        offset = 9205357640488583168L;
                                    } else {
                                        K.Z_2 textState = selectionManager.d;
                                        if (textState == null) {
                                            offset = 9205357640488583168L;
                                        } else {
                                            T0.f_2 annotated = textState.a.a;
                                            if (annotated == null) {
                                                offset = 9205357640488583168L;
                                            } else {
                                                // The mapped offset is held between 0 and the text
                                                // length. A text of length 10 with a mapped offset
                                                // of 14 gives 10, and a negative offset gives 0.
                                                int clampedOffset = kotlin.ranges.RangesKt.coerceIn(selectionManager.b.b(textOffset), 0, annotated.i.length());
                                                float x = r0.c_2.d(layoutResult.d(dragPosition.a));
                                                T0.D_2 layout = layoutResult.a;
                                                int line = layout.g(clampedOffset);
                                                float left = layout.h(line);
                                                float right = layout.i(line);
                                                // The bounds use min and max because left may exceed
                                                // right. With left 40 and right 10 the range is 10
                                                // to 40, so an x of 55 becomes 40.
                                                float clampedX = kotlin.ranges.RangesKt.coerceIn(x, Math.min(left, right), Math.max(left, right));
                                                // keep the handle on the line unless the drag is more than half the width away
                                                if (g1.IntSizes.equal(size, 0L) || !(Math.abs(x - clampedX) > ((int) (size >> 32)) / 2)) {
                                                    T0.l_2 paragraphs = layout.b;
                                                    float top = paragraphs.d(line);
                                                    // The y coordinate is the midpoint of the two values
                                                    // read for the line. With 20 as top and 50 from b,
                                                    // (50 - 20) / 2 + 20 gives 35.
                                                    offset = androidx.compose.ui.geometry.OffsetKt.Offset(clampedX, (paragraphs.b(line) - top) / 2 + top);
                                                } else {
                                                    offset = 9205357640488583168L;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                offset = 9205357640488583168L;
                            }
                        }else {
                            offset = 9205357640488583168L;
                        }
                    }

                    return new r0.c_2(offset);
                }
                // The container comes from applying factory.b to factory.a. The same storage from
                // the argument is handed both to the new descriptor and to the Ob.a_2 that A0
                // receives.
                case 2: {
                    Ob.g_2 factory = (Ob.g_2)target;
                    Function1 computeContainer = factory.b;
                    Sb.A_2 module = factory.a;
                    Pb.j container = (Pb.j)computeContainer.invoke(module);
                    nc.f_2 name = Ob.g_2.g;
                    List supertypes = Collections.singletonList(module.l.e());
                    Dc.l_2 storage;
                    Dc.l_2 sharedStorage = storage = (Dc.l_2)input;
                    Sb.l_2 descriptor = new Sb.l_2(container, name, 4, 2, supertypes, storage);
                    // A0 runs after construction because its Ob.a_2 needs the descriptor itself,
                    // so the two cannot be built in one step.
                    descriptor.A0(new Ob.a_2(sharedStorage, descriptor), ob.y_2.i, null);
                    return descriptor;
                }
                // The argument becomes the storage of the new Ob.n_2. If builtIns.k() returns
                // null, the branch stops here with a NullPointerException naming builtInsModule.
                case 3: {
                    Object companion = Ob.n_2.g;
                    Mb.i_2 builtIns = (Ob.i_2)target;
                    Sb.A_2 module = builtIns.k();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(module, "builtInsModule");
                    K9.g_2 settingsProvider = new K9.g_2(builtIns,15);
                    Dc.l_2 storage = (Dc.l_2)input;
                    return new Ob.n_2(module, storage, settingsProvider);
                }
                // customizer.g().a is read twice: once as the module passed first, and once as the
                // module captured with the storage by the J8.e0_2. The result is m() called on the
                // value that Pb.v_2.f returns.
                case 4: {
                    Ob.n_2 customizer = (Ob.n_2)target;
                    Sb.A_2 module = customizer.g().a;
                    // getClass() only dereferences Ob.g_2.d, so a null there throws
                    // NullPointerException before the call below starts.
                    Ob.g_2.d.getClass();
                    nc.b_2 classId = Ob.g_2.h;
                    Sb.A_2 ownerModule = customizer.g().a;
                    Dc.l_2 storage = (Dc.l_2)input;
                    return Pb.v_2.f(module, classId, new J8.e0_2(storage, ownerModule)).m();
                }
                // Rebuilds the components held in the descriptor's resolver context as a new
                // bc.a_2. It then returns a new cc.i_2 for the argument's class, with the same
                // containing declaration and outer class.
                case 5: {
                    cc.i_2 descriptor = (cc.i_2)target;
                    J8.d0_2 resolverContext = descriptor.r;
                    bc.a_2 components = (bc.a_2)resolverContext.i;
                    Dc.l_2 storage = components.a;
                    Fc.l_2 typeChecker = components.u;
                    Yb.t_2 settings = components.v;
                    k0_2 finder = components.b;
                    R5.d_2 classFinder = components.c;
                    gc.d_2 deserializedComponents = components.d;
                    Zb.h_2 signaturePropagator = components.e;
                    Ub.d_2 errorReporter = components.f;
                    Zb.h_2 resolverCache = components.h;
                    H4.d_2 initializerEvaluator = components.i;
                    Ub.d_2 samResolver = components.j;
                    R5.d_2 sourceFactory = components.k;
                    gc.e_2 moduleResolver = components.l;
                    Pb.M_2 partProvider = components.m;
                    Xb.a_2 loopChecker = components.n;
                    Sb.A_2 module = components.o;
                    Mb.m_2 reflectionTypes = components.p;
                    Yb.c_2 qualifierResolver = components.q;
                    fc.c_2 enhancement = components.r;
                    Yb.m_2 classesTracker = components.s;
                    bc.b_2 javaSettings = components.t;
                    gc.e_2 enhancementState = components.w;
                    // The arguments follow fields a through f, then h through t, then u, v and w.
                    // That places u and v after t, unlike the order in which they were read above.
                    bc.a_2 copy = new bc.a_2(storage, finder, classFinder, deserializedComponents, signaturePropagator, errorReporter, resolverCache, initializerEvaluator, samResolver, sourceFactory, moduleResolver, partProvider, loopChecker, module, reflectionTypes, qualifierResolver, enhancement, classesTracker, javaSettings, typeChecker, settings, enhancementState);
                    Object lazyQualifiers = resolverContext.k;
                    bc.f_2 typeParameterResolver = (bc.f_2)resolverContext.j_2;
                    // The child context keeps the parent's type parameter resolver and lazy
                    // qualifiers and only swaps in the copied components.
                    J8.d0_2 childContext = new J8.d0_2(copy,typeParameterResolver, (nb.h_2)lazyQualifiers);
                    Pb.j containing = descriptor.s_4();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(containing, "containingDeclaration");
                    Pb.e_2 javaClass = (Pb.e_2)input;
                    Vb.n_2 outerClass = descriptor.p;
                    return new cc.i_2(childContext, containing, outerClass, javaClass);
                }
                // When the anchor position for the argument is NaN, the owner and the state are
                // left untouched up to here. state.f(input) still runs in both cases.
                case 6: {
                    P.q_2 state = (P.q_2)target;
                    P.n_2 scope = state.m;
                    float anchorPosition = state.d().c(input);
                    if (!Float.isNaN(anchorPosition)) {
                        P.q_2 owner = scope.a;
                        owner.i.h(anchorPosition);
                        owner.j.h(0.0F);
                        state.g(null);
                    }
                    state.f(input);
                    return unit;
                }
                case 7: {

                    P.j0_2 node = (P.j0_2)target;
                    Function1 callback = (Function1)input;
                    return new P.i0_2(node,callback);
                }
                // find(0) resets the matcher and searches from the start of the input. No match
                // returns null instead of a result, and a null input throws from
                // checkNotNullParameter before any matcher is made.
                case 11: {
                    Pc.g_2 regex = (Pc.g_2)target;
                    CharSequence sequence = (CharSequence)input;
                    regex.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence,"input");
                    Matcher matcher = regex.i.matcher(sequence);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(matcher,"matcher(...)");
                    return matcher.find(0) ? new Pc.e_2(matcher,sequence) : null;
                }
                // Builds created from the argument, taking its annotations and kind and the alias
                // descriptor's source. The argument must be both an La.b_2 and an Sb.u_2, or a
                // cast fails.
                case 16: {

                    Object companion = Sb.O_2.O;
                    Sb.O_2 typeAlias = (Sb.O_2)target;
                    Dc.l_2 storage = typeAlias.L;
                    Sb.j original;
                    Sb.j underlying = original = (Sb.j)input;

                    Qb.h_2 annotations = ((La.b_2)original).e();
                    Sb.u_2 constructor = (Sb.u_2)(Sb.j)input;
                    int constructorKind = constructor.l();
                    A.w_2.p(constructorKind, "underlyingConstructorDescriptor.kind");
                    Cc.v_2 aliasDescriptor = typeAlias.M;
                    Pb.L_2 source = aliasDescriptor.h();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(source, "typeAliasDescriptor.source");
                    Cc.v_2 sameAliasDescriptor = typeAlias.M;

                    Sb.u_2 created = new Sb.O_2(storage, sameAliasDescriptor, underlying, typeAlias, annotations, constructorKind, source);
                    Sb.O_2.O.getClass();
                    Ec.Z_2 substitutor;
                    // Without a substitutor the branch returns the initial null held in result,
                    // and the created object is dropped.
                    if(aliasDescriptor.e1()==null){
                        substitutor = null;
                    }else {
                         substitutor = Ec.Z_2.d(aliasDescriptor.f1());
                    }
                    if (substitutor != null) {
                        Sb.v_2 dispatchReceiver = constructor.r;
                        // A missing dispatch receiver leaves substitutedReceiver null, and it is
                        // passed to j1 that way.
                        if (dispatchReceiver != null) {
                            substitutedReceiver = dispatchReceiver.g(substitutor);
                            result = substitutedReceiver;
                        }
                        Iterable receivers = constructor.Z();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(receivers, "underlyingConstructorDes…contextReceiverParameters");
                        // The list is sized to the receivers' count when they form a collection,
                        // and to 10 otherwise. Each context receiver is substituted and added in
                        // its original order.
                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(receivers, 10);
                        ArrayList list = new ArrayList<>(capacity);
                        Iterator it = receivers.iterator();
                        while (it.hasNext()) {
                            list.add(((Sb.v_2) it.next()).g(substitutor));

                        }
                        List typeParameters = aliasDescriptor.u();
                        List valueParameters = typeAlias.B0();

                        Ec.y_2 returnType = typeAlias.o;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(returnType);
                        // j1 is called only after every receiver has been substituted, and only
                        // then does created become the result.
                        created.j1(null, substitutedReceiver, list, typeParameters, valueParameters, returnType, 1, aliasDescriptor.m);
                        result = created;
                    }
                    return result;
                    }
                 // Unregisters from the accessibility manager given as argument. The state
                 // listener is always removed, the touch listener only when set, and the third
                 // listener only on API 33 and above and when set.
                 case 26:
      ((W.j)target).getClass();
                    AccessibilityManager manager = (AccessibilityManager)input;
                    manager.removeAccessibilityStateChangeListener((W.j)target);
                    W.i_2 touchListener = ((W.j)target).j_2;
                    if(touchListener !=null) {
                        manager.removeTouchExplorationStateChangeListener(touchListener);
                    }
                    if (Build.VERSION.SDK_INT >= 33) {
                        W.h_2 servicesListener = ((W.j)target).k;
                        if (servicesListener != null) {
                            W.g_2.b(manager, I1.d_2.i(servicesListener));
                        }
                }
                return unit;
                // A null context throws NullPointerException naming applicationContext. Otherwise
                // the branch returns what Db.b_2.z0 gives for the context and the argument's a.
                case 27: {
                    Context context = (Context)target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context,"applicationContext");
                    return Db.b_2.z0(context, ((X1.b_2)input).a);
                }

                // metadata.length - 2 is the last word index, so a metadata array shorter than two
                // words visits nothing and returns Unit.
                case 28: {
                    // visit every occupied slot of the set
                    w.F_2 set = (w.F_2)target;
                    Object[] elements = set.b;
                    long[] metadata = set.a;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int index = 0;
                        while(true) {
                            long word = metadata[index];
                            // A word whose masked value equals the constant is passed over without
                            // its bytes being examined, and the index still advances below.
                            if ((word & ~(word << 7) & -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 for each word before lastIndex and 7 at lastIndex.
                                // With index 3 and lastIndex 5, ~(-2) is 1, which shifts to 0.
                                // Index 5 gives ~0, which is -1 and shifts to 1.
                                int count = 8 - (~(index - lastIndex) >>> 31);
                                for(int slot = 0; slot < count; ++slot) {
                                    // Each slot's byte sits in the low 8 bits. A value under 128
                                    // sends elements[index * 8 + slot] to the argument's x, so
                                    // word 2, slot 3 reads element 19.
                                    if ((word & 0xFF) < 128L) {
                                        Object element = elements[(index << 3) + slot];
                                        ((Y.s_2)input).x(element);
                                    }

                                    // Shifting by 8 brings the next slot's byte into the low bits
                                    // for the next check.
                                    word >>= 8;
                                }

                                // Only the word at lastIndex has a count other than 8, so this
                                // break ends the loop there once its slots have been checked.
                                if (count != 8) {
                                    break;
                                }
                            }

                            // This break ends the loop when the last word was passed over by the
                            // masked test above.
                            if (index == lastIndex) {
                                break;
                            }

                            ++index;
                        }
                    }

                    return unit;
                }
                // The argument's b is the child context and its c is the config item. The receiver
                // AppConfig resolves that item's name for the child context.
                case 9: {

                    Ac.w_2 triple = (Ac.w_2)input;
                    ChildContext childContext = (ChildContext)triple.b;
                    String id = ((ConfigItem)triple.c).name;
                    return ((AppConfig)target).resolve(childContext,id);
                }
                // Throws when the fragment's viewModel was never set. A click on a conversation
                // that is not a group does nothing and returns Unit.
                case 14: {
                    ConversationViewModel viewModel = ((ConversationFragment) target).viewModel;
                    if (viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    View view = (View) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                    if (viewModel.conversation.isGroup) {
                        ConversationDetail context = viewModel.context;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                        Bundle bundle = new Bundle();
                        ContextParcelable parcelable =context.toParcelable();
                        // The conversation context goes into the bundle as a parcelable under
                        // navDestinationVariables, with null as the second value. The clicked
                        // view's nav controller then navigates with that bundle.
                        bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(parcelable, null));
                        androidx.navigation.Navigation.findNavController(view).navigate(R.id.to_editGroupConversationProperties, bundle);
                    }
                    return unit;
                }
                case 22: {
                    // As in case 14, an unset participantsViewModel throws. Otherwise the profile
                    // given as argument is toggled in the view model.
                    ParticipantsViewModel viewModel = ((EditGroupConversationPropertiesFragment) target).participantsViewModel;
                    if (viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.toggleParticipant((Profile) input);
                    return unit;
                }
                // Only a kind of exactly -1 reaches this branch, and any other unlisted kind falls
                // to default. The root context's state and a Y.h0_2 built from the listener and
                // the context go to app.network.g0_2.l, whose result is returned.
                case -1: { // the recovered class's default kind (any kind not listed)
                    ChildContext childContext = (RootContext)target;
                    androidx.lifecycle.MutableLiveData state = childContext.getState();
                    ContextStateListener listener = (ContextStateListener)input;
                    return app.network.g0_2.l(state,new Y.h0_2(listener, 7,childContext));
                }
                // Any kind without a case ends here, so a receiver and argument built for an
                // unlisted kind are never cast.
                default:
                    throw new IllegalArgumentException("Unknown kind " + this.kind);
            }
        }
    }
