/*
 * Callback whose kind picks its target: kind 0 holds a Chip, any other kind an AgendaFragment2.
 * For a chip, a typeface change sets its text again and requests layout and redraw, so it is
 * measured with the new font. For the fragment, progress events and typeface changes whose flag is
 * false mark it dirty and notify its font listener if one is still held.
 */
package chip.ui;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import app.media3.MediaHelpers;

import fonts.AgendaFragment2;
import fonts.FontLoadListener;

public final class ChipTypefaceCallback extends MediaHelpers {
    public final int kind;
    public final Object target;

    public ChipTypefaceCallback(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onProgressChanged(int i) {
        switch (this.kind) {
            case 0:
                break;
            default:
                AgendaFragment2 agendaFragment2 = (AgendaFragment2) this.target;
                agendaFragment2.dirty = true;
                // listenerRef.get() can yield null, and then only the dirty flag is set.
                FontLoadListener fontLoadListener = (FontLoadListener) agendaFragment2.listenerRef.get();
                if (fontLoadListener != null) {
                    fontLoadListener.onFontLoaded();
                }
                break;
        }
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface, boolean z) {
        CharSequence obj;
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChannelDeleter channelDeleter = chip.chipDrawable;
                // The drawable's own text is used when it shows text; otherwise the chip's current
                // text is set back unchanged.
                if (channelDeleter.showText) {
                    obj = channelDeleter.text;
                } else {
                    obj = chip.getText();
                }
                chip.setText(obj);
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A true flag leaves the fragment untouched.
                if (!z) {
                    AgendaFragment2 agendaFragment2 = (AgendaFragment2) this.target;
                    agendaFragment2.dirty = true;
                    FontLoadListener fontLoadListener = (FontLoadListener) agendaFragment2.listenerRef.get();
                    if (fontLoadListener != null) {
                        fontLoadListener.onFontLoaded();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    private final void noOp(int i) {
    }
}
