/*
 * Reads one Boolean setting from the view model's styleMap, with the key fixed by mode: 0 reads
 * editModeEnabled, 1 reads forceEditMode and any other value reads useRootContext. A missing
 * styleMap, or a value for which asBoolean returns null, gives false.
 */
package app.channellist;

import app.json3.JsonMaps;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditModeFlagProvider extends Lambda implements Function0 {
    public final int mode;
    public final ChannelListViewModel viewModel;

    public EditModeFlagProvider(ChannelListViewModel channelListViewModel, int i) {
        super(0);
        this.mode = i;
        this.viewModel = channelListViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Map map = this.viewModel.styleMap;
                Boolean value;
                // For example, with styleMap null the lookup is skipped and false is returned;
                // with true stored at the key, true is returned.
                return Boolean.valueOf(map != null && (value = JsonMaps.valueAtPath("editModeEnabled", map, true).asBoolean()) != null ? value : false);
            }
            case 1: {
                Map map2 = this.viewModel.styleMap;
                Boolean value;
                return Boolean.valueOf(map2 != null && (value = JsonMaps.valueAtPath("forceEditMode", map2, true).asBoolean()) != null ? value : false);
            }
            default: {
                Map map3 = this.viewModel.styleMap;
                Boolean value;
                return Boolean.valueOf(map3 != null && (value = JsonMaps.valueAtPath("useRootContext", map3, true).asBoolean()) != null ? value : false);
            }
        }
    }
}
