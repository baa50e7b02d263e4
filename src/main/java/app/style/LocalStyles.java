package app.style;

public abstract class LocalStyles {
   /**
    * Built on CORE_STYLE, whose invoke always throws IllegalStateException.
    */
   public static final Y.w_2 DEFAULT_STYLE;

   static {
      StyleDefaults coreStyle = StyleDefaults.CORE_STYLE;
      DEFAULT_STYLE = new Y.w_2(coreStyle);
   }
}
