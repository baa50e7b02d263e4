/*
 * A one-argument callback whose body is chosen by kind each time it is invoked; owner and target
 * are the two values captured at construction, and each branch casts them and the argument to the
 * types that its kind expects. Most branches act on those captured objects and return Unit, while
 * kinds 8, 10, 16, 17 and 24 return a computed value that their caller uses. Kinds 13 and 26 keep
 * state between calls in the fragment's lastQuery, and kind 7 in the FloatRef held as target. A
 * kind with no case of its own runs the default branch.
 */
package app.magazine2;



import B.j;
import B.o_2;

import E.B_2;
import E.D_2;
import E.x0_2;

import E0.p_2;

import K.W_2;

import L0.j0_2;

import O.U_2;
import O.X_2;
import O.l0_2;
import O.p0_2;
import O.q_2;
import O.r_2;

import P.N0_2;
import P.e1_2;


import T0.F_2;

import V.Q;

import androidx.compose.runtime.State;

import android.content.ClipDescription;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import app.account.User;

import app.articles.ArticlesBarSection;
import app.articlesbar.ArticlesBarStyle;

import app.birthdays.BirthdaysWidget;

import app.articles.ArticlesBricksSection;
import app.bricks.ArticlesBricksStyle;

import app.carousel.ArticlesCarouselInsert;
import cards.CarouselCard;
import app.carousel.CarouselStyle;

import app.cells.CommentCell;

import app.channelfilter.ArticleAuthors;

import app.composeutil.FocusRequesterLambda;

import app.conversation.CompletionLambda;
import app.conversation.ConversationViewModel;
import app.conversation.LatestMessageSyncCoroutine;

import app.databinding.ConversationBinding;
import app.databinding.GroupParticipantsBinding;
import app.databinding.MagazineBinding;
import app.databinding.MessengerBinding;
import binding.NewPersonalConversationBinding;
import app.databinding.PeopleFinderBinding;

import app.decoration.GridItemStyle;

import app.masterdetail.MasterDetailViewModel;

import app.messages.ChatMessage;

import app.messaging.participants.ListItemLambda;
import app.messaging.participants.ProfileItemContent;

import app.permissions.SourcePolicy;

import app.profilelist.ProfileCellsCoroutine;
import app.profilelist.ProfileListSection;

import app.profiles.ProfileListViewModel;

import app.search2.LorvaTo;
import app.search2.ArticleDetailContext;
import app.account.User;
import app.cells.CommentCell;
import app.permissions.SourcePolicy;
import app.search2.BirthdaysContext;
import app.search2.ContentContext;
import app.search2.ProfileContext;

import app.shared.util.AppUtilsKt;

import app.style.ProfileStyle;

import app.sync.ChannelWorker;

import com.renmetix.androidcore.android.NavDestinationVariables;
import com.renmetix.androidcore.content.masterdetail.MasterDetailFragment;
import com.renmetix.androidcore.content.messenger.MessengerFragment;
import com.renmetix.androidcore.content.messenger.conversations.ConversationFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.create.GroupConversationParticipantsFragment;
import com.renmetix.androidcore.content.messenger.conversations.group.create.NewGroupConversationPropertiesFragment;
import com.renmetix.androidcore.content.messenger.conversations.personal.NewPersonalConversationFragment;
import com.renmetix.androidcore.content.peoplefinder.PeopleFinderFragment;
import com.renmetix.androidcore.engine.database.entity.Conversation;
import com.renmetix.androidcore.engine.database.entity.Profile;
import com.renmetix.androidcore.engine.database.entity.Source;
import com.renmetix.androidcore.grid.PagedGridView;
import com.renmetix.tzorg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.network.g0_2;
import kotlinx.coroutines.Dispatchers;

