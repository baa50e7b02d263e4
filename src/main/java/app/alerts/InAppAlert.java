/*
 * Parsed in-app alert: id, optional title, message and its list of AlertButtons, stored as an
 * Object that ButtonClickListener casts back to List.
 */
package app.alerts;

import java.util.List;

public final class InAppAlert {
    public final String id;
    public final String title;
    public final String message;
    public final Object buttons;

    // The type is accepted but not kept.
    public InAppAlert(String id, String type, String title, String message, List<AlertButton> buttons) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
    }
}
