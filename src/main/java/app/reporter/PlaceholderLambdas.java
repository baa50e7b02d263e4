package app.reporter;

public abstract class PlaceholderLambdas {
    /**
     * Each wrapper holds one shared PlaceholderLambda singleton under its own fixed integer key.
     */
    public static final g0.a_2 titlePlaceholderLambda = new g0.a_2(PlaceholderLambda.titlePlaceholder, 1286361150, false);
    public static final g0.a_2 contentPlaceholderLambda = new g0.a_2(PlaceholderLambda.contentPlaceholder, 544487377, false);
}
