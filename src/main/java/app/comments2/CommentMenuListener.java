/*
 * Handles popup menu clicks for two kinds of owner, chosen by kind. For kind 0 the owner is a
 * comment cell, and the item's order picks the action: 0 loads the comment into the editor for
 * editing, and 1 asks for confirmation before deleting. Any other kind treats the owner as a
 * ConversationDetail, whose first item refreshes a profile in the background. The return value
 * tells PopupMenu whether the click was consumed.
 */
package app.comments2;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.comments.CommentsViewModel;
import app.comments.DeleteCommentListener;
import app.navbar.ProfileRefresher;
import app.search2.ChildContext;
import app.search2.CommentContext;
import app.search2.ConversationDetail;
import app.version2.DialogHelper;
import app.alerts.AlertParams;
import utils.DrawableUtils;
import i18n.StringKey;
import i18n.Translator;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;

public final class CommentMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object owner;

    public CommentMenuListener(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                CommentCell cell = (CommentCell) this.owner;
                CommentCell cellThis = cell;
                Intrinsics.checkNotNullParameter(cellThis, "this$0");
                int order = menuItem.getOrder();
                boolean didHandle = false;
                CommentContext commentContext = cell.commentContext;
                CommentsViewModel editor = cellThis.editor;
                // Items are told apart by menu order, not by id. Order 0 edits, order 1 deletes,
                // and any other order is left unhandled and returns false.
                if (order != 0) {
                    if (order != 1) {
                        return didHandle;
                    }
                    editor.getClass();
                    Intrinsics.checkNotNullParameter(commentContext, "deleteContext");
                    ChildContext childContext = editor.context;
                    // The prompt's texts come from the editor context's translator, and the dialog
                    // is shown through that context's scheduler.
                    DialogHelper dialogHelper = childContext.getScheduler();
                    Translator translator = childContext.getSettingsManager();
                    StringKey titleKey = StringKey.COMMENTS_DELETE_PROMPT_TITLE;
                    StringKey messageKey = StringKey.COMMENTS_DELETE_PROMPT_MESSAGE;
                    StringKey delete = StringKey.DELETE;
                    StringKey cancel = StringKey.CANCEL;
                    String title = translator.translateKey(titleKey);
                    String message = translator.translateKey(messageKey);
                    String deleteLabel = translator.translateKey(delete);
                    String cancelLabel = translator.translateKey(cancel);
                    // 0x10 & 8 is 0, so this test is false and the cancel label is always passed
                    // as the negative button.
                    String negativeLabel = (0x10 & 8) != 0 ? null : cancelLabel;
                    // DeleteCommentListener carries the editor, this comment's context and whether
                    // the comment is a reply.
                    DialogHelper.showDialog(
                        dialogHelper,
                        new AlertParams(
                            title,
                            message,
                            deleteLabel,
                            negativeLabel,
                            true
                        ),
                        new DeleteCommentListener(
                            editor, commentContext,
                            cellThis.hasParent)
                    );
                } else {
                    // Editing turns the current text and its entities into spannable text and
                    // stores it in the editor's showMoreState. A comment without text skips this
                    // step.
                    editor.getClass();
                    Intrinsics.checkNotNullParameter(commentContext, "editContext");
                    String commentText = commentContext.comment.getText();
                    if (commentText != null) {
                        DrawableUtils.setValue(editor.showMoreState, editor.getCommentsSection().buildSpannableText(
                            commentText,
                            commentContext.getEntities(),
                            false
                            ));
                    }
                    // replyContext is set even when the text was null, so the editor targets this
                    // comment either way.
                    editor.replyContext = commentContext;
                }
                // Both handled orders report the click as consumed.
                didHandle = true;
                return didHandle;
            default:
                // Any kind other than 0 casts the owner to ConversationDetail, so an owner of
                // another type throws ClassCastException here.
                ConversationDetail conversationDetail = (ConversationDetail) this.owner;
                ConversationDetail detailThis = conversationDetail;
                if (menuItem.getOrder() == 0) {
                    // The refresh runs on the IO dispatcher in GlobalScope, which no screen
                    // lifecycle cancels. The click returns true at once without waiting for it.
                    BuildersKt.launch(
                        GlobalScope.INSTANCE,
                        Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        new ProfileRefresher(detailThis, null)
                    );
                    return true;
                }
                return false;
        }
    }
}
