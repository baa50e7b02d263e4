/*
 * Holds the style composition local; with no provided value, its default factory CORE_STYLE
 * throws.
 */
package app.style;

public abstract class LocalStyles {
   public static final androidx.compose.runtime.ProvidableCompositionLocal DEFAULT_STYLE;

   static {
      StyleDefaults coreStyle = StyleDefaults.CORE_STYLE;
      DEFAULT_STYLE = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(coreStyle);
   }
}
