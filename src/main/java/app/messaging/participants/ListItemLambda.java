/*
 * Per-index callbacks over a list: each case reads the element at the given index and returns a
 * fixed value, null in most cases and Long.MIN_VALUE for case 3.
 */
package app.messaging.participants;

import functions.ActionCallback;
import runtime.LambdaBase;

import java.util.List;

// Index-based lambdas over a list; caseId picks which value is produced for the item at that index.
// Cases 0, 4, 6 and 8, which no built file creates, are in ListItemLambdaLibraryParts.
public final class ListItemLambda extends LambdaBase implements ActionCallback {
    public final int caseId;

    /**
     * Read by index only; the fetched elements are never inspected.
     */
    public final List items;

    public ListItemLambda(int caseId, List list) {
        super(1);
        this.caseId = caseId;
        this.items = list;
    }

    @Override
    public final Object invoke(Object args) {
        switch (caseId) {
            case 1: {
                int index = ((Number) args).intValue();
                // The element is fetched and discarded, so with a standard List an index outside
                // 0..size-1 throws IndexOutOfBoundsException instead of returning.
                items.get(index);
                return null;
            }
            case 2: {
                int index = ((Number) args).intValue();
                items.get(index);
                return null;
            }
            case 3: {
                int index = ((Number) args).intValue();
                items.get(index);
                // Every valid index yields the same Long.MIN_VALUE.
                return Long.MIN_VALUE;
            }
            case 5: {
                int index = ((Number) args).intValue();
                items.get(index);
                return null;
            }
            case 7: {
                int index = ((Number) args).intValue();
                items.get(index);
                return null;
            }
            default: {
                int index = ((Number) args).intValue();
                items.get(index);
                return null;
            }
        }
    }
}
