package loading;

import io.pebbletemplates.pebble.loader.StringLoader;

/**
 * The template engine's loader: Pebble's string loader, as the engine compiles each template
 * name as its own source text.
 */
public class TemplateLoader extends StringLoader {
}
