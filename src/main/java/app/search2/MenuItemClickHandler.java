/*
 * Handles a popup menu's item clicks for a LorvaTo, choosing the action by the item's order rather
 * than its id. Kind 0 offers only flagging content through ActionRouter. Any other kind offers
 * edit at order 0 and delete at order 1; delete asks for confirmation in a dialog whose click
 * handler is DialogClickHandler of kind 0. Returning true marks the click as handled, and every
 * other order returns false.
 */
package app.search2;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.alerts.AlertParams;
import app.navigation.ActionRouter;
import app.version2.DialogHelper;
import i18n.StringKey;
import i18n.Translator;

public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final  LorvaTo owner;
    public final  View view;
    public final  int kind;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ChildContext node = this.owner;
        View view_ = this.view;
        boolean b = false;
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view_, "$view");
                // Any order other than 0 is left unhandled for kind 0.
                if (!(menuItem.getOrder() == 0)) return b;
                ActionRouter.openFlagContent(node.createRouter(), view_, node);
                return true;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(node, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view_, "$view");
                switch (menuItem.getOrder()) {
                    case 0:
                        node.createRouter().openEditor(node, view_, null);
                        b = true;
                        break;
                    case 1:
                        Translator translator = node.getSettingsManager();
                        StringKey titleKey = StringKey.SOCIAL_WALL_DELETE_DIALOG_TITLE;
                        StringKey messageKey = StringKey.SOCIAL_WALL_DELETE_DIALOG_MESSAGE;
                        StringKey deleteKey = StringKey.DELETE;
                        StringKey cancelKey = StringKey.CANCEL;
                        // Title, message and both button labels are translated through the
                        // settings manager before the dialog is built.
                        AlertParams params = new AlertParams(translator.translateKey(titleKey), translator.translateKey(messageKey), translator.translateKey(deleteKey), (translator.translateKey(cancelKey)), true);
                        // Confirming reaches DialogClickHandler kind 0, which sets the LorvaTo's
                        // deleting flag and launches the delete.
                        DialogHelper.showDialog(node.getScheduler(), params, new DialogClickHandler(node, 0));
                        b = true;
                        break;
                }
                return b;
        }
    }

    public MenuItemClickHandler(LorvaTo h0_, View view, int i_) {
        super();
        this.kind = i_;
        this.owner = h0_;
        this.view = view;
    }
}
