/*
 * Picks one of several handlers by the kind fixed at construction and runs it on the bound
 * receiver with the single argument: a hardware key becomes committed text or an editing command,
 * a callback is registered, focus moves out of a Compose view, a pull-to-refresh drag is applied,
 * or an app action runs on a wizard, a conversation, a tag editor or a notification centre. The
 * receiver's cast and the argument's cast both depend on the kind, so a kind built with the wrong
 * receiver fails with ClassCastException on the first call. Key handling and focus return a
 * Boolean, the drag returns the Float distance it consumed, and the other kinds return Unit.
 */
package app.channel;

import A.J0_2;
import Bb.u_2;
import K.A0_2;
import K.o0_2;
import K.z0_2;
import O.i0_2;
import O.q0_2;
import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import androidx.compose.runtime.MutableFloatState;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.view.View;
import android.content.Context;
import android.view.Menu;
import android.widget.PopupMenu;
import app.conversation.ConversationViewModel;
import app.notificationcenter.ItemClickListener;
import app.notificationcenter.NotificationCenterViewModel;
import app.notificationcenter.NotificationFeed;
import app.search2.ChildContext;
import i18n.StringKey;
import java.util.Collection;
import app.table.settings.TagItem;
import app.tags.TagOption;
import app.wizard.WizardController;
import app.wizard.WizardNextAction;
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

/**
 * Branches of library function references that the recovered ActionDispatcher carried beside the
 * app's own, moved here unchanged: Compose's hardware-key text input (8), the Compose view's
 * callback registration (11) and focus search (12), and the pull-to-refresh drag (18); and app
 * kinds that no call builds, over members that no file holds: the wizard's next and click (9, 10,
 * a WizardNextAction block and WizardController.handleClick), the conversation's media opening (15,
 * 16, ConversationViewModel.openMediaItem) and a tag editor's selection (24, TagItem's suggested,
 * custom and selected tags, app.tags.TagOption) and the notification centre's overflow menu (20, whose
 * click listener, app.notificationcenter.ItemClickListener, no file holds). They reach
 * library internals under shrunk names (C0, K, O, A, L0, a0, q0, r0, s0, T, f3) that the real
 * libraries keep private; no project file builds these kinds. This file does not compile and
 * stays out of the build (README).
 */
