/*
 * Runs one of several small bodies on a single argument, picked by kind, with target as the object
 * that body reads or changes. m switches on kind, casts obj and target to the types that kind
 * expects, and returns the body's result, or Unit when it has none. The only constructor shown
 * fixes kind 14 over a Function0, so it always takes the branch that invokes that function.
 */
package app.navbar;

import android.view.View;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.graphics.ColorKt;
import app.network.RequestCall;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
 * Kinds of CallbackAdapter that no project file builds (every constructor call's kind was checked:
 * the project builds 10, 11, 12, 17 and 20), moved here unchanged: library internals under shrunk
 * names (Compose's swipe-to-dismiss confirm (1), graphics-layer shadow and attribute blocks (4, 7),
 * a colour transform (18) and pointer-event owner (19); kotlin's collection and map toString guards
 * (2, 3, 15), kotlin-reflect lookups (8, 9), a channel add (5), a work job reset (6), the Function0
 * wrapper (14) and a request call (16)); and the app's kind 0 (an article bar item's click, over a
 * LorvaTo.refresh() that no file holds). They reach classes that the real libraries keep private or
 * that no file holds; this file does not compile and stays out of the build (README).
 */
public final class CallbackAdapterLibraryParts {
    /**
     * Picks the branch of m; it is set once in the constructor and never changes, so each instance
     * always runs the same body.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; each branch casts it to its own type, so a target of
     * the wrong type fails with a ClassCastException.
     */
    public final Object target;

    public CallbackAdapterLibraryParts(Function0 function) {
        this.kind = 14;
        this.target = (Bb.i_2) function;
    }

