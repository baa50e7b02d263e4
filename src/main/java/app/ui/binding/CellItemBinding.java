/*
 * Binds one table or grid row to its views, using a variant number that a constructor fixes and
 * that every method switches on. A constructor stores the views and, on the view-array path,
 * builds the variant's text listener and requests a full rebind. setVariable() stores the row's
 * item in a slot, ORs that variant's new-item bit into dirtyFlags and requests a rebind.
 * onFieldChange() ORs the bit of an observed field that changed. executeBindings() takes and
 * clears dirtyFlags under the lock on this. It reads only the parts of the item whose mask
 * matched, hands the item's observable fields to the numbered slots, and writes text, styles,
 * visibility and listeners only to the views whose mask matched.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.channel.insert.ChannelsInsertItem;
import app.channel.insert.GridPageSection;
import app.main.AppComponent;
import app.settings.SettingsTable;
import app.settings.TableItem;
import app.settings.TableItemError;
import app.settings.TableStyle;
import app.style.IconSource;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.table.items.KeyValueEditItem;
import app.table.items.KeyValueItem;
import app.table.items.MenuValueItem;
import app.table.items.NumberValueEditItem;
import app.table.items.ProfileCardHeaderItem;
import app.widget.Bits;
import app.ui.input.InputInfoListener;
import app.ui.text.TextInfoListener;
import app.ui.util.ViewUtils;
import com.renmetix.androidcore.grid.StandardGridView;
import com.renmetix.tzorg.R;
import i18n.StringKey;
import i18n.Translator;

import java.util.List;

/**
 * Data binding for one table or grid row, shared by eight layout variants. The variant picks which
 * views the constructor reads and which branch executeBindings(), hasPendingBindings(), invalidateAll(), onFieldChange() and setVariable() run. The variants bind:
 * 0 a ChannelsInsertItem grid section; 1 and 3 a KeyValueEditItem; 2 a NumberValueEditItem; 4 no
 * item; 5 a MenuValueItem; 6 a ProfileCardHeaderItem; 7 a KeyValueItem.
 */
public final class CellItemBinding extends S1.GeneratedBindingBase {
    /**
     * Read by every switch in this class. In executeBindings(), hasPendingBindings(),
     * invalidateAll(), onFieldChange() and setVariable(), any value outside 0 to 6 runs the
     * default branch, which is the variant-7 code.
     */
    public int variant;
    /**
     * The one view field that every constructor sets. It holds the title TextView in variant 0,
     * the input EditText in 1 to 3 and an ImageView in 4. In 5 it is the TextView fed from the
     * value LiveData, and in 6 and 7 the TextView fed from the item's warnings field.
     */
    public final View secondaryView;
    /**
     * Holds the header text in variant 0. In 1 to 3 and 5 it is the label fed from the item's
     * warnings field, and in 6 and 7 the text fed from the item's errors field. In variant 4 it is
     * only ever cleared and hidden.
     */
    public TextView primaryTextView;
    /**
     * Holds a different type per variant: the StandardGridView in 0, the bound item in 1 to 3, an
     * EditText in 4, an ImageView in 5 and 6, and the KeyValueItem in 7. executeBindings() casts it unchecked,
     * so setVariable() must only store the type that matches the variant.
     */
    public Object contentSlot;
    /**
     * The row's ConstraintLayout. Variants 1 to 5 and 7 set its background color. Variants 1 to 7
     * set its elevation when SDK_INT is at least 21. Variant 5 also gives it the click handler. In
     * variant 0 it is shown only while the grid has at least one cell.
     */
    public ConstraintLayout container;
    /**
     * A GridPageSection in variant 0, a ClickHandler created on first bind in 5, and a text or input
     * listener built in the constructor for the rest.
     */
    public Object listenerSlot;
    /**
     * Pending-change bits, always read and written while holding the lock on this. The low bits
     * mark observed fields, the next bit marks a newly set item, and the top bit forces a full
     * rebind. What each bit means differs per variant and is listed at each branch of executeBindings().
     */
    public long dirtyFlags;
    /**
     * Holds the bound item in variants 0, 5 and 6. In 1 to 4 and 7 it holds the view at binding
     * index 1, whose visibility follows the item's error field and which receives the item's
     * content description. In variant 6 it stays null until setVariable() stores an item.
     */
    public Object extraSlot;

