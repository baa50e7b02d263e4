/*
 * Creates four ComposableLambdaImpl wrappers once, when the class loads. Three wrap the
 * ConfigurationButtonLambda singletons and the fourth wraps the empty SearchBarContentLambda body.
 */
package app.widget.config;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Composable lambdas shared by the widget configuration screens
public abstract class ConfigurationComposableCache {
    /**
     * Going by what each wraps, searchBarTheme holds the top bar, articlesTheme the save button
     * and agendaTheme the search button.
     */
    public static final ComposableLambdaImpl searchBarTheme = new ComposableLambdaImpl(1577536020, false, ConfigurationButtonLambda.TOP_BAR);
    public static final ComposableLambdaImpl articlesTheme = new ComposableLambdaImpl(-1727427293, false, ConfigurationButtonLambda.SAVE_BUTTON);
    public static final ComposableLambdaImpl agendaTheme = new ComposableLambdaImpl(-1335389516, false, ConfigurationButtonLambda.SEARCH_BUTTON);
    /**
     * channelSelectorTheme wraps the search bar content, which draws nothing.
     */
    public static final ComposableLambdaImpl channelSelectorTheme = new ComposableLambdaImpl(-1594402184, false, SearchBarContentLambda.INSTANCE);
}
