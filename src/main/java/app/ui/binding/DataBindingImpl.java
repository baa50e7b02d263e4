/*
 * Binds model objects and style values to views for several row and section layouts, with the
 * branch in every method chosen by `layoutIndex`. `setVariable()` and `onFieldChange()` OR bits
 * into `dirtyFlags` and request a rebind. `executeBindings()` then takes and clears those bits
 * under the object's lock, and updates only the views whose masks match. `invalidateAll()`
 * replaces the bits with the layout's full-rebind bit. The shared fields `target`, `dataObject`
 * and `secondaryDataObject` hold views, model objects or cached click handlers depending on the
 * layout, so each use must be read against its case.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.articles.ArticlesBarCell;
import app.articles.ArticlesBarSection;
import app.articles.ArticlesBricksLayout;
import app.articles.ArticlesBricksSection;
import app.carousel.CarouselIndicatorDecoration;
import app.decoration.GridLayoutBase;
import app.message.compose.MessageRow;
import app.message.compose.MessageRowStyle;
import app.onboarding.NewsletterStep;
import app.settings.NavigationDestination;
import app.settings.SettingsTable;
import app.settings.TableItem;
import app.style.IconSource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.style.TextStyle;
import app.table.items.ButtonRowItem;
import app.table.items.ProfileActionsItem;
import app.table.items.QuizAnswerItem;
import app.table.items.ThemedButton;
import app.ui.util.ViewUtils;
import app.widget.Bits;
import app.wizard.WizardController;
import cards.CarouselCard;
import cards.CarouselItem;
import app.forms.ResultTheme;

import com.renmetix.androidcore.engine.inserts.articles.ArticlesBricksView;
import com.renmetix.androidcore.engine.table.TableView;
import com.renmetix.androidcore.grid.StandardGridView;
import com.renmetix.tzorg.R;

import java.util.ArrayList;
import java.util.List;

public final class DataBindingImpl extends S1.GeneratedBindingBase {
   /**
    * Fixed at construction. Every switch in the class branches on it, so a binding never changes
    * which layout it serves.
    */
   public int layoutIndex;
   /**
    * Holds the bound view for most layouts. For layouts 4 and 7 it holds the model item instead,
    * which is written by `setVariable()`.
    */
   public Object target;
   /**
    * Bit set guarded by `synchronized(this)` at every read and write. For layouts 0 to 5, bits 1
    * and 2 come from observed fields or variables, bit 4 from a variable and bit 8 from
    * `invalidateAll()`. Layouts 6, 7 and the default use their own smaller sets.
    */
   public long dirtyFlags;
   /**
    * The main model object for layouts 0 to 3, 6 and the default. For layouts 4 and 7 it is the
    * `Button` view, and for layout 5 the second `TextView`.
    */
   public Object dataObject;
   /**
    * Holds the style object for layouts 0 to 3 and the root `ConstraintLayout` for layouts 5, 6
    * and the default. For layouts 4 and 7 it caches the `ClickHandler` created in
    * `executeBindings()`.
    */
   public Object secondaryDataObject;

   /**
    * Takes an already known bound view and stores it as `target` without mapping bindings from the
    * root. It also does not call `invalidateAll()` itself.
    */
   public DataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, View boundView, int layoutIndex) {
      super(1, root, bindingComponent);
      this.layoutIndex = layoutIndex;
      this.target = boundView;
   }

   public DataBindingImpl(View root, int layoutIndex) {
      // Layout 5 maps three view slots, and every other layout maps two. Slot 0 is the root, and
      // slots 1 and 2 are the children cast in the private constructor.
      this(root, layoutIndex, S1.GeneratedBindingBase.mapBindings(root, layoutIndex == 5 ? 3 : 2, null, null));
   }

   private DataBindingImpl(View root, int layoutIndex, Object[] bindings) {
      // number of observed fields differs per layout
      super(layoutIndex == 6 ? 0 : (layoutIndex == 7 || layoutIndex == 8 ? 1 : 2), root, null);
      this.layoutIndex = layoutIndex;
      // Each branch casts the mapped slots to the view types its layout expects. It also clears
      // the view tags that `mapBindings()` used to locate the views.
      switch(layoutIndex) {
         case 5:
            this.target = (TextView)bindings[1];
            this.dataObject = (TextView)bindings[2];
            // All bits are set while the views are wired up. invalidateAll() below then replaces them with the
            // layout's single rebind bit.
            this.dirtyFlags = -1L;
            this.secondaryDataObject = (ConstraintLayout)bindings[0];
            ((ConstraintLayout)this.secondaryDataObject).setTag(null);
            ((TextView)this.target).setTag(null);
            ((TextView)this.dataObject).setTag(null);
            break;
         case 6:
            this.target = (LinearLayout)bindings[1];
            this.dirtyFlags = -1L;
            ((LinearLayout)this.target).setTag(null);
            this.secondaryDataObject = (ConstraintLayout)bindings[0];
            ((ConstraintLayout)this.secondaryDataObject).setTag(null);
            break;
         // Layout 7 keeps no reference to the root, because its `target` is reserved for the
         // `QuizAnswerItem` set later.
         case 7:
            this.dirtyFlags = -1L;
            ((ConstraintLayout)bindings[0]).setTag(null);
            this.dataObject = (Button)bindings[1];
            ((Button)this.dataObject).setTag(null);
            break;
         case 8:
            this.target = (TableView)bindings[1];
            this.dirtyFlags = -1L;
            this.secondaryDataObject = (ConstraintLayout)bindings[0];
            ((ConstraintLayout)this.secondaryDataObject).setTag(null);
            ((TableView)this.target).setTag(null);
            break;
         // Covers layouts 0 to 4 here: a `FrameLayout` root with a single `Button` child.
         default:
            this.dirtyFlags = -1L;
            ((FrameLayout)bindings[0]).setTag(null);
            this.dataObject = (Button)bindings[1];
            ((Button)this.dataObject).setTag(null);
            break;
      }
      // Views must be cast and stored before these two calls, because invalidateAll() schedules a pass of executeBindings()
      // that reads them.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // Every case first copies and zeroes `dirtyFlags` under the lock. A change that arrives
      // during the pass therefore sets fresh bits and schedules another pass instead of being
      // lost.
      switch(this.layoutIndex) {
         case 0: {
            long dirty;
            synchronized(this) {
               dirty = this.dirtyFlags;
               this.dirtyFlags = 0L;
            }

            ArticlesBarSection section = (ArticlesBarSection)this.dataObject;
            GridLayoutBase style = (ArticlesBarCell)this.secondaryDataObject;
            // For layout 0, mask 11 is bit 1 (cells LiveData changed), bit 2 (section set) and bit
            // 8 (full rebind). Mask 12 is bit 4 (cell style set) and bit 8.
            long cellsDirty = dirty & 11L;
            List cells = null;
            if (cellsDirty != 0L) {
               androidx.lifecycle.LiveData cellsData;
               if (section != null) {
                  cellsData = section.cells;
               } else {
                  cellsData = null;
               }

               // Points observer slot 0 at the current section's LiveData and replaces any earlier
               // registration. A later value change then arrives in `onFieldChange()` as bit 1.
               this.updateLiveDataRegistration(0, cellsData);
               if (cellsData != null) {
                  cells = (List)cellsData.getValue();
               }
            }

            long styleDirty = dirty & 12L;
            // The aspect ratio is the row count times 0.444444. For example, 3 rows give 1.333332,
            // and a null style gives 0. It is computed only when the style bits are dirty.
            float aspectRatio = styleDirty != 0L ? (style != null ? style.getNumberOfRows() : 0) * 0.444444F : 0.0F;
            if (cellsDirty != 0L) {
               ((StandardGridView)this.target).setCells(cells);
            }

            if (styleDirty != 0L) {
               // The aspect ratio is applied before the style, and both use the same dirty check,
               // so they change together.
               ViewUtils.setAspectRatio((StandardGridView)this.target, aspectRatio);
               ((StandardGridView)this.target).setStyle(style);
            }

            return;
         }
         case 1: {
            long dirty;
            synchronized(this) {
               dirty = this.dirtyFlags;
               this.dirtyFlags = 0L;
            }

            ArticlesBricksSection section = (ArticlesBricksSection)this.dataObject;
            ArticlesBricksLayout style = (ArticlesBricksLayout)this.secondaryDataObject;
            // Uses the same bit layout as layout 0: articles follow bits 1, 2 and 8, and the style
            // follows bits 4 and 8.
            long articlesDirty = dirty & 11L;
            List articles = null;
            if (articlesDirty != 0L) {
               androidx.lifecycle.LiveData articlesData;
               if (section != null) {
                  articlesData = section.articles;
               } else {
                  articlesData = null;
               }

               this.updateLiveDataRegistration(0, articlesData);
               if (articlesData != null) {
                  articles = (List)articlesData.getValue();
               }
            }

            long styleDirty = dirty & 12L;
            if (articlesDirty != 0L) {
               ((ArticlesBricksView)this.target).setArticles(articles);
            }

            if (styleDirty != 0L) {
               ((ArticlesBricksView)this.target).setStyle(style);
            }

            return;
         }
         case 2: {
            long dirty;
            synchronized(this) {
               dirty = this.dirtyFlags;
               this.dirtyFlags = 0L;
            }

            CarouselItem item = (CarouselItem)this.dataObject;
            CarouselCard card = (CarouselCard)this.secondaryDataObject;
            // Mask 15 covers every bit, so items, adapter and decoration are re-read on any
            // change. Mask 10 (item set or full) gates the page transformer, and mask 12 (card set
            // or full) gates the colour.
            long itemDirty = dirty & 15L;
            RecyclerView.ItemDecoration itemDecoration;
            List items;
            int backgroundColor;
            d3.j pageTransformer;
            app.media4.DiffListAdapter adapter;
            if (itemDirty != 0L) {
               androidx.lifecycle.LiveData itemsData;
               if (item != null) {
                  // The item's lazies supply the decoration (`subtitleLazy`) and the adapter
                  // (`titleLazy`). Reading them on each pass returns whatever those lazy holders
                  // yield.
                  itemDecoration = (RecyclerView.ItemDecoration)item.subtitleLazy.getValue();
                  itemsData = item.items;
                  adapter = (app.media4.DiffListAdapter)item.titleLazy.getValue();
               } else {
                  adapter = null;
                  itemDecoration = null;
                  itemsData = null;
               }

               this.updateLiveDataRegistration(0, itemsData);
               if (itemsData != null) {
                  items = (List)itemsData.getValue();
               } else {
                  items = null;
               }

               pageTransformer = (dirty & 10L) != 0L && item != null ? (d3.j)item.footerLazy.getValue() : null;
               // With no card the colour stays 0, so the pager gets a `ColorDrawable` of colour 0,
               // which is fully transparent.
               backgroundColor = (dirty & 12L) != 0L && card != null ? card.getColorProperty(StyleKey.BACKGROUND_COLOR) : 0;
            } else {
               adapter = null;
               backgroundColor = 0;
               pageTransformer = null;
               itemDecoration = null;
               items = null;
            }

            // A new `ColorDrawable` is built on each style change rather than recolouring the
            // existing background.
            if ((dirty & 12L) != 0L) {
               ((ViewPager2)this.target).setBackground(new ColorDrawable(backgroundColor));
            }

            // Bit 8 is only set by invalidateAll(), so the offscreen limit is applied on full rebinds only.
            if ((dirty & 8L) != 0L) {
               ((ViewPager2)this.target).setOffscreenPageLimit(1);
            }

            // The page transformer follows the item, so setting a new item or a full rebind
            // replaces it. With no item it is set to null.
            if ((dirty & 10L) != 0L) {
               ((ViewPager2)this.target).setPageTransformer(pageTransformer);
            }

            if (itemDirty != 0L) {
               ViewPager2 pager = (ViewPager2)this.target;
               // The adapter and decorations are attached once a card is set and only while the
               // pager has none. Later passes reuse that adapter and only push new items, so
               // decorations are not added twice.
               if (pager.getAdapter() == null && card != null) {
                  pager.setAdapter(adapter);
                  pager.addItemDecoration(itemDecoration);
                  Boolean hidePageControl = card.getBooleanProperty(StyleKey.HIDE_PAGE_CONTROL);
                  // page indicator is shown unless the style explicitly hides it
                  if (hidePageControl != null ? !hidePageControl.booleanValue() : true) {
                     Resources resources = pager.getResources();
                     CarouselIndicatorDecoration indicator = new CarouselIndicatorDecoration(resources);
                     indicator.applyStyle(card);
                     pager.addItemDecoration(indicator);
                  }
               }

               // A null list leaves the adapter's current contents unchanged. Otherwise the new
               // list goes to the adapter created on the first attach.
               if (items != null) {
                  adapter.submitList(items);
               }
            }

            return;
         }
         case 3: {
            long dirty;
            synchronized(this) {
               dirty = this.dirtyFlags;
               this.dirtyFlags = 0L;
            }

            MessageRow row = (MessageRow)this.dataObject;
            StyleResolver style = (MessageRowStyle)this.secondaryDataObject;
            // For layout 3, mask 11 (bits 1, 2 and 8) gates the system text LiveData and mask 12
            // (bits 4 and 8) gates the style.
            long textDirty = dirty & 11L;
            int backgroundColor = 0;
            TextStyle bodyStyle = null;
            String text;
            if (textDirty != 0L) {
               androidx.lifecycle.LiveData mediaState;
               if (row != null) {
                  mediaState = row.getSystemText();
               } else {
                  mediaState = null;
               }

               // Re-registers slot 0 on the row's text LiveData, so later text changes return as
               // bit 1 and reach mask 11.
               this.updateLiveDataRegistration(0, mediaState);
               if (mediaState != null) {
                  text = (String)mediaState.getValue();
               } else {
                  text = null;
               }
            } else {
               text = null;
            }

            long styleDirty = dirty & 12L;
            // Without a style, the colour stays 0 and the body style stays null, and both are
            // still applied below.
            if (styleDirty != 0L && style != null) {
               backgroundColor = style.getColorProperty(StyleKey.SYSTEM_MESSAGE_BACKGROUND_COLOR);
               bodyStyle = style.getBodyStyle();
            }

            if (styleDirty != 0L) {
               // `setBackgroundTintList()` exists only from API 21, so older devices keep their
               // original background.
               if (S1.GeneratedBindingBase.SDK_INT >= 21) {
                  ((TextView)this.target).setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
               }

               ViewUtils.applyTextStyle((TextView)this.target, bodyStyle);
            }

            if (textDirty != 0L) {
               androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView)this.target, text);
            }

            return;
         }
         case 4: {
            long dirty;
            synchronized(this) {
               dirty = this.dirtyFlags;
               this.dirtyFlags = 0L;
            }

            TableItem item = (ButtonRowItem)this.target;
            boolean enabled = false;
            int backgroundColor;
            int elevation;
            int textColor;
            String text;
            ClickHandler clickHandler;
            // Layout 4 bits: 1 is the `enabledState` change, 2 is the `warnings` change, 4 is the
            // item being set and 8 is a full rebind. Mask 12 gates colours and click handling, 13
            // gates enabled state and 14 gates the text.
            if ((dirty & 15L) != 0L) {
               if ((dirty & 12L) != 0L) {
                  SettingsTable table;
                  if (item != null) {
                     backgroundColor = item.table.getSections().getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
                     elevation = item.table.getSections().getElevation();
                     table = item.table;
                     // The handler is created once and cached in `secondaryDataObject`. Each pass
                     // only repoints its `impl` at the current item, so the same listener follows
                     // item replacement.
                     clickHandler = (ClickHandler)this.secondaryDataObject;
                     if (clickHandler == null) {
                        clickHandler = new ClickHandler(15);
                        this.secondaryDataObject = clickHandler;
                     }

                     clickHandler.impl = item;
                  } else {
                     backgroundColor = 0;
                     elevation = 0;
                     clickHandler = null;
                     table = null;
                  }

                  StyleResolver style;
                  if (table != null) {
                     style = table.getSections();
                  } else {
                     style = null;
                  }

                  // The text colour is read from the same sections style as the background,
                  // through the item's table.
                  textColor = style != null ? style.getColorProperty(StyleKey.THEME_COLOR) : 0;
               } else {
                  backgroundColor = 0;
                  textColor = 0;
                  elevation = 0;
                  clickHandler = null;
               }

               if ((dirty & 13L) != 0L) {
                  ObservableBoolean enabledState;
                  if (item != null) {
                     enabledState = item.enabledState;
                  } else {
                     enabledState = null;
                  }

                  // Observes the item's `enabledState` in slot 0. Its changes come back through
                  // `onFieldChange()` with `localFieldId` 0 as bit 1, and mask 13 picks them up.
                  this.updateRegistration(0, enabledState);
                  if (enabledState != null) {
                     enabled = enabledState.get();
                  }
               }

               if ((dirty & 14L) != 0L) {
                  androidx.databinding.ObservableField warnings;
                  if (item != null) {
                     warnings = item.warnings;
                  } else {
                     warnings = null;
                  }

                  // Observes `warnings` in slot 1, which maps to bit 2. That bit is included only
                  // in mask 14, so a warnings change rewrites just the button text.
                  this.updateRegistration(1, warnings);
                  if (warnings != null) {
                     text = (String)warnings.get();
                  } else {
                     text = null;
                  }
               } else {
                  text = null;
               }
            } else {
               backgroundColor = 0;
               textColor = 0;
               elevation = 0;
               text = null;
               clickHandler = null;
            }

            if ((dirty & 12L) != 0L) {
               // Tint and elevation need API 21. The click listener and text colour below are
               // applied on every version.
               if (S1.GeneratedBindingBase.SDK_INT >= 21) {
                  ((Button)this.dataObject).setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
                  ((Button)this.dataObject).setElevation(elevation);
               }

               ViewUtils.setClickListenerIfNotNull((Button)this.dataObject, clickHandler);
               ((Button)this.dataObject).setTextColor(textColor);
            }

            if ((dirty & 13L) != 0L) {
               ((Button)this.dataObject).setEnabled(enabled);
            }

            if ((dirty & 14L) != 0L) {
               androidx.databinding.adapters.TextViewBindingAdapter.setText((Button)this.dataObject, text);
            }

            return;
         }
         case 5: {
            long dirty;
            synchronized(this) {
               dirty = this.dirtyFlags;
               this.dirtyFlags = 0L;
            }

            // Layout 5 has no model to read. Both observer slots are cleared with null, and the
            // views receive fixed empty values.
            if ((dirty & 15L) != 0L) {
               if ((dirty & 13L) != 0L) {
                  this.updateRegistration(0, (androidx.databinding.Observable) null);
               }

               if ((dirty & 14L) != 0L) {
                  this.updateRegistration(1, (androidx.databinding.Observable) null);
               }
            }

            // Resets the root to colour 0 and, on API 21 and later, to zero elevation.
            if ((dirty & 12L) != 0L) {
               graphics.ColorUtils.setBackgroundColor(0, (ConstraintLayout)this.secondaryDataObject);
               if (S1.GeneratedBindingBase.SDK_INT >= 21) {
                  ((ConstraintLayout)this.secondaryDataObject).setElevation(0);
               }
            }

            if ((dirty & 13L) != 0L) {
               androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView)this.target, null);
            }

            // The second text view is emptied and hidden together, so it never shows stale text.
            if ((dirty & 14L) != 0L) {
               androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView)this.dataObject, null);
               ViewUtils.setVisible((TextView)this.dataObject, false);
            }

            return;
         }
         case 6: {
            long dirty;
            synchronized(this) {
               dirty = this.dirtyFlags;
               this.dirtyFlags = 0L;
            }

            // `setVariable()` sets bit 1 for this layout and `invalidateAll()` sets bit 2, so both
            // reach `itemDirty`.
            ProfileActionsItem item = (ProfileActionsItem)this.dataObject;
            // Layout 6 uses only bits 1 (item set) and 2 (full rebind), so 3 means either one. It
            // has no observed fields, and onFieldChange() ignores it.
            long itemDirty = dirty & 3L;
            NavigationDestination style = null;
            ArrayList<ThemedButton> actionButtons = null;
            int backgroundColor = 0;
            if (itemDirty != 0L) {
               SettingsTable table;
               if (item != null) {
                  actionButtons = item.items;
                  table = item.table;
               } else {
                  table = null;
                  actionButtons = null;
               }

               // The style is read from the item's table. If any link is null, the background
               // stays 0.
               if (table != null) {
                  style = table.getSections();
               }

               if (style != null) {
                  backgroundColor = style.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
               }
            }

            if (itemDirty != 0L) {
               LinearLayout layout = (LinearLayout)this.target;
               LayoutInflater inflater = LayoutInflater.from(layout.getContext());
               // One profile_action_button is inflated per action and attached to the layout. Earlier
               // children are removed first, so each pass shows only the current set.
               layout.removeAllViews();
               if (actionButtons != null) {
                  for (ThemedButton button : actionButtons) {
                     // Inflating with `attachToRoot` true adds each button to the layout. The
                     // child binding is given the button as variable 1 and bound at once instead
                     // of waiting for a later frame.
                     S1.GeneratedBindingBase buttonBinding = (FabBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.profile_action_button, layout, true);
                     buttonBinding.setVariable(1, button);
                     buttonBinding.executeBindingsInternal();
                  }
               }

               // The root background is set after the buttons, and only in the same pass that
               // rebuilds them.
               graphics.ColorUtils.setBackgroundColor(backgroundColor, (ConstraintLayout)this.secondaryDataObject);
            }

            return;
         }
         case 7: {
            long dirty;
            synchronized(this) {
               dirty = this.dirtyFlags;
               this.dirtyFlags = 0L;
            }

            QuizAnswerItem item = (QuizAnswerItem)this.target;
            // Layout 7 bits: 1 is the selected state change, 2 is the item being set and 4 is a
            // full rebind. Mask 7 is any of them. Mask 6 re-reads theme, handler, text and text
            // style only when the item itself or everything changed.
            long itemDirty = dirty & 7L;
            ResultTheme theme;
            ClickHandler clickHandler;
            String text;
            boolean selected;
            TextStyle textStyle;
            if (itemDirty != 0L) {
               if ((dirty & 6L) != 0L) {
                  if (item != null) {
                     theme = item.theme;
                     clickHandler = (ClickHandler)this.secondaryDataObject;
                     if (clickHandler == null) {
                        // Cached like layout 4's handler. It is created once, stored in
                        // `secondaryDataObject` and retargeted to each new item.
                        clickHandler = new ClickHandler(23);
                        this.secondaryDataObject = clickHandler;
                     }

                     clickHandler.impl = item;
                     text = item.text;
                  } else {
                     theme = null;
                     clickHandler = null;
                     text = null;
                  }

                  if (theme != null) {
                     textStyle = theme.getBodyStyle();
                  } else {
                     textStyle = null;
                  }
               } else {
                  theme = null;
                  clickHandler = null;
                  text = null;
                  textStyle = null;
               }

               ObservableBoolean selectedState;
               if (item != null) {
                  selectedState = item.selected;
               } else {
                  selectedState = null;
               }

               // The selected flag is re-registered and re-read on every dirty pass, because it
               // decides which extra bits are added just below.
               this.updateRegistration(0, selectedState);
               selected = selectedState != null ? selectedState.get() : false;
               if (itemDirty != 0L) {
                  // selected: bits 16, 64 and 256; not selected: bits 8, 32 and 128
                  dirty |= selected ? 336L : 168L;
               }
            } else {
               textStyle = null;
               selected = false;
               theme = null;
               clickHandler = null;
               text = null;
            }

            int backgroundColor;
            int textColor;
            int selectedTextColor;
            int unselectedBackgroundColor;
            // Mask 120 is bits 8, 16, 32 and 64. At least one is set whenever the selection bits
            // were added above.
            if ((dirty & 120L) != 0L) {
               if (item != null) {
                  // Re-reads the theme because a pass dirty only by bit 1 skipped the block that
                  // loads it, leaving `theme` null.
                  theme = item.theme;
               }

               // Example: selected with the item just set gives dirty 2|336 = 338. That sets bits
               // 16 and 64, so the background becomes `selectedAnswerBackgroundColor`,
               // `selectedTextColor` gets its theme value, and the unselected values stay 0.
               backgroundColor = (dirty & 16L) != 0L && theme != null ? theme.selectedAnswerBackgroundColor : 0;
               if ((dirty & 32L) != 0L && theme != null) {
                  textColor = theme.alternativeTextColor;
               } else {
                  textColor = 0;
               }

               selectedTextColor = (dirty & 64L) != 0L && theme != null ? theme.selectedAlternativeTextColor : 0;
               if ((dirty & 8L) != 0L && theme != null) {
                  unselectedBackgroundColor = theme.answerBackgroundColor;
               } else {
                  unselectedBackgroundColor = 0;
               }
            } else {
               textColor = 0;
               selectedTextColor = 0;
               backgroundColor = 0;
               unselectedBackgroundColor = 0;
            }

            // Only the icon matching the current state is loaded: bit 256 (selected) reads
            // `correctIcon`, and bit 128 (not selected) reads `incorrectIcon`.
            IconSource correctIcon = (dirty & 256L) != 0L && item != null ? item.correctIcon : null;
            IconSource incorrectIcon = (dirty & 128L) != 0L && item != null ? item.incorrectIcon : null;
            long colorsDirty = dirty & 7L;
            IconSource icon;
            if (colorsDirty != 0L) {
               // Merges the two sets. When not selected, the background is replaced by
               // `answerBackgroundColor` and the text keeps `alternativeTextColor`. When selected,
               // the text colour is replaced by `selectedAlternativeTextColor`.
               if (!selected) {
                  backgroundColor = unselectedBackgroundColor;
               }

               if (selected) {
                  textColor = selectedTextColor;
               }

               icon = selected ? correctIcon : incorrectIcon;
            } else {
               textColor = 0;
               icon = null;
               backgroundColor = 0;
            }

            if (colorsDirty != 0L) {
               if (S1.GeneratedBindingBase.SDK_INT >= 21) {
                  ((Button)this.dataObject).setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
               }

               ((Button)this.dataObject).setTextColor(textColor);
               // The icon is applied with the same final text colour as the label, so both switch
               // together on a selection change.
               ViewUtils.setButtonIcon((Button)this.dataObject, icon, textColor);
            }

            // Click handler, label and text style change only with the item or a full rebind. A
            // selection change alone leaves them as they are.
            if ((dirty & 6L) != 0L) {
               ViewUtils.setClickListenerIfNotNull((Button)this.dataObject, clickHandler);
               androidx.databinding.adapters.TextViewBindingAdapter.setText((Button)this.dataObject, text);
               ViewUtils.applyButtonTextStyle((Button)this.dataObject, textStyle);
            }

            return;
         }
         default: {
            long dirty;
            synchronized(this) {
               dirty = this.dirtyFlags;
               this.dirtyFlags = 0L;
            }

            NewsletterStep step = (NewsletterStep)this.dataObject;
            // Default layout bits: 1 is the sections LiveData change, 2 is the step being set and
            // 4 is a full rebind. Mask 7 rereads sections, and mask 6 rereads the background
            // colour.
            long sectionsDirty = dirty & 7L;
            int backgroundColor = 0;
            List sections = null;
            if (sectionsDirty != 0L) {
               if ((dirty & 6L) != 0L) {
                  WizardController preferences;
                  if (step != null) {
                     // The background follows the chain `step`, then `flow`, then `stepRouter`. A
                     // null at any link leaves colour 0.
                     preferences = step.flow;
                  } else {
                     preferences = null;
                  }

                  StyleResolver style;
                  if (preferences != null) {
                     style = preferences.stepRouter;
                  } else {
                     style = null;
                  }

                  if (style != null) {
                     backgroundColor = style.getColorProperty(StyleKey.BACKGROUND_COLOR);
                  } else {
                     backgroundColor = 0;
                  }
               } else {
                  backgroundColor = 0;
               }

               SettingsTable subscription;
               if (step != null) {
                  subscription = step.subscription;
               } else {
                  subscription = null;
               }

               androidx.lifecycle.LiveData sectionsData;
               if (subscription != null) {
                  sectionsData = subscription.sections;
               } else {
                  sectionsData = null;
               }

               // Observes the subscription's sections LiveData in slot 0, so a new section list
               // arrives as bit 1 and refreshes only the table.
               this.updateLiveDataRegistration(0, sectionsData);
               if (sectionsData != null) {
                  sections = (List)sectionsData.getValue();
               }
            }

            if ((dirty & 6L) != 0L) {
               graphics.ColorUtils.setBackgroundColor(backgroundColor, (ConstraintLayout)this.secondaryDataObject);
            }

            if (sectionsDirty != 0L) {
               ((TableView)this.target).setSections(sections);
            }

            return;
         }
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      // Reads under the same lock as the writers, so any bit set but not yet consumed by
      // `executeBindings()` counts as pending.
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      // Sets, rather than ORs, the layout's rebind bit: 8 for layouts 0 to 5, 2 for layout 6, and
      // 4 for the rest. Each value is the bit that every mask in executeBindings() for that layout includes.
      switch(this.layoutIndex) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
            synchronized(this) {
               this.dirtyFlags = 8L;
            }
            // `requestRebind()` is called after the lock is released, so the scheduled pass can
            // take the lock to read the flags.
            this.requestRebind();
            return;
         case 6:
            synchronized(this) {
               this.dirtyFlags = 2L;
            }
            this.requestRebind();
            return;
         default:
            synchronized(this) {
               this.dirtyFlags = 4L;
            }
            this.requestRebind();
            return;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // Returns true only for changes this layout tracks. Returning true tells the binding base
      // class that a rebind is needed.
      switch(this.layoutIndex) {
         case 4:
         case 5:
            // Layouts 4 and 5 observe two slots. Slot 0 maps to bit 1 and slot 1 to bit 2, and
            // both accept only `fieldId` 0.
            if (localFieldId != 0) {
               if (localFieldId != 1) {
                  return false;
               }

               if (fieldId != 0) {
                  return false;
               }

               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }
            } else {
               if (fieldId != 0) {
                  return false;
               }

               synchronized(this) {
                  this.dirtyFlags |= 1L;
               }
            }

            return true;
         case 6:
            // Layout 6 registers no observed fields, so every change is rejected.
            return false;
         default:
            // Every other layout observes one slot. Only slot 0 with `fieldId` 0 is accepted, and
            // it maps to bit 1.
            if (localFieldId == 0 && fieldId == 0) {
               synchronized(this) {
                  this.dirtyFlags |= 1L;
               }

               return true;
            }

            return false;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      switch(this.layoutIndex) {
         case 0:
            if (1 == variableId) {
               this.dataObject = (ArticlesBarSection)variable;
               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }
               this.notifyPropertyChanged(1);
               this.requestRebind();
               return true;
            } else if (6 == variableId) {
               this.secondaryDataObject = (ArticlesBarCell)variable;
               synchronized(this) {
                  this.dirtyFlags |= 4L;
               }
               this.notifyPropertyChanged(6);
               this.requestRebind();
               return true;
            }

            return false;
         case 1:
            if (1 == variableId) {
               this.dataObject = (ArticlesBricksSection)variable;
               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }
               this.notifyPropertyChanged(1);
               this.requestRebind();
               return true;
            } else if (6 == variableId) {
               this.secondaryDataObject = (ArticlesBricksLayout)variable;
               synchronized(this) {
                  this.dirtyFlags |= 4L;
               }
               this.notifyPropertyChanged(6);
               this.requestRebind();
               return true;
            }

            return false;
         case 2:
            if (1 == variableId) {
               this.dataObject = (CarouselItem)variable;
               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }
               this.notifyPropertyChanged(1);
               this.requestRebind();
               return true;
            } else if (6 == variableId) {
               this.secondaryDataObject = (CarouselCard)variable;
               synchronized(this) {
                  this.dirtyFlags |= 4L;
               }
               this.notifyPropertyChanged(6);
               this.requestRebind();
               return true;
            }

            return false;
         case 3:
            if (1 == variableId) {
               this.dataObject = (MessageRow)variable;
               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }
               this.notifyPropertyChanged(1);
               this.requestRebind();
               return true;
            } else if (6 == variableId) {
               this.secondaryDataObject = (MessageRowStyle)variable;
               synchronized(this) {
                  this.dirtyFlags |= 4L;
               }
               this.notifyPropertyChanged(6);
               this.requestRebind();
               return true;
            }

            return false;
         case 4:
            if (1 == variableId) {
               // Layout 4 keeps its item in `target` and uses bit 4, because bits 1 and 2 belong
               // to the item's observed fields.
               this.target = (ButtonRowItem)variable;
               synchronized(this) {
                  this.dirtyFlags |= 4L;
               }
               this.notifyPropertyChanged(1);
               this.requestRebind();
               return true;
            }

            return false;
         case 5:
            if (1 == variableId) {
               // Layout 5 accepts only null for variable 1; any other value throws
               // `ClassCastException`. A null still marks bit 4 and triggers a rebind.
               if (variable != null) {
                  throw new ClassCastException();
               }

               synchronized(this) {
                  this.dirtyFlags |= 4L;
               }
               this.notifyPropertyChanged(1);
               this.requestRebind();
               return true;
            }

            return false;
         case 6:
            if (1 == variableId) {
               // Layout 6 uses bit 1 here, because its only other bit, 2, is the full-rebind bit.
               this.dataObject = (ProfileActionsItem)variable;
               synchronized(this) {
                  this.dirtyFlags |= 1L;
               }
               this.notifyPropertyChanged(1);
               this.requestRebind();
               return true;
            }

            return false;
         case 7:
            if (1 == variableId) {
               // Layout 7 stores the item in `target` and uses bit 2, leaving bit 1 for the
               // observed selected state.
               this.target = (QuizAnswerItem)variable;
               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }
               this.notifyPropertyChanged(1);
               this.requestRebind();
               return true;
            }

            return false;
         default:
            // The default layout uses variable id 5 rather than 1, and maps it to bit 2.
            if (5 == variableId) {
               this.dataObject = (NewsletterStep)variable;
               synchronized(this) {
                  this.dirtyFlags |= 2L;
               }
               this.notifyPropertyChanged(5);
               this.requestRebind();
               return true;
            }

            return false;
      }
   }
}