    /**
     * Sets only the variant and secondaryView. Every other view field stays null, and dirtyFlags
     * stays 0 because invalidateAll() is not called.
     */
    public CellItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, EditText inputField, int variantId) {
        super(4, root, bindingComponent);
        this.variant = variantId;
        this.secondaryView = inputField;
    }

    /**
     * Builds variant 0 with one observed field, the filter state at slot 0 in onFieldChange(). No rebind is
     * requested here, so nothing is bound until setVariable() or invalidateAll() sets bits.
     */
    public CellItemBinding(androidx.databinding.DataBindingComponent component, View root, TextView headerView, StandardGridView cellsView, ConstraintLayout layout, TextView titleView) {
        super(1, root, component);
        this.variant = 0;
        this.primaryTextView = headerView;
        // The grid takes contentSlot here, so variant 0 keeps its item in extraSlot and its
        // GridPageSection in listenerSlot.
        this.contentSlot = cellsView;
        this.container = layout;
        this.secondaryView = titleView;
    }

    /**
     * Gets the view array from mapBindings and passes it to the private constructor. It asks for 5
     * views for variant 4 and 4 for every other variant, because only variant 4 reads index 4,
     * which holds its ImageView. All the others read indices 0 to 3.
     */
    public CellItemBinding(View root, int variantId) {
        this(root, variantId, S1.GeneratedBindingBase.mapBindings(root, variantId == 4 ? 5 : 4, null, null));
    }

    /**
     * Besides the existing counts, each count must equal the number of slots onFieldChange() accepts for that
     * variant: 3 for 4 and 7, 2 for 5 and 6, and 4 for the edit rows.
     */
    private CellItemBinding(View root, int variantId, Object[] bindings) {
        // number of observed local fields of each layout variant
        super(variantId == 4 || variantId == 7 ? 3 : variantId == 5 || variantId == 6 ? 2 : 4, root, null);
        // the view held in the final field sits at a different index in each layout variant
        this.secondaryView = (View) bindings[variantId == 4 ? 4 : variantId >= 5 && variantId <= 7 ? 2 : 3];
        // Any id not listed below, including 0 and 1, falls to the default branch and builds
        // variant 1. Variant 0 is built only by the six-argument constructor, which takes its
        // views directly.
        switch (variantId) {
            case 2:
                {
                    this.variant = 2;
                    // The listener is built before invalidateAll() sets the full-rebind bit 32.
                    // Under that bit, executeBindings() attaches this listener as the EditText's
                    // text watcher.
                    this.listenerSlot = new TextInfoListener(this, 12);
                    // This value does not survive construction. invalidateAll() below assigns, rather than
                    // ORs, the variant's full-rebind bit, so after construction the field holds 32
                    // here, 8 for variants 0, 5 and 6, and 16 for 4 and 7.
                    this.dirtyFlags = -1L;
                    (this.container = (ConstraintLayout) bindings[0]).setTag(null);
                    // The view at index 1 goes into extraSlot. executeBindings() shows it only
                    // while the item's error field holds a value, and gives it the item's content
                    // description.
                    View errorView = (View) bindings[1];
                    this.extraSlot = errorView;
                    errorView.setTag(null);
                    (this.primaryTextView = (TextView) bindings[2]).setTag(null);
                    ((EditText) this.secondaryView).setTag(null);
                    setRootTag(root);
                    // Until setVariable() stores an item, the first pass runs with a null item.
                    // The label is hidden, the error view is hidden, the EditText is disabled, and
                    // colors and elevation are 0.
                    invalidateAll();
                    return;
                }
            case 3:
                {
                    this.variant = 3;
                    // The layout matches variant 2, but the watcher is an InputInfoListener.
                    // executeBindings() attaches it to the EditText only on the full-rebind bit.
                    this.listenerSlot = new InputInfoListener(this, 12);
                    this.dirtyFlags = -1L;
                    (this.container = (ConstraintLayout) bindings[0]).setTag(null);
                    View errorView = (View) bindings[1];
                    this.extraSlot = errorView;
                    errorView.setTag(null);
                    (this.primaryTextView = (TextView) bindings[2]).setTag(null);
                    ((EditText) this.secondaryView).setTag(null);
                    setRootTag(root);
                    invalidateAll();
                    return;
                }
            case 4:
                {
                    this.variant = 4;
                    // Variant 4 keeps its EditText in contentSlot and the view at index 1 in
                    // extraSlot, because secondaryView already holds the ImageView from index 4.
                    this.contentSlot = (EditText) bindings[3];
                    this.extraSlot = (View) bindings[1];
                    this.primaryTextView = (TextView) bindings[2];
                    // Attached to the EditText in contentSlot only when the full-rebind bit 16 is
                    // set.
                    this.listenerSlot = new TextInfoListener(this, 13);
                    this.dirtyFlags = -1L;
                    ((ImageView) this.secondaryView).setTag(null);
                    ((EditText) this.contentSlot).setTag(null);
                    ((View) this.extraSlot).setTag(null);
                    (this.container = (ConstraintLayout) bindings[0]).setTag(null);
                    this.primaryTextView.setTag(null);
                    setRootTag(root);
                    invalidateAll();
                    return;
                }
            case 5:
                {
                    this.variant = 5;
                    // The ImageView at index 3 shows the detail arrow and receives the click
                    // handler. The TextView at index 1 shows the label. The view at index 2, held
                    // in secondaryView, shows the value.
                    this.contentSlot = (ImageView) bindings[3];
                    this.primaryTextView = (TextView) bindings[1];
                    // Variant 5 creates no listener here. executeBindings() creates the ClickHandler lazily and
                    // keeps it in listenerSlot.
                    this.dirtyFlags = -1L;
                    ((ImageView) this.contentSlot).setTag(null);
                    (this.container = (ConstraintLayout) bindings[0]).setTag(null);
                    this.primaryTextView.setTag(null);
                    ((TextView) this.secondaryView).setTag(null);
                    setRootTag(root);
                    invalidateAll();
                    return;
                }
            case 6:
                {
                    this.variant = 6;
                    // Here primaryTextView is the view at index 3, fed from the item's errors
                    // field. The ImageView at index 1 shows the image whose URL argument is the
                    // item's displayName field.
                    this.primaryTextView = (TextView) bindings[3];
                    this.contentSlot = (ImageView) bindings[1];
                    // This listener is attached to primaryTextView, a TextView rather than an
                    // EditText, when the full-rebind bit 8 is set.
                    this.listenerSlot = new TextInfoListener(this, 14);
                    this.dirtyFlags = -1L;
                    this.primaryTextView.setTag(null);
                    ((ImageView) this.contentSlot).setTag(null);
                    (this.container = (ConstraintLayout) bindings[0]).setTag(null);
                    ((TextView) this.secondaryView).setTag(null);
                    setRootTag(root);
                    invalidateAll();
                    return;
                }
            case 7:
                {
                    this.variant = 7;
                    // contentSlot is left null here. Variant 7 reads its KeyValueItem from
                    // contentSlot only after setVariable() stores one, so a rebind before that
                    // binds null text and hides the label and error views.
                    this.primaryTextView = (TextView) bindings[3];
                    // Attached as the text watcher of primaryTextView when the full-rebind bit 16
                    // is set.
                    this.listenerSlot = new InputInfoListener(this, 15);
                    this.dirtyFlags = -1L;
                    this.primaryTextView.setTag(null);
                    (this.container = (ConstraintLayout) bindings[0]).setTag(null);
                    View errorView = (View) bindings[1];
                    this.extraSlot = errorView;
                    errorView.setTag(null);
                    ((TextView) this.secondaryView).setTag(null);
                    setRootTag(root);
                    invalidateAll();
                    return;
                }
            default:
                {
                    // This is the variant every unlisted id gets. Its layout matches variants 2
                    // and 3, and its InputInfoListener gets 11 where variant 3's gets 12.
                    this.variant = 1;
                    this.listenerSlot = new InputInfoListener(this, 11);
                    this.dirtyFlags = -1L;
                    (this.container = (ConstraintLayout) bindings[0]).setTag(null);
                    View errorView = (View) bindings[1];
                    this.extraSlot = errorView;
                    errorView.setTag(null);
                    (this.primaryTextView = (TextView) bindings[2]).setTag(null);
                    ((EditText) this.secondaryView).setTag(null);
                    setRootTag(root);
                    invalidateAll();
                    return;
                }
        }
    }

    /**
     * Runs the variant-6 pass for the ProfileCardHeaderItem held in extraSlot. Bit 1 is slot 0
     * (the warnings field), bit 2 is slot 1 (the errors field), bit 4 is a newly set item and bit
     * 8 is a full rebind. Mask 0xc drives styles, image and elevation, 0xd drives the label in
     * secondaryView, and 0xe drives the text in primaryTextView. Bits 16 and 32 appear only in the
     * local copy.
     */
    private final void bindProfileHeader() {
        long dirty;
        // Take the bits and clear them in one locked step. Bits set by onFieldChange() or setVariable() while this pass
        // runs are then kept for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Unchecked cast. setVariable() must have stored a ProfileCardHeaderItem here or left the
        // slot null.
        ProfileCardHeaderItem itemModel = (ProfileCardHeaderItem) this.extraSlot;
        int labelVisibility = 0;
        int imageSize;
        TextStyle subtitleStyle;
        String labelText;
        String valueText;
        String avatarUrl;
        LocalImageResource avatarFallback;
        int elevation;
        TextStyle titleStyle;
        // Mask 0xf covers all four stored bits, and every later check is a subset of it. When none
        // is set, every local keeps its null or zero default and no view is written.
        if ((0xfL & dirty) != 0L) {
            // Style, image URL and fallback are read only for a new item or a full rebind, not
            // when just an observed field changed. A null item, table or style leaves size and
            // elevation at 0 and both styles null.
            if ((dirty & 0xcL) != 0L) {
                SettingsTable table;
                if (itemModel != null) {
                    // loadImageUrl below receives this displayName value as its URL argument,
                    // together with the fallback image resource.
                    avatarUrl = itemModel.displayName;
                    avatarFallback = itemModel.avatarFallback;
                    table = itemModel.table;
                } else {
                    avatarUrl = null;
                    table = null;
                    avatarFallback = null;
                }
                TableStyle style;
                if (table != null) {
                    style = table.getSections();
                } else {
                    style = null;
                }
                if (style != null) {
                    imageSize = style.getImageSize();
                    elevation = style.getElevation();
                    titleStyle = style.getTitleStyle();
                    subtitleStyle = style.getLabelStyle();
                } else {
                    imageSize = 0;
                    elevation = 0;
                    subtitleStyle = null;
                    titleStyle = null;
                }
            } else {
                imageSize = 0;
                elevation = 0;
                avatarUrl = null;
                subtitleStyle = null;
                avatarFallback = null;
                titleStyle = null;
            }
            // The label is re-read on a slot-0 change, a new item or a full rebind. Example:
            // warnings holding "Beta" gives labelText "Beta", local bit 32 and visibility 0. A
            // null field or null item gives bit 16 and visibility 8 (GONE).
            long labelDirty = dirty & 0xdL;
            if (labelDirty != 0L) {
                androidx.databinding.ObservableField label;
                if (itemModel != null) {
                    label = itemModel.warnings;
                } else {
                    label = null;
                }
                // Slot 0 gets the current item's warnings field, or null without an item.
                // onFieldChange() maps this slot to bit 1.
                updateRegistration(0, label);
                if (label != null) {
                    labelText = (String) label.get();
                } else {
                    labelText = null;
                }
                int hasLabel;
                if (labelText != null) {
                    hasLabel = 1;
                } else {
                    hasLabel = 0;
                }
                if (labelDirty != 0L) {
                    dirty |= hasLabel != 0 ? 32L : 16L;
                }
                // Only null hides the label. An empty string still counts as present, so "" leaves
                // the view visible with no text.
                if (hasLabel == 0) {
                    labelVisibility = 8;
                }
            } else {
                labelText = null;
            }
            // Slot 1 gets the item's errors field, and its string becomes the text of
            // primaryTextView. A null field or null item gives null text.
            if ((dirty & 0xeL) != 0L) {
                androidx.databinding.ObservableField value;
                if (itemModel != null) {
                    value = itemModel.errors;
                } else {
                    value = null;
                }
                updateRegistration(1, value);
                if (value != null) {
                    valueText = (String) value.get();
                } else {
                    valueText = null;
                }
            } else {
                valueText = null;
            }
        } else {
            imageSize = 0;
            elevation = 0;
            valueText = null;
            labelText = null;
            subtitleStyle = null;
            titleStyle = null;
            avatarUrl = null;
            avatarFallback = null;
        }
        // Written on mask 0xe, which means a slot-1 change, a new item or a full rebind.
        if ((0xeL & dirty) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, valueText);
        }
        // The styles are applied under the same mask that read them. A null item or table
        // therefore sends null styles to applyTextStyle and 0 as image size and elevation.
        if ((dirty & 0xcL) != 0L) {
            ViewUtils.applyTextStyle(this.primaryTextView, titleStyle);
            // The image is loaded again for every new item or full rebind, even when the URL is
            // the same as before.
            ViewUtils.loadImageUrl((ImageView) this.contentSlot, avatarUrl, avatarFallback, imageSize, Boolean.TRUE, null, false, false);
            ViewUtils.applyTextStyle((TextView) this.secondaryView, subtitleStyle);
            // Elevation is applied only when SDK_INT is at least 21. Otherwise the container keeps
            // whatever elevation it had.
            if (S1.GeneratedBindingBase.SDK_INT >= 21) {
                this.container.setElevation(elevation);
            }
        }
        // Bit 8 is set only by invalidateAll(), so the watcher is attached on a full rebind and
        // not when only the item changes.
        if ((8L & dirty) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.primaryTextView, null, null, null, (TextInfoListener) this.listenerSlot);
        }
        // Label text and visibility are written together from the same read. A null label
        // therefore gives null text and GONE in the same pass.
        if ((dirty & 0xdL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.secondaryView, labelText);
            ((TextView) this.secondaryView).setVisibility(labelVisibility);
        }
    }

    /**
     * Writes pending changes to the views for the current variant. Each branch, and
     * bindProfileHeader() for variant 6, takes and clears dirtyFlags under the lock. It reads only
     * the item parts whose mask matched, then writes only the views whose mask matched. Extra bits
     * ORed into the local copy record derived results, such as whether a field was null. They are
     * never stored back to dirtyFlags.
     */
    @Override
    public final void executeBindings() {
        // Used by the branches for variants 1 to 4 and 7. The error view starts at 8 (GONE) and
        // becomes 0 (VISIBLE) only when an error field is read and holds a value.
        int errorVisibility = 8;
        // Starts as 1 and drops to 0 when the error field is null, holds null, or there is no item
        // to read it from.
        int hasError = 1;
        switch (this.variant) {
            case 0:
                {
                    // Assigned only from a non-null section under mask 0xc. Otherwise the title
                    // style stays null.
                    TextStyle titleStyle = null;
                    long dirty;
                    synchronized (this) {
                        dirty = this.dirtyFlags;
                        this.dirtyFlags = 0L;
                    }
                    // Variant 0 bits: 1 is the channels LiveData in slot 0, 2 a new
                    // ChannelsInsertItem, 4 a new GridPageSection and 8 a full rebind. Mask 0xe
                    // drives header and title text and the section flags, 0xb drives the cells and
                    // container, and 0xc drives styles, margins and the grid's style.
                    ChannelsInsertItem viewItem = (ChannelsInsertItem) this.extraSlot;
                    // The section is stored, not observed. A change inside it reaches the views
                    // only through setVariable() or invalidateAll().
                    GridPageSection section = (GridPageSection) this.listenerSlot;
                    String headerText;
                    String titleText;
                    boolean titleAllCaps;
                    List cells;
                    int hasCells;
                    // Bits 1, 2, 4 and 8 are the only ones stored in dirtyFlags for this variant.
                    // With none set, every local stays at its default and no view is written.
                    if ((0xfL & dirty) != 0L) {
                        // Header and title strings are read only from a non-null item. With no
                        // item both stay null, which later hides both views.
                        if ((dirty & 0xeL) != 0L && viewItem != null) {
                            headerText = viewItem.getHeaderText();
                            titleText = viewItem.getTitleText();
                        } else {
                            headerText = null;
                            titleText = null;
                        }
                        // The cells are refreshed on a LiveData change, a new item or a full
                        // rebind, but not on a new section alone.
                        long cellsDirty = dirty & 0xbL;
                        if (cellsDirty != 0L) {
                            androidx.lifecycle.LiveData filterState;
                            if (viewItem != null) {
                                filterState = viewItem.getChannels();
                            } else {
                                filterState = null;
                            }
                            titleAllCaps = false;
                            // Slot 0 gets the current item's channels LiveData, or null without an
                            // item. onFieldChange() turns this slot's changes into bit 1.
                            updateLiveDataRegistration(0, filterState);
                            if (filterState != null) {
                                cells = (List) filterState.getValue();
                            } else {
                                cells = null;
                            }
                            if (cells != null) {
                                hasCells = 1;
                            } else {
                                hasCells = 0;
                            }
                            // Bit 32 marks a non-null list and bit 16 a null one. Only bit 32 lets
                            // hasAnyCell look at the list size.
                            if (cellsDirty != 0L) {
                                if (hasCells != 0) {
                                    dirty |= 0x20L;
                                } else {
                                    dirty |= 0x10L;
                                }
                            }
                        } else {
                            titleAllCaps = false;
                            cells = null;
                            hasCells = 0;
                        }
                    } else {
                        titleAllCaps = false;
                        cells = null;
                        headerText = null;
                        titleText = null;
                        hasCells = 0;
                    }
                    // Section flags are re-read on mask 0xe, so a new item alone also re-checks
                    // header and title visibility against the current section. A null section
                    // reads as all false, which hides both texts.
                    long sectionDirty = dirty & 0xeL;
                    boolean headerVisible;
                    boolean titleVisible;
                    int hasSection;
                    TextStyle headerStyle;
                    boolean titleCapitalized;
                    boolean headerCapitalized;
                    boolean headerAllCaps;
                    if (sectionDirty != 0L) {
                        if (section != null) {
                            headerVisible = section.isHeaderVisible();
                            titleCapitalized = section.isTitleCapitalized();
                            headerCapitalized = section.isHeaderCapitalized();
                            titleVisible = section.isTitleVisible();
                            headerAllCaps = section.isHeaderAllCaps();
                            titleAllCaps = section.isTitleAllCaps();
                        } else {
                            headerVisible = false;
                            titleCapitalized = false;
                            headerCapitalized = false;
                            titleVisible = false;
                            headerAllCaps = false;
                            titleAllCaps = false;
                        }
                        // Bit 128 records headerVisible true and bit 64 records false. Only 128
                        // lets showHeader become 1 below.
                        if (sectionDirty != 0L) {
                            if (headerVisible) {
                                dirty |= 0x80L;
                            } else {
                                dirty |= 0x40L;
                            }
                        }
                        // Likewise, bit 512 records titleVisible true and 256 false, and only 512
                        // lets showTitle become 1.
                        if ((dirty & 0xeL) != 0L) {
                            if (titleVisible) {
                                dirty |= 0x200L;
                            } else {
                                dirty |= 0x100L;
                            }
                        }
                        // Styles come from the section only on mask 0xc, so setting a new item
                        // does not restyle the texts. Bit 2048 marks a non-null section, which
                        // enables the spacing margin, and 1024 marks none.
                        long styleDirty = dirty & 0xcL;
                        if (styleDirty != 0L) {
                            if (section != null) {
                                headerStyle = section.getHeaderStyle();
                                titleStyle = section.getTitleStyle();
                                hasSection = 1;
                            } else {
                                headerStyle = null;
                                hasSection = 0;
                            }
                            if (styleDirty != 0L) {
                                if (hasSection != 0) {
                                    dirty |= 0x800L;
                                } else {
                                    dirty |= 0x400L;
                                }
                            }
                        } else {
                            headerStyle = null;
                            hasSection = 0;
                        }
                    } else {
                        headerStyle = null;
                        headerVisible = false;
                        hasSection = 0;
                        titleVisible = false;
                        titleCapitalized = false;
                        headerCapitalized = false;
                        headerAllCaps = false;
                    }
                    int showTitle;
                    // showTitle needs both a section that shows the title and a non-null title
                    // string.
                    if ((dirty & 0x200L) != 0L && titleText != null) {
                        showTitle = 1;
                    } else {
                        showTitle = 0;
                    }
                    int showHeader;
                    // showHeader needs both headerVisible and a non-null header string. An empty
                    // string still passes here and is filtered out below.
                    if ((dirty & 0x80L) != 0L && headerText != null) {
                        showHeader = 1;
                    } else {
                        showHeader = 0;
                    }
                    // Example: a list of 3 cells with bit 32 set gives true. An empty list gives
                    // false, and a null list never sets bit 32.
                    boolean hasAnyCell = (dirty & 0x20L) != 0L && (cells != null ? cells.size() : 0) > 0;
                    float noMargin = 0.0F;
                    // Twice the section spacing, so a spacing of 8 gives 16 as the start margin
                    // for both header and title. Without bit 2048 it is 0.
                    float sectionMargin = (dirty & 0x800L) != 0L ? (section != null ? section.getSpacing() : 0.0F) * 2.0F : 0.0F;
                    // The grid container is shown only for a non-null list with at least one cell.
                    // This value is computed only when the cells mask 0xb matched.
                    boolean cellsVisible = (dirty & 0xbL) != 0L ? hasCells == 0 ? false : hasAnyCell : false;
                    long visibilityDirty = dirty & 0xeL;
                    // Bits 8192 or 4096 record whether the header may show, and 32768 or 16384 do
                    // the same for the title. Only the set-bit case lets the empty-string check
                    // below run.
                    if (visibilityDirty != 0L) {
                        if (!headerVisible) {
                            showHeader = 0;
                        }
                        if (!titleVisible) {
                            showTitle = 0;
                        }
                        if (visibilityDirty != 0L) {
                            if (showHeader != 0) {
                                dirty |= 0x2000L;
                            } else {
                                dirty |= 0x1000L;
                            }
                        }
                        if ((dirty & 0xeL) != 0L) {
                            if (showTitle != 0) {
                                dirty |= 0x8000L;
                            } else {
                                dirty |= 0x4000L;
                            }
                        }
                    } else {
                        showTitle = 0;
                        showHeader = 0;
                    }
                    long styleBindDirty = dirty & 0xcL;
                    // The margin stays 0 unless the styles mask matched and a section is set.
                    float margin = styleBindDirty != 0L && hasSection != 0 ? sectionMargin : noMargin;
                    // Example: a visible header with text "" gives showHeader 1 and bit 8192, but
                    // isEmpty makes headerShown false, so the header view is hidden.
                    boolean headerShown = (dirty & 0x2000L) != 0L ? !TextUtils.isEmpty(headerText) : false;
                    boolean titleNotEmpty = (dirty & 0x8000L) != 0L ? !TextUtils.isEmpty(titleText) : false;
                    long textDirty = 0xeL & dirty;
                    boolean titleShown;
                    // When mask 0xe did not match, both shown flags are false, but the views are
                    // then not written, so their visibility stays as it was.
                    if (textDirty != 0L) {
                        if (showHeader == 0) {
                            headerShown = false;
                        }
                        titleShown = showTitle != 0 ? titleNotEmpty : false;
                    } else {
                        titleShown = false;
                        headerShown = false;
                    }
                    // The grid also receives the section as its style, including null when no
                    // section is set.
                    if (styleBindDirty != 0L) {
                        ViewUtils.setMarginStartDp(this.primaryTextView, margin);
                        ViewUtils.applyTextStyle(this.primaryTextView, headerStyle);
                        ((StandardGridView) this.contentSlot).setStyle(section);
                        ViewUtils.setMarginStartDp((TextView) this.secondaryView, margin);
                        ViewUtils.applyTextStyle((TextView) this.secondaryView, titleStyle);
                    }
                    // Visibility and case-adjusted text for header and title are written together.
                    // The all-caps and capitalize flags come from the section and are false
                    // without one.
                    if (textDirty != 0L) {
                        ViewUtils.setVisible(this.primaryTextView, headerShown);
                        ViewUtils.setTextWithCase(this.primaryTextView, headerText, headerAllCaps, headerCapitalized);
                        ViewUtils.setVisible((TextView) this.secondaryView, titleShown);
                        ViewUtils.setTextWithCase((TextView) this.secondaryView, titleText, titleAllCaps, titleCapitalized);
                    }
                    // The grid gets the list even when it is null or empty, and the container is
                    // hidden in those cases.
                    if ((0xbL & dirty) != 0L) {
                        ((StandardGridView) this.contentSlot).setCells(cells);
                        ViewUtils.setVisible(this.container, cellsVisible);
                    }
                    return;
                }
            case 1:
                {
                    long dirty;
                    synchronized (this) {
                        dirty = this.dirtyFlags;
                        this.dirtyFlags = 0L;
                    }
                    // Variant 1 bits: 1 is the label (warnings), 2 the error, 4 enabled, 8 the
                    // value (errors), 16 a new item and 32 a full rebind. Masks 0x31, 0x32, 0x34
                    // and 0x38 each pair one observed slot with bits 16 and 32. Mask 0x30 covers
                    // the table styles, which are not observed.
                    KeyValueEditItem itemModel = (KeyValueEditItem) this.contentSlot;
                    int labelVisibility;
                    String hint;
                    int elevation;
                    TextStyle inputStyle;
                    String inputText;
                    String labelText;
                    boolean inputEnabled;
                    int themeColor;
                    int backgroundColor;
                    TextStyle labelStyle;
                    String contentDescription;
                    // With none of the six stored bits set, every local keeps its default and all
                    // view writes below are skipped.
                    if ((dirty & 0x3fL) != 0L) {
                        long labelDirty = dirty & 0x31L;
                        if (labelDirty != 0L) {
                            androidx.databinding.ObservableField label;
                            if (itemModel != null) {
                                label = itemModel.warnings;
                            } else {
                                label = null;
                            }
                            // Slot 0 now tracks the current item's warnings field, or gets null
                            // without an item. Later edits to that field reach this binding as bit
                            // 1 through onFieldChange().
                            updateRegistration(0, label);
                            if (label != null) {
                                labelText = (String) label.get();
                            } else {
                                labelText = null;
                            }
                            int hasLabel;
                            if (labelText != null) {
                                hasLabel = 1;
                            } else {
                                hasLabel = 0;
                            }
                            if (labelDirty != 0L) {
                                if (hasLabel != 0) {
                                    dirty |= 0x80L;
                                } else {
                                    dirty |= 0x40L;
                                }
                            }
                            // A non-null label shows the view (0) and a null one hides it (8,
                            // GONE). An empty string still counts as present.
                            labelVisibility = hasLabel != 0 ? 0 : 8;
                        } else {
                            labelText = null;
                            labelVisibility = 0;
                        }
                        // Only whether the error field holds a value matters. The TableItemError
                        // itself is not used for display.
                        long errorDirty = dirty & 0x32L;
                        if (errorDirty != 0L) {
                            androidx.databinding.ObservableField error;
                            if (itemModel != null) {
                                error = itemModel.error;
                            } else {
                                error = null;
                            }
                            updateRegistration(1, error);
                            // A null field and a field holding null both clear hasError, which
                            // leaves errorVisibility at 8.
                            if ((error != null ? (TableItemError) error.get() : null) == null) {
                                hasError = 0;
                            }
                            if (errorDirty != 0L) {
                                if (hasError != 0) {
                                    dirty |= 0x200L;
                                } else {
                                    dirty |= 0x100L;
                                }
                            }
                            if (hasError != 0) {
                                errorVisibility = 0;
                            }
                        } else {
                            errorVisibility = 0;
                        }
                        // Table style, hint and content description are re-read only for a new
                        // item or a full rebind, since nothing observes them. A null table or
                        // style gives 0 colors, 0 elevation and null styles.
                        if ((dirty & 0x30L) != 0L) {
                            SettingsTable table;
                            if (itemModel != null) {
                                contentDescription = itemModel.getContentDescription();
                                hint = itemModel.hint;
                                table = itemModel.table;
                            } else {
                                contentDescription = null;
                                hint = null;
                                table = null;
                            }
                            TableStyle style;
                            if (table != null) {
                                style = table.getSections();
                            } else {
                                style = null;
                            }
                            if (style != null) {
                                elevation = style.getElevation();
                                // THEME_COLOR becomes the EditText's selection color, and
                                // TEXT_BACKGROUND_COLOR the row background.
                                themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                                labelStyle = style.getLabelStyle();
                                backgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                                inputStyle = style.getValueStyle();
                            } else {
                                inputStyle = null;
                                elevation = 0;
                                themeColor = 0;
                                labelStyle = null;
                                backgroundColor = 0;
                            }
                        } else {
                            inputStyle = null;
                            hint = null;
                            elevation = 0;
                            themeColor = 0;
                            labelStyle = null;
                            contentDescription = null;
                            backgroundColor = 0;
                        }
                        if ((dirty & 0x34L) != 0L) {
                            ObservableBoolean enabled;
                            if (itemModel != null) {
                                enabled = itemModel.enabledState;
                            } else {
                                enabled = null;
                            }
                            // Slot 2 gets enabledState. A null item or a null ObservableBoolean
                            // reads as false, so the EditText is disabled until an item supplies
                            // true.
                            updateRegistration(2, enabled);
                            if (enabled != null) {
                                inputEnabled = enabled.get();
                            } else {
                                inputEnabled = false;
                            }
                        } else {
                            inputEnabled = false;
                        }
                        if ((dirty & 0x38L) != 0L) {
                            androidx.databinding.ObservableField value;
                            if (itemModel != null) {
                                value = itemModel.errors;
                            } else {
                                value = null;
                            }
                            // Slot 3 gets the item's errors field, whose string becomes the
                            // EditText's text.
                            updateRegistration(3, value);
                            if (value != null) {
                                inputText = (String) value.get();
                            } else {
                                inputText = null;
                            }
                        } else {
                            inputText = null;
                        }
                    } else {
                        errorVisibility = 0;
                        inputEnabled = false;
                        inputStyle = null;
                        hint = null;
                        elevation = 0;
                        backgroundColor = 0;
                        contentDescription = null;
                        labelStyle = null;
                        labelText = null;
                        labelVisibility = 0;
                        inputText = null;
                        themeColor = 0;
                    }
                    // Hint, styles and colors are written only on mask 0x30, so a change to an
                    // observed field does not reset them.
                    if ((0x30L & dirty) != 0L) {
                        Bits.setBackgroundColor(backgroundColor, this.container);
                        ViewUtils.applyTextStyle(this.primaryTextView, labelStyle);
                        ((EditText) this.secondaryView).setHint(hint);
                        ViewUtils.applyTextStyle((EditText) this.secondaryView, inputStyle);
                        ViewUtils.setSelectionColor((EditText) this.secondaryView, themeColor);
                        int sdkInt = S1.GeneratedBindingBase.SDK_INT;
                        if (sdkInt >= 21) {
                            this.container.setElevation(elevation);
                        }
                        // The content description goes to the view in extraSlot, not to the
                        // EditText.
                        if (sdkInt >= 4) {
                            ((View) this.extraSlot).setContentDescription(contentDescription);
                        }
                    }
                    // Error view visibility is rewritten on a slot-1 change, a new item or a full
                    // rebind.
                    if ((0x32L & dirty) != 0L) {
                        ((View) this.extraSlot).setVisibility(errorVisibility);
                    }
                    // Label text and visibility are written together on mask 0x31, so both come
                    // from the same read.
                    if ((0x31L & dirty) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, labelText);
                        this.primaryTextView.setVisibility(labelVisibility);
                    }
                    if ((0x38L & dirty) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText((EditText) this.secondaryView, inputText);
                    }
                    // Enabled state is rewritten whenever slot 2 changes, as well as for a new
                    // item or a full rebind.
                    if ((0x34L & dirty) != 0L) {
                        ((EditText) this.secondaryView).setEnabled(inputEnabled);
                    }
                    // Runs only on a full rebind from invalidateAll(), so replacing the item does not repeat
                    // it.
                    if ((dirty & 0x20L) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher((EditText) this.secondaryView, null, null, null, (InputInfoListener) this.listenerSlot);
                    }
                    return;
                }
            case 2:
                {
                    long dirty;
                    synchronized (this) {
                        dirty = this.dirtyFlags;
                        this.dirtyFlags = 0L;
                    }
                    // Uses the same bits, masks and slots as variant 1, for a NumberValueEditItem.
                    // It also sets a hint text color and attaches a TextInfoListener.
                    NumberValueEditItem itemModel = (NumberValueEditItem) this.contentSlot;
                    int labelVisibility;
                    String hint;
                    int elevation;
                    int themeColor;
                    TextStyle labelStyle;
                    int hintColor;
                    String inputText;
                    String labelText;
                    String contentDescription;
                    TextStyle inputStyle;
                    int backgroundColor;
                    boolean inputEnabled;
                    if ((dirty & 0x3fL) != 0L) {
                        long labelDirty = dirty & 0x31L;
                        if (labelDirty != 0L) {
                            androidx.databinding.ObservableField label;
                            if (itemModel != null) {
                                label = itemModel.warnings;
                            } else {
                                label = null;
                            }
                            updateRegistration(0, label);
                            if (label != null) {
                                labelText = (String) label.get();
                            } else {
                                labelText = null;
                            }
                            int hasLabel;
                            if (labelText != null) {
                                hasLabel = 1;
                            } else {
                                hasLabel = 0;
                            }
                            if (labelDirty != 0L) {
                                if (hasLabel != 0) {
                                    dirty |= 0x80L;
                                } else {
                                    dirty |= 0x40L;
                                }
                            }
                            // Visibility is 8 (GONE) for a null label and 0 otherwise. It is
                            // written with the text on mask 0x31.
                            if (hasLabel == 0) {
                                labelVisibility = 8;
                            } else {
                                labelVisibility = 0;
                            }
                        } else {
                            labelText = null;
                            labelVisibility = 0;
                        }
                        long errorDirty = dirty & 0x32L;
                        if (errorDirty != 0L) {
                            androidx.databinding.ObservableField error;
                            if (itemModel != null) {
                                error = itemModel.error;
                            } else {
                                error = null;
                            }
                            updateRegistration(1, error);
                            if ((error != null ? (TableItemError) error.get() : null) == null) {
                                hasError = 0;
                            }
                            if (errorDirty != 0L) {
                                if (hasError != 0) {
                                    dirty |= 0x200L;
                                } else {
                                    dirty |= 0x100L;
                                }
                            }
                            if (hasError != 0) {
                                errorVisibility = 0;
                            }
                        } else {
                            errorVisibility = 0;
                        }
                        if ((dirty & 0x30L) != 0L) {
                            SettingsTable table;
                            if (itemModel != null) {
                                contentDescription = itemModel.getContentDescription();
                                hint = itemModel.hint;
                                table = itemModel.table;
                            } else {
                                contentDescription = null;
                                hint = null;
                                table = null;
                            }
                            TableStyle style;
                            if (table != null) {
                                style = table.getSections();
                            } else {
                                style = null;
                            }
                            TextStyle hintStyle;
                            if (style != null) {
                                elevation = style.getElevation();
                                // Only the color field of the title style is used here. The style
                                // itself is applied to no view in this variant.
                                hintStyle = style.getTitleStyle();
                                themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                                labelStyle = style.getLabelStyle();
                                backgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                                inputStyle = style.getValueStyle();
                            } else {
                                inputStyle = null;
                                elevation = 0;
                                hintStyle = null;
                                themeColor = 0;
                                labelStyle = null;
                                backgroundColor = 0;
                            }
                            // The hint color is the title style's color. Without a table, style or
                            // title style it is 0, which as a color int is fully transparent, and
                            // that 0 is still applied.
                            hintColor = hintStyle != null ? hintStyle.color : 0;
                        } else {
                            contentDescription = null;
                            hint = null;
                            inputStyle = null;
                            elevation = 0;
                            hintColor = 0;
                            themeColor = 0;
                            labelStyle = null;
                            backgroundColor = 0;
                        }
                        if ((dirty & 0x34L) != 0L) {
                            ObservableBoolean enabled;
                            if (itemModel != null) {
                                enabled = itemModel.enabledState;
                            } else {
                                enabled = null;
                            }
                            updateRegistration(2, enabled);
                            if (enabled != null) {
                                inputEnabled = enabled.get();
                            } else {
                                inputEnabled = false;
                            }
                        } else {
                            inputEnabled = false;
                        }
                        if ((dirty & 0x38L) != 0L) {
                            androidx.databinding.ObservableField value;
                            if (itemModel != null) {
                                value = itemModel.errors;
                            } else {
                                value = null;
                            }
                            updateRegistration(3, value);
                            if (value != null) {
                                inputText = (String) value.get();
                            } else {
                                inputText = null;
                            }
                        } else {
                            inputText = null;
                        }
                    } else {
                        errorVisibility = 0;
                        inputEnabled = false;
                        labelVisibility = 0;
                        inputStyle = null;
                        hint = null;
                        backgroundColor = 0;
                        elevation = 0;
                        hintColor = 0;
                        themeColor = 0;
                        labelStyle = null;
                        contentDescription = null;
                        labelText = null;
                        inputText = null;
                    }
                    // Unlike variant 1, this block also writes the hint text color.
                    if ((dirty & 0x30L) != 0L) {
                        Bits.setBackgroundColor(backgroundColor, this.container);
                        ViewUtils.applyTextStyle(this.primaryTextView, labelStyle);
                        ((EditText) this.secondaryView).setHint(hint);
                        ViewUtils.applyTextStyle((EditText) this.secondaryView, inputStyle);
                        ((EditText) this.secondaryView).setHintTextColor(hintColor);
                        ViewUtils.setSelectionColor((EditText) this.secondaryView, themeColor);
                        int sdkInt = S1.GeneratedBindingBase.SDK_INT;
                        if (sdkInt >= 21) {
                            this.container.setElevation(elevation);
                        }
                        if (sdkInt >= 4) {
                            ((View) this.extraSlot).setContentDescription(contentDescription);
                        }
                    }
                    if ((0x32L & dirty) != 0L) {
                        ((View) this.extraSlot).setVisibility(errorVisibility);
                    }
                    if ((0x31L & dirty) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, labelText);
                        this.primaryTextView.setVisibility(labelVisibility);
                    }
                    // The value reaches the EditText as the String read from the errors field. No
                    // number parsing happens here.
                    if ((0x38L & dirty) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText((EditText) this.secondaryView, inputText);
                    }
                    if ((0x34L & dirty) != 0L) {
                        ((EditText) this.secondaryView).setEnabled(inputEnabled);
                    }
                    // Attaches the TextInfoListener built in the constructor. Bit 32 comes only
                    // from invalidateAll().
                    if ((dirty & 0x20L) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher((EditText) this.secondaryView, null, null, null, (TextInfoListener) this.listenerSlot);
                    }
                    return;
                }
            case 3:
                {
                    long dirty;
                    synchronized (this) {
                        dirty = this.dirtyFlags;
                        this.dirtyFlags = 0L;
                    }
                    // Binds a KeyValueEditItem as variant 1 does, with the same bits and masks,
                    // but also takes the hint color from the title style as variant 2 does.
                    KeyValueEditItem itemModel = (KeyValueEditItem) this.contentSlot;
                    String labelText;
                    int labelVisibility;
                    String contentDescription;
                    String hint;
                    int elevation;
                    int themeColor;
                    TextStyle labelStyle;
                    TextStyle inputStyle;
                    int hintColor;
                    String inputText;
                    int backgroundColor;
                    boolean inputEnabled;
                    if ((dirty & 0x3fL) != 0L) {
                        long labelDirty = dirty & 0x31L;
                        if (labelDirty != 0L) {
                            androidx.databinding.ObservableField label;
                            if (itemModel != null) {
                                label = itemModel.warnings;
                            } else {
                                label = null;
                            }
                            updateRegistration(0, label);
                            if (label != null) {
                                labelText = (String) label.get();
                            } else {
                                labelText = null;
                            }
                            int hasLabel;
                            if (labelText != null) {
                                hasLabel = 1;
                            } else {
                                hasLabel = 0;
                            }
                            if (labelDirty != 0L) {
                                if (hasLabel != 0) {
                                    dirty |= 0x80L;
                                } else {
                                    dirty |= 0x40L;
                                }
                            }
                            // A null label gives 8 (GONE) and a non-null one gives 0, even when
                            // the string is empty.
                            labelVisibility = hasLabel != 0 ? 0 : 8;
                        } else {
                            labelVisibility = 0;
                            labelText = null;
                        }
                        long errorDirty = dirty & 0x32L;
                        if (errorDirty != 0L) {
                            androidx.databinding.ObservableField error;
                            if (itemModel != null) {
                                error = itemModel.error;
                            } else {
                                error = null;
                            }
                            updateRegistration(1, error);
                            if ((error != null ? (TableItemError) error.get() : null) == null) {
                                hasError = 0;
                            }
                            if (errorDirty != 0L) {
                                if (hasError != 0) {
                                    dirty |= 0x200L;
                                } else {
                                    dirty |= 0x100L;
                                }
                            }
                            if (hasError != 0) {
                                errorVisibility = 0;
                            }
                        } else {
                            errorVisibility = 0;
                        }
                        if ((dirty & 0x30L) != 0L) {
                            SettingsTable table;
                            if (itemModel != null) {
                                contentDescription = itemModel.getContentDescription();
                                hint = itemModel.hint;
                                table = itemModel.table;
                            } else {
                                contentDescription = null;
                                hint = null;
                                table = null;
                            }
                            TableStyle style;
                            if (table != null) {
                                style = table.getSections();
                            } else {
                                style = null;
                            }
                            TextStyle hintStyle;
                            if (style != null) {
                                elevation = style.getElevation();
                                hintStyle = style.getTitleStyle();
                                themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                                labelStyle = style.getLabelStyle();
                                backgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                                inputStyle = style.getValueStyle();
                            } else {
                                backgroundColor = 0;
                                themeColor = 0;
                                labelStyle = null;
                                inputStyle = null;
                                elevation = 0;
                                hintStyle = null;
                            }
                            // A null title style yields a hint color of 0, even when the table and
                            // the other styles are present.
                            if (hintStyle != null) {
                                hintColor = hintStyle.color;
                            } else {
                                hintColor = 0;
                            }
                        } else {
                            backgroundColor = 0;
                            themeColor = 0;
                            labelStyle = null;
                            contentDescription = null;
                            hint = null;
                            inputStyle = null;
                            elevation = 0;
                            hintColor = 0;
                        }
                        if ((dirty & 0x34L) != 0L) {
                            ObservableBoolean enabled;
                            if (itemModel != null) {
                                enabled = itemModel.enabledState;
                            } else {
                                enabled = null;
                            }
                            updateRegistration(2, enabled);
                            if (enabled != null) {
                                inputEnabled = enabled.get();
                            } else {
                                inputEnabled = false;
                            }
                        } else {
                            inputEnabled = false;
                        }
                        if ((dirty & 0x38L) != 0L) {
                            androidx.databinding.ObservableField value;
                            if (itemModel != null) {
                                value = itemModel.errors;
                            } else {
                                value = null;
                            }
                            updateRegistration(3, value);
                            if (value != null) {
                                inputText = (String) value.get();
                            } else {
                                inputText = null;
                            }
                        } else {
                            inputText = null;
                        }
                    } else {
                        errorVisibility = 0;
                        themeColor = 0;
                        labelStyle = null;
                        inputEnabled = false;
                        inputText = null;
                        backgroundColor = 0;
                        labelVisibility = 0;
                        contentDescription = null;
                        labelText = null;
                        hint = null;
                        inputStyle = null;
                        elevation = 0;
                        hintColor = 0;
                    }
                    if ((dirty & 0x30L) != 0L) {
                        Bits.setBackgroundColor(backgroundColor, this.container);
                        ViewUtils.applyTextStyle(this.primaryTextView, labelStyle);
                        ((EditText) this.secondaryView).setHint(hint);
                        ViewUtils.applyTextStyle((EditText) this.secondaryView, inputStyle);
                        ((EditText) this.secondaryView).setHintTextColor(hintColor);
                        ViewUtils.setSelectionColor((EditText) this.secondaryView, themeColor);
                        int sdkInt = S1.GeneratedBindingBase.SDK_INT;
                        if (sdkInt >= 21) {
                            this.container.setElevation(elevation);
                        }
                        if (sdkInt >= 4) {
                            ((View) this.extraSlot).setContentDescription(contentDescription);
                        }
                    }
                    if ((0x32L & dirty) != 0L) {
                        ((View) this.extraSlot).setVisibility(errorVisibility);
                    }
                    if ((0x31L & dirty) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, labelText);
                        this.primaryTextView.setVisibility(labelVisibility);
                    }
                    if ((0x38L & dirty) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText((EditText) this.secondaryView, inputText);
                    }
                    if ((0x34L & dirty) != 0L) {
                        ((EditText) this.secondaryView).setEnabled(inputEnabled);
                    }
                    // On a full rebind only, the InputInfoListener from the constructor becomes
                    // the EditText's text watcher.
                    if ((dirty & 0x20L) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher((EditText) this.secondaryView, null, null, null, (InputInfoListener) this.listenerSlot);
                    }
                    return;
                }
            case 4:
                {
                    // Variant 4 has no item. Bits 1, 2 and 4 are slots 0 to 2, bit 8 comes from
                    // setVariable() with null, and bit 16 from invalidateAll(). Every write below
                    // clears or resets a view rather than showing data.
                    long dirty;
                    synchronized (this) {
                        dirty = this.dirtyFlags;
                        this.dirtyFlags = 0L;
                    }
                    // Mask 0x1f covers all five stored bits. With none set, nothing below is
                    // written.
                    if ((0x1fL & dirty) != 0L) {
                        if ((dirty & 0x19L) != 0L) {
                            // Slot 0 gets null, since there is no item whose field it could
                            // observe. The same holds for slots 1 and 2 below.
                            updateRegistration(0, (androidx.databinding.Observable) null);
                        }
                        long errorDirty = dirty & 0x1aL;
                        if (errorDirty != 0L) {
                            updateRegistration(1, (androidx.databinding.Observable) null);
                            if (errorDirty != 0L) {
                                // Bit 32 is ORed in when the error mask matched. errorVisibility
                                // stays 8, so the error view is hidden.
                                dirty |= 0x20L;
                            }
                        } else {
                            // Without the error mask, errorVisibility becomes 0, but the error
                            // view is then not written.
                            errorVisibility = 0;
                        }
                        if ((dirty & 0x1cL) != 0L) {
                            updateRegistration(2, (androidx.databinding.Observable) null);
                        }
                    } else {
                        errorVisibility = 0;
                    }
                    // Mask 0x18 means a set variable or a full rebind. It resets both content
                    // descriptions, the icon, the hint, the selection color and the background,
                    // and the elevation too when SDK_INT is at least 21.
                    if ((0x18L & dirty) != 0L) {
                        int sdkInt = S1.GeneratedBindingBase.SDK_INT;
                        if (sdkInt >= 4) {
                            ((ImageView) this.secondaryView).setContentDescription(null);
                            ((View) this.extraSlot).setContentDescription(null);
                        }
                        ViewUtils.setIconImage((ImageView) this.secondaryView, null, null, null);
                        ((EditText) this.contentSlot).setHint(null);
                        ViewUtils.setSelectionColor((EditText) this.contentSlot, 0);
                        Bits.setBackgroundColor(0, this.container);
                        if (sdkInt >= 21) {
                            this.container.setElevation(0);
                        }
                    }
                    // The EditText's text is cleared on a slot-2 change, a set variable or a full
                    // rebind.
                    if ((dirty & 0x1cL) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText((EditText) this.contentSlot, null);
                    }
                    // Full-rebind bit 16 attaches the TextInfoListener to the EditText in
                    // contentSlot.
                    if ((dirty & 0x10L) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher((EditText) this.contentSlot, null, null, null, (TextInfoListener) this.listenerSlot);
                    }
                    // The view in extraSlot is written with errorVisibility, which is 8 on every
                    // path that reaches this write.
                    if ((dirty & 0x1aL) != 0L) {
                        ((View) this.extraSlot).setVisibility(errorVisibility);
                    }
                    // The label TextView is cleared and hidden through ViewUtils.setVisible rather
                    // than setVisibility.
                    if ((dirty & 0x19L) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, null);
                        ViewUtils.setVisible(this.primaryTextView, false);
                    }
                    return;
                }
            case 5:
                {
                    long dirty;
                    synchronized (this) {
                        dirty = this.dirtyFlags;
                        this.dirtyFlags = 0L;
                    }
                    // Variant 5 bits: 1 is the label field (slot 0), 2 the value LiveData (slot
                    // 1), 4 a new MenuValueItem and 8 a full rebind. Mask 0xc drives icon,
                    // description, click handling, styles and elevation, 0xd the label and 0xe the
                    // value. No derived bits are used.
                    MenuValueItem itemModel = (MenuValueItem) this.extraSlot;
                    IconSource iconSource;
                    String openDetailDescription;
                    ClickHandler clickListener;
                    int backgroundColor;
                    int elevation;
                    String labelText;
                    TextStyle valueStyle;
                    String valueText;
                    TextStyle labelStyle;
                    // With none of bits 1 to 8 set, clickListener stays null and no view is
                    // written.
                    if ((0xfL & dirty) != 0L) {
                        // Icon, description, click handler and styles are gathered only for a new
                        // item or a full rebind. A change to the label or value alone skips this
                        // block.
                        if ((dirty & 0xcL) != 0L) {
                            SettingsTable table;
                            if (itemModel != null) {
                                // The drop-right arrow icon is chosen only when an item is set. A
                                // null item leaves the icon null.
                                iconSource = IconSource.DROP_RIGHT_ARROW;
                                table = itemModel.table;
                                // A set item must carry a non-null table, because table.context is
                                // read here before the null check on table below.
                                Translator translator = table.context.getTranslations();
                                StringKey defaultKey = StringKey.OK;
                                // The translated text is used first. A null lookup falls back to
                                // the generic_open_detail string resource, read through the root
                                // component's context, which must be an AppComponent.
                                openDetailDescription = translator.lookup("contentDescriptions.genericOpenDetail");
                                if (openDetailDescription == null) {
                                    openDetailDescription = ((AppComponent) table.context.root.component).context.getString(R.string.generic_open_detail);
                                }
                                // One ClickHandler per binding is reused across items. Only its target
                                // is replaced, so the listener already attached sees the current
                                // item.
                                clickListener = (ClickHandler) this.listenerSlot;
                                if (clickListener == null) {
                                    // ClickHandler(21) is created on the first pass that has a
                                    // non-null item, then kept in listenerSlot for later passes.
                                    clickListener = new ClickHandler(21);
                                    this.listenerSlot = clickListener;
                                }
                                // Setting impl on every such pass points the shared handler at the
                                // item bound now.
                                clickListener.impl = itemModel;
                            } else {
                                iconSource = null;
                                table = null;
                                openDetailDescription = null;
                                clickListener = null;
                            }
                            TableStyle style;
                            if (table != null) {
                                style = table.getSections();
                            } else {
                                style = null;
                            }
                            if (style != null) {
                                labelStyle = style.getLabelStyle();
                                backgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                                valueStyle = style.getValueStyle();
                                elevation = style.getElevation();
                            } else {
                                elevation = 0;
                                backgroundColor = 0;
                                labelStyle = null;
                                valueStyle = null;
                            }
                        } else {
                            iconSource = null;
                            elevation = 0;
                            backgroundColor = 0;
                            openDetailDescription = null;
                            clickListener = null;
                            labelStyle = null;
                            valueStyle = null;
                        }
                        // Slot 0 gets the item's warnings field. Only its text is read; this
                        // variant records no presence bit and never changes the label's
                        // visibility.
                        if ((dirty & 0xdL) != 0L) {
                            androidx.databinding.ObservableField label;
                            if (itemModel != null) {
                                label = itemModel.warnings;
                            } else {
                                label = null;
                            }
                            updateRegistration(0, label);
                            if (label != null) {
                                labelText = (String) label.get();
                            } else {
                                labelText = null;
                            }
                        } else {
                            labelText = null;
                        }
                        // The value is re-read on a LiveData change, a new item or a full rebind.
                        if ((dirty & 0xeL) != 0L) {
                            androidx.lifecycle.LiveData valueSource;
                            if (itemModel != null) {
                                valueSource = itemModel.valueSource;
                            } else {
                                valueSource = null;
                            }
                            // Slot 1 gets the item's LiveData, or null without an item, and its
                            // current value is read at once. onFieldChange() maps this slot to bit
                            // 2.
                            updateLiveDataRegistration(1, valueSource);
                            if (valueSource != null) {
                                valueText = (String) valueSource.getValue();
                            } else {
                                valueText = null;
                            }
                        } else {
                            valueText = null;
                        }
                    } else {
                        labelStyle = null;
                        iconSource = null;
                        elevation = 0;
                        valueStyle = null;
                        valueText = null;
                        labelText = null;
                        backgroundColor = 0;
                        openDetailDescription = null;
                        clickListener = null;
                    }
                    // The arrow and the whole row get the same click handler, and the arrow's
                    // content description is the open-detail text.
                    if ((dirty & 0xcL) != 0L) {
                        int sdkInt = S1.GeneratedBindingBase.SDK_INT;
                        if (sdkInt >= 4) {
                            ((ImageView) this.contentSlot).setContentDescription(openDetailDescription);
                        }
                        ViewUtils.setClickListenerIfNotNull((ImageView) this.contentSlot, clickListener);
                        ViewUtils.setIconImage((ImageView) this.contentSlot, iconSource, null, null);
                        Bits.setBackgroundColor(backgroundColor, this.container);
                        ViewUtils.setClickListenerIfNotNull(this.container, clickListener);
                        ViewUtils.applyTextStyle(this.primaryTextView, labelStyle);
                        ViewUtils.applyTextStyle((TextView) this.secondaryView, valueStyle);
                        if (sdkInt >= 21) {
                            this.container.setElevation(elevation);
                        }
                    }
                    // Label text is written on mask 0xd. Unlike the edit variants, its visibility
                    // is not changed here.
                    if ((0xdL & dirty) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, labelText);
                    }
                    // The value text follows the LiveData. A null value, a null LiveData or no
                    // item gives null text.
                    if ((dirty & 0xeL) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.secondaryView, valueText);
                    }
                    return;
                }
            case 6:
                // bindProfileHeader() takes and clears dirtyFlags itself, the same way the other
                // branches do.
                bindProfileHeader();
                return;
            default:
                {
                    long dirty;
                    synchronized (this) {
                        dirty = this.dirtyFlags;
                        this.dirtyFlags = 0L;
                    }
                    // Variant 7 bits: 1 is the label (warnings, slot 0), 2 the error (slot 1), 4
                    // the value (errors, slot 2), 8 a new KeyValueItem and 16 a full rebind.
                    // Derived local bits 32 and 64 mark the label as absent or present, and 128
                    // and 256 mark no error or an error.
                    TableItem itemModel = (KeyValueItem) this.contentSlot;
                    String labelText;
                    int backgroundColor;
                    int labelVisibility;
                    String contentDescription;
                    TextStyle valueStyle;
                    TextStyle labelStyle;
                    String valueText;
                    int elevation;
                    // With none of bits 1 to 16 set, no view is written.
                    if ((0x1fL & dirty) != 0L) {
                        // The label is read on mask 0x19. Example: a non-null label sets local bit
                        // 64 and visibility 0, and a null one sets bit 32 and visibility 8.
                        long labelDirty = dirty & 0x19L;
                        if (labelDirty != 0L) {
                            androidx.databinding.ObservableField label;
                            if (itemModel != null) {
                                label = itemModel.warnings;
                            } else {
                                label = null;
                            }
                            updateRegistration(0, label);
                            if (label != null) {
                                labelText = (String) label.get();
                            } else {
                                labelText = null;
                            }
                            int hasLabel;
                            if (labelText != null) {
                                hasLabel = 1;
                            } else {
                                hasLabel = 0;
                            }
                            if (labelDirty != 0L) {
                                if (hasLabel != 0) {
                                    dirty |= 0x40L;
                                } else {
                                    dirty |= 0x20L;
                                }
                            }
                            if (hasLabel != 0) {
                                labelVisibility = 0;
                            } else {
                                labelVisibility = 8;
                            }
                        } else {
                            labelVisibility = 0;
                            labelText = null;
                        }
                        // Only whether the error field holds a value matters. The error view is
                        // shown (0) if it does and hidden (8) otherwise.
                        long errorDirty = dirty & 0x1aL;
                        if (errorDirty != 0L) {
                            androidx.databinding.ObservableField error;
                            if (itemModel != null) {
                                error = itemModel.error;
                            } else {
                                error = null;
                            }
                            updateRegistration(1, error);
                            if ((error != null ? (TableItemError) error.get() : null) == null) {
                                hasError = 0;
                            }
                            if (errorDirty != 0L) {
                                if (hasError != 0) {
                                    dirty |= 0x100L;
                                } else {
                                    dirty |= 0x80L;
                                }
                            }
                            if (hasError != 0) {
                                errorVisibility = 0;
                            }
                        } else {
                            errorVisibility = 0;
                        }
                        // Styles, background, elevation and content description are read on mask
                        // 0x18, which means a new item or a full rebind.
                        if ((dirty & 0x18L) != 0L) {
                            SettingsTable table;
                            if (itemModel != null) {
                                contentDescription = itemModel.getContentDescription();
                                table = itemModel.table;
                            } else {
                                contentDescription = null;
                                table = null;
                            }
                            TableStyle style;
                            if (table != null) {
                                style = table.getSections();
                            } else {
                                style = null;
                            }
                            if (style != null) {
                                elevation = style.getElevation();
                                // The value text takes the table's title style, while the label
                                // takes the label style.
                                valueStyle = style.getTitleStyle();
                                labelStyle = style.getLabelStyle();
                                backgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                            } else {
                                backgroundColor = 0;
                                valueStyle = null;
                                labelStyle = null;
                                elevation = 0;
                            }
                        } else {
                            backgroundColor = 0;
                            contentDescription = null;
                            valueStyle = null;
                            labelStyle = null;
                            elevation = 0;
                        }
                        // The text shown in primaryTextView comes from the item's errors field
                        // through slot 2.
                        if ((dirty & 0x1cL) != 0L) {
                            androidx.databinding.ObservableField value;
                            if (itemModel != null) {
                                value = itemModel.errors;
                            } else {
                                value = null;
                            }
                            updateRegistration(2, value);
                            if (value != null) {
                                valueText = (String) value.get();
                            } else {
                                valueText = null;
                            }
                        } else {
                            valueText = null;
                        }
                    } else {
                        elevation = 0;
                        errorVisibility = 0;
                        labelText = null;
                        backgroundColor = 0;
                        labelVisibility = 0;
                        valueText = null;
                        valueStyle = null;
                        labelStyle = null;
                        contentDescription = null;
                    }
                    // The value text is written on mask 0x1c, before the style block.
                    if ((0x1cL & dirty) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, valueText);
                    }
                    // Background, both text styles and, when SDK_INT is at least 21, the elevation
                    // are set together on mask 0x18.
                    if ((dirty & 0x18L) != 0L) {
                        ViewUtils.applyTextStyle(this.primaryTextView, valueStyle);
                        Bits.setBackgroundColor(backgroundColor, this.container);
                        ViewUtils.applyTextStyle((TextView) this.secondaryView, labelStyle);
                        int sdkInt = S1.GeneratedBindingBase.SDK_INT;
                        if (sdkInt >= 21) {
                            this.container.setElevation(elevation);
                        }
                        if (sdkInt >= 4) {
                            ((View) this.extraSlot).setContentDescription(contentDescription);
                        }
                    }
                    // InputInfoListener(this, 15) becomes the watcher of primaryTextView on a full
                    // rebind only.
                    if ((dirty & 0x10L) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.primaryTextView, null, null, null, (InputInfoListener) this.listenerSlot);
                    }
                    // Error visibility and content description both target the view in extraSlot.
                    if ((dirty & 0x1aL) != 0L) {
                        ((View) this.extraSlot).setVisibility(errorVisibility);
                    }
                    // Label text and visibility go to secondaryView together on mask 0x19.
                    if ((dirty & 0x19L) != 0L) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.secondaryView, labelText);
                        ((TextView) this.secondaryView).setVisibility(labelVisibility);
                    }
                    return;
                }
        }
    }

    /**
     * Reports whether any change is pending. The read is locked so it agrees with the clear in
     * executeBindings().
     */
    @Override
    public final boolean hasPendingBindings() {
        boolean hasDirty;
        // Every branch runs the same locked check, so the result is true exactly when dirtyFlags
        // is non-zero, whatever the variant.
        switch (this.variant) {
            case 0:
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        hasDirty = true;
                    } else {
                        hasDirty = false;
                    }
                }
                return hasDirty;
            case 1:
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        hasDirty = true;
                    } else {
                        hasDirty = false;
                    }
                }
                return hasDirty;
            case 2:
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        hasDirty = true;
                    } else {
                        hasDirty = false;
                    }
                }
                return hasDirty;
            case 3:
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        hasDirty = true;
                    } else {
                        hasDirty = false;
                    }
                }
                return hasDirty;
            case 4:
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        hasDirty = true;
                    } else {
                        hasDirty = false;
                    }
                }
                return hasDirty;
            case 5:
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        hasDirty = true;
                    } else {
                        hasDirty = false;
                    }
                }
                return hasDirty;
            case 6:
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        hasDirty = true;
                    } else {
                        hasDirty = false;
                    }
                }
                return hasDirty;
            default:
                synchronized (this) {
                    if (this.dirtyFlags != 0) {
                        hasDirty = true;
                    } else {
                        hasDirty = false;
                    }
                }
                return hasDirty;
        }
    }

    /**
     * Requests a full rebind. The bit assigned for each variant is contained in every mask executeBindings()
     * checks for that variant, so replacing pending bits instead of adding to them loses nothing.
     */
    @Override
    public final void invalidateAll() {
        // The full-rebind bit is 8 for variants 0, 5 and 6, 32 for 1 to 3, and 16 for 4 and 7.
        // Each lies above the observed-slot and new-item bits of its variant, so it never collides
        // with them.
        switch (this.variant) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = 8L;
                }
                // requestRebind() runs after the lock is released, so the lock is not held while
                // it runs.
                requestRebind();
                return;
            case 1:
                synchronized (this) {
                    this.dirtyFlags = 32L;
                }
                requestRebind();
                return;
            case 2:
                synchronized (this) {
                    this.dirtyFlags = 32L;
                }
                requestRebind();
                return;
            case 3:
                synchronized (this) {
                    this.dirtyFlags = 32L;
                }
                requestRebind();
                return;
            case 4:
                synchronized (this) {
                    this.dirtyFlags = 16L;
                }
                requestRebind();
                return;
            case 5:
                synchronized (this) {
                    this.dirtyFlags = 8L;
                }
                requestRebind();
                return;
            case 6:
                synchronized (this) {
                    this.dirtyFlags = 8L;
                }
                requestRebind();
                return;
            default:
                synchronized (this) {
                    this.dirtyFlags = 16L;
                }
                requestRebind();
                return;
        }
    }

    /**
     * Marks the bit for an observed field that changed. index is the slot number executeBindings() uses for that
     * field; for the edit variants, for example, 0 is the label, 1 the error, 2 enabled and 3 the
     * value. Unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int index, int localFieldId, Object obj) {
        // Slots per variant: variant 0 has one, the channels LiveData on bit 1. Variants 5 and 6
        // have two (bits 1 and 2), 4 and 7 have three (bits 1, 2 and 4), and 1 to 3 have four
        // (bits 1, 2, 4 and 8). Each bit is the one executeBindings() checks for the field it
        // handed to that slot.
        switch (this.variant) {
            case 0:
                // Only slot 0 exists for variant 0. Any other index returns false and marks
                // nothing.
                if (index != 0) {
                    return false;
                }
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) obj;
                // Only a change with localFieldId 0 marks the binding. Any other id returns false
                // and leaves dirtyFlags unchanged.
                if (localFieldId != 0) {
                    return false;
                }
                // The bit is ORed rather than assigned, so other pending bits survive. No rebind
                // is requested from here.
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                // Example for variants 1 to 3: an error change at slot 1 sets bit 2. On the next
                // pass this matches masks 0x3f and 0x32 only, so only the error view's visibility
                // is rewritten.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                return false;
                            }
                            androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                            if (localFieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.dirtyFlags |= 8;
                            }
                        } else {
                            ObservableBoolean flag = (ObservableBoolean) obj;
                            if (localFieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.dirtyFlags |= 4;
                            }
                        }
                    } else {
                        androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                        if (localFieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 2;
                        }
                    }
                } else {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (localFieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                }
                return true;
            case 2:
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                return false;
                            }
                            androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                            if (localFieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.dirtyFlags |= 8;
                            }
                        } else {
                            ObservableBoolean flag = (ObservableBoolean) obj;
                            if (localFieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.dirtyFlags |= 4;
                            }
                        }
                    } else {
                        androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                        if (localFieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 2;
                        }
                    }
                } else {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (localFieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                }
                return true;
            case 3:
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                return false;
                            }
                            androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                            if (localFieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.dirtyFlags |= 8;
                            }
                        } else {
                            ObservableBoolean flag = (ObservableBoolean) obj;
                            if (localFieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.dirtyFlags |= 4;
                            }
                        }
                    } else {
                        androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                        if (localFieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 2;
                        }
                    }
                } else {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (localFieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                }
                return true;
            // Variant 4 maps slots 0 to 2 to bits 1, 2 and 4, which match the masks 0x19, 0x1a and
            // 0x1c of its branch.
            case 4:
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            return false;
                        }
                        androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                        if (localFieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 4;
                        }
                    } else {
                        androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                        if (localFieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 2;
                        }
                    }
                } else {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (localFieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                }
                return true;
            // Variant 5 casts obj differently per slot, because slot 0 holds the label
            // ObservableField and slot 1 the value LiveData.
            case 5:
                if (index != 0) {
                    if (index != 1) {
                        return false;
                    }
                    androidx.lifecycle.LiveData valueSource = (androidx.lifecycle.LiveData) obj;
                    if (localFieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (localFieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                }
                return true;
            // Variant 6: slot 0 (warnings) sets bit 1 for the label, and slot 1 (errors) sets bit
            // 2 for the text of primaryTextView.
            case 6:
                if (index != 0) {
                    if (index != 1) {
                        return false;
                    }
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (localFieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (localFieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                }
                return true;
            // Variant 7: slot 0 is the label, slot 1 the error and slot 2 the value, setting bits
            // 1, 2 and 4.
            default:
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            return false;
                        }
                        androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                        if (localFieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 4;
                        }
                    } else {
                        androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                        if (localFieldId != 0) {
                            return false;
                        }
                        synchronized (this) {
                            this.dirtyFlags |= 2;
                        }
                    }
                } else {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) obj;
                    if (localFieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                }
                return true;
        }
    }

    /**
     * Stores the row's value for variable id 1, and in variant 0 also a GridPageSection for id 6.
     * It ORs the matching bit, calls notifyPropertyChanged with the same id and requests a rebind.
     * Any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // The slot and bit chosen here must match what executeBindings() reads: extraSlot for
        // variants 0, 5 and 6, and contentSlot for 1 to 3 and 7.
        switch (this.variant) {
            case 0:
                handled = true;
                if (1 == variableId) {
                    // Bit 2 re-reads the texts, section flags and cells, but not the styles, which
                    // need bit 4 or a full rebind.
                    this.extraSlot = (ChannelsInsertItem) value;
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                } else if (6 == variableId) {
                    // The section goes into listenerSlot. Bit 4 re-reads the section flags and
                    // styles (masks 0xe and 0xc) without touching the cells.
                    this.listenerSlot = (GridPageSection) value;
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    notifyPropertyChanged(6);
                    requestRebind();
                } else {
                    handled = false;
                }
                return handled;
            case 1:
                handled = true;
                if (1 == variableId) {
                    // Bit 16 matches every mask from 0x30 to 0x3f, so the next pass reads all
                    // fields of the new item. Example: with nothing pending, this leaves
                    // dirtyFlags at 16, and the next pass hands slots 0 to 3 the new item's fields
                    // and restyles the row.
                    this.contentSlot = (KeyValueEditItem) value;
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                } else {
                    handled = false;
                }
                return handled;
            case 2:
                handled = true;
                if (1 == variableId) {
                    // The cast runs before any bit is set, so a value of another type throws
                    // ClassCastException and leaves dirtyFlags unchanged.
                    this.contentSlot = (NumberValueEditItem) value;
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                } else {
                    handled = false;
                }
                return handled;
            case 3:
                handled = true;
                if (1 == variableId) {
                    this.contentSlot = (KeyValueEditItem) value;
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                } else {
                    handled = false;
                }
                return handled;
            case 4:
                handled = true;
                if (1 == variableId) {
                    // Variant 4 has no item type, so it accepts only null for id 1. Any other
                    // value throws ClassCastException before dirtyFlags changes.
                    if (value != null) {
                        throw new ClassCastException();
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                } else {
                    handled = false;
                }
                return handled;
            case 5:
                handled = true;
                if (1 == variableId) {
                    // Bit 4 is part of masks 0xc, 0xd and 0xe, so a new MenuValueItem rebinds
                    // icon, click handler, styles, label and value.
                    this.extraSlot = (MenuValueItem) value;
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                } else {
                    handled = false;
                }
                return handled;
            case 6:
                handled = true;
                if (1 == variableId) {
                    // Bit 4 is part of 0xc, 0xd and 0xe here too, so the image is reloaded and
                    // both texts are re-read.
                    this.extraSlot = (ProfileCardHeaderItem) value;
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                } else {
                    handled = false;
                }
                return handled;
            default:
                handled = true;
                if (1 == variableId) {
                    // Bit 8 matches variant 7's masks 0x18, 0x19, 0x1a and 0x1c, but not its
                    // full-rebind check on bit 16.
                    this.contentSlot = (KeyValueItem) value;
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                } else {
                    handled = false;
                }
                return handled;
        }
    }
}
