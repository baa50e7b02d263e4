/*
 * Binds seven row layouts, chosen by layoutVariant, to their item and style: a profile row with a
 * loaded picture, a text cell with an action button, two rows with a value text, an error
 * indicator and a text watcher, a spinner row with no item, a checkbox row and a switch row.
 * setVariable() stores the item or style in a variant-specific untyped field and marks a dirty
 * bit, onFieldChange() marks bits for observed fields, and invalidateAll() replaces all bits with
 * a full-bind bit. executeBindings() takes and clears those bits under the lock, reads only the
 * inputs they touch, and applies each view update whose bit mask is set.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.android.CustomSpinner;
import com.renmetix.androidcore.engine.database.models.BasicProfile;

import app.browser.plugin.TextInsertCell;
import app.json3.JsonMaps;
import app.grid.cell.GridCell;
import app.listeners.PositionClickHandler;
import app.listeners.PositionClickListener;
import app.profiles.ProfileRowCell;
import app.search2.ProfileContext;
import app.settings.NavigationDestination;
import app.settings.SettingsTable;
import app.settings.TableItemError;
import app.style.DimensionKey;
import app.style.LocalImageResource;
import app.style.StyleDimensions;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.table.items.AvailabilityStatusItem;
import app.table.items.BirthdatePickerItem;
import app.table.items.KeyValueItem;
import app.table.items.LanguageCheckBoxItem;
import app.text.StringUtils;
import app.ui.util.ViewUtils;
import app.ui.text.TextInfoListener;
import app.widget.Bits;

import java.util.Locale;
import java.util.Map;

/**
 * Binding shared by several row layouts; {@link #layoutVariant} selects which layout's views
 * and variables the generic fields hold.
 */
public final class ProfileRowBinding extends S1.GeneratedBindingBase implements PositionClickListener {

    /**
     * Selects the layout and decides how every untyped field below is read. executeBindings(), onFieldChange() and setVariable() cast
     * the fields per variant without checking, so the value must match the views the constructor
     * collected. In executeBindings(), variant 6 and any value above 5 share the last branch.
     */
    public int layoutVariant;

    /**
     * Variant 0: the CircularImageView that loads the profile picture. Variants 1, 2 and 4: the
     * bound item (TextInsertCell, BirthdatePickerItem, KeyValueItem), stored by setVariable().
     * Variant 3: a view whose content description is cleared and which is hidden. Variant 5: the
     * CheckedTextView. Variant 6: a view that takes the separator color. onItemClick() casts it to
     * TextInsertCell, so that callback fits variant 1 only.
     */
    public Object boundView;

    /**
     * Holds one of three things: a listener created in the constructor (TextInfoListener for 2
     * and 4, PositionClickHandler for 1), a listener created on first bind and reused
     * afterwards (0, 5, 6), or, in variant 3, the view whose visibility follows dividerVisible.
     */
    public Object listener;

    /**
     * The row's ConstraintLayout in variants 0, 2, 3, 4 and 5, where it takes the background
     * color, elevation or a click listener. In variant 1 it holds the StyleResolver passed as
     * variable 6, and in variant 6 it is the SwitchMaterial.
     */
    public Object containerLayout;

    /**
     * Bit set of pending changes, read and cleared only while holding the lock on this. Low bits
     * mark observed fields by local id (1 << id), the next bit marks the bound variable and the
     * next a full rebind. Variants 0 and 1 use 1 for the item, 2 for the style and 4 for full.
     * Variants 2 and 4 use 1..4 for fields, 8 for the item and 16 for full. Variants 3, 5 and 6
     * use 1..8 for fields, 0x10 for the item and 0x20 for full. executeBindings() sets higher bits only on its
     * local copy, to record which branches were taken.
     */
    public long dirtyFlags;

    /**
     * The only view field with a fixed type, set by every constructor. What it shows depends on
     * the variant: hidden and empty in 0, the title in 1, the value text with a text watcher in 2
     * and 4, a hidden empty label in 3, the warnings text in 5 and the status text in 6.
     */
    public final TextView titleView;

    /**
     * The GridCell item in variant 0 and the LanguageCheckBoxItem or AvailabilityStatusItem in 5
     * and 6, each stored by setVariable(). In variant 1 it is the content LinearLayout, in 2 and 4
     * the error indicator whose visibility and content description the item drives, and in 3 a
     * CardView whose tint is reset.
     */
    public Object itemState;

    /**
     * The Button in variant 1 and the ProfileRowCell style in 0. In 2 and 4 it starts null and
     * then caches the ClickHandler click listener made on first bind.
     */
    public Object actionButton;

    /**
     * A TextView in every variant except 3, where it is the CustomSpinner. It shows the full name
     * in 0, the subtitle in 1, the warnings text in 2 and 4, the language name in 5 and the status
     * title in 6.
     */
    public View subtitleView;

