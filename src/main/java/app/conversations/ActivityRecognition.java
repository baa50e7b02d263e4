package app.conversations;

import app.article.metadata.ProfileCollectionLoader;

/**
 * Whether the messenger follows the detected activities (AppConfig.getActivityRecognition), which
 * the conversation list checks before asking for the activity permission: the same messenger
 * setting that the conversation screen reads (isActivityDetectionEnabled).
 */
public final class ActivityRecognition {
    public final ProfileCollectionLoader messenger;

    public ActivityRecognition(ProfileCollectionLoader messenger) {
        this.messenger = messenger;
    }

    public boolean isEnabled() {
        return messenger.isActivityDetectionEnabled();
    }
}