/**
 * Branches of library lambdas that the recovered UiEventLambda carried beside the app's own,
 * moved here unchanged: Compose's text-field selection and its context menu (1 to 4), a drawing
 * and an anchor through mangled value-class members (5, 6), scroll animation (7), a handler
 * callback (12), a disposable effect (17), semantics (18 and its constructor), the accessibility
 * state listener (23), a channel producer's completion handler that drains the channel (20, which
 * ChannelSourceDaoLibraryParts builds) and two registries' completion handlers (28 and up). They
 * reach library internals under shrunk names (O, K, L0, u0, z, C, Sc, D4, G, R0, W, Y, G3, Tc, V1)
 * that the real libraries keep private; no project file builds these kinds. App kinds that no
 * project file builds and whose bodies name classes no file holds stand here too, unchanged: the
 * participant and people-finder query scrolls (13, 26), the group properties' profile list (14),
 * the carousel card's article cells (16), an action scope's call (19), the profile list's rows and cells (8, 24)
 * and the birthdays widget's open (27); so does the comment author check (10), whose only builder
 * is SwitchedFunction0 kind 13, which nothing builds. This file does not compile and stays out of the build
 * (README).
 */
public final class UiEventLambdaLibraryParts extends Lambda implements Function1 {
    /**
     * Fixed per instance and chosen by the caller; any value without a case of its own falls to
     * the default branch, whose casts then apply to owner and target.
     */
    public final int kind;
    /**
     * First captured value, whose type depends on kind: a selection manager for 4, a fragment for
     * 13 and 26, a list for 14, a CommentCell for 10.
     */
    public final Object owner;
    /**
     * Second captured value, read by most branches: the FloatRef for 7, the binding that is
     * scrolled for 13 and 26, the context for 10 and 27.
     */
    public final Object target;

