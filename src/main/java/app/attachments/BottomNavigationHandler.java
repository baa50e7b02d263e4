/*
 * Runs one of several actions, chosen by kind, once a ResultCallback supplies the current
 * AppCompatActivity; the three generic fields are cast differently in each kind. Kind 0 builds an
 * intent from an ActivityResultContract and starts it with request code 2. Kind 1 fills an
 * AlertDialog builder through a SwitchLambda and shows the dialog. Kind 2 and every other kind
 * scan the bottom navigation tabs for one whose context matches a wanted context, write the match
 * into a shared Ref.ObjectRef, and then resume a Continuation with Unit. The Ref is written before
 * resumeWith, so the resumed coroutine sees the final value.
 */
package app.attachments;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renmetix.tzorg.R;

import java.util.Iterator;
import java.util.List;

import app.alerts.InAppAlert;
import app.chat.ui.SwitchLambda;
import i18n.Translator;
import app.media3.MediaHelpers;
import app.media4.ResultCallback;
import app.search2.LorvaTo;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.ui.badge.Tab;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BottomNavigationHandler implements ResultCallback {
    /**
     * Selects the branch in onResult; 0 and 1 launch something, 2 records a tab index, and any
     * other value records the matching Tab itself.
     */
    public final int kind;
    /**
     * The contract in kind 0, the alert in kind 1, and the Continuation to resume in every other
     * kind.
     */
    public final Object first;
    /**
     * The Context in kind 0, the Translator in kind 1, and the wanted ChildContext or
     * ChannelContext in the tab searches.
     */
    public final Object second;
    /**
     * The PickVisualMediaRequest in kind 0, the follow-up callback in kind 1, and the
     * Ref.ObjectRef that receives the search result otherwise.
     */
    public final Object third;

    public BottomNavigationHandler(Object first, Object second, Object third, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // app.media4.ResultCallback
    public final void onResult(AppCompatActivity activity) {
        switch (this.kind) {
            case 0: {
                androidx.activity.result.PickVisualMediaRequest request = (androidx.activity.result.PickVisualMediaRequest) this.third;
                // Request code 2 is the code that PickerResultListener checks, so the chosen media
                // comes back to such a handler.
                activity.startActivityForResult(((androidx.activity.result.contract.ActivityResultContract) this.first).createIntent((Context) this.second, request), 2);
                return;
            }
            case 1: {
                app.callbacks.ResultCallback then = (app.callbacks.ResultCallback) this.third;
                InAppAlert alert = (InAppAlert) this.first;
                Translator translator = (Translator) this.second;
                SwitchLambda configure = new SwitchLambda(alert, translator, then, 24);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                // The builder is filled before create(), so the dialog shows whatever title, text
                // and buttons SwitchLambda set from the alert and translator.
                configure.invoke(builder);
                builder.create().show();
                return;
            }
            case 2: {
                View findViewById = activity.findViewById(R.id.bottom_navigation);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                // The index stored below is a position in this list.
                List bottomNavTabs = MediaHelpers.getBottomNavTabs((BottomNavigationView) findViewById);
                // Find the index of the tab that shows the same article or channel.
                if (!bottomNavTabs.isEmpty()) {
                    Iterator iterator = bottomNavTabs.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // The index turns negative only after Integer.MAX_VALUE tabs; this guard
                        // then throws instead of reporting a wrapped index.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Tab tab = (Tab) next;
                        ChildContext wanted = (ChildContext) this.second;
                        boolean isArticle = wanted instanceof LorvaTo;
                        Ref.ObjectRef result = (Ref.ObjectRef) this.third;
                        // An article tab matches only if both the article id and the source id are
                        // equal; equal ids with different sources give no match.
                        if (isArticle) {
                            ChildContext tabContext = tab.context;
                            if (tabContext instanceof LorvaTo) {
                                long id = ((LorvaTo) tabContext).articleDetail.getArticle().getId();
                                LorvaTo lorvaTo = (LorvaTo) wanted;
                                if (id == lorvaTo.articleDetail.getArticle().getId() && ((LorvaTo) tab.context).articleDetail.getArticle().getSourceId()
                                        == lorvaTo.articleDetail.getArticle().getSourceId()) {
                                    // There is no break, so the scan goes on and, when several
                                    // tabs match, the last matching index is kept.
                                    result.element = index;
                                }
                            }
                        } else if (wanted instanceof ChannelContext) {
                            ChildContext tabContext = tab.context;
                            if (tabContext instanceof ChannelContext) {
                                long id = ((ChannelContext) tabContext).channel.getId();
                                ChannelContext channelContext = (ChannelContext) wanted;
                                // Channels match on id and category; areEqual treats two null
                                // categories as equal.
                                if (id == channelContext.channel.getId() && Intrinsics.areEqual(((ChannelContext) tab.context).channel.getCategory(), channelContext.channel.getCategory())) {
                                    result.element = index;
                                }
                            }
                        }
                        index = nextIndex;
                    }
                }
                // The continuation resumes whether or not a tab matched; with no match the Ref
                // keeps the value it had before.
                Unit unit = Unit.INSTANCE;
                ((kotlin.coroutines.Continuation) this.first).resumeWith(unit);
                return;
            }
            default: {
                // Like kind 2, but only channel contexts are compared and the Tab itself is
                // stored, not its index.
                View findViewById = activity.findViewById(R.id.bottom_navigation);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                List bottomNavTabs = MediaHelpers.getBottomNavTabs((BottomNavigationView) findViewById);
                if (!bottomNavTabs.isEmpty()) {
                    for (Tab tab : (List<Tab>) bottomNavTabs) {
                        ChannelContext wanted = (ChannelContext) this.second;
                        Ref.ObjectRef result = (Ref.ObjectRef) this.third;
                        // A null wanted channel skips every tab, so the Ref is left unchanged.
                        if (wanted != null) {
                            ChildContext tabContext = tab.context;
                            if (tabContext instanceof ChannelContext && ((ChannelContext) tabContext).channel.getId() == wanted.channel.getId()
                                    && Intrinsics.areEqual(((ChannelContext) tab.context).channel.getCategory(), wanted.channel.getCategory())) {
                                // The loop does not stop here, so the last matching tab wins.
                                result.element = tab;
                            }
                        }
                    }
                }
                Unit unit = Unit.INSTANCE;
                ((kotlin.coroutines.Continuation) this.first).resumeWith(unit);
                return;
            }
        }
    }
}
