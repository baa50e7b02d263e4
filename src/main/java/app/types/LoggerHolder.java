package app.types;

public interface LoggerHolder {
   /**
    * An interface field is implicitly static and final, so it is set once.
    */
   Logger logger = beginLogger();

   static Logger beginLogger() {
      // the provider instance is touched before the default is read
      LoggerProvider.INSTANCE.getClass();
      return DefaultLogger.INSTANCE;
   }
}
