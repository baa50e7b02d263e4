/*
 * Holds the configuration shared by compiled templates and hands out templates by name through a
 * cache. All fields are set once in the constructor. On a cache miss, a TemplateCompiler reads
 * lexerConfig, templateMaps, extensions and logger from this instance.
 */
package app.template;

import app.template2.TemplateEvaluator;
import extension.ActionPayload;
import io.pebbletemplates.pebble.error.LoaderException;
import lexer.LayoutType;
import loading.TemplateLoader;
import logging.Log;
import logging.LogFactory;
import options.DefaultVideoShader;
import reflect.MemberCache;
import refresh.RefreshListener;
import app.lambda2.ExceptionHandlerTask;

import java.util.Locale;

public final class TemplateEngine {
   public final TemplateLoader loader;
   public final LayoutType lexerConfig;
   public final Locale locale;
   public final RefreshListener escaper;
   public final ExceptionHandlerTask operatorRegistry;
   public final ActionPayload templateMaps;
   public final DefaultVideoShader extensions;
   public final int version;
   public final Log logger = LogFactory.forClass(TemplateEngine.class);
   public final MemberCache cache;

   public TemplateEngine(
      TemplateLoader loader,
      LayoutType lexerConfig,
      Locale locale,
      RefreshListener escaper,
      MemberCache cache,
      ActionPayload templateMaps,
      DefaultVideoShader extensions,
      ExceptionHandlerTask operatorRegistry
   ) {
      this.loader = loader;
      this.lexerConfig = lexerConfig;
      this.locale = locale;
      // version is fixed at -1; no constructor argument sets it.
      this.version = -1;
      this.escaper = escaper;
      this.cache = cache;
      this.templateMaps = templateMaps;
      this.extensions = extensions;
      this.operatorRegistry = operatorRegistry;
   }

   public final TemplateEvaluator getTemplate(String templateName) {
      TemplateEvaluator template;
      // A null name yields null instead of an error.
      if (templateName != null) {
         TemplateLoader loader = this.loader;
         // The loader is checked before the cache lookup, so a missing loader fails even for a
         // name that is already cached.
         if (loader == null) {
            throw new LoaderException(null, "Loader has not yet been specified.", null, null);
         }

         TemplateCompiler compiler = new TemplateCompiler(this, templateName, loader, templateName);
         // computeIfAbsent receives the compiler as its mapping function, so compilation runs only
         // when the name has no entry yet.
         template = (TemplateEvaluator) this.cache.templates.computeIfAbsent(templateName, compiler);
      } else {
         template = null;
      }

      return template;
   }
}
