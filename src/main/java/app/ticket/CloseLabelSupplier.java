/*
 * Shared zero-argument supplier returning the CLOSE icon image; TicketTemplate uses it for its
 * lazy close icon.
 */
package app.ticket;

import kotlin.jvm.functions.Function0;
import runtime.LambdaBase;
import app.style.IconSource;
import app.style.IconSourceImages;

public final class CloseLabelSupplier extends LambdaBase implements Function0 {
    public static final CloseLabelSupplier INSTANCE = new CloseLabelSupplier(0);

    public CloseLabelSupplier(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return IconSourceImages.getImage(IconSource.CLOSE);
    }
}
