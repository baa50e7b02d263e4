/*
 * Wraps the title and content PlaceholderLambda instances as ComposableLambda objects, each with
 * its own fixed key and with false passed as the second constructor argument.
 */
package app.reporter;

public abstract class PlaceholderLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda titlePlaceholderLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1286361150, false, PlaceholderLambda.titlePlaceholder);
    public static final androidx.compose.runtime.internal.ComposableLambda contentPlaceholderLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(544487377, false, PlaceholderLambda.contentPlaceholder);
}
