package app.main;

import app.media4.ResultCallback;
import app.navhelper.NavigationHelper;
import app.routing.NavigationCommands;
import com.renmetix.tzorg.R;

public final class NavigateAction implements ResultCallback {
    public final boolean popInclusive;
    public final int destinationId;

    public NavigateAction(int destinationId, boolean popInclusive) {
        this.popInclusive = popInclusive;
        this.destinationId = destinationId;
    }

    @Override
    public final void onResult(androidx.appcompat.app.AppCompatActivity activity) {
        int destinationId = this.destinationId;
        // When popInclusive is false, NavigationCommands.popTo handles the destination; when it is
        // true, the main screen navigates to it, and an action that the screen showing does not hold
        // (a content screen's rebuild that comes while the app lock shows) is dropped, not thrown.
        if (!this.popInclusive) {
            NavigationCommands.popTo(androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment), destinationId, null, 14);
        } else {
            NavigationHelper.navigate(androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment), destinationId);
        }
    }
}