    /**
     * Stores only the variant and titleView; the other view fields stay null, dirtyFlags starts at
     * zero and no rebind is requested, so nothing is bound until setVariable() or invalidateAll()
     * is called.
     */
    public ProfileRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, int layoutVariant) {
        super(3, root, bindingComponent);
        this.layoutVariant = layoutVariant;
        this.titleView = titleView;
    }

    /**
     * Builds a variant 0 binding from views the caller supplies, with zero observed fields, which
     * matches variant 0 registering none. Unlike the view-mapping constructor it neither clears
     * tags nor calls invalidateAll(), so dirtyFlags stays zero until setVariable() marks the cell
     * or style bit.
     */
    public ProfileRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView, CircularImageView imageView, TextView nameView, ConstraintLayout container) {
        super(0, root, bindingComponent);
        this.layoutVariant = 0;
        this.titleView = titleView;
        this.boundView = imageView;
        this.subtitleView = nameView;
        this.containerLayout = container;
    }

    /**
     * Collects the inflated layout's views with mapBindings(), sized by boundViewCount(), and
     * hands the array to the private constructor, which reads fixed indices per variant. The two
     * must agree: variant 3 reads index 6, so its array needs 7 slots.
     */
    public ProfileRowBinding(View root, int layoutVariant) {
        this(root, layoutVariant, S1.GeneratedBindingBase.mapBindings(root, boundViewCount(layoutVariant), null, null));
    }

    /**
     * Each branch ends with invalidateAll(), which overwrites the -1 written earlier with only the full-bind
     * bit, so the first executeBindings() after construction binds everything.
     */
    private ProfileRowBinding(View root, int layoutVariant, Object[] views) {
        // The base class is given the number of observed fields this variant registers; every
        // local id executeBindings() passes to a registration call is below that count.
        super(localFieldCount(layoutVariant), root, null);
        this.layoutVariant = layoutVariant;
        switch (layoutVariant) {
            // views[0] is the row, [1] the error indicator, [2] the warnings label and [3] the
            // value text. The TextInfoListener built here is attached to the value text as its
            // watcher on each full bind.
            case 2:
                this.titleView = (TextView) views[3];
                this.listener = new TextInfoListener(this, 11);
                this.dirtyFlags = -1L;
                this.titleView.setTag(null);
                this.containerLayout = (ConstraintLayout) views[0];
                ((ConstraintLayout) this.containerLayout).setTag(null);
                this.itemState = (View) views[1];
                ((View) this.itemState).setTag(null);
                this.subtitleView = (TextView) views[2];
                this.subtitleView.setTag(null);
                setRootTag(root);
                invalidateAll();
                break;
            // Seven views: [0] the row, [1] a view that executeBindings() hides, [2] the label,
            // [3] a CardView, [4] an inner ConstraintLayout, [5] the spinner and [6] a divider
            // view kept in listener, whose visibility follows dividerVisible.
            case 3:
                this.subtitleView = (CustomSpinner) views[5];
                this.dirtyFlags = -1L;
                ((CustomSpinner) this.subtitleView).setTag(null);
                this.containerLayout = (ConstraintLayout) views[0];
                ((ConstraintLayout) this.containerLayout).setTag(null);
                this.boundView = (View) views[1];
                ((View) this.boundView).setTag(null);
                this.titleView = (TextView) views[2];
                this.titleView.setTag(null);
                this.itemState = (CardView) views[3];
                ((CardView) this.itemState).setTag(null);
                this.actionButton = (ConstraintLayout) views[4];
                ((ConstraintLayout) this.actionButton).setTag(null);
                this.listener = (View) views[6];
                ((View) this.listener).setTag(null);
                setRootTag(root);
                invalidateAll();
                break;
            // Same indices and roles as variant 2; only the number passed to TextInfoListener
            // differs.
            case 4:
                this.titleView = (TextView) views[3];
                this.listener = new TextInfoListener(this, 13);
                this.dirtyFlags = -1L;
                this.containerLayout = (ConstraintLayout) views[0];
                ((ConstraintLayout) this.containerLayout).setTag(null);
                this.itemState = (View) views[1];
                ((View) this.itemState).setTag(null);
                this.subtitleView = (TextView) views[2];
                this.subtitleView.setTag(null);
                this.titleView.setTag(null);
                setRootTag(root);
                invalidateAll();
                break;
            // [0] is the row, [1] the view kept in actionButton that shows the error state and
            // takes the content description, [2] the CheckedTextView, [3] the warnings text and
            // [4] the language name. listener stays null here and is filled on the first bind with
            // a cached ClickHandler.
            case 5:
                this.boundView = (CheckedTextView) views[2];
                this.titleView = (TextView) views[3];
                this.subtitleView = (TextView) views[4];
                this.dirtyFlags = -1L;
                ((CheckedTextView) this.boundView).setTag(null);
                this.titleView.setTag(null);
                ((TextView) this.subtitleView).setTag(null);
                this.containerLayout = (ConstraintLayout) views[0];
                ((ConstraintLayout) this.containerLayout).setTag(null);
                this.actionButton = (View) views[1];
                ((View) this.actionButton).setTag(null);
                setRootTag(root);
                invalidateAll();
                break;
            // [0] is the root LinearLayout, whose tag is cleared but which is not kept; [1] is the
            // status title text, [2] the LinearLayout that takes background and elevation, [3] the
            // switch, [4] the separator view and [5] the status text.
            case 6:
                this.boundView = (View) views[4];
                this.containerLayout = (SwitchMaterial) views[3];
                this.titleView = (TextView) views[5];
                this.subtitleView = (TextView) views[1];
                this.dirtyFlags = -1L;
                ((LinearLayout) views[0]).setTag(null);
                this.actionButton = (LinearLayout) views[2];
                ((LinearLayout) this.actionButton).setTag(null);
                ((View) this.boundView).setTag(null);
                ((SwitchMaterial) this.containerLayout).setTag(null);
                this.titleView.setTag(null);
                ((TextView) this.subtitleView).setTag(null);
                setRootTag(root);
                invalidateAll();
                break;
            // Reached by variant 1 and by any value not listed above. The field roles set here are
            // the ones executeBindings() reads for variant 1: itemState is the content LinearLayout and
            // actionButton is the Button.
            default:
                // [0] is the root ConstraintLayout, whose tag is cleared but which is not kept;
                // [2] and [3] are the title and subtitle labels.
                this.dirtyFlags = -1L;
                ((ConstraintLayout) views[0]).setTag(null);
                this.itemState = (LinearLayout) views[1];
                ((LinearLayout) this.itemState).setTag(null);
                this.titleView = (TextView) views[2];
                this.titleView.setTag(null);
                this.subtitleView = (TextView) views[3];
                this.subtitleView.setTag(null);
                this.actionButton = (Button) views[4];
                ((Button) this.actionButton).setTag(null);
                setRootTag(root);
                // The handler is given this binding, which implements PositionClickListener.
                // executeBindings() attaches it to the button only on a full bind, and the
                // invalidateAll() below makes the first pass a full bind.
                this.listener = new PositionClickHandler(this, 1);
                invalidateAll();
                break;
        }
    }

    // Number of views collected from the root of each layout variant.
    private static int boundViewCount(int layoutVariant) {
        // Each count is one more than the highest index the private constructor reads for that
        // variant: index 3 for variants 2 and 4 gives 4, index 6 for variant 3 gives 7, index 4
        // for variant 5 gives 5, index 5 for variant 6 gives 6, and index 4 for the default branch
        // gives 5.
        switch (layoutVariant) {
            case 2:
            case 4:
                return 4;
            case 3:
                return 7;
            case 5:
                return 5;
            case 6:
                return 6;
            default:
                return 5;
        }
    }

    // Number of observed fields registered by each layout variant.
    private static int localFieldCount(int layoutVariant) {
        // Must match the local field ids executeBindings() registers and onFieldChange() accepts: ids 0..2 for 2 and 4, ids
        // 0..3 for 3, 5 and 6. Variants 0 and 1 have none, and their onFieldChange() returns false.
        switch (layoutVariant) {
            case 2:
            case 4:
                return 3;
            case 3:
            case 5:
            case 6:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Ignores sourceId and forwards the clicked view to the bound TextInsertCell. In variant 1,
     * boundView is null until setVariable() supplies the cell, so clicks before that do nothing.
     * The cast holds only where boundView is a TextInsertCell, which is variant 1.
     */
    @Override
    public void onItemClick(View view, int sourceId) {
        TextInsertCell cell = (TextInsertCell) this.boundView;
        if (cell != null) {
            cell.bind(view);
        }
    }

    /**
     * Each branch follows one pattern: copy and clear dirtyFlags under the lock, compute each
     * input whose mask meets the copy (falling back to null, 0 or false), record branch bits on
     * the copy, then apply each group of view updates whose mask meets it. Every update mask
     * includes the full-bind bit, so a full bind refreshes every view.
     */
    @Override
    public final void executeBindings() {
        switch (this.layoutVariant) {
            case 0: {
                long flags;
                // Taking and clearing the bits in one locked step means a change that arrives
                // while the views are being updated sets a fresh bit, to be bound on the next
                // pass, instead of being cleared unseen.
                synchronized (this) {
                    flags = this.dirtyFlags;
                    this.dirtyFlags = 0L;
                }

                GridCell cell = (GridCell) this.itemState;
                ProfileRowCell style = (ProfileRowCell) this.actionButton;
                // Bit 1 is the GridCell, 2 the ProfileRowCell style, 4 a full bind. The picture
                // needs both the cell and the style's placeholder, so it is reloaded when any of
                // the three is set. Example: setVariable(6, style) leaves flags at 2; the name,
                // click and description updates are skipped, the styles are reapplied, and the
                // image reloads with the cell's current picture and the new placeholder.
                long imageFlags = 7L & flags;
                String imageDescription;
                String fullName;
                com.google.android.material.datepicker.BindingClickListener clickListener;
                int backgroundColor;
                String picture;
                LocalImageResource placeholder;
                TextStyle subtitleStyle;
                TextStyle titleStyle;
                if (imageFlags != 0L) {
                    // Bits 1 or 4. When a cell is set, cell.profileContext.profile is dereferenced
                    // without null checks, so a bound cell must carry both; the picture lookup
                    // below checks each step instead.
                    if ((flags & 5L) != 0L && cell != null) {
                        imageDescription = cell.getImageDescription();
                        fullName = cell.profileContext.profile.getFullName();
                        // One click listener is created on the first bind that has a cell and is
                        // kept in listener; later binds only point its item at the current cell.
                        clickListener = (com.google.android.material.datepicker.BindingClickListener) this.listener;
                        if (clickListener == null) {
                            clickListener = new com.google.android.material.datepicker.BindingClickListener(10);
                            this.listener = clickListener;
                        }
                        clickListener.item = cell;
                    } else {
                        clickListener = null;
                        imageDescription = null;
                        fullName = null;
                    }

                    ProfileContext context;
                    // Context, profile and picture are looked up step by step with null checks;
                    // with no cell or no profile, loadImageUrl() below is called with a null
                    // picture and the style's placeholder.
                    if (cell != null) {
                        context = cell.profileContext;
                    } else {
                        context = null;
                    }

                    if (style != null) {
                        placeholder = style.getPlaceholder();
                    } else {
                        placeholder = null;
                    }

                    BasicProfile profile;
                    if (context != null) {
                        profile = context.profile;
                    } else {
                        profile = null;
                    }

                    if (profile != null) {
                        picture = profile.getPicture();
                    } else {
                        picture = null;
                    }

                    // Bits 2 or 4. The two text styles and the background color come from the
                    // style; with no style both styles are null and the color is 0.
                    if ((flags & 6L) != 0L && style != null) {
                        subtitleStyle = style.getSubtitleStyle();
                        titleStyle = style.getTitleStyle();
                        backgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                    } else {
                        subtitleStyle = null;
                        backgroundColor = 0;
                        titleStyle = null;
                    }
                } else {
                    subtitleStyle = null;
                    backgroundColor = 0;
                    titleStyle = null;
                    clickListener = null;
                    imageDescription = null;
                    fullName = null;
                    picture = null;
                    placeholder = null;
                }

                if ((flags & 5L) != 0L) {
                    // On each item or full bind the title label is hidden and emptied in this
                    // layout; the full name goes to subtitleView, the click listener to the whole
                    // row and the image description to the picture view.
                    ViewUtils.setVisible(this.titleView, false);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, null);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.subtitleView, fullName);
                    ViewUtils.setClickListenerIfNotNull((ConstraintLayout) this.containerLayout, clickListener);
                    if (S1.GeneratedBindingBase.SDK_INT >= 4) {
                        ((CircularImageView) this.boundView).setContentDescription(imageDescription);
                    }
                }

                if ((flags & 6L) != 0L) {
                    // The styles cross over: the hidden titleView receives the subtitle style and
                    // the name in subtitleView the title style.
                    ViewUtils.applyTextStyle(this.titleView, subtitleStyle);
                    ViewUtils.applyTextStyle((TextView) this.subtitleView, titleStyle);
                    Bits.applyBackgroundColor(backgroundColor, (ConstraintLayout) this.containerLayout);
                }

                if (imageFlags != 0L) {
                    ViewUtils.loadImageUrl((CircularImageView) this.boundView, picture, placeholder, null, null, null, false, false);
                }
                return;
            }
            case 1: {
                long flags;
                synchronized (this) {
                    flags = this.dirtyFlags;
                    this.dirtyFlags = 0L;
                }

                // Bit 1 is the TextInsertCell, 2 the StyleResolver, 4 a full bind. Higher bits are
                // set only on the local copy as a record of choices: 8 or 0x10 for no text or some
                // text, 32 or 64 for the cell's title flag, 128 or 256 for its footer flag, 512 or
                // 1024 for a missing or present title string.
                TextInsertCell cell = (TextInsertCell) this.boundView;
                StyleResolver style = (StyleResolver) this.containerLayout;
                boolean hasTitle;
                boolean showTitle;
                boolean showSubtitle;
                TextStyle subtitleStyle;
                int themeColor;
                TextStyle titleStyle;
                float paddingLeft;
                float paddingTop;
                boolean hasButtonAction;
                boolean titleLowercase;
                boolean subtitleLowercase;
                boolean subtitleUppercase;
                boolean titleUppercase;
                int buttonTextColor;
                float paddingBottom;
                float paddingRight;
                String buttonText;
                String title;
                String subtitle;
                // Title, subtitle and the four case flags are read when the cell or the style
                // changed, because the text is rewritten with the style's upper and lower case
                // settings.
                if ((flags & 7L) != 0L) {
                    if (cell != null) {
                        subtitle = cell.getSubtitle();
                        title = cell.getTitle();
                    } else {
                        subtitle = null;
                        title = null;
                    }

                    if (style != null) {
                        titleLowercase = style.isTitleLowercase();
                        subtitleLowercase = style.isSubtitleLowercase();
                        subtitleUppercase = style.isSubtitleUppercase();
                        titleUppercase = style.isTitleUppercase();
                    } else {
                        titleLowercase = false;
                        subtitleLowercase = false;
                        subtitleUppercase = false;
                        titleUppercase = false;
                    }

                    // Bits 1 or 4: records 1024 when the title string exists and 512 when it is
                    // null.
                    long titleFlags = flags & 5L;
                    if (titleFlags != 0L) {
                        hasTitle = title != null;
                        if (titleFlags != 0L) {
                            flags |= hasTitle ? 1024L : 512L;
                        }
                    } else {
                        hasTitle = false;
                    }

                    // Reads the cell's title and footer flags, whether its insert has an action,
                    // and the button label. The label comes from the "button" entry of the
                    // insert's params, resolved through the settings manager's lookupProject(); no
                    // params or no entry leaves it null. cell.insert and cell.getContext() are
                    // dereferenced without checks, so a bound cell must provide both.
                    long cellFlags = flags & 5L;
                    if (cellFlags != 0L) {
                        if (cell != null) {
                            showTitle = cell.hasTitle();
                            showSubtitle = cell.hasFooter();
                            hasButtonAction = cell.insert.getAction() != null;
                            Map parameters = cell.insert.getParams();
                            String buttonKey;
                            if (parameters != null) {
                                buttonKey = (String) JsonMaps.find("button", parameters, true).to(String.class, true);
                            } else {
                                buttonKey = null;
                            }

                            if (buttonKey != null) {
                                buttonText = cell.getContext().getSettingsManager().lookupProject(buttonKey);
                            } else {
                                buttonText = null;
                            }
                        } else {
                            hasButtonAction = false;
                            showTitle = false;
                            showSubtitle = false;
                            buttonText = null;
                        }

                        if (cellFlags != 0L) {
                            flags |= showTitle ? 64L : 32L;
                        }

                        if ((flags & 5L) != 0L) {
                            flags |= showSubtitle ? 256L : 128L;
                        }
                    } else {
                        hasButtonAction = false;
                        showTitle = false;
                        showSubtitle = false;
                        buttonText = null;
                    }

                    // Style inputs are read only for bits 2 or 4: text colors, title and subtitle
                    // styles, and four paddings from the style's dimensions, each 0 or null when
                    // the style or its dimensions are missing.
                    if ((flags & 6L) == 0L) {
                        themeColor = 0;
                        titleStyle = null;
                        paddingTop = 0.0F;
                        subtitleStyle = null;
                        paddingRight = 0.0F;
                        paddingLeft = 0.0F;
                        paddingBottom = 0.0F;
                        buttonTextColor = 0;
                    } else {
                        StyleDimensions dimensions;
                        if (style != null) {
                            dimensions = style.getDimensions();
                            subtitleStyle = style.getSubtitleStyle();
                            // The button text takes LIGHT_TEXT_COLOR and the button's background
                            // tint THEME_COLOR.
                            buttonTextColor = style.getColorProperty(StyleKey.LIGHT_TEXT_COLOR);
                            themeColor = style.getColorProperty(StyleKey.THEME_COLOR);
                            titleStyle = style.getTitleStyle();
                        } else {
                            themeColor = 0;
                            buttonTextColor = 0;
                            titleStyle = null;
                            dimensions = null;
                            subtitleStyle = null;
                        }

                        if (dimensions != null) {
                            paddingBottom = dimensions.get(DimensionKey.CELL_PADDING_BOTTOM);
                            paddingLeft = dimensions.get(DimensionKey.CELL_PADDING_LEFT);
                            paddingTop = dimensions.get(DimensionKey.CELL_PADDING_TOP);
                            paddingRight = dimensions.get(DimensionKey.CELL_PADDING_RIGHT);
                        } else {
                            paddingTop = 0.0F;
                            paddingRight = 0.0F;
                            paddingLeft = 0.0F;
                            paddingBottom = 0.0F;
                        }
                    }
                } else {
                    hasButtonAction = false;
                    buttonTextColor = 0;
                    themeColor = 0;
                    hasTitle = false;
                    showTitle = false;
                    showSubtitle = false;
                    titleLowercase = false;
                    subtitleLowercase = false;
                    subtitleUppercase = false;
                    titleUppercase = false;
                    title = null;
                    buttonText = null;
                    titleStyle = null;
                    paddingTop = 0.0F;
                    subtitleStyle = null;
                    subtitle = null;
                    paddingRight = 0.0F;
                    paddingLeft = 0.0F;
                    paddingBottom = 0.0F;
                }

                // The title shows when the cell's title flag is on and the title exists; the
                // subtitle when the footer flag is on and the subtitle exists. Traced through bits
                // 256 and 512, hasText ends up true whenever the title or the subtitle exists,
                // shown or not: a missing title sets 512, which lets a non-null subtitle count,
                // and a present title forces it. With only bit 2 set all these are false, but the
                // updates that use them are skipped as well.
                long visibilityFlags = flags & 5L;
                boolean titleVisible = visibilityFlags != 0L ? showTitle ? hasTitle : false : false;
                boolean hasText;
                if ((flags & 0x300L) != 0L && subtitle != null) {
                    hasText = true;
                } else {
                    hasText = false;
                }

                // Example: title null, subtitle present, footer flag off. hasTitle is false, so
                // bit 512 is set and hasText becomes true; subtitleVisible is false because the
                // footer flag is off; bit 0x10 is recorded, and the content layout stays visible
                // although neither label is shown.
                boolean subtitleVisible;
                if (visibilityFlags != 0L) {
                    subtitleVisible = showSubtitle ? hasText : false;
                    if (hasTitle) {
                        hasText = true;
                    }

                    if (visibilityFlags != 0L) {
                        if (hasText) {
                            flags |= 0x10L;
                        } else {
                            flags |= 8L;
                        }
                    }
                } else {
                    hasText = false;
                    subtitleVisible = false;
                }

                // The button label counts toward the content only when there is no text (bit 8).
                // So the content layout shows if a title or subtitle exists, and otherwise only if
                // button text exists. Example: no title, no subtitle, button text present gives
                // bit 8 and a visible layout.
                boolean buttonTextVisible = (flags & 8L) != 0L && buttonText != null;
                long contentFlags = 5L & flags;
                boolean contentVisible;
                if (contentFlags != 0L) {
                    contentVisible = hasText ? true : buttonTextVisible;
                } else {
                    contentVisible = false;
                }

                // The button's visibility follows whether the insert has an action, not whether it
                // has a label, so it can be shown with null text.
                if (contentFlags != 0L) {
                    ViewUtils.setVisible((LinearLayout) this.itemState, contentVisible);
                    ViewUtils.setVisible(this.titleView, titleVisible);
                    ViewUtils.setVisible((TextView) this.subtitleView, subtitleVisible);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText((Button) this.actionButton, buttonText);
                    ViewUtils.setVisible((Button) this.actionButton, hasButtonAction);
                }

                // The four paddings go to the content layout; the button's background tint is set
                // only on API 21 and above, where setBackgroundTintList exists.
                if ((6L & flags) != 0L) {
                    ViewUtils.setPaddingDp((LinearLayout) this.itemState, paddingLeft, paddingTop, paddingRight, paddingBottom);
                    ViewUtils.applyTextStyle(this.titleView, titleStyle);
                    ViewUtils.applyTextStyle((TextView) this.subtitleView, subtitleStyle);
                    ((Button) this.actionButton).setTextColor(buttonTextColor);
                    if (S1.GeneratedBindingBase.SDK_INT >= 21) {
                        ((Button) this.actionButton).setBackgroundTintList(ColorStateList.valueOf(themeColor));
                    }
                }

                // Text is rewritten on any of the three bits, applying the style's uppercase and
                // lowercase flags; without a style both flags are false.
                if ((7L & flags) != 0L) {
                    ViewUtils.setTextWithCase(this.titleView, title, titleUppercase, titleLowercase);
                    ViewUtils.setTextWithCase((TextView) this.subtitleView, subtitle, subtitleUppercase, subtitleLowercase);
                }

                // The click handler from the constructor is attached only on a full bind; the
                // constructor's invalidateAll() sets bit 4, so the first pass attaches it.
                if ((flags & 4L) != 0L) {
                    ViewUtils.setClickListenerIfNotNull((Button) this.actionButton, (PositionClickHandler) this.listener);
                }
                return;
            }
            case 2: {
                long flags;
                synchronized (this) {
                    flags = this.dirtyFlags;
                    this.dirtyFlags = 0L;
                }

                // Bits 1, 2 and 4 are the item's warnings, error and errors fields (local ids 0,
                // 1, 2), 8 the item and 0x10 a full bind; 32/64 and 128/256 record a missing or
                // present title and error. Each mask joins one field bit with 8 and 0x10: 0x19
                // title, 0x1a error, 0x1c value, while 0x18 covers inputs read from the item
                // alone.
                BirthdatePickerItem item = (BirthdatePickerItem) this.boundView;
                String title;
                ClickHandler clickListener;
                String value;
                int titleVisibility;
                int errorVisibility;
                TextStyle valueStyle;
                int elevation;
                TextStyle titleStyle;
                int backgroundColor;
                String contentDescription;
                // Example: the error field changes, so onFieldChange() sets bit 2. Only the error
                // branch runs here, and below only the 0x1a update, which sets the indicator's
                // visibility; text, styles and listener stay as they were.
                if ((0x1fL & flags) != 0L) {
                    long titleFlags = flags & 0x19L;
                    int hasError = 1;
                    if (titleFlags != 0L) {
                        androidx.databinding.ObservableField titleField;
                        if (item != null) {
                            titleField = item.warnings;
                        } else {
                            titleField = null;
                        }

                        // Ties local id 0 to the current item's warnings field, or to nothing when
                        // there is no item, so later changes reach onFieldChange(0, ...) and set
                        // bit 1.
                        updateRegistration(0, titleField);
                        if (titleField != null) {
                            title = (String) titleField.get();
                        } else {
                            title = null;
                        }

                        int hasTitle;
                        if (title != null) {
                            hasTitle = 1;
                        } else {
                            hasTitle = 0;
                        }

                        if (titleFlags != 0L) {
                            flags |= hasTitle != 0 ? 64L : 32L;
                        }

                        // A present title makes the label visible (0, View.VISIBLE) and a null one
                        // removes it (8, View.GONE).
                        if (hasTitle != 0) {
                            titleVisibility = 0;
                        } else {
                            titleVisibility = 8;
                        }
                    } else {
                        titleVisibility = 0;
                        title = null;
                    }

                    if ((flags & 0x18L) != 0L) {
                        SettingsTable table;
                        if (item != null) {
                            // The ClickHandler listener is created once and cached in actionButton;
                            // later binds only point it at the current item.
                            clickListener = (ClickHandler) this.actionButton;
                            if (clickListener == null) {
                                clickListener = new ClickHandler(16);
                                this.actionButton = clickListener;
                            }

                            clickListener.impl = item;
                            // Content description and value style come from the item; the header
                            // style, elevation and background color come from the item's table
                            // through getSections(), each null or 0 when the table or its result
                            // is missing.
                            contentDescription = item.getContentDescription();
                            valueStyle = item.getStyle();
                            table = item.table;
                        } else {
                            table = null;
                            clickListener = null;
                            contentDescription = null;
                            valueStyle = null;
                        }

                        NavigationDestination tableStyle;
                        if (table != null) {
                            tableStyle = table.getSections();
                        } else {
                            tableStyle = null;
                        }

                        if (tableStyle != null) {
                            elevation = tableStyle.getElevation();
                            titleStyle = tableStyle.getHeaderStyle();
                            backgroundColor = tableStyle.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                        } else {
                            backgroundColor = 0;
                            elevation = 0;
                            titleStyle = null;
                        }
                    } else {
                        backgroundColor = 0;
                        clickListener = null;
                        contentDescription = null;
                        valueStyle = null;
                        elevation = 0;
                        titleStyle = null;
                    }

                    long errorFlags = flags & 0x1aL;
                    if (errorFlags != 0L) {
                        androidx.databinding.ObservableField errorField;
                        if (item != null) {
                            errorField = item.error;
                        } else {
                            errorField = null;
                        }

                        updateRegistration(1, errorField);
                        // hasError starts at 1 and drops to 0 when the error field is missing or
                        // holds null, so the indicator shows only while a TableItemError is
                        // present.
                        if ((errorField != null ? (TableItemError) errorField.get() : null) == null) {
                            hasError = 0;
                        }

                        if (errorFlags != 0L) {
                            flags |= hasError != 0 ? 256L : 128L;
                        }

                        if (hasError != 0) {
                            errorVisibility = 0;
                        } else {
                            errorVisibility = 8;
                        }
                    } else {
                        errorVisibility = 0;
                    }

                    if ((flags & 0x1cL) != 0L) {
                        androidx.databinding.ObservableField valueField;
                        if (item != null) {
                            valueField = item.errors;
                        } else {
                            valueField = null;
                        }

                        // Local id 2 carries the field named errors, whose string becomes the text
                        // of titleView.
                        updateRegistration(2, valueField);
                        if (valueField != null) {
                            value = (String) valueField.get();
                        } else {
                            value = null;
                        }
                    } else {
                        value = null;
                    }
                } else {
                    value = null;
                    elevation = 0;
                    contentDescription = null;
                    errorVisibility = 0;
                    titleStyle = null;
                    titleVisibility = 0;
                    valueStyle = null;
                    title = null;
                    clickListener = null;
                    backgroundColor = 0;
                }

                if ((flags & 0x1cL) != 0L) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, value);
                }

                if ((flags & 0x18L) != 0L) {
                    // The value text gets the item's style and its click listener, and the
                    // warnings label the header style from the table.
                    ViewUtils.applyTextStyle(this.titleView, valueStyle);
                    ViewUtils.setClickListenerIfNotNull(this.titleView, clickListener);
                    Bits.applyBackgroundColor(backgroundColor, (ConstraintLayout) this.containerLayout);
                    ViewUtils.applyTextStyle((TextView) this.subtitleView, titleStyle);
                    int sdkInt = S1.GeneratedBindingBase.SDK_INT;
                    // Elevation needs API 21 and the content description on the error indicator
                    // API 4.
                    if (sdkInt >= 21) {
                        ((ConstraintLayout) this.containerLayout).setElevation(elevation);
                    }

                    if (sdkInt >= 4) {
                        ((View) this.itemState).setContentDescription(contentDescription);
                    }
                }

                // The TextInfoListener made in the constructor is passed only on a full bind.
                if ((0x10L & flags) != 0L) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, (TextInfoListener) this.listener);
                }

                if ((0x1aL & flags) != 0L) {
                    ((View) this.itemState).setVisibility(errorVisibility);
                }

                // The title text and its visibility are written together, so a cleared title both
                // empties and removes the label.
                if ((flags & 0x19L) != 0L) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.subtitleView, title);
                    ((TextView) this.subtitleView).setVisibility(titleVisibility);
                }
                return;
            }
            // Variant 3 binds no item. Bits 1 to 8 are local ids 0 to 3, 0x10 the variable (setVariable()
            // accepts it only as null), 0x20 a full bind. Every input is null, so the updates
            // reduce to clearing the spinner and resetting colors, descriptions and visibility.
            case 3: {
                long flags;
                synchronized (this) {
                    flags = this.dirtyFlags;
                    this.dirtyFlags = 0L;
                }

                int selection;
                boolean dividerVisible;
                if ((0x3fL & flags) != 0L) {
                    if ((flags & 0x31L) != 0L) {
                        updateRegistration(0, (androidx.databinding.Observable) null);
                        selection = S1.GeneratedBindingBase.safeUnbox((Integer) null);
                    } else {
                        selection = 0;
                    }

                    if ((flags & 0x32L) != 0L) {
                        updateRegistration(1, (androidx.databinding.Observable) null);
                    }

                    if ((flags & 0x34L) != 0L) {
                        updateRegistration(2, (androidx.databinding.Observable) null);
                    }

                    if ((flags & 0x38L) != 0L) {
                        updateLiveDataRegistration(3, null);
                        dividerVisible = S1.GeneratedBindingBase.safeUnbox((Boolean) null);
                    } else {
                        dividerVisible = false;
                    }
                } else {
                    selection = 0;
                    dividerVisible = false;
                }

                // On an item or full bind the spinner loses its adapter and selection listener,
                // both layouts and the divider get color 0, the hidden view's content description
                // is cleared, and on API 21 and above the card's tint becomes color 0.
                if ((flags & 0x30L) != 0L) {
                    ((CustomSpinner) this.subtitleView).setAdapter(null);
                    ((CustomSpinner) this.subtitleView).setOnItemSelectedListener(null);
                    Bits.applyBackgroundColor(0, (ConstraintLayout) this.containerLayout);
                    Bits.applyBackgroundColor(0, (ConstraintLayout) this.actionButton);
                    Bits.setBackgroundColor((View) this.listener, 0);
                    int sdkInt = S1.GeneratedBindingBase.SDK_INT;
                    if (sdkInt >= 4) {
                        ((View) this.boundView).setContentDescription(null);
                    }

                    if (sdkInt >= 21) {
                        ((CardView) this.itemState).setBackgroundTintList(ColorStateList.valueOf(0));
                    }
                }

                if ((flags & 0x31L) != 0L) {
                    // setSelection() is called only when the spinner's current position differs,
                    // so an unchanged position is not set again.
                    CustomSpinner spinner = (CustomSpinner) this.subtitleView;
                    if (spinner.getSelectedItemPosition() != selection) {
                        spinner.setSelection(selection);
                    }
                }

                if ((flags & 0x34L) != 0L) {
                    ViewUtils.setVisible((View) this.boundView, false);
                }

                if ((0x32L & flags) != 0L) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, null);
                    ViewUtils.setVisible(this.titleView, false);
                }

                if ((flags & 0x38L) != 0L) {
                    // The divider view kept in listener follows dividerVisible.
                    ViewUtils.setVisible((View) this.listener, dividerVisible);
                }
                return;
            }
            // Same flag layout, masks and visibility rules as variant 2, for a KeyValueItem. The
            // value goes to titleView and the title to subtitleView, and the cached ClickHandler is
            // made with 18 instead of 16.
            case 4: {
                long flags;
                synchronized (this) {
                    flags = this.dirtyFlags;
                    this.dirtyFlags = 0L;
                }

                KeyValueItem item = (KeyValueItem) this.boundView;
                String title;
                String contentDescription;
                TextStyle valueStyle;
                int elevation;
                String value;
                int titleVisibility;
                ClickHandler clickListener;
                TextStyle titleStyle;
                int backgroundColor;
                int errorVisibility;
                if ((0x1fL & flags) != 0L) {
                    long titleFlags = flags & 0x19L;
                    if (titleFlags != 0L) {
                        androidx.databinding.ObservableField titleField;
                        if (item != null) {
                            titleField = item.warnings;
                        } else {
                            titleField = null;
                        }

                        updateRegistration(0, titleField);
                        if (titleField != null) {
                            title = (String) titleField.get();
                        } else {
                            title = null;
                        }

                        int hasTitle;
                        if (title != null) {
                            hasTitle = 1;
                        } else {
                            hasTitle = 0;
                        }

                        if (titleFlags != 0L) {
                            flags |= hasTitle != 0 ? 64L : 32L;
                        }

                        if (hasTitle != 0) {
                            titleVisibility = 0;
                        } else {
                            titleVisibility = 8;
                        }
                    } else {
                        titleVisibility = 0;
                        title = null;
                    }

                    if ((flags & 0x18L) != 0L) {
                        SettingsTable table;
                        if (item != null) {
                            clickListener = (ClickHandler) this.actionButton;
                            if (clickListener == null) {
                                clickListener = new ClickHandler(18);
                                this.actionButton = clickListener;
                            }

                            clickListener.impl = item;
                            contentDescription = item.getContentDescription();
                            valueStyle = item.getStyle();
                            table = item.table;
                        } else {
                            table = null;
                            contentDescription = null;
                            valueStyle = null;
                            clickListener = null;
                        }

                        NavigationDestination tableStyle;
                        if (table != null) {
                            tableStyle = table.getSections();
                        } else {
                            tableStyle = null;
                        }

                        if (tableStyle != null) {
                            elevation = tableStyle.getElevation();
                            titleStyle = tableStyle.getHeaderStyle();
                            backgroundColor = tableStyle.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                        } else {
                            backgroundColor = 0;
                            elevation = 0;
                            titleStyle = null;
                        }
                    } else {
                        backgroundColor = 0;
                        elevation = 0;
                        contentDescription = null;
                        valueStyle = null;
                        clickListener = null;
                        titleStyle = null;
                    }

                    long errorFlags = flags & 0x1aL;
                    if (errorFlags != 0L) {
                        androidx.databinding.ObservableField errorField;
                        if (item != null) {
                            errorField = item.error;
                        } else {
                            errorField = null;
                        }

                        int hasError = 1;
                        updateRegistration(1, errorField);
                        if ((errorField != null ? (TableItemError) errorField.get() : null) == null) {
                            hasError = 0;
                        }

                        if (errorFlags != 0L) {
                            flags |= hasError != 0 ? 256L : 128L;
                        }

                        errorVisibility = hasError != 0 ? 0 : 8;
                    } else {
                        errorVisibility = 0;
                    }

                    if ((flags & 0x1cL) != 0L) {
                        androidx.databinding.ObservableField valueField;
                        if (item != null) {
                            valueField = item.errors;
                        } else {
                            valueField = null;
                        }

                        updateRegistration(2, valueField);
                        if (valueField != null) {
                            value = (String) valueField.get();
                        } else {
                            value = null;
                        }
                    } else {
                        value = null;
                    }
                } else {
                    value = null;
                    clickListener = null;
                    title = null;
                    errorVisibility = 0;
                    titleVisibility = 0;
                    titleStyle = null;
                    elevation = 0;
                    contentDescription = null;
                    valueStyle = null;
                    backgroundColor = 0;
                }

                if ((flags & 0x18L) != 0L) {
                    Bits.applyBackgroundColor(backgroundColor, (ConstraintLayout) this.containerLayout);
                    ViewUtils.applyTextStyle((TextView) this.subtitleView, titleStyle);
                    ViewUtils.applyTextStyle(this.titleView, valueStyle);
                    ViewUtils.setClickListenerIfNotNull(this.titleView, clickListener);
                    int sdkInt = S1.GeneratedBindingBase.SDK_INT;
                    if (sdkInt >= 21) {
                        ((ConstraintLayout) this.containerLayout).setElevation(elevation);
                    }

                    if (sdkInt >= 4) {
                        ((View) this.itemState).setContentDescription(contentDescription);
                    }
                }

                if ((0x1aL & flags) != 0L) {
                    ((View) this.itemState).setVisibility(errorVisibility);
                }

                if ((0x19L & flags) != 0L) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.subtitleView, title);
                    ((TextView) this.subtitleView).setVisibility(titleVisibility);
                }

                // As in variant 2, the value text is set before the watcher is attached on a full
                // bind.
                if ((0x1cL & flags) != 0L) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, value);
                }

                if ((flags & 0x10L) != 0L) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, (TextInfoListener) this.listener);
                }
                return;
            }
            case 5: {
                long flags;
                synchronized (this) {
                    flags = this.dirtyFlags;
                    this.dirtyFlags = 0L;
                }

                // Bits 1 and 2 are the item's warnings and error fields, 4 enabledState and 8
                // visibleState (local ids 0 to 3), 0x10 the item and 0x20 a full bind. Each field
                // mask adds 0x30, so 0x31 is the title, 0x32 the error, 0x34 enabled and 0x38
                // checked, while 0x30 covers inputs read from the item alone.
                LanguageCheckBoxItem item = (LanguageCheckBoxItem) this.itemState;
                float alpha = 0.0F;
                String languageName;
                int elevation;
                int themeColor;
                int backgroundColor;
                boolean checked;
                ClickHandler clickListener;
                String contentDescription;
                TextStyle titleStyle;
                boolean enabled;
                TextStyle languageStyle;
                int errorVisibility;
                String title;
                if ((0x3fL & flags) != 0L) {
                    if ((flags & 0x31L) != 0L) {
                        androidx.databinding.ObservableField titleField;
                        if (item != null) {
                            titleField = item.warnings;
                        } else {
                            titleField = null;
                        }

                        updateRegistration(0, titleField);
                        if (titleField != null) {
                            title = (String) titleField.get();
                        } else {
                            title = null;
                        }
                    } else {
                        title = null;
                    }

                    if ((flags & 0x30L) != 0L) {
                        SettingsTable table;
                        if (item != null) {
                            // The click listener is cached in listener here, because actionButton
                            // holds a view in this layout.
                            clickListener = (ClickHandler) this.listener;
                            if (clickListener == null) {
                                clickListener = new ClickHandler(19);
                                this.listener = clickListener;
                            }

                            clickListener.impl = item;
                            contentDescription = item.getContentDescription();
                            table = item.table;
                            // The language name is the display name of the option tag in the
                            // default locale, passed through StringUtils.capitalizeFirst. With an
                            // English default locale, "de" gives "German". Locale.forLanguageTag
                            // throws on a null code, so the code must be set.
                            String displayName = Locale.forLanguageTag(item.checkBoxState.tag).getDisplayName();
                            languageName = StringUtils.capitalizeFirst(displayName);
                        } else {
                            clickListener = null;
                            contentDescription = null;
                            languageName = null;
                            table = null;
                        }

                        NavigationDestination tableStyle;
                        if (table != null) {
                            tableStyle = table.getSections();
                        } else {
                            tableStyle = null;
                        }

                        // The table supplies elevation, the detail style for the language name,
                        // the title style for the warnings text, the check mark tint from
                        // THEME_COLOR and the background from TEXT_BACKGROUND_COLOR.
                        if (tableStyle != null) {
                            elevation = tableStyle.getElevation();
                            languageStyle = tableStyle.getDetailStyle();
                            themeColor = tableStyle.getColorProperty(StyleKey.THEME_COLOR);
                            backgroundColor = tableStyle.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                            titleStyle = tableStyle.getTitleStyle();
                        } else {
                            themeColor = 0;
                            backgroundColor = 0;
                            titleStyle = null;
                            elevation = 0;
                            languageStyle = null;
                        }
                    } else {
                        clickListener = null;
                        contentDescription = null;
                        themeColor = 0;
                        backgroundColor = 0;
                        languageName = null;
                        titleStyle = null;
                        elevation = 0;
                        languageStyle = null;
                    }

                    // Error branch bits sit one position higher than in variants 2 and 4 (256 for
                    // no error, 512 for an error) because 64 and 128 record the enabled state.
                    long errorFlags = flags & 0x32L;
                    if (errorFlags != 0L) {
                        androidx.databinding.ObservableField errorField;
                        if (item != null) {
                            errorField = item.error;
                        } else {
                            errorField = null;
                        }

                        int hasError = 1;
                        updateRegistration(1, errorField);
                        if ((errorField != null ? (TableItemError) errorField.get() : null) == null) {
                            hasError = 0;
                        }

                        if (errorFlags != 0L) {
                            flags |= hasError != 0 ? 512L : 256L;
                        }

                        if (hasError == 0) {
                            errorVisibility = 8;
                        } else {
                            errorVisibility = 0;
                        }
                    } else {
                        errorVisibility = 0;
                    }

                    long enabledFlags = flags & 0x34L;
                    if (enabledFlags != 0L) {
                        ObservableBoolean enabledField;
                        if (item != null) {
                            enabledField = item.enabledState;
                        } else {
                            enabledField = null;
                        }

                        updateRegistration(2, enabledField);
                        if (enabledField != null) {
                            enabled = enabledField.get();
                        } else {
                            enabled = false;
                        }

                        if (enabledFlags != 0L) {
                            flags |= enabled ? 128L : 64L;
                        }

                        // A disabled row is drawn at 0.35 opacity and an enabled one at 1.0. When
                        // the enabled bits are not set, alpha keeps its initial 0, but the alpha
                        // update is skipped too.
                        alpha = enabled ? 1.0F : 0.35F;
                    } else {
                        enabled = false;
                    }

                    if ((flags & 0x38L) != 0L) {
                        ObservableBoolean checkedField;
                        if (item != null) {
                            // The check mark follows the field named visibleState; with no item it
                            // is unchecked.
                            checkedField = item.visibleState;
                        } else {
                            checkedField = null;
                        }

                        updateRegistration(3, checkedField);
                        if (checkedField != null) {
                            checked = checkedField.get();
                        } else {
                            checked = false;
                        }
                    } else {
                        checked = false;
                    }
                } else {
                    alpha = 0.0F;
                    checked = false;
                    languageStyle = null;
                    clickListener = null;
                    contentDescription = null;
                    enabled = false;
                    titleStyle = null;
                    themeColor = 0;
                    backgroundColor = 0;
                    errorVisibility = 0;
                    title = null;
                    languageName = null;
                    elevation = 0;
                }

                // The enabled state reaches both the check box and the title; setAlpha() is called
                // only on API 11 and above.
                if ((flags & 0x34L) != 0L) {
                    if (S1.GeneratedBindingBase.SDK_INT >= 11) {
                        ((CheckedTextView) this.boundView).setAlpha(alpha);
                    }

                    ((CheckedTextView) this.boundView).setEnabled(enabled);
                    this.titleView.setEnabled(enabled);
                }

                // The check mark tint and the row elevation are both set only on API 21 and above;
                // the styles, language name, background and click listener are set on every item
                // or full bind.
                if ((0x30L & flags) != 0L) {
                    int sdkInt = S1.GeneratedBindingBase.SDK_INT;
                    if (sdkInt >= 21) {
                        ((CheckedTextView) this.boundView).setCheckMarkTintList(ColorStateList.valueOf(themeColor));
                        ((ConstraintLayout) this.containerLayout).setElevation(elevation);
                    }

                    ViewUtils.applyTextStyle(this.titleView, titleStyle);
                    // The language name computed above goes to subtitleView with the table's
                    // detail style.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.subtitleView, languageName);
                    ViewUtils.applyTextStyle((TextView) this.subtitleView, languageStyle);
                    Bits.applyBackgroundColor(backgroundColor, (ConstraintLayout) this.containerLayout);
                    ViewUtils.setClickListenerIfNotNull((ConstraintLayout) this.containerLayout, clickListener);
                    if (sdkInt >= 4) {
                        ((View) this.actionButton).setContentDescription(contentDescription);
                    }
                }

                if ((0x38L & flags) != 0L) {
                    ((CheckedTextView) this.boundView).setChecked(checked);
                }

                if ((0x31L & flags) != 0L) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
                }

                // The view in actionButton shows or hides with the error field.
                if ((flags & 0x32L) != 0L) {
                    ((View) this.actionButton).setVisibility(errorVisibility);
                }
                return;
            }
            default: {
                long flags;
                synchronized (this) {
                    flags = this.dirtyFlags;
                    this.dirtyFlags = 0L;
                }

                // Bit 1 is the status LiveData (local id 0, registered with
                // updateLiveDataRegistration()), 2 the warnings field, 4 enabledState, 8
                // visibleState, 0x10 the item and 0x20 a full bind; 64 and 128 record disabled or
                // enabled. Masks match variant 5: 0x31 status, 0x32 title, 0x34 enabled, 0x38
                // checked, and 0x30 for inputs read from the item alone.
                AvailabilityStatusItem item = (AvailabilityStatusItem) this.itemState;
                float alpha = 0.0F;
                ClickHandler clickListener;
                String description;
                TextStyle descriptionStyle;
                int themeColor;
                int separatorColor;
                int switchTextColor;
                String status;
                TextStyle statusStyle;
                TextStyle switchStyle;
                int elevation;
                String title;
                int backgroundColor;
                boolean enabled;
                boolean checked;
                if ((0x3fL & flags) != 0L) {
                    if ((flags & 0x31L) != 0L) {
                        androidx.lifecycle.LiveData statusData;
                        if (item != null) {
                            // statusLazy.getValue() is called on each pass that meets mask 0x31,
                            // and the LiveData it returns supplies the status text; with no item
                            // the status is null.
                            statusData = (androidx.lifecycle.LiveData) item.statusLazy.getValue();
                        } else {
                            statusData = null;
                        }

                        updateLiveDataRegistration(0, statusData);
                        if (statusData != null) {
                            status = (String) statusData.getValue();
                        } else {
                            status = null;
                        }
                    } else {
                        status = null;
                    }

                    if ((flags & 0x32L) != 0L) {
                        androidx.databinding.ObservableField titleField;
                        if (item != null) {
                            titleField = item.warnings;
                        } else {
                            titleField = null;
                        }

                        updateRegistration(1, titleField);
                        if (titleField != null) {
                            title = (String) titleField.get();
                        } else {
                            title = null;
                        }
                    } else {
                        title = null;
                    }

                    if ((flags & 0x30L) != 0L) {
                        SettingsTable table;
                        StyleResolver itemStyle;
                        if (item != null) {
                            clickListener = (ClickHandler) this.listener;
                            if (clickListener == null) {
                                clickListener = new ClickHandler(22);
                                this.listener = clickListener;
                            }

                            clickListener.impl = item;
                            // The description text is statusTitle and its style is the title style
                            // of statusField; the table supplies the switch, status and background
                            // styling and the separator color.
                            description = item.statusTitle;
                            table = item.table;
                            itemStyle = item.statusField;
                        } else {
                            clickListener = null;
                            table = null;
                            itemStyle = null;
                            description = null;
                        }

                        NavigationDestination tableStyle;
                        if (table != null) {
                            tableStyle = table.getSections();
                        } else {
                            tableStyle = null;
                        }

                        descriptionStyle = itemStyle != null ? itemStyle.getTitleStyle() : null;
                        if (tableStyle != null) {
                            elevation = tableStyle.getElevation();
                            themeColor = tableStyle.getColorProperty(StyleKey.THEME_COLOR);
                            backgroundColor = tableStyle.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                            statusStyle = tableStyle.getValueStyle();
                            switchStyle = tableStyle.getTitleStyle();
                            separatorColor = tableStyle.getColorProperty(StyleKey.SEPARATOR_COLOR);
                        } else {
                            separatorColor = 0;
                            switchStyle = null;
                            themeColor = 0;
                            backgroundColor = 0;
                            elevation = 0;
                            statusStyle = null;
                        }

                        // The switch text color is the color of the table's title style, 0 when
                        // there is none.
                        switchTextColor = switchStyle != null ? switchStyle.color : 0;
                    } else {
                        separatorColor = 0;
                        switchStyle = null;
                        clickListener = null;
                        themeColor = 0;
                        backgroundColor = 0;
                        switchTextColor = 0;
                        descriptionStyle = null;
                        description = null;
                        elevation = 0;
                        statusStyle = null;
                    }

                    long enabledFlags = flags & 0x34L;
                    if (enabledFlags != 0L) {
                        ObservableBoolean enabledField;
                        if (item != null) {
                            enabledField = item.enabledState;
                        } else {
                            enabledField = null;
                        }

                        updateRegistration(2, enabledField);
                        if (enabledField != null) {
                            enabled = enabledField.get();
                        } else {
                            enabled = false;
                        }

                        if (enabledFlags != 0L) {
                            flags |= enabled ? 128L : 64L;
                        }

                        // Same opacity rule as variant 5: 1.0 when enabled, 0.35 when not.
                        alpha = enabled ? 1.0F : 0.35F;
                    } else {
                        enabled = false;
                    }

                    if ((flags & 0x38L) != 0L) {
                        ObservableBoolean checkedField;
                        if (item != null) {
                            checkedField = item.visibleState;
                        } else {
                            checkedField = null;
                        }

                        updateRegistration(3, checkedField);
                        if (checkedField != null) {
                            checked = checkedField.get();
                        } else {
                            checked = false;
                        }
                    } else {
                        checked = false;
                    }
                } else {
                    elevation = 0;
                    separatorColor = 0;
                    checked = false;
                    switchStyle = null;
                    backgroundColor = 0;
                    clickListener = null;
                    enabled = false;
                    statusStyle = null;
                    switchTextColor = 0;
                    descriptionStyle = null;
                    description = null;
                    title = null;
                    status = null;
                    alpha = 0.0F;
                    themeColor = 0;
                }

                if ((flags & 0x30L) != 0L) {
                    ((LinearLayout) this.actionButton).setBackground(new ColorDrawable(backgroundColor));
                    Bits.setBackgroundColor((View) this.boundView, separatorColor);
                    // The switch receives the click listener, its text color, the theme color and
                    // the table's title style.
                    ViewUtils.setClickListenerIfNotNull((SwitchMaterial) this.containerLayout, clickListener);
                    ((SwitchMaterial) this.containerLayout).setTextColor(switchTextColor);
                    ViewUtils.setSwitchColor((SwitchMaterial) this.containerLayout, themeColor);
                    ViewUtils.applySwitchTextStyle((SwitchMaterial) this.containerLayout, switchStyle);
                    ViewUtils.applyTextStyle(this.titleView, statusStyle);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.subtitleView, description);
                    ViewUtils.applyTextStyle((TextView) this.subtitleView, descriptionStyle);
                    if (S1.GeneratedBindingBase.SDK_INT >= 21) {
                        ((LinearLayout) this.actionButton).setElevation(elevation);
                    }
                }

                // Enabled state and its opacity apply to the switch alone; setAlpha() is called
                // only on API 11 and above.
                if ((0x34L & flags) != 0L) {
                    if (S1.GeneratedBindingBase.SDK_INT >= 11) {
                        ((SwitchMaterial) this.containerLayout).setAlpha(alpha);
                    }

                    ((SwitchMaterial) this.containerLayout).setEnabled(enabled);
                }

                if ((0x38L & flags) != 0L) {
                    SwitchMaterial switchView = (SwitchMaterial) this.containerLayout;
                    // setChecked() is called only when the state differs, so an unchanged switch
                    // is not set again.
                    if (switchView.isChecked() != checked) {
                        switchView.setChecked(checked);
                    }
                }

                if ((0x32L & flags) != 0L) {
                    // The title from the warnings field is the switch's own text, and the status
                    // text goes to titleView.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText((SwitchMaterial) this.containerLayout, title);
                }

                if ((flags & 0x31L) != 0L) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, status);
                }
                return;
            }
        }
    }

    /**
     * Every branch runs the same locked test: any set bit, including the full-bind bit, means a
     * bind is pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        switch (this.layoutVariant) {
            case 0:
                synchronized (this) {
                    return this.dirtyFlags != 0L;
                }
            case 1:
                synchronized (this) {
                    return this.dirtyFlags != 0L;
                }
            case 2:
                synchronized (this) {
                    return this.dirtyFlags != 0L;
                }
            case 3:
                synchronized (this) {
                    return this.dirtyFlags != 0L;
                }
            case 4:
                synchronized (this) {
                    return this.dirtyFlags != 0L;
                }
            case 5:
                synchronized (this) {
                    return this.dirtyFlags != 0L;
                }
            default:
                synchronized (this) {
                    return this.dirtyFlags != 0L;
                }
        }
    }

    /**
     * Assigns rather than ORs, replacing any pending bits with the variant's full-bind bit: 4 for
     * 0 and 1, 16 for 2 and 4, 32 for 3, 5 and every other value. Nothing is lost, since every
     * update mask in executeBindings() includes that bit. requestRebind() is called after the lock
     * is released.
     */
    @Override
    public final void invalidateAll() {
        switch (this.layoutVariant) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = 4L;
                }
                requestRebind();
                return;
            case 1:
                synchronized (this) {
                    this.dirtyFlags = 4L;
                }
                requestRebind();
                return;
            case 2:
                synchronized (this) {
                    this.dirtyFlags = 16L;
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
                    this.dirtyFlags = 32L;
                }
                requestRebind();
                return;
            default:
                synchronized (this) {
                    this.dirtyFlags = 32L;
                }
                requestRebind();
                return;
        }
    }

    /**
     * Maps a change to observed field localFieldId onto dirty bit 1 << localFieldId and returns
     * true, casting the object to the type registered under that id. A fieldId other than 0, or an
     * id outside the variant's range, returns false and marks nothing. It only marks the bit and
     * does not call requestRebind() itself.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (this.layoutVariant) {
            case 0:
                return false;
            case 1:
                return false;
            // Ids 0 to 2 are the warnings, error and errors fields that executeBindings()
            // registers for variants 2 and 4.
            case 2:
            case 4: {
                if (localFieldId == 0) {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else if (localFieldId == 1) {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else if (localFieldId == 2) {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            // Ids 0 to 2 are cast to ObservableField and id 3 to MutableLiveData, matching the
            // updateRegistration() and updateLiveDataRegistration() calls in executeBindings().
            case 3: {
                if (localFieldId == 0) {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else if (localFieldId == 1) {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else if (localFieldId == 2) {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else if (localFieldId == 3) {
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            // Ids 0 and 1 are the warnings and error fields, 2 and 3 the enabledState and
            // visibleState booleans.
            case 5: {
                if (localFieldId == 0) {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else if (localFieldId == 1) {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else if (localFieldId == 2) {
                    ObservableBoolean flag = (ObservableBoolean) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else if (localFieldId == 3) {
                    ObservableBoolean flag = (ObservableBoolean) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    return false;
                }
                return true;
            }
            // Id 0 is the status LiveData; ids 1 to 3 are as in variant 5.
            default: {
                if (localFieldId == 0) {
                    androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else if (localFieldId == 1) {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else if (localFieldId == 2) {
                    ObservableBoolean flag = (ObservableBoolean) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else if (localFieldId == 3) {
                    ObservableBoolean flag = (ObservableBoolean) object;
                    if (fieldId != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Variable id 1 is the row item in every variant, and 6 the style in variants 0 and 1; any
     * other id returns false. The cast happens in the assignment before the bit is marked, so a
     * value of the wrong type throws ClassCastException and leaves the field and flags unchanged.
     * On success it marks the item or style bit, notifies the property change and requests a
     * rebind.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (this.layoutVariant) {
            case 0:
                if (1 == variableId) {
                    // Variant 0 keeps the cell in itemState and the style in actionButton, the
                    // fields executeBindings() reads for this layout.
                    this.itemState = (GridCell) variable;
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                    return true;
                }
                if (6 == variableId) {
                    this.actionButton = (ProfileRowCell) variable;
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    notifyPropertyChanged(6);
                    requestRebind();
                    return true;
                }
                return false;
            case 1:
                if (1 == variableId) {
                    // Variant 1 keeps the cell in boundView, where onItemClick() also reads it,
                    // and the style in containerLayout.
                    this.boundView = (TextInsertCell) variable;
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                    return true;
                }
                if (6 == variableId) {
                    this.containerLayout = (StyleResolver) variable;
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    notifyPropertyChanged(6);
                    requestRebind();
                    return true;
                }
                return false;
            case 2:
                if (1 == variableId) {
                    // The item bit is 8 for variants 2 and 4.
                    this.boundView = (BirthdatePickerItem) variable;
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                    return true;
                }
                return false;
            case 3:
                if (1 == variableId) {
                    // This layout binds no item; only a null value is accepted.
                    if (variable != null) {
                        throw new ClassCastException();
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                    return true;
                }
                return false;
            case 4:
                if (1 == variableId) {
                    this.boundView = (KeyValueItem) variable;
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                    return true;
                }
                return false;
            case 5:
                if (1 == variableId) {
                    // The item bit is 0x10 for variant 5 and the default branch, as for variant 3.
                    this.itemState = (LanguageCheckBoxItem) variable;
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                    return true;
                }
                return false;
            default:
                if (1 == variableId) {
                    this.itemState = (AvailabilityStatusItem) variable;
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    notifyPropertyChanged(1);
                    requestRebind();
                    return true;
                }
                return false;
        }
    }
}
