package app.ui.input;

import app.ui.binding.CellItemBinding;
import app.ui.text.TextInfoListener;

/** The same two-way value binding, under the name that the input rows' layouts use. */
public final class InputInfoListener extends TextInfoListener {
    public InputInfoListener(CellItemBinding binding, int kind) {
        super(binding, kind);
    }
}
