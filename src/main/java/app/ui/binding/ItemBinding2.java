/*
 * Binds one of nine row or panel layouts to its models, chosen by the variant number fixed at
 * construction, with every method dispatching on that number. Callers pass models through
 * setVariable, which stores them in the shared fields, sets a dirty bit and requests a rebind.
 * Observed values registered during a bind report changes through onFieldChange, which sets
 * further bits. executeBindings takes and clears the dirty mask under the object lock, reads only
 * the model properties whose bits are set and writes them to the views. invalidateAll sets each
 * variant's catch-all bit, which every update mask includes, so the next bind refreshes
 * everything.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.agenda.AgendaHeaderCell;
import app.agenda.AgendaListHeaderStyle;
import app.attachments.AttachmentState;
import app.channel.card.ChannelsSectionHeader;
import app.grid.cell.ProfileCell;
import channel.ChannelSectionHeaderItem;
import S1.GeneratedBindingBase;
import app.databinding.BindingComponent;
import androidx.databinding.ObservableField;
import app.channel.AppConfig;
import app.insert.InsertBlockItem;
import app.insert.InsertBlockViewHolder;
import app.table.items.CheckBoxItem;
import app.table.items.ProfilePictureItem;
import app.table.items.ProgressBarItem;
import app.json3.JsonValue;
import app.network.ConstantState;
import app.network.ObservableValue;
import app.onboarding.ProfilePickerStep;
import app.settings2.ChannelPreferenceSync;
import app.profiles.ProfileRowCell;
import app.search2.ChannelContext;
import app.search2.ChildContext;
import app.style.IconSource;
import app.style.LocalImageResource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.settings.SettingsTable;
import app.settings.TableItem;
import app.settings.TableItemError;
import app.settings.TableStyle;
import app.table.settings.TagItem;
import app.ui.text.TextInfoListener;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import wizard.StepConfig;

import com.google.android.material.datepicker.BindingClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renmetix.androidcore.android.CircularImageView;
import com.renmetix.androidcore.engine.database.entity.Channel;
import com.renmetix.androidcore.engine.table.TableView;

import java.util.List;

/**
 * The fields below are reused across variants. The same field may hold a view in one variant and a
 * model or listener in another, so each cast in the methods below is only valid for the variant
 * that wrote the field.
 */
public final class ItemBinding2 extends GeneratedBindingBase {

  // Which of the shared layouts this binding serves; the meaning of the fields below depends on it.
  public int variant;
  /**
   * First slot: the title or message text view in variants 0, 1 and 7, the avatar in 3, the label
   * in 4, the check box text in 5, the action button in 6 and the progress bar in 8. In variant 2
   * it holds the bound InsertBlockViewHolder instead of a view.
   */
  public Object fld_1;
  /**
   * Second slot: the footer text in variants 0 and 1, the icon image in 2, the remove icon in 4,
   * the picture image in 6, the progress bar in 7 and the table view in 8. In variants 3 and 5 it
   * holds the bound ProfileCell or CheckBoxItem.
   */
  public Object fld_2;
  /**
   * Root layout of every variant; depending on the variant it takes background colour, visibility,
   * elevation, content description and the row click listener.
   */
  public ConstraintLayout fld_root;
  /**
   * Bitmask of pending changes, read and written only inside synchronized (this). The invalidate
   * bit written by invalidateAll lies above every bit set by setVariable or onFieldChange. Bits
   * above it are set only in the local copy during a bind.
   */
  public long dirty_flags;
  /**
   * Extra slot: the style model in variant 0 and the header item in 1. In variants 2 to 6 it holds
   * a click handler created on the first bind and then reused. In 7 it holds the text listener
   * made in the constructor, and in 8 the loading overlay layout.
   */
  public Object fld_j;
  /**
   * Third slot: the AgendaHeaderCell in variant 0, the divider view in 1, the info image in 2 and
   * the ProfileRowCell in 3. In 4, 6, 7 and 8 it holds the bound item (TagItem,
   * ProfilePictureItem, ProgressBarItem, ProfilePickerStep). In 5 it is the view that takes the
   * error visibility and the content description.
   */
  public Object fld_3;

  /**
   * Keeps the two given views in fld_1 and fld_2 instead of looking them up, and reserves two
   * observed local fields in the base class; fld_root, fld_3 and fld_j are not assigned here.
   */
  public ItemBinding2(final BindingComponent component, final View root, final View first, final View second, final int panelType) {
    super(2, root, component);
    this.variant = panelType;
    this.fld_1 = first;
    this.fld_2 = second;
  }

