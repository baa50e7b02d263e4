/*
 * One-argument function that maps an AvailabilityStatus to a value chosen by id. With id 0 it
 * returns the success colour when WhenMappings maps the status to 1, and the error colour
 * otherwise. Any other id returns whether availability status is enabled in the people finder
 * config and the status is not AVAILABLE. TabletBarStyle maps its availability state through both
 * ids.
 */
package app.navbar;

import app.style.StyleKey;
import app.style.StyleResolver;
import app.profiles2.AvailabilityStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AvailabilityMapper extends Lambda implements Function1 {
    public final int id;
    public final TabletBarStyle style;

    public AvailabilityMapper(TabletBarStyle style, int id) {
        super(1);
        this.id = id;
        this.style = style;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.id) {
            case 0: {
                // Status color: success for the mapped status, error otherwise.
                AvailabilityStatus status = (AvailabilityStatus) o;
                // A null status skips the table lookup and becomes -1, so it gets the error
                // colour.
                int mapped = status == null ? -1 : WhenMappings.$EnumSwitchMapping$0[status.ordinal()];
                StyleResolver resolver = this.style;
                return mapped == 1 ? resolver.getColorProperty(StyleKey.SUCCESS_COLOR) : resolver.getColorProperty(StyleKey.ERROR_COLOR);
            }
            default: {
                AvailabilityStatus status = (AvailabilityStatus) o;
                return this.style.context.getAppConfig().getPeopleFinderConfig().isAvailabilityStatusEnabled() && status != AvailabilityStatus.AVAILABLE;
            }
        }
    }
}
