package app.conversation2;

import utils.DrawableUtils;
import app.collections.CollectionHelpers;
import app.network.LiveDataSource;
import app.profiles2.ProfileSource;
import profile.ProfileViewModel;
import app.article2.ChannelSourceDao;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * ConfirmDialogListener's kind 2, which no project file builds, moved verbatim: a profile value
 * chosen from a map, published to the channel sources through members that ProfileViewModel and
 * ChannelSourceDao don't hold. This file stays out of the build.
 */
final class ConfirmDialogListenerLibraryParts {
    static void onClick(int kind, Object target, Object argument, int which) {
        switch (kind) {
            case 2: {
                Map map = (Map) target;
                ProfileViewModel profileViewModel = (ProfileViewModel) argument;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                // Same index lookup into the map values as kind 1.
                String selected = (String) CollectionHelpers.getOrNull(which, CollectionHelpers.toList((Iterable) map.values()));
                if (selected != null) {
                    ChannelSourceDao channelSources = profileViewModel.store.channelSources();
                    ProfileSource source = new ProfileSource(selected, profileViewModel, 1);
                    // Publishes a new ProfileSource for the selected value to the channel sources
                    // data.
                    DrawableUtils.setValue((LiveDataSource) channelSources.data, source);
                }
                return;
            }
        }
    }
}
