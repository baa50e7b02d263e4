/*
 * Forwards a switch's checked state to the ConsentManager held by the bound SwitchRowBinding.
 */
package app.listeners;

import android.widget.CompoundButton;

import app.ui.binding.SwitchRowBinding;

import app.article3.ConsentManager;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchRowBinding owner;

    public ToggleCheckListener(SwitchRowBinding switchRowBinding) {
        this.owner = switchRowBinding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // owner.item is read on each change, so an item bound after this listener is created is
        // still reached; with no item the change is dropped.
        ConsentManager countItemManager = this.owner.item;
        if (countItemManager != null) {
            countItemManager.setConsent(z);
        }
    }
}