  /**
   * Each branch first swaps the dirty mask for zero under the lock, so changes that arrive while
   * views are being written set fresh bits for the next pass instead of being lost. The local copy
   * is then tested against masks made of the bits of the inputs each view depends on, so a view is
   * rewritten only when one of its inputs or the invalidate bit changed.
   */
  @Override
  public final void executeBindings() {
    switch (this.variant) {
      // Agenda header: bit 1 is the AgendaHeaderCell in fld_3, bit 2 the AgendaListHeaderStyle in
      // fld_j, and bit 4 the invalidate bit.
      case 0: {
        long l;
        synchronized (this) {
          l = this.dirty_flags;
          this.dirty_flags = 0L;
        }

        AgendaHeaderCell agendaHeaderCell = (AgendaHeaderCell) this.fld_3;
        AgendaListHeaderStyle agendaListHeaderStyle = (AgendaListHeaderStyle) this.fld_j;
        // Any of the three bits means the title must be rewritten, because its text comes from the
        // cell and its letter case from the style.
        long anyDirty = 7L & l;
        int backgroundColor = 0;
        TextStyle dateStyle = null;
        boolean lowerCaseDate;
        String footer;
        boolean showFooter;
        String title;
        TextStyle footerStyle;
        boolean upperCaseDate;

        if (anyDirty != 0L) {
          if (agendaHeaderCell != null) {
            title = agendaHeaderCell.getTitle();
          } else {
            title = null;
          }
          if (agendaListHeaderStyle != null) {
            lowerCaseDate = agendaListHeaderStyle.isLowerCaseDate();
            upperCaseDate = agendaListHeaderStyle.isUpperCaseDate();
          } else {
            lowerCaseDate = false;
            upperCaseDate = false;
          }
          // The footer text depends only on the cell, so it is read for bit 1 or 4 (mask 5). The
          // style-only values below use mask 6.
          if ((l & 5L) != 0L && agendaHeaderCell != null) {
            footer = agendaHeaderCell.getFooter();
          } else {
            footer = null;
          }
          if ((l & 6L) != 0L && agendaListHeaderStyle != null) {
            // showTitle() drives the footer view's visibility. The body font goes to the title
            // view and the title font to the footer. Example: after only setVariable(6, style), l
            // is 2, so these values are read and applied and the title is rewritten with the new
            // case flags, but the footer text is left alone.
            showFooter = agendaListHeaderStyle.showTitle();
            backgroundColor = agendaListHeaderStyle.getColorProperty(StyleKey.BACKGROUND_COLOR);
            dateStyle = agendaListHeaderStyle.getBodyFont();
            footerStyle = agendaListHeaderStyle.getTitleFont();
          } else {
            showFooter = false;
            footerStyle = null;
          }
        } else {
          showFooter = false;
          upperCaseDate = false;
          lowerCaseDate = false;
          title = null;
          footer = null;
          footerStyle = null;
        }

        if ((6L & l) != 0L) {
          ViewUtils.applyTextStyle((TextView) this.fld_1, dateStyle);
          Bits.setBackgroundColor(backgroundColor, this.fld_root);
          ViewUtils.setVisible((TextView) this.fld_2, showFooter);
          ViewUtils.applyTextStyle((TextView) this.fld_2, footerStyle);
        }
        // When only the cell changed (l = 1), the case flags are still read from the current
        // style, so the new title keeps the style's upper or lower case.
        if (anyDirty != 0L) {
          ViewUtils.setTextWithCase((TextView) this.fld_1, title, upperCaseDate, lowerCaseDate);
        }
        if ((l & 5L) != 0L) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.fld_2, footer);
        }
        return;
      }
      // Channel section header: bit 1 is the item in fld_j and bit 2 the invalidate bit. Bits 4 to
      // 0x80 are set only in the local copy to record which branch an earlier step took, so later
      // steps evaluate only the inputs that can still matter.
      case 1: {
        long l;
        synchronized (this) {
          l = this.dirty_flags;
          this.dirty_flags = 0L;
        }

        // The header style is taken from the item's headerStyle holder, so a null item leaves
        // every style value at its default.
        ChannelSectionHeaderItem channelSectionHeaderItem = (ChannelSectionHeaderItem) this.fld_j;
        long itemDirty = l & 3L;
        String title = null;
        String footer;
        int separatorColor;
        int backgroundColor;
        boolean visible;
        TextStyle titleStyle;
        boolean upperCaseFooter;
        TextStyle footerStyle;

        if (itemDirty != 0L) {
          ChannelsSectionHeader channelsSectionHeader;
          if (channelSectionHeaderItem != null) {
            title = channelSectionHeaderItem.getTitle();
            footer = channelSectionHeaderItem.getFooter();
            channelsSectionHeader = (ChannelsSectionHeader) channelSectionHeaderItem.headerStyle.getValue();
          } else {
            title = null;
            footer = null;
            channelsSectionHeader = null;
          }
          boolean hidden;
          if (channelsSectionHeader != null) {
            // A missing HIDE property counts as not hidden.
            Boolean hide = channelsSectionHeader.getBooleanProperty(StyleKey.HIDE);
            if (hide != null) {
              hidden = hide;
            } else {
              hidden = false;
            }
            separatorColor = channelsSectionHeader.getColorProperty(StyleKey.SEPARATOR_COLOR);
            upperCaseFooter = channelsSectionHeader.isUpperCaseFooter();
            footerStyle = channelsSectionHeader.getFooterStyle();
            backgroundColor = channelsSectionHeader.getColorProperty(StyleKey.BACKGROUND_COLOR);
            titleStyle = channelsSectionHeader.getTextStyle();
          } else {
            titleStyle = null;
            footerStyle = null;
            backgroundColor = 0;
            hidden = false;
            separatorColor = 0;
            upperCaseFooter = false;
          }
          // Bit 8 marks a visible header and bit 4 a hidden one; the item's meta visibility is
          // consulted only with bit 8.
          visible = !hidden;
          if (itemDirty != 0L) {
            if (!hidden) {
              l |= 8L;
            } else {
              l |= 4L;
            }
          }
        } else {
          footerStyle = null;
          titleStyle = null;
          footer = null;
          backgroundColor = 0;
          separatorColor = 0;
          upperCaseFooter = false;
          visible = false;
        }

        boolean metaVisible;
        // isMetaVisible is called only for a visible header, and the result is forced to false
        // otherwise, so metaVisible means both visible and meta visible.
        if ((8L & l) != 0L && channelSectionHeaderItem != null) {
          metaVisible = channelSectionHeaderItem.isMetaVisible();
        } else {
          metaVisible = false;
        }
        long metaDirty = l & 3L;
        if (metaDirty != 0L) {
          if (!visible) {
            metaVisible = false;
          }
          if (metaDirty != 0L) {
            if (metaVisible) {
              l |= 0x80L;
            } else {
              l |= 0x40L;
            }
          }
        } else {
          metaVisible = false;
        }

        int showTitle;
        // The title shows only through a chain: visible header, then meta visible (bit 0x80), then
        // non-null title (bit 0x20), then non-empty text. Example: a visible header whose meta
        // flag is true but whose title is null gives showTitle 0, sets bit 0x10, and hides the
        // title view.
        if ((l & 0x80L) != 0L && title != null) {
          showTitle = 1;
        } else {
          showTitle = 0;
        }
        long showTitleDirty = l & 3L;
        if (showTitleDirty != 0L) {
          if (!metaVisible) {
            showTitle = 0;
          }
          if (showTitleDirty != 0L) {
            if (showTitle != 0) {
              l |= 0x20L;
            } else {
              l |= 0x10L;
            }
          }
        } else {
          showTitle = 0;
        }

        // The emptiness check runs only when bit 0x20 says every earlier step passed.
        boolean titleVisible = (l & 0x20L) != 0L ? !TextUtils.isEmpty(title) : false;
        long bindDirty = l & 3L;
        if (bindDirty == 0L || showTitle == 0) {
          titleVisible = false;
        }

        // Root, divider and footer follow the header's own visibility, while the title follows the
        // stricter titleVisible. The divider takes the separator colour, and the footer's
        // lower-case flag is always false here, so only upper case can be forced.
        if (bindDirty != 0L) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.fld_1, title);
          ViewUtils.setVisible((TextView) this.fld_1, titleVisible);
          ViewUtils.applyTextStyle((TextView) this.fld_1, titleStyle);
          Bits.setBackgroundColor(backgroundColor, this.fld_root);
          ViewUtils.setVisible(this.fld_root, visible);
          Bits.setViewBackgroundColor((View) this.fld_3, separatorColor);
          ViewUtils.setVisible((View) this.fld_3, visible);
          ViewUtils.setVisible((TextView) this.fld_2, visible);
          ViewUtils.applyTextStyle((TextView) this.fld_2, footerStyle);
          ViewUtils.setTextWithCase((TextView) this.fld_2, footer, upperCaseFooter, false);
        }
        return;
      }
      // Insert block row: bit 1 is the InsertBlockViewHolder in fld_1 and bit 4 the invalidate
      // bit, so mask 5 covers every view update.
      case 2: {
        long l;
        synchronized (this) {
          l = this.dirty_flags;
          this.dirty_flags = 0L;
        }

        InsertBlockViewHolder infoIconItem = (InsertBlockViewHolder) this.fld_1;
        long itemDirty = l & 5L;
        boolean hasInfoImage = false;
        LocalImageResource icon;
        BindingClickListener clickListener;
        boolean hasIcon;
        String description;
        String infoImageUrl;

        if (itemDirty != 0L) {
          if (infoIconItem != null) {
            // When a holder is bound, its insert entry and that entry's context are dereferenced
            // without checks and must be non-null. The icon is looked up by the entry's type and
            // the router's dark-mode flag.
            InsertBlockItem entry = infoIconItem.insert;
            ChildContext source = entry.context;
            AppConfig iconProvider = source.getAppConfig();
            boolean alternate = source.getRouter().isDarkMode();
            icon = iconProvider.getImageResource(entry.type, alternate);
            InsertBlockItem channelEntry = infoIconItem.insert;
            ChildContext channelEntrySource = channelEntry.context;
            ChannelContext channelSource;
            // Only a ChannelContext carries a channel, so any other context type yields no info
            // image URL.
            if (channelEntrySource instanceof ChannelContext) {
              channelSource = (ChannelContext) channelEntrySource;
            } else {
              channelSource = null;
            }
            Channel channel;
            JsonValue infoProperty;
            // The URL comes from the channel's info property for the entry's type, read as a
            // String. A missing channel or property leaves it null, which hides the info image.
            if (channelSource != null && (channel = channelSource.channel) != null && (infoProperty = channel.getInfoProperty(channelEntry.type)) != null) {
              infoImageUrl = (String) infoProperty.getAs(String.class, true);
            } else {
              infoImageUrl = null;
            }
            description = infoIconItem.getContentDescription();
            // The click listener is created once, kept in fld_j and pointed at the current holder
            // on each bind, so a recycled row reuses one listener object.
            clickListener = (BindingClickListener) this.fld_j;
            if (clickListener == null) {
              clickListener = new BindingClickListener(24);
              this.fld_j = clickListener;
            }
            clickListener.item = infoIconItem;
          } else {
            icon = null;
            infoImageUrl = null;
            description = null;
            clickListener = null;
          }
          // Each image view is shown only when it has something to load: an icon resource or an
          // info URL.
          hasIcon = icon != null;
          if (infoImageUrl != null) {
            hasInfoImage = true;
          }
        } else {
          hasIcon = false;
          description = null;
          icon = null;
          infoImageUrl = null;
          clickListener = null;
        }

        if (itemDirty != 0L) {
          // Content description is set only when the base class reports an SDK level of at least
          // 4.
          if (GeneratedBindingBase.SDK_INT >= 4) {
            this.fld_root.setContentDescription(description);
          }
          ViewUtils.setClickListenerIfNotNull(this.fld_root, clickListener);
          ViewUtils.setVisible((ImageView) this.fld_2, hasIcon);
          ViewUtils.loadImageDrawable((ImageView) this.fld_2, icon, null);
          ViewUtils.setVisible((ImageView) this.fld_3, hasInfoImage);
          ViewUtils.loadImageUrl((ImageView) this.fld_3, infoImageUrl, null, null, null, null, false, false);
        }
        return;
      }
      // Profile row: bit 1 is the ProfileCell in fld_2, bit 2 the ProfileRowCell style in fld_3
      // and bit 4 the invalidate bit. Mask 5 drives the margin and click listener, mask 6 the
      // avatar and background.
      case 3: {
        long l;
        synchronized (this) {
          l = this.dirty_flags;
          this.dirty_flags = 0L;
        }

        ProfileCell profileCell = (ProfileCell) this.fld_2;
        ProfileRowCell profileRowCell = (ProfileRowCell) this.fld_3;
        long cellDirty = l & 5L;
        ClickListener cellClickHandler;
        int marginStart;

        if (cellDirty != 0L) {
          boolean showCheckmark;
          if (profileCell != null) {
            showCheckmark = profileCell.showCheckmark;
            // The ClickListener is cached in fld_j and re-targeted at the current cell, as in the
            // other clickable variants.
            cellClickHandler = (ClickListener) this.fld_j;
            if (cellClickHandler == null) {
              cellClickHandler = new ClickListener(1);
              this.fld_j = cellClickHandler;
            }
            cellClickHandler.target = profileCell;
          } else {
            cellClickHandler = null;
            showCheckmark = false;
          }
          int checkmark = 1;
          if (!showCheckmark) {
            checkmark = 0;
          }
          if (cellDirty != 0L) {
            // Bits 16 and 8 record only in the local copy whether the checkmark shows.
            l |= checkmark != 0 ? 16L : 8L;
          }
          // The avatar's start margin leaves room for the checkmark: 48 when it is shown, 16
          // otherwise, passed to setMarginStartDp.
          marginStart = checkmark != 0 ? 48 : 16;
        } else {
          cellClickHandler = null;
          marginStart = 0;
        }

        long styleDirty = 6L & l;
        LocalImageResource avatar;
        int backgroundColor;
        if (styleDirty != 0L && profileRowCell != null) {
          // A style change alone (l = 2) reloads the fallback avatar and background without
          // touching the margin or click listener.
          avatar = profileRowCell.getAvatarFallback();
          backgroundColor = profileRowCell.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
        } else {
          backgroundColor = 0;
          avatar = null;
        }

        if ((l & 5L) != 0L) {
          ViewUtils.setMarginStartDp((CircularImageView) this.fld_1, marginStart);
          ViewUtils.setClickListenerIfNotNull(this.fld_root, cellClickHandler);
        }
        if (styleDirty != 0L) {
          ViewUtils.loadImageDrawable((CircularImageView) this.fld_1, avatar, null);
          Bits.setBackgroundColor(backgroundColor, this.fld_root);
        }
        return;
      }
      // Tag row: bit 1 is the text-style observable, bit 2 the expanded-state observable, bit 4
      // the TagItem in fld_3 and bit 8 the invalidate bit. Mask 0xC covers item properties, 0xD
      // the text style, and 0xE the expanded state and background.
      case 4: {
        long l2;
        synchronized (this) {
          l2 = this.dirty_flags;
          this.dirty_flags = 0L;
        }

        TagItem tagItem = (TagItem) this.fld_3;
        String itemId;
        IconSource removeIcon;
        ClickHandler clickHandler;
        boolean removable;
        String removeLabel;
        StyleResolver styleResolver;
        int lightTextColor;
        TextStyle textStyle;
        boolean expanded;
        boolean clickable;

        if ((0xFL & l2) != 0L) {
          if ((l2 & 0xCL) != 0L) {
            if (tagItem != null) {
              itemId = tagItem.itemId;
              styleResolver = tagItem.getViewState();
              removeIcon = tagItem.closeMode;
              clickHandler = (ClickHandler) this.fld_j;
              if (clickHandler == null) {
                clickHandler = new ClickHandler(1);
                this.fld_j = clickHandler;
              }
              clickHandler.impl = tagItem;
              removable = tagItem.removable;
              removeLabel = tagItem.removeLabel;
            } else {
              removable = false;
              itemId = null;
              removeIcon = null;
              removeLabel = null;
              styleResolver = null;
              clickHandler = null;
            }
            // The remove icon is tinted with LIGHT_TEXT_COLOR. A removable tag makes the row
            // itself non-clickable, leaving the icon as the click target.
            lightTextColor = styleResolver != null ? styleResolver.getColorProperty(StyleKey.LIGHT_TEXT_COLOR) : 0;
            clickable = !removable;
          } else {
            removable = false;
            lightTextColor = 0;
            clickable = false;
            itemId = null;
            removeIcon = null;
            removeLabel = null;
            styleResolver = null;
            clickHandler = null;
          }

          if ((l2 & 0xDL) != 0L) {
            ObservableValue observableValue;
            if (tagItem != null) {
              observableValue = (ObservableValue) tagItem.lazyView.getValue();
            } else {
              observableValue = null;
            }
            // updateLiveDataRegistration moves observation slot 0 to the current observable, so
            // its later changes reach onFieldChange as local field 0 and set bit 1.
            updateLiveDataRegistration(0, observableValue);
            if (observableValue != null) {
              textStyle = (TextStyle) observableValue.getValue();
            } else {
              textStyle = null;
            }
          } else {
            textStyle = null;
          }

          long expandedDirty = l2 & 0xEL;
          if (expandedDirty != 0L) {
            ObservableValue expandedState;
            if (tagItem != null) {
              expandedState = tagItem.expandedState;
            } else {
              expandedState = null;
            }
            // Slot 1 watches expandedState, and a null value unboxes to false. Bit 0x20 marks
            // expanded and 0x10 collapsed for the colour step below.
            updateLiveDataRegistration(1, expandedState);
            expanded = GeneratedBindingBase.safeUnbox(expandedState != null ? (Boolean) expandedState.getValue() : null);
            if (expandedDirty != 0L) {
              if (expanded) {
                l2 |= 0x20L;
              } else {
                l2 |= 0x10L;
              }
            }
          } else {
            expanded = false;
          }
        } else {
          expanded = false;
          clickable = false;
          itemId = null;
          removeIcon = null;
          removable = false;
          removeLabel = null;
          styleResolver = null;
          lightTextColor = 0;
          textStyle = null;
          clickHandler = null;
        }

        int themeColor;
        int backgroundColor;
        if ((l2 & 0x30L) != 0L) {
          if (tagItem != null) {
            // The view state is fetched again because a bind triggered only by the expanded state
            // (l2 = 2) skips the item branch and leaves styleResolver null. Example: expandedState
            // turns true, bit 0x20 is set, and THEME_COLOR becomes the root background. When it
            // turns false, the resolver's plain background colour is used instead.
            styleResolver = tagItem.getViewState();
          }
          themeColor = (l2 & 0x20L) != 0L && styleResolver != null ? styleResolver.getColorProperty(StyleKey.THEME_COLOR) : 0;
          if ((l2 & 0x10L) != 0L && styleResolver != null) {
            backgroundColor = styleResolver.getBackgroundColor();
          } else {
            backgroundColor = 0;
          }
        } else {
          themeColor = 0;
          backgroundColor = 0;
        }

        long backgroundDirty = l2 & 0xEL;
        if (backgroundDirty != 0L) {
          if (expanded) {
            backgroundColor = themeColor;
          }
        } else {
          backgroundColor = 0;
        }

        if ((l2 & 0xCL) != 0L) {
          ViewUtils.setVisible((ImageView) this.fld_2, removable);
          ViewUtils.setClickListenerIfNotNull((ImageView) this.fld_2, clickHandler);
          ViewUtils.setIconImage((ImageView) this.fld_2, removeIcon, null, lightTextColor);
          View view = this.fld_root;
          // setClickable must come after setOnClickListener, because the Android call that sets a
          // listener also makes the view clickable. This order lets removable tags end up
          // non-clickable at the row while still sharing the handler with the remove icon.
          view.setOnClickListener(clickHandler);
          view.setClickable(clickable);
          androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.fld_1, itemId);
          if (GeneratedBindingBase.SDK_INT >= 4) {
            ((ImageView) this.fld_2).setContentDescription(removeLabel);
          }
        }
        if (backgroundDirty != 0L) {
          Bits.setBackgroundColor(backgroundColor, this.fld_root);
        }
        if ((l2 & 0xDL) != 0L) {
          ViewUtils.applyTextStyle((TextView) this.fld_1, textStyle);
        }
        return;
      }
      // Check box row: bits 1, 2, 4 and 8 are the observed warnings text, error, enabled state and
      // visible state in slots 0 to 3. Bit 0x10 is the CheckBoxItem in fld_2 and bit 0x20 the
      // invalidate bit. Each view group tests its own bit plus 0x30.
      case 5: {
        long l7;
        synchronized (this) {
          l7 = this.dirty_flags;
          this.dirty_flags = 0L;
        }

        TableItem tableItem = (CheckBoxItem) this.fld_2;
        float alpha = 0.0F;
        int themeColor;
        int backgroundColor;
        int errorVisibility;
        String title;
        String description;
        boolean checked;
        ClickHandler clickHandler;
        boolean enabled;
        int elevation;
        TextStyle textStyle;

        if ((0x3FL & l7) != 0L) {
          if ((l7 & 0x31L) != 0L) {
            ObservableField titleField;
            if (tableItem != null) {
              // The text shown as the title comes from the item's warnings field.
              titleField = tableItem.warnings;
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

          // A found table style breaks out of this block and skips the zero defaults at its end.
          // An item without a table, a table without sections, or a pass with only observed bits
          // dirty falls through to null text style and zero colours and elevation.
          resolveStyle: {
            if ((l7 & 0x30L) != 0L) {
              SettingsTable settingsTable;
              if (tableItem != null) {
                clickHandler = (ClickHandler) this.fld_j;
                if (clickHandler == null) {
                  clickHandler = new ClickHandler(17);
                  this.fld_j = clickHandler;
                }
                clickHandler.impl = tableItem;
                description = tableItem.getContentDescription();
                settingsTable = tableItem.table;
              } else {
                clickHandler = null;
                description = null;
                settingsTable = null;
              }
              TableStyle tableStyle;
              if (settingsTable != null) {
                tableStyle = settingsTable.getSections();
              } else {
                tableStyle = null;
              }
              if (tableStyle != null) {
                elevation = tableStyle.getElevation();
                textStyle = tableStyle.getTextStyle();
                themeColor = tableStyle.getColorProperty(StyleKey.THEME_COLOR);
                backgroundColor = tableStyle.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                break resolveStyle;
              }
            } else {
              clickHandler = null;
              description = null;
            }
            themeColor = 0;
            backgroundColor = 0;
            elevation = 0;
            textStyle = null;
          }

          long errorDirty = l7 & 0x32L;
          if (errorDirty != 0L) {
            ObservableField errorField;
            if (tableItem != null) {
              errorField = tableItem.error;
            } else {
              errorField = null;
            }
            // A non-null TableItemError shows the error view (0, View.VISIBLE), and no error hides
            // it (8, View.GONE). Bits 512 and 256 only record which case held.
            int hasError = 1;
            updateRegistration(1, errorField);
            if ((errorField != null ? (TableItemError) errorField.get() : null) == null) {
              hasError = 0;
            }
            if (errorDirty != 0L) {
              l7 |= hasError != 0 ? 512L : 256L;
            }
            if (hasError == 0) {
              errorVisibility = 8;
            } else {
              errorVisibility = 0;
            }
          } else {
            errorVisibility = 0;
          }

          long enabledDirty = l7 & 0x34L;
          if (enabledDirty != 0L) {
            ObservableBoolean enabledField;
            if (tableItem != null) {
              enabledField = tableItem.enabledState;
            } else {
              enabledField = null;
            }
            updateRegistration(2, enabledField);
            if (enabledField != null) {
              enabled = enabledField.get();
            } else {
              enabled = false;
            }
            if (enabledDirty != 0L) {
              l7 |= enabled ? 128L : 64L;
            }
            // A disabled row is drawn at 35% opacity rather than hidden.
            alpha = enabled ? 1.0F : 0.35F;
          } else {
            enabled = false;
          }

          if ((l7 & 0x38L) != 0L) {
            ObservableBoolean checkedField;
            if (tableItem != null) {
              // Whether the box is checked comes from the item's visibleState.
              checkedField = tableItem.visibleState;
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
          elevation = 0;
          checked = false;
          enabled = false;
          clickHandler = null;
          errorVisibility = 0;
          title = null;
          themeColor = 0;
          backgroundColor = 0;
          textStyle = null;
          description = null;
        }

        // Alpha is applied only at SDK level 11 or above as the base class reports it, while the
        // enabled state is applied at any level.
        if ((l7 & 0x34L) != 0L) {
          if (GeneratedBindingBase.SDK_INT >= 11) {
            ((CheckedTextView) this.fld_1).setAlpha(alpha);
          }
          ((CheckedTextView) this.fld_1).setEnabled(enabled);
        }
        if ((0x30L & l7) != 0L) {
          // The checkmark is tinted with the table's THEME_COLOR and the root raised by the
          // table's elevation, both only at level 21 or above.
          int sdkInt = GeneratedBindingBase.SDK_INT;
          if (sdkInt >= 21) {
            ((CheckedTextView) this.fld_1).setCheckMarkTintList(ColorStateList.valueOf(themeColor));
            this.fld_root.setElevation(elevation);
          }
          ViewUtils.setClickListenerIfNotNull((CheckedTextView) this.fld_1, clickHandler);
          ViewUtils.applyTextStyle((CheckedTextView) this.fld_1, textStyle);
          Bits.setBackgroundColor(backgroundColor, this.fld_root);
          if (sdkInt >= 4) {
            ((View) this.fld_3).setContentDescription(description);
          }
        }
        if ((0x38L & l7) != 0L) {
          ((CheckedTextView) this.fld_1).setChecked(checked);
        }
        if ((0x31L & l7) != 0L) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText((CheckedTextView) this.fld_1, title);
        }
        if ((l7 & 0x32L) != 0L) {
          ((View) this.fld_3).setVisibility(errorVisibility);
        }
        return;
      }
      // Profile picture row: bit 1 is the image URI observable in slot 0, bit 2 the image URL
      // observable in slot 1, bit 4 the ProfilePictureItem in fld_3 and bit 8 the invalidate bit.
      case 6: {
        long l5;
        synchronized (this) {
          l5 = this.dirty_flags;
          this.dirty_flags = 0L;
        }

        ProfilePictureItem profilePictureItem = (ProfilePictureItem) this.fld_3;
        int themeColor = 0;
        int iconTint;
        LocalImageResource fabIcon;
        ClickHandler pictureClickHandler;
        int backgroundColor;
        Uri imageUri;
        String description;
        LocalImageResource fallbackAvatar;
        String imageUrl;

        if ((0xFL & l5) != 0L) {
          long itemDirty = l5 & 0xCL;
          if (itemDirty != 0L) {
            StyleResolver avatarStyle;
            SettingsTable table;
            if (profilePictureItem != null) {
              iconTint = profilePictureItem.iconTint;
              avatarStyle = profilePictureItem.avatarStyle;
              // The button icon comes from avatarSupplier and its tint from iconTint. The button
              // background uses the table's THEME_COLOR and the root uses the avatar style's
              // TEXT_BACKGROUND_COLOR.
              fabIcon = (LocalImageResource) profilePictureItem.avatarSupplier.getValue();
              table = profilePictureItem.table;
              pictureClickHandler = (ClickHandler) this.fld_j;
              if (pictureClickHandler == null) {
                pictureClickHandler = new ClickHandler(28);
                this.fld_j = pictureClickHandler;
              }
              pictureClickHandler.impl = profilePictureItem;
            } else {
              iconTint = 0;
              pictureClickHandler = null;
              fabIcon = null;
              table = null;
              avatarStyle = null;
            }
            backgroundColor = avatarStyle != null ? avatarStyle.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR) : 0;
            StyleResolver tableStyle;
            if (table != null) {
              tableStyle = table.getSections();
            } else {
              tableStyle = null;
            }
            if (tableStyle != null) {
              themeColor = tableStyle.getColorProperty(StyleKey.THEME_COLOR);
            } else {
              themeColor = 0;
            }
          } else {
            backgroundColor = 0;
            themeColor = 0;
            iconTint = 0;
            pictureClickHandler = null;
            fabIcon = null;
          }

          // pictureState is read on every pass through this branch, since both observable steps
          // and the description need it.
          AttachmentState attachment;
          if (profilePictureItem != null) {
            attachment = profilePictureItem.pictureState;
          } else {
            attachment = null;
          }

          if ((l5 & 0xDL) != 0L) {
            ObservableValue imageUriValue;
            if (attachment != null) {
              imageUriValue = attachment.imageUri;
            } else {
              imageUriValue = null;
            }
            updateLiveDataRegistration(0, imageUriValue);
            if (imageUriValue != null) {
              imageUri = (Uri) imageUriValue.getValue();
            } else {
              imageUri = null;
            }
          } else {
            imageUri = null;
          }

          long imageUrlDirty = l5 & 0xEL;
          if (imageUrlDirty != 0L) {
            ObservableValue imageUrlValue;
            if (attachment != null) {
              imageUrlValue = attachment.imageUrl;
            } else {
              imageUrlValue = null;
            }
            updateLiveDataRegistration(1, imageUrlValue);
            if (imageUrlValue != null) {
              imageUrl = (String) imageUrlValue.getValue();
            } else {
              imageUrl = null;
            }
          } else {
            imageUrl = null;
          }

          // The media picker description is refreshed only with the item bits. The fallback avatar
          // is read whenever the URL is reloaded, so it goes along with each URL request.
          description = itemDirty != 0L && attachment != null ? (String) attachment.mediaPickerDescription.getValue() : null;
          if (imageUrlDirty != 0L && profilePictureItem != null) {
            fallbackAvatar = profilePictureItem.fallbackAvatar;
          } else {
            fallbackAvatar = null;
          }
        } else {
          backgroundColor = 0;
          iconTint = 0;
          description = null;
          pictureClickHandler = null;
          imageUri = null;
          fabIcon = null;
          imageUrl = null;
          fallbackAvatar = null;
        }

        if ((l5 & 0xCL) != 0L) {
          int sdkInt = GeneratedBindingBase.SDK_INT;
          if (sdkInt >= 21) {
            ((FloatingActionButton) this.fld_1).setBackgroundTintList(ColorStateList.valueOf(themeColor));
            ((FloatingActionButton) this.fld_1).setImageTintList(ColorStateList.valueOf(iconTint));
          }
          ViewUtils.setClickListenerIfNotNull((FloatingActionButton) this.fld_1, pictureClickHandler);
          ViewUtils.setFabIcon((FloatingActionButton) this.fld_1, fabIcon);
          Bits.setBackgroundColor(backgroundColor, this.fld_root);
          if (sdkInt >= 4) {
            ((FloatingActionButton) this.fld_1).setContentDescription(description);
          }
        }
        // The URL and the URI are both loaded into the same image view; on a full rebind the URL
        // call runs first and the URI call second.
        if ((0xEL & l5) != 0L) {
          ViewUtils.loadImageUrl((ImageView) this.fld_2, imageUrl, fallbackAvatar, null, null, null, false, false);
        }
        if ((l5 & 0xDL) != 0L) {
          ViewUtils.loadImageUri((ImageView) this.fld_2, imageUri, null);
        }
        return;
      }
      // Progress row: bits 1, 2 and 4 are the progress, enabled and title observables in slots 0
      // to 2, bit 8 the ProgressBarItem in fld_3 and bit 0x10 the invalidate bit.
      case 7: {
        long l4;
        synchronized (this) {
          l4 = this.dirty_flags;
          this.dirty_flags = 0L;
        }

        ProgressBarItem progressBarItem = (ProgressBarItem) this.fld_3;
        int progress;
        boolean visible;
        String message;
        int backgroundColor;
        int elevation;
        TextStyle textStyle;

        if ((0x1FL & l4) != 0L) {
          if ((l4 & 0x19L) != 0L) {
            ObservableInt progressField;
            if (progressBarItem != null) {
              progressField = progressBarItem.progress;
            } else {
              progressField = null;
            }
            updateRegistration(0, progressField);
            if (progressField != null) {
              progress = progressField.get();
            } else {
              progress = 0;
            }
          } else {
            progress = 0;
          }

          if ((l4 & 0x1AL) != 0L) {
            ObservableBoolean enabledField;
            if (progressBarItem != null) {
              enabledField = progressBarItem.enabledState;
            } else {
              enabledField = null;
            }
            updateRegistration(1, enabledField);
            // enabledState decides visibility here: the message, root and bar are shown or hidden
            // together.
            if (enabledField != null) {
              visible = enabledField.get();
            } else {
              visible = false;
            }
          } else {
            visible = false;
          }

          if ((l4 & 0x1CL) != 0L) {
            ObservableField messageField;
            if (progressBarItem != null) {
              messageField = progressBarItem.title;
            } else {
              messageField = null;
            }
            updateRegistration(2, messageField);
            if (messageField != null) {
              message = (String) messageField.get();
            } else {
              message = null;
            }
          } else {
            message = null;
          }

          if ((l4 & 0x18L) != 0L) {
            SettingsTable settingsTable;
            if (progressBarItem != null) {
              settingsTable = progressBarItem.table;
            } else {
              settingsTable = null;
            }
            TableStyle tableStyle;
            if (settingsTable != null) {
              tableStyle = settingsTable.getSections();
            } else {
              tableStyle = null;
            }
            // Without a table style, the text style, elevation and background fall back to null
            // and zero.
            if (tableStyle != null) {
              backgroundColor = tableStyle.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
              elevation = tableStyle.getElevation();
              textStyle = tableStyle.getTextStyle();
            } else {
              textStyle = null;
              elevation = 0;
              backgroundColor = 0;
            }
          } else {
            textStyle = null;
            elevation = 0;
            backgroundColor = 0;
          }
        } else {
          textStyle = null;
          message = null;
          progress = 0;
          visible = false;
          elevation = 0;
          backgroundColor = 0;
        }

        if ((0x1CL & l4) != 0L) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.fld_1, message);
        }
        if ((0x18L & l4) != 0L) {
          ViewUtils.applyTextStyle((TextView) this.fld_1, textStyle);
          Bits.setBackgroundColor(backgroundColor, this.fld_root);
          if (GeneratedBindingBase.SDK_INT >= 21) {
            this.fld_root.setElevation(elevation);
          }
        }
        if ((l4 & 0x1AL) != 0L) {
          ViewUtils.setVisible((TextView) this.fld_1, visible);
          ViewUtils.setVisible(this.fld_root, visible);
          ViewUtils.setVisible((ProgressBar) this.fld_2, visible);
        }
        // The text watcher is attached only when the invalidate bit is set, which the
        // constructor's invalidateAll provides for the first bind. Item or observable changes
        // alone do not attach it again.
        if ((0x10L & l4) != 0L) {
          androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher((TextView) this.fld_1, null, null, null, (TextInfoListener) this.fld_j);
        }
        if ((l4 & 0x19L) != 0L) {
          ((ProgressBar) this.fld_2).setProgress(progress);
        }
        return;
      }
      // Profile picker step, the layout for variant 8: bit 1 is the sections LiveData in slot 0,
      // bit 2 the loading observable in slot 1, bit 4 the ProfilePickerStep in fld_3 and bit 8 the
      // invalidate bit. Its model arrives under variable id 5, not 1.
      default: {
        long l3;
        synchronized (this) {
          l3 = this.dirty_flags;
          this.dirty_flags = 0L;
        }

        ProfilePickerStep profilePickerStep = (ProfilePickerStep) this.fld_3;
        // Holds the loading flag first, then the background colour.
        int value = 0;
        int themeColor;
        int loading;
        List sections;

        if ((0xFL & l3) != 0L) {
          long styleDirty = l3 & 0xCL;
          int stepBackgroundColor;
          if (styleDirty != 0L) {
            StepConfig config;
            if (profilePickerStep != null) {
              config = profilePickerStep.config;
            } else {
              config = null;
            }
            StyleResolver configStyle;
            if (config != null) {
              configStyle = config.style;
            } else {
              configStyle = null;
            }
            if (configStyle != null) {
              // The step's own background colour comes from its config style, with zero when the
              // step, config or style is missing.
              stepBackgroundColor = configStyle.getColorProperty(StyleKey.BACKGROUND_COLOR);
            } else {
              stepBackgroundColor = 0;
            }
          } else {
            stepBackgroundColor = 0;
          }

          if ((l3 & 0xDL) != 0L) {
            ChannelPreferenceSync preferenceSync;
            if (profilePickerStep != null) {
              // preferenceSync is resolved whenever the sections are refreshed. Its THEME_COLOR is
              // read only when the step or invalidate bit is dirty. Mask 0xC lies inside 0xD, so
              // that case always reaches this branch.
              preferenceSync = (ChannelPreferenceSync) profilePickerStep.preferenceSync.getValue();
            } else {
              preferenceSync = null;
            }
            androidx.lifecycle.LiveData sectionsValue;
            if (preferenceSync != null) {
              sectionsValue = preferenceSync.getSectionLiveData();
            } else {
              sectionsValue = null;
            }
            updateLiveDataRegistration(0, sectionsValue);
            sections = sectionsValue != null ? (List) sectionsValue.getValue() : null;
            if (styleDirty != 0L) {
              StyleResolver syncStyle;
              if (preferenceSync != null) {
                syncStyle = preferenceSync.getSections();
              } else {
                syncStyle = null;
              }
              if (syncStyle != null) {
                themeColor = syncStyle.getColorProperty(StyleKey.THEME_COLOR);
              } else {
                themeColor = 0;
              }
            } else {
              themeColor = 0;
            }
          } else {
            themeColor = 0;
            sections = null;
          }

          if ((l3 & 0xEL) != 0L) {
            ObservableValue loadingValue;
            if (profilePickerStep != null) {
              loadingValue = profilePickerStep.loading;
            } else {
              loadingValue = null;
            }
            updateLiveDataRegistration(1, loadingValue);
            // A null loading value unboxes to false and leaves the overlay hidden.
            value = GeneratedBindingBase.safeUnbox(loadingValue != null ? (Boolean) loadingValue.getValue() : null) ? 1 : 0;
          }
          loading = value;
          value = stepBackgroundColor;
        } else {
          loading = 0;
          themeColor = 0;
          sections = null;
        }

        if ((l3 & 0xCL) != 0L) {
          // Background colour and progress tint change together, only with the step or invalidate
          // bit.
          Bits.setBackgroundColor(value, this.fld_root);
          ViewUtils.tintProgress((ProgressBar) this.fld_1, themeColor);
        }
        if ((l3 & 0xEL) != 0L) {
          ViewUtils.setVisible((ConstraintLayout) this.fld_j, loading != 0);
        }
        // A null section list is passed to the table view when the LiveData, its value or the step
        // is missing.
        if ((l3 & 0xDL) != 0L) {
          ((TableView) this.fld_2).setSections(sections);
        }
        return;
      }
    }
  }

  /**
   * Reports whether any dirty bit is set, reading the mask under the same lock the writers use;
   * every variant answers the same way.
   */
  @Override
  public final boolean hasPendingBindings() {
    switch (this.variant) {
      case 0: {
        boolean z;
        synchronized (this) {
          if (this.dirty_flags != 0L) {
            z = true;
          } else {
            z = false;
          }
        }
        return z;
      }
      case 1: {
        boolean z;
        synchronized (this) {
          if (this.dirty_flags != 0L) {
            z = true;
          } else {
            z = false;
          }
        }
        return z;
      }
      case 2: {
        boolean z;
        synchronized (this) {
          if (this.dirty_flags != 0L) {
            z = true;
          } else {
            z = false;
          }
        }
        return z;
      }
      case 3: {
        boolean z;
        synchronized (this) {
          if (this.dirty_flags != 0L) {
            z = true;
          } else {
            z = false;
          }
        }
        return z;
      }
      case 4: {
        boolean z;
        synchronized (this) {
          if (this.dirty_flags != 0L) {
            z = true;
          } else {
            z = false;
          }
        }
        return z;
      }
      case 5: {
        boolean z;
        synchronized (this) {
          if (this.dirty_flags != 0L) {
            z = true;
          } else {
            z = false;
          }
        }
        return z;
      }
      case 6: {
        boolean z;
        synchronized (this) {
          if (this.dirty_flags != 0L) {
            z = true;
          } else {
            z = false;
          }
        }
        return z;
      }
      case 7: {
        boolean z;
        synchronized (this) {
          if (this.dirty_flags != 0L) {
            z = true;
          } else {
            z = false;
          }
        }
        return z;
      }
      default: {
        boolean z;
        synchronized (this) {
          if (this.dirty_flags != 0L) {
            z = true;
          } else {
            z = false;
          }
        }
        return z;
      }
    }
  }

  /**
   * Replaces the mask with the variant's invalidate bit and requests a rebind. Every update mask
   * in executeBindings includes that bit, so the next pass recomputes and rewrites all views and
   * registers all observed fields again. Example: in variant 5 the mask becomes 32, and 32 & 0x31,
   * 0x32, 0x34, 0x38 and 0x30 are all non-zero.
   */
  @Override
  public final void invalidateAll() {
    switch (this.variant) {
      case 0:
        synchronized (this) {
          this.dirty_flags = 4L;
        }
        requestRebind();
        return;
      case 1:
        synchronized (this) {
          this.dirty_flags = 2L;
        }
        requestRebind();
        return;
      case 2:
        synchronized (this) {
          this.dirty_flags = 4L;
        }
        requestRebind();
        return;
      case 3:
        synchronized (this) {
          this.dirty_flags = 4L;
        }
        requestRebind();
        return;
      case 4:
        synchronized (this) {
          this.dirty_flags = 8L;
        }
        requestRebind();
        return;
      case 5:
        synchronized (this) {
          this.dirty_flags = 32L;
        }
        requestRebind();
        return;
      case 6:
        synchronized (this) {
          this.dirty_flags = 8L;
        }
        requestRebind();
        return;
      case 7:
        synchronized (this) {
          this.dirty_flags = 16L;
        }
        requestRebind();
        return;
      default:
        synchronized (this) {
          this.dirty_flags = 8L;
        }
        requestRebind();
        return;
    }
  }

  /**
   * Runs when an observed value in local slot localFieldId changes. It sets that slot's bit and
   * returns true, or returns false for an unknown slot or any fieldId other than 0. Variants 0 to
   * 3 register no observed fields, so they return false at once.
   */
  @Override
  public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
    switch (this.variant) {
      case 0:
        return false;
      case 1:
        return false;
      case 2:
        return false;
      case 3:
        return false;
      // Slot 0, the text style, maps to bit 1, and slot 1, the expanded state, to bit 2.
      case 4: {
        boolean z = false;
        if (localFieldId != 0) {
          if (localFieldId != 1) {
            return z;
          }
          ObservableValue observableValue = (ObservableValue) object;
          if (fieldId != 0) {
            return z;
          }
          synchronized (this) {
            this.dirty_flags |= 2L;
          }
        } else {
          ObservableValue observableValue = (ObservableValue) object;
          if (fieldId != 0) {
            return z;
          }
          synchronized (this) {
            this.dirty_flags |= 1L;
          }
        }
        return true;
      }
      // Slots 0 to 3 map to bits 1, 2, 4 and 8, matching the registrations made in executeBindings
      // for the warnings, error, enabled and visible fields.
      case 5: {
        boolean z = false;
        if (localFieldId != 0) {
          if (localFieldId != 1) {
            if (localFieldId != 2) {
              if (localFieldId != 3) {
                return z;
              }
              ObservableBoolean observableBoolean = (ObservableBoolean) object;
              if (fieldId != 0) {
                return z;
              }
              synchronized (this) {
                this.dirty_flags |= 8L;
              }
            } else {
              ObservableBoolean observableBoolean = (ObservableBoolean) object;
              if (fieldId != 0) {
                return z;
              }
              synchronized (this) {
                this.dirty_flags |= 4L;
              }
            }
          } else {
            ObservableField observableFlag = (ObservableField) object;
            if (fieldId != 0) {
              return z;
            }
            synchronized (this) {
              this.dirty_flags |= 2L;
            }
          }
        } else {
          ObservableField observableFlag = (ObservableField) object;
          if (fieldId != 0) {
            return z;
          }
          synchronized (this) {
            this.dirty_flags |= 1L;
          }
        }
        return true;
      }
      // Slot 0 is the image URI and slot 1 the image URL.
      case 6: {
        boolean z = false;
        if (localFieldId != 0) {
          if (localFieldId != 1) {
            return z;
          }
          ConstantState constantState = (ConstantState) object;
          if (fieldId != 0) {
            return z;
          }
          synchronized (this) {
            this.dirty_flags |= 2L;
          }
        } else {
          ConstantState constantState = (ConstantState) object;
          if (fieldId != 0) {
            return z;
          }
          synchronized (this) {
            this.dirty_flags |= 1L;
          }
        }
        return true;
      }
      // Progress, enabled state and title in slots 0, 1 and 2 set bits 1, 2 and 4.
      case 7: {
        boolean z = false;
        if (localFieldId != 0) {
          if (localFieldId != 1) {
            if (localFieldId != 2) {
              return z;
            }
            ObservableField observableFlag = (ObservableField) object;
            if (fieldId != 0) {
              return z;
            }
            synchronized (this) {
              this.dirty_flags |= 4L;
            }
          } else {
            ObservableBoolean observableBoolean = (ObservableBoolean) object;
            if (fieldId != 0) {
              return z;
            }
            synchronized (this) {
              this.dirty_flags |= 2L;
            }
          }
        } else {
          ObservableInt observableInt = (ObservableInt) object;
          if (fieldId != 0) {
            return z;
          }
          synchronized (this) {
            this.dirty_flags |= 1L;
          }
        }
        return true;
      }
      // Slot 0 is the sections LiveData and slot 1 the loading value.
      default: {
        boolean z = false;
        if (localFieldId != 0) {
          if (localFieldId != 1) {
            return z;
          }
          ConstantState constantState = (ConstantState) object;
          if (fieldId != 0) {
            return z;
          }
          synchronized (this) {
            this.dirty_flags |= 2L;
          }
        } else {
          ObservableValue observableValue = (ObservableValue) object;
          if (fieldId != 0) {
            return z;
          }
          synchronized (this) {
            this.dirty_flags |= 1L;
          }
        }
        return true;
      }
    }
  }

  /**
   * Stores a model when this variant accepts variableId, sets its bit, notifies listeners of that
   * property and requests a rebind. Any other id returns false so the caller can tell the value
   * was not taken. A value of the wrong type throws ClassCastException; null is stored and makes
   * the bind fall back to empty defaults.
   */
  @Override
  public final boolean setVariable(final int variableId, final Object value) {
    switch (this.variant) {
      // Id 1 is the header cell and id 6 its style, each with its own bit so either can change
      // alone.
      case 0: {
        boolean z = true;
        if (1 == variableId) {
          this.fld_3 = (AgendaHeaderCell) value;
          synchronized (this) {
            this.dirty_flags |= 1L;
          }
          notifyPropertyChanged(1);
          requestRebind();
        } else if (6 == variableId) {
          this.fld_j = (AgendaListHeaderStyle) value;
          synchronized (this) {
            this.dirty_flags |= 2L;
          }
          notifyPropertyChanged(6);
          requestRebind();
        } else {
          z = false;
        }
        return z;
      }
      case 1: {
        boolean z = true;
        if (1 == variableId) {
          this.fld_j = (ChannelSectionHeaderItem) value;
          synchronized (this) {
            this.dirty_flags |= 1L;
          }
          notifyPropertyChanged(1);
          requestRebind();
        } else {
          z = false;
        }
        return z;
      }
      case 2: {
        boolean z = true;
        if (1 == variableId) {
          this.fld_1 = (InsertBlockViewHolder) value;
          synchronized (this) {
            this.dirty_flags |= 1L;
          }
          notifyPropertyChanged(1);
          requestRebind();
        } else if (6 == variableId) {
          StyleResolver styleResolver = (StyleResolver) value;
        } else {
          z = false;
        }
        return z;
      }
      case 3: {
        boolean z = true;
        if (1 == variableId) {
          this.fld_2 = (ProfileCell) value;
          synchronized (this) {
            this.dirty_flags |= 1L;
          }
          notifyPropertyChanged(1);
          requestRebind();
        } else if (6 == variableId) {
          this.fld_3 = (ProfileRowCell) value;
          synchronized (this) {
            this.dirty_flags |= 2L;
          }
          notifyPropertyChanged(6);
          requestRebind();
        } else {
          z = false;
        }
        return z;
      }
      // The item bit is 4 here because bits 1 and 2 belong to the observed fields.
      case 4: {
        boolean z = true;
        if (1 == variableId) {
          this.fld_3 = (TagItem) value;
          synchronized (this) {
            this.dirty_flags |= 4L;
          }
          notifyPropertyChanged(1);
          requestRebind();
        } else {
          z = false;
        }
        return z;
      }
      // Bit 0x10 sits above the four observed-field bits.
      case 5: {
        boolean z = true;
        if (1 == variableId) {
          this.fld_2 = (CheckBoxItem) value;
          synchronized (this) {
            this.dirty_flags |= 0x10L;
          }
          notifyPropertyChanged(1);
          requestRebind();
        } else {
          z = false;
        }
        return z;
      }
      case 6: {
        boolean z = true;
        if (1 == variableId) {
          this.fld_3 = (ProfilePictureItem) value;
          synchronized (this) {
            this.dirty_flags |= 4L;
          }
          notifyPropertyChanged(1);
          requestRebind();
        } else {
          z = false;
        }
        return z;
      }
      case 7: {
        boolean z = true;
        if (1 == variableId) {
          this.fld_3 = (ProgressBarItem) value;
          synchronized (this) {
            this.dirty_flags |= 8L;
          }
          notifyPropertyChanged(1);
          requestRebind();
        } else {
          z = false;
        }
        return z;
      }
      // Only id 5 is accepted here.
      default: {
        boolean z;
        if (5 == variableId) {
          this.fld_3 = (ProfilePickerStep) value;
          synchronized (this) {
            this.dirty_flags |= 4L;
          }
          notifyPropertyChanged(5);
          requestRebind();
          z = true;
        } else {
          z = false;
        }
        return z;
      }
    }
  }

  /**
   * Looks up the layout's tagged views first: four for variants 1 and 8 (root plus three
   * children), three for the rest (root plus two). Example: variant 7 gets the root, message and
   * bar in o[0] to o[2].
   */
  public ItemBinding2(final View root, final int panelType) {
    this(root, panelType, GeneratedBindingBase.mapBindings(root, panelType == 1 || panelType == 8 ? 4 : 3, null, null));
  }

  // The views are looked up before the base constructor runs, as the local field count depends on the variant.
  private ItemBinding2(final View root, final int panelType, final Object[] o) {
    // This path passes no binding component, and the local field count reserves one observation
    // slot per observed value of the variant.
    super(localFieldCount(panelType), root, null);
    this.variant = panelType;

    // Each case clears the lookup tags on the views it keeps, marks the root as bound with
    // setRootTag and schedules the first full bind through invalidateAll.
    switch (panelType) {
      case 1: {
        TextView title = (TextView) o[2];
        View divider = (View) o[3];
        TextView footer = (TextView) o[1];
        this.variant = 1;
        this.fld_1 = title;
        this.fld_3 = divider;
        this.fld_2 = footer;
        this.dirty_flags = -1L;
        ((TextView) this.fld_1).setTag(null);
        (this.fld_root = (ConstraintLayout) o[0]).setTag(null);
        ((View) this.fld_3).setTag(null);
        ((TextView) this.fld_2).setTag(null);
        setRootTag(root);
        invalidateAll();
        return;
      }
      case 2: {
        // variant already holds 2 from the assignment above, so this case leaves it as is.
        this.dirty_flags = -1L;
        (this.fld_root = (ConstraintLayout) o[0]).setTag(null);
        View icon = (ImageView) o[1];
        this.fld_2 = icon;
        icon.setTag(null);
        View infoImage = (ImageView) o[2];
        this.fld_3 = infoImage;
        infoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
        return;
      }
      case 5: {
        CheckedTextView label = (CheckedTextView) o[2];
        this.variant = 5;
        this.fld_1 = label;
        this.dirty_flags = -1L;
        ((CheckedTextView) this.fld_1).setTag(null);
        (this.fld_root = (ConstraintLayout) o[0]).setTag(null);
        View divider = (View) o[1];
        this.fld_3 = divider;
        divider.setTag(null);
        setRootTag(root);
        invalidateAll();
        return;
      }
      case 6: {
        this.variant = 6;
        this.fld_1 = (FloatingActionButton) o[2];
        this.fld_2 = (ImageView) o[1];
        this.dirty_flags = -1L;
        ((FloatingActionButton) this.fld_1).setTag(null);
        ((ImageView) this.fld_2).setTag(null);
        (this.fld_root = (ConstraintLayout) o[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
        return;
      }
      case 7: {
        TextView message = (TextView) o[1];
        ProgressBar bar = (ProgressBar) o[2];
        this.variant = 7;
        this.fld_1 = message;
        this.fld_2 = bar;
        // The text listener is created once per binding and attached on the first bind.
        this.fld_j = new TextInfoListener(this, 14);
        this.dirty_flags = -1L;
        ((TextView) this.fld_1).setTag(null);
        (this.fld_root = (ConstraintLayout) o[0]).setTag(null);
        ((ProgressBar) this.fld_2).setTag(null);
        setRootTag(root);
        invalidateAll();
        return;
      }
      case 8: {
        this.variant = 8;
        this.fld_1 = (ProgressBar) o[3];
        this.fld_2 = (TableView) o[1];
        this.dirty_flags = -1L;
        (this.fld_root = (ConstraintLayout) o[0]).setTag(null);
        // The loading overlay is kept in fld_j, where executeBindings toggles its visibility.
        View progress = (ConstraintLayout) o[2];
        this.fld_j = progress;
        progress.setTag(null);
        ((ProgressBar) this.fld_1).setTag(null);
        ((TableView) this.fld_2).setTag(null);
        setRootTag(root);
        invalidateAll();
        return;
      }
      // Any panelType without its own case, including 0, 3 and 4, is set up here with the title
      // and footer layout as variant 0.
      default: {
        TextView title = (TextView) o[2];
        TextView footer = (TextView) o[1];
        this.variant = 0;
        this.fld_1 = title;
        this.fld_2 = footer;
        this.dirty_flags = -1L;
        ((TextView) this.fld_1).setTag(null);
        (this.fld_root = (ConstraintLayout) o[0]).setTag(null);
        ((TextView) this.fld_2).setTag(null);
        setRootTag(root);
        invalidateAll();
        return;
      }
    }
  }

  /**
   * Returns how many observation slots each variant uses: 4 for variant 5, 3 for 7, 2 for 6 and 8,
   * and 0 otherwise. Each count is one more than the highest slot index that variant registers in
   * executeBindings.
   */
  private static int localFieldCount(final int panelType) {
    switch (panelType) {
      case 5:
        return 4;
      case 6:
      case 8:
        return 2;
      case 7:
        return 3;
      default:
        return 0;
    }
  }

  /**
   * Builds variant 4 from views already found: the remove icon, root layout and label, with two
   * observation slots for the text style and the expanded state.
   */
  public ItemBinding2(final BindingComponent component, final View root, final ImageView icon, final ConstraintLayout layout, final TextView label) {
    super(2, root, component);
    this.variant = 4;
    this.fld_2 = icon;
    this.fld_root = layout;
    this.fld_1 = label;
  }

  /**
   * Builds variant 3 from the avatar and root layout; this variant observes nothing, so no slots
   * are reserved.
   */
  public ItemBinding2(final BindingComponent component, final View root, final CircularImageView avatar, final ConstraintLayout layout) {
    super(0, root, component);
    this.variant = 3;
    this.fld_1 = avatar;
    this.fld_root = layout;
  }
}
