// Stand-in for the app store's billing service, which is not rebuilt here: its store offers no
// subscription products and knows no purchases, so the user always stays unpaid.
package billing;

import android.content.Context;

public final class SubscriptionManager {
    public final Context context;

    public SubscriptionManager(Context context) {
        this.context = context;
    }

    /** Asks the store for the subscription products; the stand-in store has none. */
    public void refreshProducts() {
    }

    /** Asks the store for the user's purchases; the stand-in store reports none. */
    public void syncPurchases() {
    }
}
