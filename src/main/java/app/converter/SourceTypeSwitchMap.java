/*
 * Builds a table indexed by SourceType constant position that gives each handled constant a case
 * number from 1 to 9. Positions 4 and 5 are crossed: position 5 gets 4 and position 4 gets 5.
 * Position 0 and any position past 9 stay 0, meaning no case. Each assignment sits in its own try
 * block that reads SourceType.bootstrapHelper, so a NoSuchFieldError there leaves only that slot
 * at 0.
 */
package app.converter;

import app.bootstrap.BootstrapHelper;
import app.sources.SourceType;

public abstract class SourceTypeSwitchMap {
    public static final int[] $SwitchMap$app$sources$SourceType;

    static {
        int[] mapping = new int[SourceType.values().length];
        try {
            BootstrapHelper helper = SourceType.bootstrapHelper;
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BootstrapHelper helper = SourceType.bootstrapHelper;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BootstrapHelper helper = SourceType.bootstrapHelper;
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BootstrapHelper helper = SourceType.bootstrapHelper;
            mapping[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            BootstrapHelper helper = SourceType.bootstrapHelper;
            mapping[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            BootstrapHelper helper = SourceType.bootstrapHelper;
            mapping[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            BootstrapHelper helper = SourceType.bootstrapHelper;
            mapping[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            BootstrapHelper helper = SourceType.bootstrapHelper;
            mapping[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            BootstrapHelper helper = SourceType.bootstrapHelper;
            mapping[9] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$sources$SourceType = mapping;
    }
}