public final class ActionDispatcherLibraryParts extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Set once by the constructor; any value without a case below makes invoke throw
     * IllegalArgumentException.
     */
    public final int kind;

    /**
     * The first six arguments go to FunctionReferenceImpl, which keeps receiver as the bound
     * object each branch casts; only kind chooses the branch.
     */
    public ActionDispatcherLibraryParts(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the wizard branch (9) uses GlobalScope; every branch that produces nothing returns
        // this shared Unit.
        GlobalScope globalScope = GlobalScope.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 8:
                {
                    KeyEvent keyEvent = ((C0.b_2) obj).a;
                    o0_2 keyInput = (o0_2) receiver;
                    androidx.compose.ui.text.input.CommitTextCommand commitCommand;
                    // Only key-down events (action 0) whose character is not an ISO control
                    // character can become committed text; key-ups and control keys leave
                    // commitCommand null and go on to the command lookup below.
                    if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        K.L_2 deadKeyState = keyInput.i;
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint;
                        // a set high bit marks a dead key that combines with the next character
                        if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                            // The accent is stored without its mark bit and nothing is committed
                            // for this key, so the dead key alone produces no text until the next
                            // key arrives.
                            deadKeyState.a = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                            codePoint = null;
                        } else {
                            Integer pendingDeadKey = deadKeyState.a;
                            if (pendingDeadKey != null) {
                                // The pending accent is used up by the next key whether or not the
                                // two combine.
                                deadKeyState.a = null;
                                // getDeadChar gives 0 when the accent does not combine with this
                                // character; then only the plain character is committed and the
                                // accent is dropped.
                                int deadChar = KeyCharacterMap.getDeadChar(pendingDeadKey, unicodeChar);
                                codePoint = deadChar;
                                if (deadChar == 0) {
                                    codePoint = null;
                                }
                                if (codePoint == null) {
                                    codePoint = unicodeChar;
                                }
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int cp = codePoint;
                            // appendCodePoint writes a surrogate pair for characters outside the
                            // Basic Multilingual Plane, so the committed string can be two chars
                            // long.
                            String str = new StringBuilder().appendCodePoint(cp).toString();
                            commitCommand = new androidx.compose.ui.text.input.CommitTextCommand(str, 1);
                        } else {
                            commitCommand = null;
                        }
                    } else {
                        commitCommand = null;
                    }
                    q0_2 pending = keyInput.f;
                    boolean editable = keyInput.d;
                    boolean handled = false;
                    // A commit is applied only to an editable field; on a read-only field handled
                    // stays false, so the key is reported as not consumed.
                    if (commitCommand != null) {
                        if (editable) {
                            keyInput.a(Collections.singletonList(commitCommand));
                            pending.a = null;
                            handled = true;
                        }
                    } else if (T4.q_2.h(C0.c_2.t(keyEvent), 2)) {
                        // Without text to commit, the key is mapped to a numbered command; 0 means
                        // no command and leaves handled false.
                        int command = keyInput.j.a(keyEvent);
                        if (command != 0) {
                            boolean editsText;
                            // Commands 1 to 17 and 26 to 43 are treated as not editing the text
                            // and run even on a read-only field, while 18 to 25 and 44 to 48 edit
                            // it and need editable; any other number reaches throw null, which
                            // raises a NullPointerException.
                            switch (command) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 26:
                                case 27:
                                case 28:
                                case 29:
                                case 30:
                                case 31:
                                case 32:
                                case 33:
                                case 34:
                                case 35:
                                case 36:
                                case 37:
                                case 38:
                                case 39:
                                case 40:
                                case 41:
                                case 42:
                                case 43:
                                    editsText = false;
                                    break;
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                case 24:
                                case 25:
                                case 44:
                                case 45:
                                case 46:
                                case 47:
                                case 48:
                                    editsText = true;
                                    break;
                                default:
                                    throw null;
                            }
                            if (!editsText || editable) {
                                u_2 change = new u_2();
                                // The flag starts true and the command object can clear it; its
                                // value after the command runs becomes the branch's result.
                                change.i = true;
                                J0_2 j0_2 = new J0_2(command, keyInput, change);
                                z0_2 layout = keyInput.a.d();
                                TextFieldValue state = keyInput.c;
                                androidx.compose.ui.text.input.OffsetMapping range = keyInput.g;
                                // The command runs on a working copy built from the current value,
                                // the offset mapping, the layout and the pending state.
                                i0_2 i0_2 = new i0_2(state, range, layout, pending);
                                T0.f_2 selection = i0_2.g;
                                j0_2.m(i0_2);
                                // A new value is passed on only when the working copy's text range
                                // or the selection differs from the current value's, so a command
                                // that changes nothing produces no update.
                                if (!F_2.a(i0_2.f, state.b) || !kotlin.jvm.internal.Intrinsics.areEqual(selection, state.a_3)) {
                                    TextFieldValue newState = Z0.y_2.a(state, selection, i0_2.f, 4);
                                    keyInput.k.m(newState);
                                }
                                A0_2 a0_2 = keyInput.h;
                                if (a0_2 != null) {
                                    a0_2.e = true;
                                }
                                handled = change.i;
                            }
                        }
                    }
                    return handled;
                }
            case 11:
                {
                    Function0 callback = (Function0) obj;
                    a0.d_2 callbacks = ((L0.u_2) receiver).x0;
                    if (!callbacks.i(callback)) {
                        callbacks.b(callback);
                    }
                    return unit;
                }
            case 12:
                {
                    int direction = ((q0.b_2) obj).a;
                    L0.u_2 composeView = (L0.u_2) receiver;
                    boolean moved = false;
                    // Directions 7 and 8 are never searched and return false; any other direction
                    // with no mapping to a View focus direction throws IllegalStateException.
                    if (!q0.b_2.a(direction, 7) && !q0.b_2.a(direction, 8)) {
                        Number number = q0.d_2.J(direction);
                        if (number == null) {
                            throw new IllegalStateException("Invalid focus direction");
                        }
                        int intValue = number.intValue();
                        r0.d_2 focusedBounds = composeView.u();
                        Rect rect;
                        if (focusedBounds != null) {
                            rect = androidx.compose.ui.graphics.RectHelper_androidKt.toAndroidRect(focusedBounds);
                        } else {
                            rect = null;
                        }
                        FocusFinder finder = FocusFinder.getInstance();
                        View next;
                        // Without bounds for the focused element, the search starts from the view
                        // that currently holds focus; with them, it starts from those bounds
                        // converted to an Android Rect.
                        if (rect == null) {
                            next = finder.findNextFocus(composeView, composeView.findFocus(), intValue);
                        } else {
                            next = finder.findNextFocusFromRect(composeView, rect, intValue);
                        }
                        // moved stays false when FocusFinder finds no view in that direction.
                        if (next != null) {
                            moved = q0.d_2.E(next, intValue, rect);
                        }
                    }
                    return moved;
                }
            case 18:
                {
                    // While b() reports true the drag is ignored and 0 is returned, so the caller
                    // keeps the whole delta.
                    float delta = ((Number) obj).floatValue();
                    T.m_2 pullState = (T.m_2) receiver;
                    float consumed = 0.0F;
                    if (!pullState.b()) {
                        MutableFloatState distance = pullState.f;
                        // The accumulated distance never drops below zero, so less than delta may
                        // be consumed: at distance 10, a delta of -25 stops at 0 and consumes only
                        // -10.
                        float newDistance = kotlin.ranges.RangesKt.coerceAtLeast(distance.e() + delta, 0.0F);
                        float dragConsumed = newDistance - distance.e();
                        distance.h(newDistance);
                        float adjusted = pullState.a();
                        MutableFloatState threshold = pullState.g;
                        float position;
                        if (adjusted <= threshold.e()) {
                            position = pullState.a();
                        } else {
                            // dampen the overshoot beyond the threshold, capped at twice the threshold
                            float overshoot = 0.0F;
                            // Example with threshold 100 and an adjusted distance of 250: excess
                            // is 1.5, damped is 1.5 - 2.25/4 = 0.9375, and the indicator sits at
                            // 100 * 0.9375 + 100 = 193.75.
                            float excess = Math.abs(pullState.a() / threshold.e()) - 1.0F;
                            if (!(excess < 0.0F)) {
                                overshoot = excess;
                            }
                            // With the overshoot capped at 2, damped is at most 2 - 4/4 = 1, so
                            // the position tops out at exactly twice the threshold however far the
                            // drag goes.
                            if (overshoot > 2.0F) {
                                overshoot = 2.0F;
                            }
                            float damped = overshoot - (float) Math.pow(overshoot, 2) / 4;
                            position = threshold.e() * damped + threshold.e();
                        }
                        pullState.e.h(position);
                        // The result is the change applied to the raw distance, not the damped
                        // indicator position.
                        consumed = dragConsumed;
                    }
                    return consumed;
                }
            case 9:
                {
                    View view = (View) obj;
                    WizardController wizardController = (WizardController) receiver;
                    // The next step runs as a coroutine on the main dispatcher in GlobalScope, so
                    // it is not cancelled with the screen, and invoke returns before the step
                    // finishes.
                    BuildersKt.launch(globalScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new WizardNextAction(wizardController, view, null));
                    return unit;
                }
            case 10:
                {
                    View view = (View) obj;
                    ((WizardController) receiver).handleClick(view);
                    return unit;
                }
            // Kinds 15 and 16 do the same thing: open the tapped media item in the conversation.
            case 15:
                {
                    MediaItem mediaItem = (MediaItem) obj;
                    ((ConversationViewModel) receiver).openMediaItem(mediaItem);
                    return unit;
                }
            case 16:
                {
                    MediaItem mediaItem = (MediaItem) obj;
                    ((ConversationViewModel) receiver).openMediaItem(mediaItem);
                    return unit;
                }
            case 24:
                {
                    // The selection is rebuilt from scratch on each call: the suggested tags
                    // marked selected, then every custom tag whether marked or not, reduced to
                    // distinct ids.
                    TagItem tagItem = (TagItem) receiver;
                    Iterable suggested = (List) tagItem.suggestedTags.d();
                    List empty = kotlin.collections.CollectionsKt.emptyList();
                    List selected;
                    // A suggested list that has no value yet counts as empty rather than failing.
                    if (suggested != null) {
                        ArrayList filtered = new ArrayList<>();
                        selected = filtered;
                        for (Object option : suggested) {
                            // Comparing with Boolean.TRUE treats a null selected value as not
                            // selected.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((TagOption) option).selected.d(), Boolean.TRUE)) {
                                filtered.add(option);
                            }
                        }
                    } else {
                        selected = empty;
                    }
                    List custom = (List) tagItem.customTags.d();
                    // A custom list with no value is likewise treated as empty; the suggested tags
                    // come first, so their ids lead the result.
                    ArrayList combined = (ArrayList) kotlin.collections.CollectionsKt.plus(selected, custom != null ? custom : empty);
                    int collectionSizeOrDefault = kotlin.collections.CollectionsKt.collectionSizeOrDefault(combined, 10);
                    ArrayList ids = new ArrayList<>(collectionSizeOrDefault);
                    for (TagOption option : (ArrayList<TagOption>) combined) {
                        ids.add(option.id);
                    }
                    // distinct keeps the first occurrence in order: suggested a (selected) and b
                    // (not), with custom a and c, give [a, c].
                    List distinctIds = kotlin.collections.CollectionsKt.distinct(ids);
                    tagItem.selectedTagIds.m(distinctIds);
                    return unit;
                }
            case 20:
                {
                    View view = (View) obj;
                    NotificationCenterViewModel notificationCenterViewModel = (NotificationCenterViewModel) receiver;
                    Context context = view.getContext();
                    PopupMenu menu = new PopupMenu(context, view);
                    Menu items = menu.getMenu();
                    ChildContext appContext = notificationCenterViewModel.context;
                    // Settings is added at order 0 and clear-all at order 1; getItem(1) below
                    // relies on this order to reach the clear-all entry.
                    items.add(0, 0, 0, appContext.getSettingsManager().translate(StringKey.NOTIFICATION_PROMPT_SETTINGS));
                    menu.getMenu().add(0, 0, 1, appContext.getSettingsManager().translate(StringKey.NOTIFICATION_PROMPT_CLEAR_ALL));
                    // The feed's value is read without a null check, so the feed must already hold
                    // one; a list of items that is null or empty disables clear-all.
                    Collection notifications = (Collection) ((NotificationFeed) notificationCenterViewModel.feed.getValue()).items.d();
                    if (notifications == null || notifications.isEmpty()) {
                        menu.getMenu().getItem(1).setEnabled(false);
                    }
                    // The listener receives the anchor view and the view model, and handles
                    // whichever entry is tapped.
                    menu.setOnMenuItemClickListener(new ItemClickListener(0, view, notificationCenterViewModel));
                    menu.show();
                    return unit;
                }
            // Reached by kinds 0 to 7 and by any other number without a case above.
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
