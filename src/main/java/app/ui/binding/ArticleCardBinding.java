/*
 * Binds one article card: it copies text, visibility, styling and a click handler from an
 * ArticleItem (variable 1) and an ArticleCard style model (variable 6) onto a CardView that holds
 * body and title text, a toolbar, an image and a small media icon. Setting either variable ORs a
 * bit into dirtyFlags (1 for the item, 2 for the model) and requests a rebind, and invalidateAll()
 * sets bit 4. executeBindings() takes and clears the bits under the lock and then touches only the
 * views whose inputs are among those bits. Style work is therefore skipped when only the item
 * changed, and item visibility is skipped when only the model changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.article.media.DimensionedMediaItem;
import app.article.media.VideoMediaItem2;
import cards.ArticleCard;
import cards.ArticleItem;
import app.listeners.PositionClickHandler;
import app.listeners.PositionClickListener;
import app.style.IconSource;
import app.style.StyleKey;
import app.style.TextStyle;
import app.ui.util.ViewUtils;
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView;
import com.renmetix.tzorg.R;

public final class ArticleCardBinding extends ArticleCardBaseBinding implements PositionClickListener {

   /**
    * Maps the mediaItemContainer id to slot 6 of the array that mapBindings() fills; the entry is
    * added once in the static initializer at the end of the class.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final TextView titleView;
   /**
    * The handler is created once with id 1 and this binding as its PositionClickListener, and it
    * is attached to the card only on passes that carry bit 4.
    */
   public final PositionClickHandler clickListener;
   /**
    * Pending-work bits: 1 means the item changed, 2 means the style model changed, 4 means a full
    * rebind; the field is read and written only while holding this object's monitor.
    */
   public long dirtyFlags;

   public ArticleCardBinding(View view) {
      // mapBindings() fills a 7-slot array from the view tree: slots 0 to 5 hold the five views
      // handed to the base plus the title (slot 3), and slot 6 holds the container listed in
      // sViewsWithIds.
      this(view, mapBindings(view, 7, null, sViewsWithIds));
   }

   private ArticleCardBinding(View view, Object[] objArr) {
      // Slot 6 is mediaItemContainer, which is not bound.
      super(null, view, (CardView)objArr[0], (TextView)objArr[5], (ArticleToolBarView)objArr[4], (ImageView)objArr[1], (ImageView)objArr[2]);
      // Setting -1 turns on every bit, so hasPendingBindings() is true until invalidateAll() at
      // the end of the constructor narrows the value to 4.
      this.dirtyFlags = -1L;
      ((CardView)this.cardView).setTag((Object)null);
      this.bodyView.setTag((Object)null);
      ((ArticleToolBarView)this.toolbarView).setTag((Object)null);
      // Of all the views, only the title is kept in a field of this class; the others go to the
      // base constructor.
      TextView title = (TextView)objArr[3];
      title.setTag((Object)null);
      this.titleView = title;
      ((ImageView)this.imageView).setTag((Object)null);
      ((ImageView)this.mediaView).setTag((Object)null);
      this.setRootTag(view);
      // The handler is built before invalidateAll() so that the first pass, which carries bit 4,
      // has a listener to attach to the card.
      this.clickListener = new PositionClickHandler(this, 1);
      this.invalidateAll();
   }

   /**
    * The id is not checked, because this binding creates only one click handler. With no item set
    * the click is ignored; otherwise the clicked view is passed to the item's bind().
    */
   @Override
   public final void onItemClick(View view, int id) {
      ArticleItem item = (ArticleItem)this.item;
      if(item != null) {
         item.bind(view);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Reading and zeroing the bits under one lock means a bit set by a setter while this pass
      // runs is kept for the next pass rather than lost.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ArticleItem item = (ArticleItem)this.item;
      ArticleCard viewModel = (ArticleCard)this.viewModel;
      // Any of bits 1, 2 or 4 rebinds the text, toolbar and image views, because they read both
      // the item and the model's case flags. Example: setVariable(6, m) alone gives flags = 2, so
      // the style block and the text block run while visibility and the click listener are left as
      // they were.
      long bindFlags = flags & 7L;
      int imageMode;
      TextStyle bodyStyle;
      IconSource iconSource;
      TextStyle titleStyle;
      app.search2.LorvaTo meta;
      boolean titleCaseForced;
      kotlin.Pair metaPair;
      String bodyText;
      String titleText;
      boolean upperCaseBody;
      boolean upperCaseTitle;
      boolean toolbarVisible;
      boolean videoIconVisible;
      int textBackgroundColor;
      DimensionedMediaItem mediaItem;
      boolean titleVisible;
      boolean bodyVisible;
      boolean imageVisible;
      boolean bodyCaseForced;
      if(bindFlags != 0L) {
         if(item != null) {
            bodyText = item.getTitle2();
            titleText = item.getFooter();
            mediaItem = item.getMediaItem();
            metaPair = new kotlin.Pair(item.getMetaAuthor(), item.getMetaDate());
            meta = item.meta;
         } else {
            meta = null;
            metaPair = null;
            bodyText = null;
            titleText = null;
            mediaItem = null;
         }

         // With no model, both case flags are false, both upper-case flags are false and imageMode
         // is 0.
         if(viewModel != null) {
            titleCaseForced = viewModel.isTitleCaseForced();
            bodyCaseForced = viewModel.isBodyCaseForced();
            imageMode = viewModel.getImageMode();
            upperCaseBody = viewModel.isUpperCaseBody();
            upperCaseTitle = viewModel.isUpperCaseTitle();
         } else {
            titleCaseForced = false;
            bodyCaseForced = false;
            imageMode = 0;
            upperCaseBody = false;
            upperCaseTitle = false;
         }

         // Item-driven visibility is worked out only when the item changed or on a full pass.
         // Example: flags = 1 gives 1 & 5 = 1, so the image is visible exactly when getMediaItem()
         // returned non-null.
         long itemFlags = flags & 5L;
         imageVisible = itemFlags != 0L && mediaItem != null;
         if(itemFlags != 0L && item != null) {
            titleVisible = item.isFooterVisible();
            bodyVisible = item.isTitle2Visible();
            toolbarVisible = item.isToolbarVisible();
            // The media icon view is shown only when the media item is a VideoMediaItem2; its
            // picture comes from the model's iconSource in the style block.
            videoIconVisible = item.getMediaItem() instanceof VideoMediaItem2;
         } else {
            videoIconVisible = false;
            titleVisible = false;
            bodyVisible = false;
            toolbarVisible = false;
         }

         // Style values are read only when the model changed or on a full pass; a null model
         // leaves both styles and the icon source null and the card color 0, and these values are
         // still applied.
         if((flags & 6L) != 0L && viewModel != null) {
            textBackgroundColor = viewModel.getColorProperty(StyleKey.TEXT_BACKGROUND_COLOR);
            bodyStyle = viewModel.getBodyStyle();
            iconSource = viewModel.iconSource;
            titleStyle = viewModel.getTitleStyle();
         } else {
            iconSource = null;
            titleStyle = null;
            bodyStyle = null;
            textBackgroundColor = 0;
         }
      } else {
         bodyVisible = false;
         iconSource = null;
         titleStyle = null;
         bodyCaseForced = false;
         bodyText = null;
         toolbarVisible = false;
         titleVisible = false;
         bodyStyle = null;
         imageVisible = false;
         textBackgroundColor = 0;
         videoIconVisible = false;
         upperCaseBody = false;
         meta = null;
         imageMode = 0;
         mediaItem = null;
         metaPair = null;
         upperCaseTitle = false;
         titleCaseForced = false;
         titleText = null;
      }

      // Writes the card color, both text styles and the icon image into mediaView; this block is
      // skipped when only the item changed.
      if((flags & 6L) != 0L) {
         ((CardView)this.cardView).setCardBackgroundColor(textBackgroundColor);
         ViewUtils.applyTextStyle(this.bodyView, bodyStyle);
         ViewUtils.applyTextStyle(this.titleView, titleStyle);
         ViewUtils.setIconImage((ImageView)this.mediaView, iconSource, null, null);
      }

      // Only full passes attach the listener; because the handler is a final field, changes to the
      // item or model do not require attaching it again.
      if((flags & 4L) != 0L) {
         ViewUtils.setClickListenerIfNotNull((CardView)this.cardView, this.clickListener);
      }

      // Uses the same 1|4 mask that gated the visibility values above, so every value written here
      // was computed during this pass.
      if((flags & 5L) != 0L) {
         ViewUtils.setVisible(this.bodyView, bodyVisible);
         ViewUtils.setVisible((ArticleToolBarView)this.toolbarView, toolbarVisible);
         ViewUtils.setVisible(this.titleView, titleVisible);
         ViewUtils.setVisible((ImageView)this.imageView, imageVisible);
         ViewUtils.setVisible((ImageView)this.mediaView, videoIconVisible);
      }

      if(bindFlags != 0L) {
         ViewUtils.setTextWithCase(this.bodyView, bodyText, upperCaseBody, bodyCaseForced);
         ViewUtils.bindToolBarView((ArticleToolBarView)this.toolbarView, meta, metaPair, viewModel);
         ViewUtils.setTextWithCase(this.titleView, titleText, upperCaseTitle, titleCaseForced);
         // Only the media item and the model's imageMode vary in this call; Boolean.FALSE, false
         // and null are passed the same way every time.
         ViewUtils.bindImage((ImageView)this.imageView, mediaItem, imageMode, Boolean.FALSE, false, null);
      }

   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 4 alone is enough, because 4 is part of the 7, 6, 5 and 4 masks, so the next pass
         // runs every block.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object var) {
      boolean handled = true;
      // Only ids 1 (the item) and 6 (the style model) are accepted, and each id is also passed to
      // notifyPropertyChanged(); any other id returns false and changes nothing.
      switch(variableId) {
      case 1:
         this.item = (ArticleItem)var;
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(1);
         this.requestRebind();
         return handled;
      case 6:
         this.viewModel = (ArticleCard)var;
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(6);
         this.requestRebind();
         return handled;
      default:
         handled = false;
         return handled;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      // This binding registers no observable fields, so a field change never marks it dirty.
      boolean changed = false;
      return changed;
   }

   static {
      sViewsWithIds.put(R.id.mediaItemContainer, 6);
   }
}
