package app.chat.ui2;

import java.util.Map;

/**
 * The messenger's permissions (AppConfig.getPermissions): the "permissions" map of the messenger
 * config, whose entries are conditions by name, e.g. "canCreateConversation", which the
 * conversation list evaluates to show its new-conversation button.
 */
public final class ChatPermissions {
    public final Map values;

    public ChatPermissions(Map values) {
        this.values = values;
    }
}
