package app.gallery;

import android.content.Context;

import layout.LayoutSpec;
import layout.SpecLayoutManager;

import urls.UrlParser;

/**
 * The library copy that the shrunk FlexLayoutFactory held beside the app's flexbox manager: the
 * spec-based layout manager of its other kinds, which no project file builds. Moved here verbatim;
 * it needs the library's LayoutSpec and SpecLayoutManager, which it keeps to itself.
 */
final class FlexLayoutFactoryLibraryParts {
    static Object invoke(Context $context) {
                final LayoutSpec spec = UrlParser.forContext((Context)$context);
                return new SpecLayoutManager(spec);
    }
}
