package com.google.android.material.datepicker;

import android.view.View;

import app.forms.QuizInsert;
import app.gallery.ContentItem;
import app.media4.BaseAnalyticsViewModel;
import app.navbar.ActiveProfileSelectorKt;
import app.navbar.ConversationBar;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The click listener that the data bindings share: one class for many bindings, each building it
 * with its own kind and pointing {@link #item} at the item that it binds. A click hands on to that
 * item's handler for the kind; a kind that no built binding makes throws, naming the kind.
 */
public final class BindingClickListener implements View.OnClickListener {
    /** Which binding built the listener. */
    public final int kind;
    /** The bound item that handles the click. */
    public Object item;

    public BindingClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                // A tap on a conversation's top bar (AvatarBinding) opens the other member's profile.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (Function2) (scope, continuation) ->
                        ActiveProfileSelectorKt.ActiveProfileSelector((ConversationBar) item, view, (Continuation) continuation));
                return;
            case 5:
                // The dismiss button of the conversation's blocked content (PickerItemBinding),
                // shown while the user is in a vehicle, hides it.
                ((BaseAnalyticsViewModel) item).getPageStateValue().setValue(Boolean.FALSE);
                return;
            case 8:
            case 10:
            case 13:
            case 14:
            case 16:
            case 20:
            case 22:
            case 23:
            case 24:
            case 27:
                // A tap on an article list row (DayItemBinding2), a profile row (ProfileRowBinding's
                // GridCell, as an article's likes list shows its likers), a framed channel card
                // (ContextBadgeBinding), an event channel card (ChannelItemBinding), a channel thumb
                // card (ProductCardBinding), a compact article cell (LorvaToBinding), a flex article cell
                // (ArticleItemBinding3), a social post (ArticleItemBinding4), an image insert
                // (ItemBinding2) or a social box row (AuthorBinding) opens the cell's content, as a
                // tap on any cell does.
                ((ContentItem) item).bind(view);
                return;
            case 28:
                // ContentCardBinding's close button on a quiz card.
                ((QuizInsert) item).onDismissClicked(view);
                return;
            default:
                throw new UnsupportedOperationException("click listener kind " + kind + " has no handler yet");
        }
    }
}
