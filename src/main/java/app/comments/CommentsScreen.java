package app.comments;

import app.decoration.GridLayoutBase;
import app.search2.ChildContext;
import app.style.IconSource;
import app.style.SectionType;
import app.style.TextStyle;
import kotlin.LazyKt;
import i18n.StringKey;

import java.util.Map;

/**
 * Grid screen for the comments section, laid out in a single column.
 */
public final class CommentsScreen extends GridLayoutBase {
   public final String commentsPlaceholder;
   public final IconSource sendType;
   public final kotlin.Lazy hintText$delegate;
   public final kotlin.Lazy titleText$delegate;
   public final kotlin.Lazy defaultText$delegate;
   public final SectionType commentsView;
   public final SectionType screenView;
   /** The empty comments' picture, under the name the empty state's binding reads it by. */
   public final kotlin.Lazy imageResource;
   /** The send icon and the editor's hint, under the names the comments screen's binding reads. */
   public final IconSource sendIcon;
   public final String hint;

   public CommentsScreen(ChildContext context, Map rawData) {
      super(context, rawData);
      // The placeholder is translated once here, so it stays fixed for the life of this screen.
      this.commentsPlaceholder = context.getSettingsManager().translateKey(StringKey.COMMENTS_PLACEHOLDER);
      this.sendType = IconSource.SEND;
      this.sendIcon = this.sendType;
      this.hint = this.commentsPlaceholder;
      // The supplier built with 1 feeds the hint text and the one built with 0 feeds the title.
      this.hintText$delegate = LazyKt.lazy(new EmptyStateSupplier(1, context));
      this.titleText$delegate = LazyKt.lazy(new EmptyStateSupplier(0, context));
      this.defaultText$delegate = LazyKt.lazy(EmptyCommentsIconSupplier.INSTANCE);
      this.imageResource = this.defaultText$delegate;
      this.commentsView = SectionType.COMMENTS_VIEW;
      // Both section getters return COMMENTS_VIEW, because screenView is the same value as
      // commentsView.
      this.screenView = this.commentsView;
   }

   @Override
   public final SectionType getSectionType() {
      return this.commentsView;
   }

   @Override
   public final String getDefaultEmptyMessage() {
      return (String)this.titleText$delegate.getValue();
   }

   @Override
   public final String getDefaultEmptyTitle() {
      return (String)this.hintText$delegate.getValue();
   }

   @Override
   public final SectionType getBaseSectionType() {
      return this.screenView;
   }

   @Override
   public final int getMaximumNumberOfColumns() {
      return 1;
   }

   /** The empty state's title, message and message style, as the empty comments' binding shows them. */
   public final String getTitle() {
      return getEmptyTitle();
   }

   public final String getSubtitle() {
      return getEmptyMessage();
   }

   /** The comment editor's text style: the body font and colour. */
   public final TextStyle getTextStyle() {
      return getBodyStyle();
   }

   public final TextStyle getSubtitleStyle() {
      return getBodyStyle();
   }
}
