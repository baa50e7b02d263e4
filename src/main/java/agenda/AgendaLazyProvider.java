/*
 * Supplies three lazily built values of an agenda screen, each taken from the screen's JSON params
 * with a fallback. invoke reads the owning view model's params map once and then switches on kind.
 * A null params map or a key that gives no usable value falls back to a default: true for the
 * flag, the channel tag for the title, and false for the collapsible flag. Each result is built on
 * the first call that reaches the lazy holding this provider.
 */
package agenda;

import app.agenda.AgendaStyle;
import app.json3.JsonMaps;
import app.json3.JsonValue;
import app.navbar.CallbackAdapter;
import app.navbar.IconButton;
import app.style.IconSource;
import app.wizard.TopBarPage;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy value source for AgendaViewModel. Kind 0 gives the auto-mark flag, 1 the delete button and
 * any other kind the top bar, and each kind must match the LazyKt.lazy call that uses it.
 */
public final class AgendaLazyProvider extends Lambda<Object> implements Function0<Object> {
    public final AgendaViewModel viewModel;
    /**
     * Chosen at construction; it fixes which branch invoke runs every time.
     */
    public final int kind;

    public AgendaLazyProvider(AgendaViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        AgendaViewModel viewModel = this.viewModel;
        Map viewModelParams = viewModel.params;

        switch (kind) {
            case 0: {
                // Defaults to true, so a missing key, a non-boolean value or null params all leave
                // auto-marking on.
                Boolean autoMarkNotificationsAsRead = true;
                if (viewModelParams != null) {
                    // The final true is passed the same way for every key this class reads.
                    JsonValue value = JsonMaps.valueAtPath("autoMarkNotificationsAsRead", viewModelParams, true);
                    Boolean result = value.asBoolean();
                    if (result != null) {
                        autoMarkNotificationsAsRead = result;
                    }
                }

                return autoMarkNotificationsAsRead;
            }

            case 1: {
                // Each call builds a new button. Its CallbackAdapter is bound to the view model,
                // so pressing delete calls back into the screen that owns this provider.
                return new IconButton(IconSource.TRASH, null, "delete", null, null, new CallbackAdapter(viewModel, 12), 122);
            }

            default: {
                AgendaStyle sectionBuilder = viewModel.sectionBuilder;

                String title = null;
                if (viewModelParams != null) {
                    JsonValue titleValue = JsonMaps.valueAtPath("title", viewModelParams, true);
                    Object stringValue = titleValue.castTo(String.class, true);

                    title = (String)stringValue;
                }

                // A title that is missing or not a String falls back to the channel's tag. For
                // example, params without "title" give the tag.
                String resolvedTitle = title;
                if (resolvedTitle == null) {
                    resolvedTitle = viewModel.channel.getTag();
                }

                // The bar stays non-collapsible unless params hold a boolean "collapsibleNavBar"
                // key.
                boolean collapsible = false;
                if (viewModelParams != null) {
                    JsonValue collapsibleValue = JsonMaps.valueAtPath("collapsibleNavBar", viewModelParams, true);
                    Boolean flag = collapsibleValue.asBoolean();

                    if (flag != null) {
                        collapsible = flag;
                    }
                }

                // The top bar is styled with the same AgendaStyle that renders the agenda cells,
                // so the bar and the list share one style.
                return TopBarPage.buildConfig(sectionBuilder, resolvedTitle, collapsible, null, false, 28);
            }
        }
    }
}
