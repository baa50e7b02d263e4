package app.ui.text;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.settings.TableItem;
import app.table.items.ProgressBarItem;
import app.ui.binding.CellItemBinding;
import app.ui.binding.ItemBinding2;
import app.ui.binding.ProfileRowBinding;

/**
 * The two-way text binding of a table row's value: when the user edits the row's text, the text
 * goes back into the bound item's value (errors). kind names the row layout: 11 and 12 the edit
 * rows (the EditText and the item slot), 13 the row without an item, 14 the profile card header
 * and 15 the key-value row (the value text view). In a ProfileRowBinding, kind 13 is its
 * key-value row (variant 4: the title view and the bound item) and kind 11 its birthdate row
 * (variant 2: the date text in the title view). In an ItemBinding2, kind 14 is the progress row
 * (variant 7): its message text goes back into the item's title, the field that it shows.
 */
public class TextInfoListener implements InverseBindingListener {
    public final CellItemBinding binding;
    public final int kind;

    public final ProfileRowBinding rowBinding;

    public final ItemBinding2 itemBinding;

    public TextInfoListener(CellItemBinding binding, int kind) {
        this.binding = binding;
        this.rowBinding = null;
        this.itemBinding = null;
        this.kind = kind;
    }

    public TextInfoListener(ItemBinding2 itemBinding, int kind) {
        this.binding = null;
        this.rowBinding = null;
        this.itemBinding = itemBinding;
        this.kind = kind;
    }

    public TextInfoListener(ProfileRowBinding rowBinding, int kind) {
        this.binding = null;
        this.rowBinding = rowBinding;
        this.itemBinding = null;
        this.kind = kind;
    }

    @Override
    public void onChange() {
        TextView view;
        Object item;
        if (itemBinding != null) {
            ProgressBarItem progressItem = (ProgressBarItem) itemBinding.fld_3;
            if (progressItem != null) {
                progressItem.title.set(TextViewBindingAdapter.getTextString((TextView) itemBinding.fld_1));
            }
            return;
        }
        if (rowBinding != null) {
            view = rowBinding.titleView;
            item = rowBinding.boundView;
        } else switch (kind) {
            case 11:
            case 12:
                view = (TextView) binding.secondaryView;
                item = binding.contentSlot;
                break;
            case 14:
                view = binding.primaryTextView;
                item = binding.extraSlot;
                break;
            case 15:
                view = binding.primaryTextView;
                item = binding.contentSlot;
                break;
            default:
                return;
        }
        if (item != null) {
            ((TableItem) item).errors.set(TextViewBindingAdapter.getTextString(view));
        }
    }
}
