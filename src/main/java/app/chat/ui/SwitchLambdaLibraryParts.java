/*
 * Runs one of many single-argument callbacks, chosen by caseIndex, and each callback uses up to
 * three captured objects plus the call's argument. Three typed constructors fix the index at 25, 6
 * and 22; the general constructor takes any index. invoke copies the captures into locals, runs
 * the chosen case and returns Unit unless the case returns its own value. Cases 15, 16, 18 and 19
 * return a handle, case 20 returns a traversal action and case 22 returns a Boolean. Any index
 * without its own case falls to the default, which sets alpha, scale and origin on the layer
 * argument.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.View;
import androidx.core.content.FileProvider;
import androidx.glance.session.SessionWorker;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.bookmarks.BookmarksFragment;
import com.renmetix.androidcore.content.reporter.EditPostViewModel.ReporterLocalDraft;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType;
import com.renmetix.tzorg.R;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;
import app.alerts.AlertButton;
import app.alerts.InAppAlert;
import app.navbar.CallbackAdapter;
import app.search2.ChildContext;
import core.ContentCollection;
import app.search2.ProfileCollectionContext2;
import app.search2.RootContext;
import databinding.MessengerBinding;
import app.ui.binding.PagedRowsBinding;
import app.article.ui.ForwardingAdapter;
import i18n.StringKey;
import i18n.Translator;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import platform.ContextHolder;
import com.renmetix.androidcore.content.reporter.EditPostViewModel;
import app.messaging.participants.ListItemLambda;
import app.messaging.participants.ParticipantsViewModel;
import app.media4.MediaUtilsKt;
import agenda2.ItemContent;
import app.version2.SessionHandle;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Cases of library lambdas that the recovered SwitchLambda carried beside the app's own, moved
 * here unchanged with the three constructors that fix their index (25, 6, 22): Compose drag,
 * layout placement, text input, text drawing, focus, drag and drop, saveable state and graphics
 * layer internals (0, 2 to 6, 8 to 11, 14, 19, 20, 22, default), the fragment navigator's
 * lifecycle observer (7), lifecycle and back-press registrations (15, 16, 18), and LiveData's
 * switchMap and dispatcher hand-offs (25, 26); and the app's cases that no project file builds: the
 * post editor's picked media (17), a collection filter (21) and a session worker's timeout (23).
 * They reach library internals under shrunk names
 * (F, z, e1, K, u0, q0, i0, O, G2, o0, B2, Sc) that the real libraries keep private; no project
 * file builds these cases. This file does not compile and stays out of the build (README). The
 * messenger's undo bar (12), which the messenger's setup builds, is SwitchLambda's again.
 */
public final class SwitchLambdaLibraryParts extends Lambda<Object> implements Function1<Object, Object> {

  /**
   * Chooses the case in invoke; it is set once by a constructor and never changes.
   */
  public final int caseIndex;
  /**
   * The captures have different types in each case and are cast inside that case, so a capture
   * that does not match its case fails with ClassCastException only when invoked.
   */
  public final Object capturedFirst;
  public final Object capturedSecond;
  public final Object capturedThird;

  /**
   * Captures for the switchMap case 25: the mapping function, the holder of the current source,
   * and the mediator that is fed.
   */
  public SwitchLambdaLibraryParts(Function1 function, Bb.y_2 current, androidx.lifecycle.MediatorLiveData mediator) {
    super(1);
    this.caseIndex = 25;
    this.capturedFirst = (Lambda) function;
    this.capturedSecond = current;
    this.capturedThird = mediator;
  }

  /**
   * Captures for placement case 6: the items, the one item placed last, and a state that is read
   * after placing.
   */
  public SwitchLambdaLibraryParts(ArrayList items, F.r_2 target, boolean flag, androidx.compose.runtime.MutableState state) {
    super(1);
    this.caseIndex = 6;
    this.capturedFirst = items;
    this.capturedSecond = target;
    this.capturedThird = state;
  }

