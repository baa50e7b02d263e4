package app.template2;

import java.util.HashMap;
import java.util.Map;

/**
 * One scope level.
 *
 * <p>Holds the variable bindings of a frame and whether the frame is local.</p>
 */
public final class ScopeFrame {

    public final Map variables;
    public final boolean isLocal;

    /**
     * Constructs a frame.
     *
     * @param map variable map used as the frame's bindings; a new empty map when {@code null}.
     * @param isLocal whether the frame is local.
     */
    public ScopeFrame(Map map, boolean isLocal) {
        Map frameMap;
        if (map == null) {
            frameMap = new HashMap();
        } else {
            // A non-null map is kept by reference, so later changes through either reference are
            // shared.
            frameMap = map;
        }
        this.variables = frameMap;
        this.isLocal = isLocal;
    }
}
