package app.widget.config;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Composable lambdas shared by the widget configuration screens
public abstract class ConfigurationComposableCache {
    /**
     * Each wraps a stateless singleton body, so one instance serves every composition. The numeric
     * key identifies its group to Compose.
     */
    public static final ComposableLambdaImpl searchBarTheme = new ComposableLambdaImpl(ConfigurationButtonLambda.TOP_BAR, 1577536020, false);
    public static final ComposableLambdaImpl articlesTheme = new ComposableLambdaImpl(ConfigurationButtonLambda.SAVE_BUTTON, -1727427293, false);
    public static final ComposableLambdaImpl agendaTheme = new ComposableLambdaImpl(ConfigurationButtonLambda.SEARCH_BUTTON, -1335389516, false);
    public static final ComposableLambdaImpl channelSelectorTheme = new ComposableLambdaImpl(SearchBarContentLambda.INSTANCE, -1594402184, false);
}
