package storage;

import app.channel.AppConfig;
import app.config.ConditionEvaluator;
import app.main.AppComponent;

/**
 * What the top of the context chain holds (RootContext.root): the app's components, the remote
 * config that is current, and the evaluator of the config's conditions, made from that config.
 */
public final class ConversationDaoHolder {
    public final AppComponent component;
    public final AppConfig appConfig;
    public final ConditionEvaluator conditionEvaluator;
    /** The components, under the names the photo chooser and the profile rows read them by. */
    public final AppComponent appComponent;
    public final AppComponent value;

    public ConversationDaoHolder(AppComponent component, AppConfig appConfig, ConditionEvaluator conditionEvaluator) {
        this.component = component;
        this.appComponent = component;
        this.value = component;
        this.appConfig = appConfig;
        this.conditionEvaluator = conditionEvaluator;
    }

    public final ConditionEvaluator getConditionEvaluator() {
        return conditionEvaluator;
    }
}
