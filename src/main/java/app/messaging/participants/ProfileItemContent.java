/*
 * Lazy-list item body that renders one participant profile. It takes the item scope, index,
 * composer and changed flags, and records whether the scope and the index changed. It then either
 * skips or renders the view model's profileItem for profiles[index].
 */
package app.messaging.participants;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;
import androidx.compose.runtime.Composer;

import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationPropertiesFragment;
import com.renmetix.androidcore.engine.database.entity.Profile;

import java.util.List;

public final class ProfileItemContent extends LambdaBase implements Function4 {
    public final List profiles;

    public final NewGroupConversationPropertiesFragment fragment;

    /**
     * Only its size is read, to set the notLast flag; the profile itself comes from profiles.
     */
    public final List allProfiles;

    public ProfileItemContent(List list, NewGroupConversationPropertiesFragment fragment, List list2) {
        super(4);
        this.profiles = list;
        this.fragment = fragment;
        this.allProfiles = list2;
    }

    @Override
    public final Object invoke(Object modifier, Object args, Object composer, Object flags) {
        androidx.compose.foundation.lazy.LazyItemScope this_items = (androidx.compose.foundation.lazy.LazyItemScope) modifier;
        int index = ((Number) args).intValue();
        Composer composer2 = (Composer) composer;
        int changed = ((Number) flags).intValue();
        // Bits 6 and 48 hold the states of scope and index; when unset, they are filled with 4 or
        // 32 for changed, and 2 or 16 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer2.changed(this_items) ?
                    4 :
                    2;
        }
        if ((changed & 48) == 0) {
            changed |= composer2.changed(index) ?
                    32 :
                    16;
        }
        // Skipping needs exactly 146 after masking with 147: incoming 128 with both unchanged
        // gives 128|2|16 = 146 and skips, while incoming 0 gives 18 and renders.
        if ((changed & 147) == 146 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            Object object = Unit.INSTANCE;
            return object;
        } else {
            Profile profile = (Profile) profiles.get(index);
            ParticipantsViewModel participantsVM = fragment.viewModel;
            if (participantsVM == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // With allProfiles of size 3, index 1 gives true and index 2 gives false; an empty
            // allProfiles makes every index false.
            boolean notLast = index < allProfiles.size() - 1 ?
                    true :
                    false;
            participantsVM.profileItem(profile).render(null, notLast, true, composer2, 4480, 1);
            return Unit.INSTANCE;
        }
    }
}
