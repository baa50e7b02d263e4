package app.navbar;

import agenda.AgendaViewModel;
import android.os.Bundle;
import android.view.View;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import app.alerts.AlertMenuParams;
import app.network.ObservableList;
import app.network.RequestCall;
import app.search2.LorvaTo;
import app.search2.DialogClickHandler;
import app.version2.DialogHelper;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.agenda.AgendaFragment;
import com.renmetix.androidcore.content.article.detail.ArticleDetailFragment;
import com.renmetix.tzorg.R;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import i18n.StringKey;
import i18n.Translator;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Map;

/**
 * One adapter class serves many single-argument callbacks. kind picks the behaviour, and target is
 * cast to the type that kind expects. A mismatched kind and target pair throws ClassCastException
 * only when invoked. Kinds outside 0 to 19 fall to the default branch.
 */
public final class CallbackAdapter extends Bb.n_2 implements Ab.k {
    public final int kind;
    public final Object target;

    /**
     * Wraps a no-argument function as kind 14, so the callback argument is ignored.
     */
    public CallbackAdapter(Ab.a_2 function) {
        super(1);
        this.kind = 14;
        this.target = (Bb.i_2) function;
    }

    @Override
    public final Object m(Object obj) {
        int i = 0;
        switch (this.kind) {
            case 0:
                final View view = (View) obj;
                Bb.l_2.g(view, "it");
                ((ArticleDetailItem) this.target).articleContext.refresh();
                return nb.A_2.a;
            case 1:
                P.j0_2 it = (P.j0_2) obj;
                Bb.l_2.g(it, "it");
                // Runs the target only on DismissedToStart and returns false for exactly that
                // state. Every other state returns true.
                if (it == P.j0_2.DismissedToStart) {
                    ((O.Y_2) this.target).invoke();
                }
                return Boolean.valueOf(it != P.j0_2.DismissedToStart);
            case 2:
                // A collection containing itself prints a placeholder instead of recursing through
                // its own toString.
                return obj == ((ob.a_2) this.target) ? "(this Collection)" : String.valueOf(obj);
            case 3:
                Map.Entry entry = (Map.Entry) obj;
                Bb.l_2.g(entry, "it");
                ob.f_2 me = (ob.f_2) this.target;
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Keys and values are both checked, so a map holding itself on either side avoids
                // endless recursion.
                sb.append(key == me ? "(this Map)" : key);
                sb.append('=');
                Object value = entry.getValue();
                sb.append(value == me ? "(this Map)" : value);
                return sb.toString();
            case 4:
                s0.M_2 graphicsLayer = (s0.M_2) obj;
                ShadowGraphicsLayerElement shadowGraphicsLayerElement = (ShadowGraphicsLayerElement) this.target;
                float f = shadowGraphicsLayerElement.a;
                // This value is scaled by the element's a rather than replaced.
                graphicsLayer.k(graphicsLayer.a() * f);
                graphicsLayer.m(shadowGraphicsLayerElement.b);
                graphicsLayer.e(shadowGraphicsLayerElement.c);
                graphicsLayer.d(shadowGraphicsLayerElement.d);
                graphicsLayer.o(shadowGraphicsLayerElement.e);
                return nb.A_2.a;
            case 5:
                Object it2 = obj;
                Bb.l_2.f(it2, "it");
                ((Nc.h_2) this.target).add(it2);
                return nb.A_2.a;
            case 6:
                Throwable error = (Throwable) obj;
                r2.j job = (r2.j) this.target;
                // Both fields change under job.k, so a reader holding the same lock never sees one
                // updated without the other.
                synchronized (job.k) {
                    job.l = 5;
                    job.n = null;
                }
                return nb.A_2.a;
            case 7:
                s0.M_2 graphicsLayer2 = (s0.M_2) obj;
                s0.Q layerAttributes = (s0.Q) this.target;
                graphicsLayer2.f(layerAttributes.v);
                graphicsLayer2.j(layerAttributes.w);
                graphicsLayer2.b(layerAttributes.x);
                graphicsLayer2.u(0.0f);
                graphicsLayer2.k(layerAttributes.y);
                float f2 = layerAttributes.z;
                // Comparing first means the change bits 1024 and 2048 are raised only when the
                // value actually differs.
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
                if (!Bb.l_2.b(null, null)) {
                    graphicsLayer2.i |= 131072;
                }
                graphicsLayer2.d(layerAttributes.E);
                graphicsLayer2.o(layerAttributes.F);
                if (!s0.o_2.p(0)) {
                    graphicsLayer2.i |= 32768;
                }
                return nb.A_2.a;
            case 8:
                Pb.x_2 it3 = (Pb.x_2) obj;
                Bb.l_2.g(it3, "it");
                return it3.p().q((Mb.k) this.target);
            case 9:
                Bb.l_2.g((Pb.x_2) obj, "it");
                return (Ec.y_2) this.target;
            case 10:
                Throwable it4 = (Throwable) obj;
                // Any failure from cancel() is swallowed. The incoming throwable is not used.
                try {
                    ((od.i_2) this.target).cancel();
                } catch (Throwable ignored) {
                }
                return nb.A_2.a;
            case 11:
                LorvaTo articleContext = (LorvaTo) obj;
                // A null cell does nothing. Navigation happens only when the host reference
                // exists, its referent is still alive and V() is non-null. Otherwise the click is
                // dropped silently.
                if (articleContext != null) {
                    // The destination is tagged inMasterDetailView=true and travels under the
                    // "navDestinationVariables" bundle key.
                    Map trackMap = ob.D_2.L(new nb.k("inMasterDetailView", Boolean.TRUE));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(articleContext.getDestination(), sd.d_2.L(trackMap)));
                    Reference hostReference = ((AgendaFragment) this.target).detailHostReference;
                    if (hostReference != null) {
                        G2.m_2 host = (G2.m_2) hostReference.get();
                        if (host != null) {
                            B2.s_2 nav = host.V();
                            if (nav != null) {
                                nav.l(R.id.to_articleDetail, bundle, null);
                            }
                        }
                    }
                }
                return nb.A_2.a;
            case 12:
                Bb.l_2.g((View) obj, "it");
                AgendaViewModel agendaViewModel = (AgendaViewModel) this.target;
                DialogHelper a = agendaViewModel.channel.getScheduler();
                Translator strings = agendaViewModel.channel.getSettingsManager();
                StringKey title = StringKey.CALENDAR_REMOVE_EVENTS_DIALOG_TITLE;
                // Option order is fixed: past events first, then all events. DialogClickHandler
                // kind 10 receives the choice from this list.
                StringKey[] options = {StringKey.CALENDAR_REMOVE_PAST_EVENTS, StringKey.CALENDAR_REMOVE_ALL_EVENTS};
                StringKey cancel = StringKey.CANCEL;
                ArrayList arrayList = new ArrayList(2);
                while (i < 2) {
                    arrayList.add(strings.translateKey(options[i]));
                    i++;
                }
                String[] strArr = (String[]) arrayList.toArray(new String[0]);
                String translateKey = strings.translateKey(title);
                String translateKey2 = strings.translateKey(cancel);
                a.showOptions(new AlertMenuParams(translateKey, translateKey2, strArr), new DialogClickHandler(agendaViewModel, 10));
                return nb.A_2.a;
            case 13:
                boolean activated = ((Boolean) obj).booleanValue();
                FastScrollerThumbView fastScrollerThumbView = (FastScrollerThumbView) this.target;
                fastScrollerThumbView.setActivated(activated);
                return nb.A_2.a;
            case 14:
                ((Ab.a_2) (Bb.i_2) this.target).invoke();
                return nb.A_2.a;
            case 15:
                return obj == ((w.A_2) this.target) ? "(this)" : String.valueOf(obj);
            case 16:
                ((RequestCall) this.target).call(obj);
                return nb.A_2.a;
            case 17:
                ((ObservableList) this.target).setValue(obj);
                return nb.A_2.a;
            case 18:
                z.p_2 delta = (z.p_2) obj;
                float f4 = delta.b;
                // The inputs are clamped before the call: b and a to [0, 1], c and d to [-0.5,
                // 0.5]. Example: b = 1.3, c = -0.7 becomes 1.0, -0.5.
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
                return s0.t_2.box(s0.t_2.a(s0.o_2.b(f4, f5, f7, f8 > 1.0f ? 1.0f : f8, t0.d_2.t), (t0.c_2) this.target));
            case 19:
                y0.C_2 event = (y0.C_2) obj;
                y0.c_2 owner = (y0.c_2) this.target;
                // The owner handles the event first. The optional listener then sees the same
                // event, and a null listener is skipped.
                owner.g(event);
                Bb.n_2 listener = owner.i;
                if (listener != null) {
                    ((Ab.k) listener).m(event);
                }
                return nb.A_2.a;
            default:
                Bb.l_2.g(obj, "it");
                // Reached by every kind other than 0 to 19.
                androidx.navigation.fragment.NavHostFragment.findNavController((ArticleDetailFragment) this.target).o();
                return nb.A_2.a;
        }
    }

    public CallbackAdapter(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
