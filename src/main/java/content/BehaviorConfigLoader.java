package content;

import app.channel.AppConfig;
import app.channel.ConfigSection;
import app.search2.ChildContext;

/**
 * One section of the remote configuration as it applies to one context: ChannelContext builds it
 * for the "behavior" section (ChannelLabelLambda kind 0).
 */
public final class BehaviorConfigLoader {
    public final AppConfig remoteConfig;
    public final ChildContext context;
    public final ConfigSection section;

    public BehaviorConfigLoader(AppConfig remoteConfig, ChildContext context, ConfigSection section) {
        this.remoteConfig = remoteConfig;
        this.context = context;
        this.section = section;
    }
}
