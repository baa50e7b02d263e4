package app.messaging.participants;

import app.mappers.Mappers;
import app.selectors.Selectors;

import java.util.List;

/**
 * ListItemLambda's cases that only ChatUi's SwitchLambdaLibraryParts (case 21),
 * UiEventLambdaLibraryParts or nothing builds, moved verbatim: key and type selectors of lazy lists
 * over classes that no file holds. This file stays out of the build.
 */
final class ListItemLambdaLibraryParts {
    static Object invoke(int caseId, List items, Object args) {
        switch (caseId) {
            case 0: {
                // The argument must be a Number; any other type throws ClassCastException.
                int index = ((Number) args).intValue();
                // The index itself is passed as the key, together with the item at that index.
                Integer key = index;
                Object item = items.get(index);
                return IndexKeys.keyOf.invoke(key, item);
            }
            case 4: {
                int index = ((Number) args).intValue();
                Object item = items.get(index);
                return Selectors.keySelector.invoke(item);
            }
            case 6: {
                int index = ((Number) args).intValue();
                Object item = items.get(index);
                return Mappers.keyMapper.invoke(item);
            }
            case 8: {
                int index = ((Number) args).intValue();
                Object item = items.get(index);
                return Mappers.typeMapper.invoke(item);
            }
        }
        return null;
    }
}
