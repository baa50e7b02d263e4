/*
 * Singleton Function0 values, one per kind code, that produce the picture shown on an empty
 * screen; layouts wrap them in a Lazy. invoke builds a new LocalImageResource from a named image
 * file on each call, or, for kinds 1, 7 and 10, returns an IconSource image. The declared result
 * is Object, so a caller that casts the value must use a kind of the matching type.
 */
package app.decoration;

import app.style.IconSource;
import app.style.IconSourceImages;
import app.style.LocalImageResource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateIllustration extends Lambda implements Function0 {
    public static final EmptyStateIllustration emptySessions = new EmptyStateIllustration(0, 0);
    public static final EmptyStateIllustration blocked = new EmptyStateIllustration(0, 1);
    public static final EmptyStateIllustration emptyBookmarks = new EmptyStateIllustration(0, 2);
    public static final EmptyStateIllustration emptyChannelList = new EmptyStateIllustration(0, 3);
    public static final EmptyStateIllustration emptyChannelGrid = new EmptyStateIllustration(0, 4);
    public static final EmptyStateIllustration emptyChannelFeed = new EmptyStateIllustration(0, 5);
    public static final EmptyStateIllustration emptyChannelSearch = new EmptyStateIllustration(0, 6);
    public static final EmptyStateIllustration newPost = new EmptyStateIllustration(0, 7);
    public static final EmptyStateIllustration emptyChannelDetail = new EmptyStateIllustration(0, 8);
    public static final EmptyStateIllustration emptyConversations = new EmptyStateIllustration(0, 9);
    public static final EmptyStateIllustration newConversation = new EmptyStateIllustration(0, 10);
    public static final EmptyStateIllustration emptyNotifications = new EmptyStateIllustration(0, 11);
    public static final EmptyStateIllustration emptySearch = new EmptyStateIllustration(0, 12);
    /**
     * The branch that invoke takes; the constructor's first argument is only the Lambda arity, 0
     * for every instance.
     */
    public final int kind;

    public EmptyStateIllustration(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new LocalImageResource("empty_sessions.png", null);
            case 1:
                return IconSourceImages.getImage(IconSource.BLOCKED);
            case 2:
                return new LocalImageResource("empty_bookmarks.png", null);
            // Kinds 3, 4, 5, 6 and 8 each name the same image file in separate cases, so changing
            // one case leaves the others as they are.
            case 3:
                return new LocalImageResource("empty_channel.png", null);
            case 4:
                return new LocalImageResource("empty_channel.png", null);
            case 5:
                return new LocalImageResource("empty_channel.png", null);
            case 6:
                return new LocalImageResource("empty_channel.png", null);
            case 7:
                return IconSourceImages.getImage(IconSource.NEW_POST);
            case 8:
                return new LocalImageResource("empty_channel.png", null);
            case 9:
                return new LocalImageResource("empty_conversations.png", null);
            case 10:
                return IconSourceImages.getImage(IconSource.NEW_CONVERSATION);
            case 11:
                return new LocalImageResource("empty_notifications.png", null);
            // Kind 12 (emptySearch) and any code without its own case land here.
            default:
                return new LocalImageResource("empty_search.png", null);
        }
    }
}
