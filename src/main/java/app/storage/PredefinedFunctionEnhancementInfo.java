/*
 * Pairs one return-type entry with a list of parameter entries; the constructor stores both
 * references as given, with no copy or null check.
 */
package app.storage;

import java.util.ArrayList;

public final class PredefinedFunctionEnhancementInfo {
    public final o_2 returnTypeInfo;
    public final ArrayList parametersInfo;

    public PredefinedFunctionEnhancementInfo(o_2 returnTypeInfo, ArrayList parametersInfo) {
        this.returnTypeInfo = returnTypeInfo;
        this.parametersInfo = parametersInfo;
    }
}
