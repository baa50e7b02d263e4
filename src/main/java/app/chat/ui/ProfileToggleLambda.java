/*
 * Toggles one profile in a participants view model's selection when a row is tapped. It reads the
 * current selection list and edits a copy of it. The entry whose uid matches the tapped profile is
 * removed, or the profile is appended when none matches. The copy is then written back and
 * selectionChanged is set to true. Rows whose context is not a ProfileContext2 are ignored.
 */
package app.chat.ui;

import android.view.View;
import app.collections.CollectionUtils;
import app.messaging.participants.ParticipantsViewModel;
import app.network.ConstantState;
import app.search2.ChildContext;
import app.search2.ProfileContext2;
import com.renmetix.androidcore.engine.database.entity.Profile;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import utils.DrawableUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The tap on a participant picker's row (view, the row's context): selects or unselects its profile
 * in the ParticipantsViewModel's selection. Moved out of DispatchLambda (its case 21), whose other
 * bodies are Compose internals.
 */
public final class ProfileToggleLambda extends Lambda implements Function2 {
    /**
     * The ParticipantsViewModel whose selection is toggled; it is held as Object and cast on every
     * invocation.
     */
    public final Object target;

    @Override
    public final Object invoke(Object first, Object second) {
        Object result = null;
        View view = (View) first;
        ChildContext context = (ChildContext) second;
        ProfileContext2 profileContext;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(context, "context");
        // Any other ChildContext kind leaves profileContext null, so the tap does nothing and Unit
        // is returned.
        if (context instanceof ProfileContext2) {
            profileContext = (ProfileContext2) context;
        } else {
            profileContext = null;
        }
        if (profileContext != null) {
            ParticipantsViewModel vm = (ParticipantsViewModel) target;
            ConstantState selectedState = vm.selectedProfiles;
            List list = (List) selectedState.getValue();
            // A copy is edited, not the stored list, and a null selection starts as empty; for
            // example, a null value plus a tap on profile A yields [A].
            ArrayList arrayList = list != null ? CollectionUtils.toMutableList(list) : new ArrayList();
            Iterator iterator = arrayList.iterator();
            Profile toggled = profileContext.profile;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();
                // Entries are matched by uid, not by identity, so a different Profile instance
                // with the same uid still unselects the stored one; only the first match is taken
                // and removed.
                if (Intrinsics.areEqual(((Profile) next).getUid(), toggled.getUid())) {
                    result = next;
                    break;
                }
            }
            Profile profile = (Profile) result;
            if (profile != null) {
                arrayList.remove(profile);
            } else {
                arrayList.add(toggled);
            }
            // Both states are written on every handled tap, the selection first and then the flag,
            // even when the flag is already true.
            DrawableUtils.setValue(selectedState, arrayList);
            DrawableUtils.setValue(vm.selectionChanged, Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    public ProfileToggleLambda(Object target) {
        super(2);
        this.target = target;
    }
}