    /**
     * The argument is ignored by kinds 9 and 14 but is still cast or null-checked where a branch
     * does so, and a null where a branch checks it throws.
     */
    public final Object m(Object obj) {
        int i = 0;
        switch (this.kind) {
            case 0:
                final View view = (View) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((ArticleDetailItem) this.target).articleContext.refresh();
                return kotlin.Unit.INSTANCE;
            // Invokes the target only for DismissedToStart and returns false then; any other value
            // returns true without invoking it.
            case 1:
                P.j0_2 it = (P.j0_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                if (it == P.j0_2.DismissedToStart) {
                    ((app.lambda2.SwitchedFunction0) this.target).invoke();
                }
                return Boolean.valueOf(it != P.j0_2.DismissedToStart);
            case 2:
                // Prints the target collection itself as a marker, so a collection that holds
                // itself does not recurse through its own toString.
                return obj == ((ob.a_2) this.target) ? "(this Collection)" : String.valueOf(obj);
            case 3:
                Map.Entry entry = (Map.Entry) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "it");
                ob.f_2 me = (ob.f_2) this.target;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // The key and the value are each checked against the target map, giving "(this
                // Map)=x" for an entry keyed by the map itself.
                sb.append(key == me ? "(this Map)" : key);
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value == me ? "(this Map)" : value);
                return sb.toString();
            case 4:
                s0.M_2 graphicsLayer = (s0.M_2) obj;
                ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) this.target;
                float f = shadowGraphicsLayerElement.a;
                // Scales the layer's current value instead of replacing it: a current 0.5 with a
                // factor of 0.8 becomes 0.4.
                graphicsLayer.k(graphicsLayer.a() * f);
                graphicsLayer.m(shadowGraphicsLayerElement.b);
                graphicsLayer.e(shadowGraphicsLayerElement.c);
                graphicsLayer.d(shadowGraphicsLayerElement.d);
                graphicsLayer.o(shadowGraphicsLayerElement.e);
                return kotlin.Unit.INSTANCE;
            case 5:
                Object it2 = obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it2, "it");
                ((Nc.h_2) this.target).add(it2);
                return kotlin.Unit.INSTANCE;
            case 6:
                Throwable error = (Throwable) obj;
                r2.j job = (r2.j) this.target;
                // Both fields are written under the lock on k, so code that takes that lock sees l
                // and n change together; the throwable is not read.
                synchronized (job.k) {
                    job.l = 5;
                    job.n = null;
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                s0.M_2 graphicsLayer2 = (s0.M_2) obj;
                s0.Q layerAttributes = (s0.Q) this.target;
                graphicsLayer2.f(layerAttributes.v);
                graphicsLayer2.j(layerAttributes.w);
                graphicsLayer2.b(layerAttributes.x);
                graphicsLayer2.u(0.0f);
                graphicsLayer2.k(layerAttributes.y);
                float f2 = layerAttributes.z;
                // The bit is set only when the value differs, so writing the value the layer
                // already holds leaves the flags unchanged; 2048 works the same for r.
                if (graphicsLayer2.q != f2) {
                    graphicsLayer2.i |= 1024;
                    graphicsLayer2.q = f2;
                }
                float f3 = layerAttributes.A_3;
                if (graphicsLayer2.r != f3) {
                    graphicsLayer2.i |= 2048;
                    graphicsLayer2.r = f3;
                }
                graphicsLayer2.q(layerAttributes.B);
                graphicsLayer2.m(layerAttributes.C);
                graphicsLayer2.e(layerAttributes.D);
                if (!kotlin.jvm.internal.Intrinsics.areEqual(null, null)) {
                    graphicsLayer2.i |= 131072;
                }
                graphicsLayer2.d(layerAttributes.E);
                graphicsLayer2.o(layerAttributes.F);
                if (!s0.o_2.p(0)) {
                    graphicsLayer2.i |= 32768;
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                Pb.x_2 it3 = (Pb.x_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                return it3.p().q((Mb.k) this.target);
            // Checks the argument for null, then returns the target without using it.
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Pb.x_2) obj, "it");
                return (Ec.y_2) this.target;
            // Calls the wrapped function and returns Unit, whatever the argument.
            case 14:
                ((Function0) (Bb.i_2) this.target).invoke();
                return kotlin.Unit.INSTANCE;
            case 15:
                return obj == ((w.A_2) this.target) ? "(this)" : String.valueOf(obj);
            case 16:
                ((RequestCall) this.target).call(obj);
                return kotlin.Unit.INSTANCE;
            // Clamps each component before building the colour: b and a to 0..1, c and d to
            // -0.5..0.5; b 1.2, c -0.7, d 0.3, a -0.1 become 1.0, -0.5, 0.3, 0.0.
            case 18:
                z.p_2 delta = (z.p_2) obj;
                float f4 = delta.b;
                if (f4 < 0.0f) {
                    f4 = 0.0f;
                }
                if (f4 > 1.0f) {
                    f4 = 1.0f;
                }
                float f5 = delta.c;
                if (f5 < -0.5f) {
                    f5 = -0.5f;
                }
                if (f5 > 0.5f) {
                    f5 = 0.5f;
                }
                float f6 = delta.d;
                if (f6 < -0.5f) {
                    f6 = -0.5f;
                }
                float f7 = f6 > 0.5f ? 0.5f : f6;
                float f8 = delta.a;
                if (f8 < 0.0f) {
                    f8 = 0.0f;
                }
                return s0.t_2.box(s0.t_2.a(ColorKt.Color(f4, f5, f7, f8 > 1.0f ? 1.0f : f8, t0.d_2.t), (t0.c_2) this.target));
            // The owner handles the event first, then the listener in i receives the same event;
            // with no listener only the owner sees it.
            case 19:
                y0.C_2 event = (y0.C_2) obj;
                y0.c_2 owner = (y0.c_2) this.target;
                owner.g(event);
                Lambda listener = owner.i;
                if (listener != null) {
                    ((Function1) listener).invoke(event);
                }
                return kotlin.Unit.INSTANCE;
            // Every kind without a branch here, 10 to 13, 17 and 20 among them, ends in this
            // exception.
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