  /**
   * Captures for focus case 22: the starting node, the owner whose f field marks the root, and the
   * predicate applied to the other nodes.
   */
  public SwitchLambdaLibraryParts(q0.r_2 target, androidx.compose.ui.focus.b_2 owner, Function1 onFound) {
    super(1);
    this.caseIndex = 22;
    this.capturedFirst = target;
    this.capturedSecond = owner;
    this.capturedThird = (Lambda) onFound;
  }

  /**
   * The general form; the caller must pair each index with captures of the types that its case
   * casts to.
   */
  public SwitchLambdaLibraryParts(Object capturedFirst, Object capturedSecond, Object capturedThird, int caseIndex) {
    super(1);
    this.caseIndex = caseIndex;
    this.capturedFirst = capturedFirst;
    this.capturedSecond = capturedSecond;
    this.capturedThird = capturedThird;
  }

  @Override
  public final Object invoke(Object obj) {
    // Only case 22 reads it, and it stays false when the node is the starting one.
    boolean result = false;
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    Object argument = obj;
    Object third = this.capturedThird;
    Object second = this.capturedSecond;
    Object first = this.capturedFirst;
    switch (caseIndex) {
      case 0: {
        float floatValue = ((Number) argument).floatValue();
        l_2 dragState = (l_2) first;
        // The boolean x picks the sign; for example, x false with argument 10 gives a delta of
        // -10.
        float direction = dragState.x ? 1.0f : -1.0f;
        float delta = direction * floatValue;
        H0 scrollMetrics = dragState.w;
        long offset = scrollMetrics.d(scrollMetrics.g(delta));
        E0_2 scrollContext = (E0_2) third;
        H0 targetMetrics = scrollContext.a;
        // consumed is the amount the metrics report as taken, brought back to the argument's sign
        // by multiplying it by direction.
        float consumed = scrollMetrics.f(scrollMetrics.d(H0.a(targetMetrics, targetMetrics.h, offset, 1))) * direction;
        // When the consumed magnitude falls short of the requested one, for example 4 of 10, the
        // job in second is cancelled with a message ending "(4.0 < 10.0)".
        if (Math.abs(consumed) < Math.abs(floatValue)) {
          StringBuilder message = new StringBuilder("Scroll animation cancelled because scroll was not consumed (");
          message.append(consumed);
          message.append(" < ");
          message.append(floatValue);
          message.append(')');
          String text = message.toString();
          Rc.e0_2 job = (Rc.e0_2) second;
          CancellationException cancellationException = new CancellationException(text);
          // With initCause(null) the cause is fixed as null, so it cannot be set later.
          cancellationException.initCause(null);
          job.c(cancellationException);
        }
        break;
      }
      case 2: {
        androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope) argument;
        E.f0_2 padding = (E.f0_2) first;
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.layout.MeasureScope) third;
        androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable) second;
        // placeRelative mirrors the position in right-to-left layouts and place does not; the
        // boolean x picks between them, and both take offsets v and w through the scope's P.
        if (padding.x) {
          placementScope.placeRelative(placeable, density.P(padding.v), density.P(padding.w), 0.0F);
        } else {
          placementScope.place(placeable, density.P(padding.v), density.P(padding.w), 0.0F);
        }
        break;
      }
      case 3: {
        androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope) argument;
        E.g0_2 offset = (E.g0_2) first;
        // The packed position holds x in the high 32 bits and y in the low 32; for example,
        // 0x0000000500000003 places at (5, 3).
        long position = g1.IntOffsets.unbox(offset.v.m((androidx.compose.ui.layout.MeasureScope) second));
        androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable) third;
        // Both branches place with a layer whose block sets nothing; w picks the relative variant.
        if (offset.w) {
          placementScope.placeRelativeWithLayer(placeable, (int) (position >> 32), (int) (4294967295L & position), 0.0F, layer -> kotlin.Unit.INSTANCE);
        } else {
          placementScope.placeWithLayer(placeable, (int) (position >> 32), (int) (4294967295L & position), 0.0F, layer -> kotlin.Unit.INSTANCE);
        }
        break;
      }
      case 4: {
        androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope) argument;
        E.h0_2 padding = (E.h0_2) first;
        androidx.compose.ui.unit.Density density = (androidx.compose.ui.layout.MeasureScope) third;
        androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable) second;
        // Works as case 2 does, with the choice taken from z instead of x.
        if (padding.z) {
          placementScope.placeRelative(placeable, density.P(padding.v), density.P(padding.w), 0.0F);
        } else {
          placementScope.place(placeable, density.P(padding.v), density.P(padding.w), 0.0F);
        }
        break;
      }
      case 5: {
        // Plain place is used here, and the x offset comes from a call that is given the layout
        // direction.
        E.k0_2 paddingValues = (E.k0_2) third;
        androidx.compose.ui.layout.MeasureScope measureScope = (androidx.compose.ui.layout.MeasureScope) second;
        ((androidx.compose.ui.layout.Placeable.PlacementScope) argument).place((androidx.compose.ui.layout.Placeable) first, measureScope.P(paddingValues.v.d(measureScope.getLayoutDirection())), measureScope.P(paddingValues.v.b()), 0.0F);
        break;
      }
      case 6: {
        androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope) argument;
        ArrayList items = (ArrayList) first;
        int size = items.size();
        // Every item except the one in second is placed in list order, so the one in second ends
        // up placed after all the others.
        for (int index = 0; index < size; index++) {
          F.r_2 item = (F.r_2) items.get(index);
          if (item != ((F.r_2) second)) {
            item.b(placementScope);
          }
        }
        // the target is placed last, after all other items
        if (((F.r_2) second) != null) {
          ((F.r_2) second).b(placementScope);
        }
        ((androidx.compose.runtime.MutableState) third).getValue();
        break;
      }
      case 7: {
        androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) argument;
        G2.f_2 navigator = (G2.f_2) first;
        ArrayList entries = navigator.g;
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) second;
        boolean found = false;
        // found turns true when any pair's first element equals the fragment's G, and an empty
        // list leaves it false.
        if (entries == null || !entries.isEmpty()) {
          Iterator it = entries.iterator();
          while (it.hasNext()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(((kotlin.Pair) it.next()).getFirst(), fragment.G)) {
              found = true;
              break;
            }
          }
        }
        // Registration needs a non-null owner and a fragment not found in the list, and then
        // happens only when the view lifecycle registry's state compares at or above CREATED.
        if (lifecycleOwner != null && !found) {
          e2.I_2 viewLifecycleOwner = fragment.o();
          viewLifecycleOwner.h();
          app.network.I_2 registry = viewLifecycleOwner.m;
          if (registry.d.compareTo(w2.z_2.CREATED) >= 0) {
            registry.a((app.network.F_2) navigator.i.m((B2.j) third));
          }
        }
        break;
      }
      case 8: {
        androidx.compose.ui.text.input.TextFieldValue value = (androidx.compose.ui.text.input.TextFieldValue) argument;
        ((androidx.compose.runtime.MutableState) second).setValue(value);
        // unchanged is computed before the text state is overwritten; new text such as "ab" after
        // "a" calls first with "ab", while a change that leaves the text the same does not.
        boolean unchanged = kotlin.jvm.internal.Intrinsics.areEqual((String) ((androidx.compose.runtime.MutableState) third).getValue(), value.getText());
        String str = value.getText();
        ((androidx.compose.runtime.MutableState) third).setValue(str);
        if (!unchanged) {
          ((Function1) first).invoke(str);
          break;
        }
        break;
      }
      case 9: {
        u0.d_2 drawScope = (u0.d_2) argument;
        K.Z_2 state = (K.Z_2) first;
        K.z0_2 layoutResult = state.d();
        // Nothing is drawn until a layout result exists.
        if (layoutResult != null) {
          s0.q_2 canvas = drawScope.C().k();
          long selection = T0.F_2.unbox(state.x.getValue());
          long composition = T0.F_2.unbox(state.y.getValue());
          long highlightColor = state.w;
          boolean collapsed = T0.F_2.b(selection);
          androidx.compose.ui.text.input.OffsetMapping offsetMapping = (androidx.compose.ui.text.input.OffsetMapping) third;
          T0.D_2 textLayout = layoutResult.a;
          T0.C_2 layoutInput = textLayout.a_3;
          D4.m_2 paint = state.v;
          // At most one highlight is drawn: a non-collapsed selection, else a non-collapsed
          // composition, else the range of the value in second. Each range is mapped from original
          // to transformed offsets and skipped when its ends meet.
          if (!collapsed) {
            paint.i(highlightColor);
            int start = offsetMapping.originalToTransformed(T0.F_2.e(selection));
            int end = offsetMapping.originalToTransformed(T0.F_2.d(selection));
            if (start != end) {
              canvas.i(textLayout.l(start, end), paint);
            }
          } else if (!T0.F_2.b(composition)) {
            long color = layoutInput.b.b();
            Object boxedColor = s0.t_2.box(color);
            // A color value of 16 counts as none here, so the fallback b is used instead.
            if (color == 16L) {
              boxedColor = null;
            }
            long baseColor;
            if (boxedColor != null) {
              baseColor = s0.t_2.unbox(boxedColor);
            } else {
              baseColor = s0.t_2.b;
            }
            // The composition highlight uses the base color, with the value read by d scaled by
            // 0.2; for example, 1.0 becomes 0.2.
            paint.i(s0.t_2.b(s0.t_2.d(baseColor) * 0.2f, baseColor));
            int start = offsetMapping.originalToTransformed(T0.F_2.e(composition));
            int end = offsetMapping.originalToTransformed(T0.F_2.d(composition));
            if (start != end) {
              canvas.i(textLayout.l(start, end), paint);
            }
          } else {
            long range = ((androidx.compose.ui.text.input.TextFieldValue) second).b;
            if (!T0.F_2.b(range)) {
              paint.i(highlightColor);
              int start = offsetMapping.originalToTransformed(T0.F_2.e(range));
              int end = offsetMapping.originalToTransformed(T0.F_2.d(range));
              if (start != end) {
                canvas.i(textLayout.l(start, end), paint);
              }
            }
          }
          boolean clip = true;
          // clip stays true only when the layout's e() is true and w(f, 3) is false; the canvas is
          // then saved and clipped to the layout size before the text is drawn.
          if (!textLayout.e() || com.bumptech.glide.d_2.w(layoutInput.f, 3)) {
            clip = false;
          }
          if (clip) {
            // size packs the width in the high 32 bits and the height in the low 32, as in case 3.
            long size = textLayout.c;
            r0.d_2 bounds = app.work.E_2.h(0L, m6.l0_2.d((int) (size >> 32), (int) (size & 4294967295L)));
            canvas.p();
            s0.q_2.r(canvas, bounds);
          }
          T0.y_2 style = layoutInput.b.a_3;
          e1.h_2 decoration = style.m;
          e1.l_2 foreground = style.a;
          e1.h_2 textDecoration = decoration == null ? e1.h_2.b : decoration;
          s0.O_2 shadow = style.n;
          s0.O_2 textShadow = shadow == null ? s0.O_2.d : shadow;
          u0.c_2 drawStyle = style.o;
          u0.c_2 textDrawStyle = drawStyle == null ? u0.f_2.b : drawStyle;
          // The finally block restores the canvas only when it was saved above, and it runs even
          // when drawing throws.
          try {
            s0.o_2 brush = foreground.c();
            e1.j unspecified = e1.j.a;
            T0.l_2 paragraph = textLayout.b;
            // A non-null brush draws with the foreground's a(), or 1.0 when the foreground is
            // unspecified; otherwise the color path uses b() or the fallback color.
            if (brush != null) {
              T0.l_2.h(paragraph, canvas, brush, foreground != unspecified ? foreground.a() : 1.0f, textShadow, textDecoration, textDrawStyle);
            } else {
              T0.l_2.g(paragraph, canvas, foreground != unspecified ? foreground.b() : s0.t_2.b, textShadow, textDecoration, textDrawStyle);
            }
          } finally {
            if (clip) {
              canvas.n();
            }
          }
        }
        break;
      }
      case 10: {
        List commands = (List) argument;
        androidx.compose.ui.text.input.TextInputSession session = (androidx.compose.ui.text.input.TextInputSession) ((Bb.y_2) third).i;
        // The commands are applied first to get the new value; an existing session is updated, and
        // then second always receives the value.
        androidx.compose.ui.text.input.TextFieldValue newValue = ((n3.b_2) first).h(commands);
        if (session != null) {
          session.a(null, newValue);
        }
        ((K.w_2) second).m(newValue);
        break;
      }
      case 11: {
        O.o_2 layout = (O.o_2) argument;
        // The range runs from 0 to the length of the layout's text, so it covers the whole text.
        O.l_2.n((w.w_2) second, (O.q_2) third, layout, 0, layout.f.a_3.a.i.length());
        break;
      }
      case 14: {
        z.j animationScope = (z.j) argument;
        float currentValue = ((Number) animationScope.e.getValue()).floatValue();
        Bb.v_2 previous = (Bb.v_2) first;
        // change is the animated value's step since the last frame, measured from previous.i; for
        // example, 0.3 followed by 0.8 gives 0.5.
        float change = currentValue - previous.i;
        V.K0_2 sliderState = (V.K0_2) second;
        float before = sliderState.c.e();
        sliderState.b(before + change);
        // abs is how far the slider actually moved; when the step is 2.0 but the slider moves only
        // 1.0, the difference is above 0.5.
        float abs = Math.abs(before - sliderState.c.e());
        // previous is updated before the check, so the next frame measures from this frame's
        // value, and third gets the value read through a.b.m(f).
        previous.i = ((Number) animationScope.e.getValue()).floatValue();
        ((Bb.v_2) third).i = ((Number) animationScope.a.b.m(animationScope.f)).floatValue();
        // stop the animation once the state no longer follows it
        if (Math.abs(change - abs) > 0.5f) {
          animationScope.a();
        }
        break;
      }
      case 15: {
        // The observer is added through the owner's g() before anything is returned; the returned
        // handle holds the third callback, the owner and the observer together.
        B2.l_2 observer = new B2.l_2((Function1) second, 4);
        androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) first;
        lifecycleOwner.g().a(observer);
        return new W.a_2((Function0) third, lifecycleOwner, observer, 0);
      }
      case 16: {
        c.v_2 dispatcher = (c.v_2) first;
        d.a_2 callback = (d.a_2) third;
        // The callback is registered with the owner first, and the value returned wraps the same
        // callback as this case's handle.
        dispatcher.a((androidx.lifecycle.LifecycleOwner) second, callback);
        return new G.r_2(callback, 7);
      }
      case 18: {
        h0.a_2 observer = new h0.a_2((androidx.compose.runtime.MutableState) third, 0);
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) first;
        // observe ties the observer to the owner's lifecycle, and the returned handle keeps the
        // LiveData and the observer.
        liveData.observe((androidx.lifecycle.LifecycleOwner) second, observer);
        return new E.y0_2(liveData, 5, observer);
      }
      case 19: {
        i0.g_2 registry = (i0.g_2) first;
        // A key already present in b throws, for example when the same key is registered twice;
        // otherwise the key is removed from a and its entry is stored in b.
        if (registry.b.containsKey(second)) {
          throw new IllegalArgumentException(("Key " + second + " was used multiple times ").toString());
        }
        registry.a.remove(second);
        Map entries = registry.b;
        i0.f_2 entry = (i0.f_2) third;
        entries.put(second, entry);
        return new W.a_2(entry, registry, second, 1);
      }
      case 20: {
        androidx.compose.ui.node.TraversableNode node = (androidx.compose.ui.node.TraversableNode) argument;
        o0.c_2 target = (o0.c_2) node;
        // Only nodes that the drag-and-drop manager already holds are hit-tested; the first one
        // containing the event's point is written to first's i and stops the traversal.
        if (((L0.p0_2) ((L0.u_2) K0.f_2.w((o0.c_2) second)).getDragAndDropManager()).b.contains(target)) {
          DragEvent dragEvent = (DragEvent) ((kc.g_2) third).j_2;
          if (Dd.d_2.G(target, androidx.compose.ui.geometry.OffsetKt.Offset(dragEvent.getX(), dragEvent.getY()))) {
            ((Bb.y_2) first).i = node;
            return androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal;
          }
        }
        return androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal;
      }
      case 22: {
        q0.r_2 node = (q0.r_2) argument;
        // The starting node answers false without calling the predicate, reaching the owner's f
        // throws, and any other node returns the predicate's answer.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(node, (q0.r_2) first)) {
          if (kotlin.jvm.internal.Intrinsics.areEqual(node, ((androidx.compose.ui.focus.b_2) second).f)) {
            throw new IllegalStateException("Focus search landed at the root.");
          }
          result = ((Boolean) ((Function1) third).invoke(node)).booleanValue();
        }
        return Boolean.valueOf(result);
      }
      case 25: {
        // The mapping gives the source for the new argument; when it is the same object as before,
        // nothing changes.
        androidx.lifecycle.LiveData source = (androidx.lifecycle.LiveData) ((Function1) first).invoke(argument);
        Bb.y_2 current = (Bb.y_2) second;
        Object previous = current.i;
        if (previous != source) {
          androidx.lifecycle.MediatorLiveData mediator = (androidx.lifecycle.MediatorLiveData) third;
          // The old source is removed before the new one is added, so the mediator never holds
          // both at once; a null source leaves it with none.
          if (previous != null) {
            mediator.removeSource((androidx.lifecycle.LiveData) previous);
          }
          current.i = source;
          if (source != null) {
            CallbackAdapter callbackAdapter = new CallbackAdapter(mediator, 17);
            mediator.addSource(source, new ForwardingAdapter(callbackAdapter, 21));
          }
        }
        break;
      }
      case 26: {
        rb.j coroutineContext = rb.j.i;
        Sc.d_2 dispatcher = (Sc.d_2) first;
        // When the dispatcher reports that a dispatch is needed, the call to f on the registry is
        // posted through it; otherwise f runs at once on the calling thread.
        boolean dispatchNeeded = dispatcher.N(coroutineContext);
        w2.v0_2 observer = (w2.v0_2) third;
        app.network.I_2 registry = (app.network.I_2) second;
        if (dispatchNeeded) {
          dispatcher.L(coroutineContext, new w2.u0_2(registry, observer, 0));
          break;
        } else {
          registry.f(observer);
          break;
        }
      }
      case 17: {
        List uris = (List) argument;
        // A null list of URIs does nothing and leaves the draft unchanged.
        if (uris != null) {
          Context context = (Context) second;
          String addInId = (String) third;
          ArrayList items = new ArrayList<>();
          Iterator it = uris.iterator();
          EditPostViewModel viewModel = (EditPostViewModel) first;
          while (it.hasNext()) {
            Uri uri = (Uri) it.next();
            MediaItem mediaItem;
            try {
              String lastPathSegment = uri.getLastPathSegment();
              // deleteMediaAfterUpload is true when a file named after the URI's last path segment
              // exists in the media cache directory; a URI without a segment gives false.
              boolean storedLocally = lastPathSegment != null
                  ? new File(MediaUtilsKt.getMediaCacheDir(context).getPath(), lastPathSegment).exists()
                  : false;
              ChildContext appContext = viewModel.appContext;
              Context androidContext = ((SessionHandle) appContext.environment().platform.contextProvider).context;
              Bitmap frameAtTime;
              // The retriever is released in finally; any failure to read the frame at time 0
              // yields null, and that URI is skipped.
              MediaMetadataRetriever retriever = new MediaMetadataRetriever();
              try {
                retriever.setDataSource(androidContext, uri);
                frameAtTime = retriever.getFrameAtTime(0L);
              } catch (Throwable e) {
                frameAtTime = null;
              } finally {
                retriever.release();
              }
              if (frameAtTime == null) {
                mediaItem = null;
              } else {
                kotlin.Pair[] pairs = new kotlin.Pair[9];
                File file = MediaUtilsKt.createTempImageFile(((SessionHandle) appContext.environment().platform.contextProvider).context);
                // the first frame is stored as the cover image
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The frame is compressed to JPEG at quality 100 in memory and then written to a
                // new temp file, whose FileProvider URI becomes the cover.
                frameAtTime.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                try (FileOutputStream output = new FileOutputStream(file)) {
                  output.write(stream.toByteArray());
                }
                stream.close();
                Boolean isTrue = Boolean.TRUE;
                kotlin.Pair isLocal = new kotlin.Pair("isLocal", isTrue);
                kotlin.Pair featured = new kotlin.Pair("featured", isTrue);
                kotlin.Pair typePair = new kotlin.Pair("type", "addin-vimeo");
                String url = uri.toString();
                kotlin.Pair urlPair = new kotlin.Pair("url", url);
                Context providerContext = ((SessionHandle) appContext.environment().platform.contextProvider).context;
                String cover = FileProvider.getUriForFile(providerContext, providerContext.getPackageName() + ".fileprovider", file).toString();
                kotlin.Pair coverPair = new kotlin.Pair("cover", cover);
                Integer width = frameAtTime.getWidth();
                kotlin.Pair widthPair = new kotlin.Pair("w", width);
                Integer height = frameAtTime.getHeight();
                kotlin.Pair heightPair = new kotlin.Pair("h", height);
                Boolean deleteAfterUpload = storedLocally;
                kotlin.Pair deletePair = new kotlin.Pair("deleteMediaAfterUpload", deleteAfterUpload);
                kotlin.Pair addInPair = new kotlin.Pair("vimeoAddInId", addInId);
                pairs[0] = isLocal;
                pairs[1] = featured;
                pairs[2] = typePair;
                pairs[3] = urlPair;
                pairs[4] = coverPair;
                pairs[5] = widthPair;
                pairs[6] = heightPair;
                pairs[7] = deletePair;
                pairs[8] = addInPair;
                // The nine pairs form the item's data, and an item is built only when an id can be
                // derived from the map; otherwise the URI is skipped.
                Map map = kotlin.collections.MapsKt.mapOf(pairs);
                MediaItemType type = MediaItemType.ADDIN_VIMEO;
                String id = m6.l0_2.u(map, null);
                mediaItem = id == null ? null : new MediaItem(id, map, type, null);
              }
            } catch (Exception e) {
              mediaItem = null;
            }
            if (mediaItem != null) {
              items.add(mediaItem);
            }
          }
          ReporterLocalDraft storedDraft = (ReporterLocalDraft) viewModel.storedDraft.d();
          List media;
          ArrayList updatedMedia;
          // The new items are appended after the media of the stored draft, or to an empty list
          // when there is none.
          if (storedDraft != null && (media = storedDraft.media) != null) {
            updatedMedia = kotlin.collections.CollectionsKt.toMutableList(media);
          } else {
            updatedMedia = new ArrayList<>();
          }
          updatedMedia.addAll(items);
          androidx.lifecycle.MutableLiveData draftState = viewModel.draftState;
          // The current draft falls back to initialDraft, and checkNotNull throws if both are
          // null; the copy is then made with updatedMedia as its media.
          ReporterLocalDraft currentDraft = (ReporterLocalDraft) draftState.getValue();
          if (currentDraft == null) {
            currentDraft = viewModel.initialDraft;
          }
          kotlin.jvm.internal.Intrinsics.checkNotNull(currentDraft);
          utils.DrawableUtils.setValue(draftState, ReporterLocalDraft.copy$default(currentDraft, null, null, updatedMedia, null, null, 239));
          break;
        }
        break;
      }
      case 21: {
        F.g_2 scope = (F.g_2) argument;
        // A null query keeps the full list; otherwise only the titles containing it stay, so
        // "news" keeps "Top News" and null titles are dropped.
        String query = (String) ((androidx.compose.runtime.MutableState) second).getValue();
        List collections = (List) first;
        // keep only the entries whose title contains the query, ignoring case
        if (query != null) {
          ArrayList filtered = new ArrayList<>();
          Iterator it = collections.iterator();
          while (it.hasNext()) {
            Object item = it.next();
            String title = ((ContentCollection) item).title();
            if (title != null && kotlin.text.StringsKt.contains(title, query, true)) {
              filtered.add(item);
            }
          }
          collections = filtered;
        }
        // The same filtered list goes to the item count, to both ListItemLambda callbacks and to
        // the item content, so all of them agree on indices.
        scope.d(collections.size(), new ListItemLambda(4, collections), new ListItemLambda(5, collections), new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, new ItemContent(collections, (androidx.compose.runtime.MutableState) third, 2)));
        break;
      }
      case 23: {
        session.G_2 session = (session.G_2) first;
        long elapsed = session.a();
        session.E_2 config = ((SessionWorker) second).r;
        // When the elapsed value compares below config.b, the reference is updated through a K.c_2
        // built from that timeout; the coroutine is launched in the session either way.
        if (Qc.a_2.c(elapsed, config.b) < 0) {
          long timeout = config.b;
          AtomicReference reference = session.j;
          K.c_2 update = new K.c_2(2, timeout);
          // atomically replace the current value with the updated one
          retry:
          while (true) {
            Object current = reference.get();
            Object next = update.m(current);
            // The inner loop retries compareAndSet only while the value is unchanged; once another
            // thread changes it, the outer loop reads it again and recomputes next.
            do {
              if (reference.compareAndSet(current, next)) {
                break retry;
              }
            } while (reference.get() == current);
          }
        }
        BuildersKt.launch(session, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new session.A_2((r2.j) third, null));
        break;
      }
      default: {
        s0.M_2 layer = (s0.M_2) argument;
        z.a0_2 alphaValue = (z.a0_2) first;
        // A null animation value falls back to 1.0 for alpha and scale and to s0.U_2.b for the
        // origin; the one scale value feeds both f and j.
        layer.b(alphaValue != null ? ((Number) alphaValue.getValue()).floatValue() : 1.0f);
        z.a0_2 scaleValue = (z.a0_2) second;
        layer.f(scaleValue != null ? ((Number) scaleValue.getValue()).floatValue() : 1.0f);
        layer.j(scaleValue != null ? ((Number) scaleValue.getValue()).floatValue() : 1.0f);
        z.a0_2 originValue = (z.a0_2) third;
        layer.q(originValue != null ? ((s0.U_2) originValue.getValue()).a : s0.U_2.b);
        break;
      }
    }
    return unit;
  }
}