    /**
     * The arguments come in the order owner, kind, target, which is not the order of the fields;
     * super(1) gives the Lambda an arity of one.
     */
    public UiEventLambdaLibraryParts(Object owner, int kind, Object target) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // Each branch casts the argument to its own type, so a caller must pass the value that its
        // kind expects or a ClassCastException follows.
        switch (this.kind) {
            case 1: {
                p_2 change = (p_2) value;
                long position = change.c;
                r_2 handle = (r_2) this.target;
                if (((O.k) this.owner).g(position, handle)) {
                    change.a();
                }
                return Unit.INSTANCE;
            }
            // The owner gets the selection before the target callback does, so the callback
            // already sees the owner updated.
            case 2: {
                q_2 selection = (q_2) value;
                ((U_2) this.owner).m(selection);
                ((Function1) this.target).invoke(selection);
                return Unit.INSTANCE;
            }
            // Builds two menu entries with ids 2 and 4: the first is enabled when the manager's
            // h() is true and the second when f() is false, and each handler gets the same state
            // and manager with its own index, 0 or 1.
            case 3: {
                j menu = (j) value;
                U_2 manager = (U_2) this.target;
                boolean hasSelection = manager.h();
                o_2 state;
                j.b(menu, new K.n_2(2), hasSelection, new X_2(state = (o_2) this.owner, manager, 0));
                Unit[] results = new Unit[2];
                Unit unit = Unit.INSTANCE;
                results[0] = unit;
                results[1] = unit;
                boolean enabled = !manager.f();
                j.b(menu, new K.n_2(4), enabled, new X_2(state, manager, 1));
                kotlin.collections.CollectionsKt.listOf(results);
                return unit;
            }
            // Builds four entries with ids 1 to 4. Id 1 needs a non-collapsed selection in an
            // editable field, id 2 only a non-collapsed selection, id 3 the paste check below, and
            // id 4 the select-all test.
            case 4: {
                j menu = (j) value;
                l0_2 manager = (l0_2) this.owner;
                boolean collapsed = F_2.b(manager.j().b);
                MutableState editable = manager.j;
                boolean canCut = !collapsed && (Boolean) editable.getValue();
                o_2 state;
                j.b(menu, new K.n_2(1), canCut, new p0_2(state = (o_2) this.target, manager, 0));
                j.b(menu, new K.n_2(2), !collapsed, new p0_2(state, manager, 1));
                boolean canPaste;
                // Paste stays false when the field is not editable, when there is no clipboard, or
                // when the clipboard has no primary clip description, so none of these cases
                // reaches a null dereference.
                if ((Boolean) editable.getValue()) {
                    j0_2 clipboard = manager.f;
                    if (clipboard != null) {
                        ClipDescription primaryClipDescription = ((L0.g_2) clipboard).a.getPrimaryClipDescription();
                        canPaste = primaryClipDescription != null ? primaryClipDescription.hasMimeType("text/*") : false;
                    } else {
                        canPaste = false;
                    }
                } else {
                    canPaste = false;
                }
                j.b(menu, new K.n_2(3), canPaste, new p0_2(state, manager, 2));
                // Select all is offered unless the whole text is already selected
                boolean canSelectAll = F_2.c(manager.j().b) != manager.j().a_3.i.length();
                j.b(menu, new K.n_2(4), canSelectAll, new p0_2(state, manager, 3));
                return Unit.INSTANCE;
            }
            // Draws the first stroke every time; the second is drawn only when the target size is
            // above zero, so a size of 0 or less leaves only the first. Both draws read the
            // owner's colour state at draw time.
            case 5: {
                u0.d_2 scope = (u0.d_2) value;
                float strokeWidth = scope.x(e1_2.f);
                State color = (State) this.owner;
                long colorValue = s0.t_2.unbox(color.getValue());
                float offset = scope.x(e1_2.d);
                float halfStroke = strokeWidth / 2;
                u0.d_2.l(scope, colorValue, offset - halfStroke, 0L, new u0.g_2(strokeWidth, 0.0F, 0, 0, 30), 108);
                State size = (State) this.target;
                if (Float.compare(g1.Dps.unbox(size.getValue()), 0) > 0) {
                    u0.d_2.l(scope, s0.t_2.unbox(color.getValue()), scope.x(g1.Dps.unbox(size.getValue())) - halfStroke, 0L, u0.f_2.b,
                            108);
                }
                return Unit.INSTANCE;
            }
            // Each call replaces the owner's state value with a new anchor built from the target
            // and the latest layout, so readers of that state always get the most recent layout.
            case 6: {
                x0_2 layout = (x0_2) value;
                B_2 anchor = new B_2((D_2) this.target, layout);
                ((N0_2) this.owner).a.setValue(anchor);
                return Unit.INSTANCE;
            }
            // The FloatRef in target holds the value seen on the previous frame, and the owner
            // receives only the change. For example, a previous value of 10 and a current one of
            // 14.5 pass 4.5 and then store 14.5. A FloatRef that starts at 0 makes the first call
            // pass the whole value.
            case 7: {
                z.b_2 animation = (z.b_2) value;
                float floatValue = ((Number) animation.d()).floatValue();
                FloatRef previous = (FloatRef) this.target;
                float delta = floatValue - previous.element;
                ((C.n_2) this.owner).a(delta);
                previous.element = ((Number) animation.d()).floatValue();
                return Unit.INSTANCE;
            }
            // The cause is not read: on any completion, whether normal or failed, the target is
            // taken out of the owner's k with removeCallbacks.
            case 12: {
                Throwable cause = (Throwable) value;
                ((Sc.d_2) this.owner).k.removeCallbacks((D4.h_2) this.target);
                return Unit.INSTANCE;
            }
            // The returned object is what DisposableEffect keeps as this effect's dispose result;
            // it wraps a listener built from the owner view and the target callback.
            case 17: {
                androidx.compose.runtime.DisposableEffectScope effectScope = (androidx.compose.runtime.DisposableEffectScope) value;
                Q listener = new Q((View) this.owner, (Function0) this.target);
                return new G.r_2(listener, 6);
            }
            // Sets the owner string through R0.t_2.d and adds an action that runs
            // FocusRequesterLambda kind 1 on the target requester. This kind is normally built by
            // the three-argument constructor below.
            case 18: {
                R0.j semantics = (R0.j) value;
                R0.t_2.d(semantics, (String) this.owner);
                FocusRequesterLambda action = new FocusRequesterLambda((q0.n_2) this.target, 1);
                semantics.q(R0.i_2.b, new R0.a_2(null, action));
                return Unit.INSTANCE;
            }
            // Registers only on ON_RESUME, and every other event is ignored here. Each state is
            // set from the manager's current value before its listener is added, so it is correct
            // before the first callback arrives. The touch listener is optional, and the services
            // listener is used only from API 33.
            case 23: {
                if ((Lifecycle.Event) value == Lifecycle.Event.ON_RESUME) {
                    W.j listener = (W.j) this.owner;
                    AccessibilityManager manager = (AccessibilityManager) this.target;
                    Boolean enabled = manager.isEnabled();
                    listener.i.setValue(enabled);
                    manager.addAccessibilityStateChangeListener(listener);
                    W.i_2 touchListener = listener.j_2;
                    if (touchListener != null) {
                        Boolean touchEnabled = manager.isTouchExplorationEnabled();
                        touchListener.a.setValue(touchEnabled);
                        manager.addTouchExplorationStateChangeListener(touchListener);
                    }
                    if (Build.VERSION.SDK_INT >= 33) {
                        W.h_2 servicesListener = listener.k;
                        if (servicesListener != null) {
                            boolean servicesEnabled = W.j.b(manager);
                            servicesListener.a.setValue(servicesEnabled);
                            W.g_2.a(manager, I1.d_2.i(servicesListener));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // The owner's completion runs first, and only then is the channel handed the cause.
            case 20: {
                Throwable cause = (Throwable) value;
                ((CompletionLambda) this.owner).invoke(cause);
                ChannelWorker worker = (ChannelWorker) this.target;
                ((Tc.d_2) worker.channel).h(cause, false);
                Unit unit;
                Unit delivered;
                // Drain the remaining elements and report each one as undelivered
                do {
                    Object element = ((Tc.d_2) worker.channel).i();
                    if (element instanceof Tc.j) {
                        element = null;
                    }
                    unit = Unit.INSTANCE;
                    if (element == null) {
                        delivered = null;
                    } else {
                        V1.p_2.i.l(element, cause);
                        delivered = unit;
                    }
                } while (delivered != null);
                return unit;
            }
            // Removes the entry under the registry's own lock.
            case 28: {
                Throwable cause = (Throwable) value;
                Y.g_2 registry = (Y.g_2) this.owner;
                Object lock = registry.j;
                Y.f_2 entry = (Y.f_2) this.target;
                synchronized (lock) {
                    registry.l.remove(entry);
                    // The counter is reset inside the same lock as the emptiness check, so no
                    // other thread can add an entry between the check and the reset.
                    if (registry.l.isEmpty()) {
                        registry.n.set(0);
                    }
                }
                return Unit.INSTANCE;
            }
            // A null query is ignored and leaves lastQuery as it was. For example, with lastQuery
            // null, "a" is only stored; "ab" then scrolls to 0 and is stored; a second "ab" does
            // not scroll.
            case 13: {
                String query = (String) value;
                if (query != null) {
                    GroupConversationParticipantsFragment fragment = (GroupConversationParticipantsFragment) this.owner;
                    String lastQuery = fragment.lastQuery;
                    // The first non-null query is only recorded. scrollToPosition(0) runs only when a later
                    // query differs from the stored one.
                    if (lastQuery != null && !Intrinsics.areEqual(lastQuery, query)) {
                        ((GroupParticipantsBinding) this.target).participantsList.scrollToPosition(0);
                    }
                    fragment.lastQuery = query;
                }
                return Unit.INSTANCE;
            }
            // Gives the LazyColumn the list's size, a key lambda and a content-type lambda, both
            // over the same list, and per-row content that renders each profile for the target
            // fragment.
            case 14: {
                F.g_2 scope = (F.g_2) value;
                Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                List items = (List) this.owner;
                int size = items.size();
                ListItemLambda keys = new ListItemLambda(0, items);
                ListItemLambda contentTypes = new ListItemLambda(1, items);
                ProfileItemContent content = new ProfileItemContent(items, (NewGroupConversationPropertiesFragment) this.target, items);
                scope.d(size, keys, contentTypes, new androidx.compose.runtime.internal.ComposableLambdaImpl(-1091073711, true, content));
                return Unit.INSTANCE;
            }
            // Maps each article, in order, to a renderer that uses the card's context and style
            // and the target map; collectionSizeOrDefault sizes the result list to the input's
            // size.
            case 16: {
                Iterable articles = (List) value;
                Intrinsics.checkNotNullParameter(articles, "articles");
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(articles, 10));
                for (ArticleAuthors article : (Iterable<ArticleAuthors>) articles) {
                    kotlin.text.Regex pattern = LorvaTo.MEDIA_PLACEHOLDER_PATTERN;
                    CarouselCard card = (CarouselCard) this.owner;
                    list.add(AppUtilsKt.mapJsonToArticleDetail(article, card.context).createRenderer(card.style, (Map) this.target, null));
                }
                return list;
            }
            // The argument is not read; the owner function is called with the target string.
            case 19: {
                W_2 actionScope = (W_2) value;
                ((Function1) this.owner).invoke((String) this.target);
                return Unit.INSTANCE;
            }
            // Wraps each profile in a ProfileContext whose parent is the owner. It then copies it
            // with the view model's profile style, read once per profile, and a click handler
            // bound to the view model's onProfileItemClick.
            case 8: {
                Iterable profiles = (List) value;
                Intrinsics.checkNotNullParameter(profiles, "it");
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(profiles, 10));
                for (Profile profile : (Iterable<Profile>) profiles) {
                    ProfileContext context = new ProfileContext(profile, (ContentContext) this.owner);
                    ProfileListViewModel viewModel = (ProfileListViewModel) this.target;
                    list.add(ProfileContext.copyWith(context, (ProfileStyle) viewModel.profileStyle.getValue(), null,
                            new L0.n_2(2, viewModel, ProfileListViewModel.class, "onProfileItemClick",
                            "onProfileItemClick(Landroid/view/View;Lcom/renmetix/androidcore/engine/context/Context;)V",
                            0, 3), 6));
                }
                return list;
            }
            // Hands the list, the section and the grid style to ProfileCellsCoroutine on the IO
            // dispatcher and returns the value that g0_2.k builds from them.
            case 24: {
                List list = (List) value;
                Intrinsics.checkNotNullParameter(list, "it");
                return g0_2.k(Dispatchers.getIO(), new ProfileCellsCoroutine(list, (ProfileListSection) this.owner, (GridItemStyle) this.target, null), 2);
            }
            // Follows the same rule as kind 13, but scrolls the people-finder grid instead of the
            // participants list.
            case 26: {
                String query = (String) value;
                if (query != null) {
                    PeopleFinderFragment fragment = (PeopleFinderFragment) this.owner;
                    String lastQuery = fragment.lastQuery;
                    if (lastQuery != null && !Intrinsics.areEqual(lastQuery, query)) {
                        ((PeopleFinderBinding) this.target).peopleFinderLayout.profilesGrid.scrollToPosition(0);
                    }
                    fragment.lastQuery = query;
                }
                return Unit.INSTANCE;
            }
            // Dismisses the dialog before navigating, and uses the clicked view to find the nav
            // controller; the destination gets the context's path under the key
            // navDestinationVariables.
            case 27: {
                View view = (View) value;
                Intrinsics.checkNotNullParameter(view, "view");
                ((BirthdaysWidget) this.owner).dialog.dismiss();
                ContentContext context = (BirthdaysContext) this.target;
                Bundle bundle = new Bundle();
                bundle.putParcelable("navDestinationVariables", new NavDestinationVariables(context.getPath(), null));
                androidx.navigation.Navigation.findNavController(view).navigate(R.id.to_birthdaysFragment, bundle);
                return Unit.INSTANCE;
            }
            // Returns true only for the comment's author on a source that is not read-only in an
            // unrestricted context. areEqual also matches two nulls, so a comment with no author
            // id, seen with no user, still goes on to the source check.
            case 10: {
                Map map = (Map) value;
                boolean result = true;
                CommentCell cell = (CommentCell) this.owner;
                String authorId = cell.getComment().getAuthorId();
                ArticleDetailContext context = (ArticleDetailContext) this.target;
                User user = context.getUser();
                // Only the author may act on the comment, and only where the source allows it
                if (Intrinsics.areEqual(authorId, user != null ? user.getUid() : null)) {
                    SourcePolicy policy = (SourcePolicy) cell.sourcePolicy.getValue();
                    Source source = context.article.getSource();
                    if (SourcePolicy.isReadOnly(source) || context.isRestricted()) {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            // Runs for every kind without a case of its own, not only 28 and above. It treats the
            // argument as a completion cause and removes the target from the registry's list under
            // its lock.
            default: {
                Throwable cause = (Throwable) value;
                G3.d_2 registry = (G3.d_2) this.owner;
                Object lock = registry.b;
                Rc.l_2 continuation = (Rc.l_2) this.target;
                synchronized (lock) {
                    ((ArrayList) registry.c).remove(continuation);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always builds kind 18: the text becomes the owner and the requester the target. The tag is
     * not stored.
     */
    public UiEventLambdaLibraryParts(String text, String tag, q0.n_2 requester) {
        super(1);
        this.kind = 18;
        this.owner = text;
        this.target = requester;
    }
}
