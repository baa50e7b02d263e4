package app.ui.binding;

import android.os.Bundle;
import android.view.View;

import app.search2.NavigationContext;
import app.table.items.ConfirmChangeItem;
import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.tzorg.R;
import items.ClickableItem;
import newconversation.NewConversationViewModel;
import viewmodel.ContextViewModel;

/**
 * The branch of Material's bottom-navigation item click that the recovered ClickHandler carried
 * beside the app's own (type 29 and its constructor over the menu view), moved here unchanged. It
 * reaches library internals under shrunk names (i5, w5, n) that the real library keeps private; no
 * project file builds it. Beside it, the app's types that no call builds and whose items no file
 * holds: 6 (the new-conversation screen's group button, over NewConversationViewModel), 12 (a
 * ClickableItem) and 26 (a ConfirmChangeItem). This file does not compile and stays out of the
 * build (README).
 */
public final class ClickHandlerLibraryParts implements android.view.View.OnClickListener {

    public final int type;

    public Object impl;

    public ClickHandlerLibraryParts(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 6: {
                // impl must be a NewConversationViewModel, not just any ContextViewModel. The
                // current destination travels in the bundle under "navDestinationVariables".
                ContextViewModel contextViewModel = (NewConversationViewModel) impl;
                NavigationContext context = contextViewModel.context;
                Bundle bundle = new Bundle();
                bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(context.getDestination(), null));
                androidx.navigation.Navigation.findNavController(view).navigate(R.id.to_new_group_conversation, bundle);
                break;
            }
            case 12:
                ClickableItem clickableItem = (ClickableItem) impl;
                clickableItem.onClick(view);
                break;
            case 26:
                ConfirmChangeItem confirmChangeItem = (ConfirmChangeItem) impl;
                confirmChangeItem.onConfirmChange(view);
                break;
            default:
                // Reached by type 29 from the i5.b_2 constructor. The view must be a w5.c_2, and
                // the item is checked only when menuView.M.q(...) returns false.
                n.n_2 item = ((w5.c_2) view).getItemData();
                w5.e_2 menuView = (i5.b_2) impl;
                if (!menuView.M.q(item, menuView.L, 0)) {
                    item.setChecked(true);
                }

                break;
        }
    }

    /**
     * Fixes type to 29, which no case lists, so clicks go to default.
     */
    public ClickHandlerLibraryParts(i5.b_2 callback) {
        this(29);
        this.impl = callback;
    }

}
