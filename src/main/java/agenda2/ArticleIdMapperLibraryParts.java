package agenda2;

import kotlin.jvm.internal.Intrinsics;
import reflect.KProperty;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyDelegates;
import semantics.SemanticsPropertyKey;
import semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

/**
 * A kind of a library class that the recovered ArticleIdMapper carried beside the app's two id
 * callbacks, moved here unchanged: Compose's semantics marker block (kind 2, semanticsId), over
 * the semantics property delegates and keys under invented packages (semantics, reflect) that
 * Compose keeps internal. No project file reads semanticsId. This file does not compile and stays
 * out of the build (README).
 */
public final class ArticleIdMapperLibraryParts {
    public final int kind;

    public ArticleIdMapperLibraryParts(int kind) {
        this.kind = kind;
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                // Marks the semantics node by setting the marker key to Unit. The returned Unit
                // carries no data.
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
                KProperty[] properties = SemanticsPropertyDelegates.properties;
                SemanticsPropertyKey markerKey = SemanticsProperties.MARKER;
                Unit unit = Unit.INSTANCE;
                semanticsPropertyReceiver.set(markerKey, unit);
                return unit;
        }
    }
}
