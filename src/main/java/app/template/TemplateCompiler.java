/*
 * Compiles one template when called as a mapping function. An instance captures the engine, a name
 * and the template text. apply lexes the text, parses the tokens into a root node and wraps that
 * node in a TemplateEvaluator. Each visitor from the engine's template maps then runs over the
 * body, and the evaluator is returned. The key argument is never read.
 */
package app.template;

import app.template2.TemplateEvaluator;
import expression.TokenFactory;
import extension.ActionPayload;
import lexer.LayoutType;
import lexer.Lexer;
import loading.TemplateLoader;
import logging.Log;
import node.BlockNode;
import node.RootNode;
import options.DefaultVideoShader;
import parsing.TemplateParser;
import tokens.TokenStream;
import visitor.NodeVisitor;
import visitor.NodeVisitorFactory;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.function.Function;

public final class TemplateCompiler implements Function {
   public final TemplateEngine engine;
   public final String templateName;
   public final TemplateLoader loader;
   public final Object source;

   public TemplateCompiler(TemplateEngine engine, String templateName, TemplateLoader loader, Object source) {
      this.engine = engine;
      this.templateName = templateName;
      this.loader = loader;
      this.source = source;
   }

   // Tokenizes and parses the template text, then runs the registered node visitors over the result.
   @Override
   public final Object apply(Object key) {
      try {
         String templateName = this.templateName;
         TemplateEngine engine = this.engine;
         Log logger = engine.logger;
         ActionPayload templateMaps = engine.templateMaps;
         // source must be a String; any other type makes this cast throw, and that exception
         // leaves through rethrow.
         String text = (String) this.source;
         Reader reader = new StringReader(text);
         try {
            logger.debug(templateName, "Tokenizing template named {}");
            Object lexerDefault = Lexer.DEFAULT;
            LayoutType lexerConfig = engine.lexerConfig;
            // The lexer takes only the operator objects, while the parser below receives the full
            // operator maps from the same templateMaps.
            Collection unaryOperators = ((HashMap) templateMaps.unaryOperators).values();
            HashMap binaryOperators = (HashMap) templateMaps.binaryOperators;
            Collection binaryOperatorValues = binaryOperators.values();
            TokenStream tokens = new Lexer(lexerConfig, unaryOperators, binaryOperatorValues).tokenize(reader, templateName);
            logger.debug(tokens, "TokenStream: {}");
            HashMap unaryOperatorMap = (HashMap) templateMaps.unaryOperators;
            HashMap tokenParsers = (HashMap) templateMaps.tokenParsers;
            DefaultVideoShader extensions = engine.extensions;
            TemplateParser parser = new TemplateParser();
            parser.tokenParsers = tokenParsers;
            parser.expressionParser = new TokenFactory(parser, binaryOperators, unaryOperatorMap, extensions);
            parser.stream = tokens;
            // A fresh block stack per parse keeps one template's nesting apart from another's.
            parser.blockStack = new LinkedList<>();
            BlockNode body = parser.subparse(null);
            RootNode root = new RootNode(body);
            TemplateEvaluator template = new TemplateEvaluator(engine, root, templateName);
            // Visitors run in list order, each over the whole body, so a later visitor sees the
            // body as earlier ones left it.
            for (NodeVisitorFactory factory : (ArrayList<NodeVisitorFactory>) templateMaps.nodeVisitorFactories) {
               NodeVisitor visitor = factory.createVisitor(template);
               root.body.accept(visitor);
            }

            return template;
         } finally {
            try {
               // Closing in finally releases the reader on success and on failure; an IOException
               // from close is dropped, so it cannot replace the result or the original error.
               reader.close();
            } catch (IOException e) {
               // a failed close is ignored
            }
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * The unchecked cast to T makes the compiler treat the throw as unchecked, so checked
    * exceptions pass through Function.apply unwrapped; the method never returns normally.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
      throw (T)e;
   }
}
