/*
 * Adapts a wrapped comparator in one of two modes chosen by classId: mode 0 compares the arguments
 * as strings, and any other mode compares semantics node wrappers and breaks ties by the z order
 * of their layout nodes.
 */
package app.search2;

import app.semantics.SemanticsNodeWrapper;
import layout.LayoutNode;

import java.util.Comparator;

public final class ComparatorWrapper implements Comparator {
    public final int classId;
    public final Comparator comparator;

    public ComparatorWrapper(Comparator comparator, int i) {
        this.classId = i;
        // Both branches store the same comparator, so the id only changes how compare behaves.
        switch (i) {
            case 1:
                this.comparator = comparator;
                return;
            default:
                this.comparator = comparator;
                return;
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return this.comparator.compare((String) obj, (String) obj2);
            default: {
                int compare = this.comparator.compare(obj, obj2);
                if (compare == 0) {
                    LayoutNode layoutNode = ((SemanticsNodeWrapper) obj).layoutNode;
                    LayoutNode layoutNode2 = ((SemanticsNodeWrapper) obj2).layoutNode;
                    compare = LayoutNode.ZComparator.compare(layoutNode, layoutNode2);
                }
                return compare;
            }
        }
    }
}
