package app.main;

import app.media4.ResultCallback;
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
        // true, l is called with the id and two nulls.
        if (!this.popInclusive) {
            NavigationCommands.popTo(com.bumptech.glide.e_2.o(activity, R.id.nav_host_fragment), destinationId, null, 14);
        } else {
            com.bumptech.glide.e_2.o(activity, R.id.nav_host_fragment).navigate(destinationId, null, null);
        }
    }
}
