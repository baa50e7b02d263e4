/*
 * Runs one of several single-argument callbacks, chosen by an integer kind fixed at construction.
 * Each invoke casts the argument and the stored target to the types that kind expects and performs
 * one action. The actions are cancelling a network call, navigating to or back from an article,
 * opening a dialog of calendar removal options, toggling a scroll thumb, or pushing a value into a
 * list. Each branch then returns Unit. Neither kind nor target changes after construction, so one
 * instance always performs the same action on the same object.
 */
package app.navbar;

import agenda.AgendaViewModel;
import android.os.Bundle;
import android.view.View;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import app.alerts.AlertMenuParams;
import app.network.ObservableList;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One adapter class serves many single-argument callbacks. kind picks the behaviour, and target is
 * cast to the type that kind expects. A mismatched kind and target pair throws ClassCastException
 * only when invoked. Kinds not listed (20; the library kinds and kind 0 are in CallbackAdapterLibraryParts) fall to the default branch.
 */
public final class CallbackAdapter extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        int i = 0;
        switch (this.kind) {
            case 10:
                // The argument must be a Throwable or null, or the cast throws. Its value is
                // otherwise ignored, and the call is cancelled whatever it holds. Anything thrown
                // by cancel is swallowed, so the callback still returns Unit.
                Throwable it4 = (Throwable) obj;
                try {
                    ((okhttp3.Call) this.target).cancel();
                } catch (Throwable ignored) {
                }
                return kotlin.Unit.INSTANCE;
            case 11:
                LorvaTo articleContext = (LorvaTo) obj;
                // A null cell does nothing. Navigation happens only when the host reference
                // exists, its referent is still alive and its nav controller is non-null. Otherwise the click is
                // dropped silently.
                if (articleContext != null) {
                    // The tracking map marks the destination as opened inside the master-detail
                    // view. It travels JSON-encoded next to the article's parcelable in the
                    // navigation bundle.
                    Map trackMap = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("inMasterDetailView", Boolean.TRUE));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(articleContext.getParcelable(), app.json3.JsonCodec.encode(trackMap)));
                    Reference hostReference = ((AgendaFragment) this.target).getAdapterRef();
                    if (hostReference != null) {
                        androidx.navigation.fragment.NavHostFragment host = (androidx.navigation.fragment.NavHostFragment) hostReference.get();
                        if (host != null) {
                            androidx.navigation.NavController nav = host.getNavController();
                            if (nav != null) {
                                nav.navigate(R.id.to_articleDetail, bundle, null);
                            }
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 12:
                // The clicked view must be non-null, though nothing else reads it. The dialog's
                // texts and its display come from the view model's channel.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                AgendaViewModel agendaViewModel = (AgendaViewModel) this.target;
                DialogHelper a = agendaViewModel.channel.getScheduler();
                Translator strings = agendaViewModel.channel.getSettingsManager();
                StringKey title = StringKey.CALENDAR_REMOVE_EVENTS_DIALOG_TITLE;
                // Options appear in this array order, remove-past first and remove-all second. The
                // DialogClickHandler built with kind 10 on the view model receives the choice.
                StringKey[] options = {StringKey.CALENDAR_REMOVE_PAST_EVENTS, StringKey.CALENDAR_REMOVE_ALL_EVENTS};
                StringKey cancel = StringKey.CANCEL;
                ArrayList arrayList = new ArrayList(2);
                // i is the counter declared at the top of invoke and is still 0 here, so the loop
                // translates exactly the two option keys.
                while (i < 2) {
                    arrayList.add(strings.translateKey(options[i]));
                    i++;
                }
                String[] strArr = (String[]) arrayList.toArray(new String[0]);
                String translateKey = strings.translateKey(title);
                String translateKey2 = strings.translateKey(cancel);
                a.showOptions(new AlertMenuParams(translateKey, translateKey2, strArr), new DialogClickHandler(agendaViewModel, 10));
                return kotlin.Unit.INSTANCE;
            case 13:
                // Unboxing means a null argument throws NullPointerException rather than clearing
                // the activated state.
                boolean activated = ((Boolean) obj).booleanValue();
                FastScrollerThumbView fastScrollerThumbView = (FastScrollerThumbView) this.target;
                fastScrollerThumbView.setActivated(activated);
                return kotlin.Unit.INSTANCE;
            case 17:
                ((ObservableList) this.target).setValue(obj);
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "it");
                // Reached by kind 20 (the article screen) and every kind not listed above.
                androidx.navigation.fragment.NavHostFragment.findNavController((ArticleDetailFragment) this.target).navigateUp();
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Passes arity 1 to Lambda, matching the single-argument invoke.
     */
    public CallbackAdapter(Object target, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
