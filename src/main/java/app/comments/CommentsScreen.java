package app.comments;

import app.decoration.GridLayoutBase;
import app.search2.ChildContext;
import app.style.IconSource;
import app.style.SectionType;
import app.work.E_2;
import i18n.StringKey;

import java.util.Map;

/**
 * Grid screen for the comments section, laid out in a single column.
 */
public final class CommentsScreen extends GridLayoutBase {
   public final String commentsPlaceholder;
   public final IconSource sendType;
   public final nb.p_2 hintText$delegate;
   public final nb.p_2 titleText$delegate;
   public final nb.p_2 defaultText$delegate;
   public final SectionType commentsView;
   public final SectionType screenView;

   public CommentsScreen(ChildContext context, Map rawData) {
      super(context, rawData);
      // The placeholder is translated once here, so it stays fixed for the life of this screen.
      this.commentsPlaceholder = context.getSettingsManager().translateKey(StringKey.COMMENTS_PLACEHOLDER);
      this.sendType = IconSource.SEND;
      // The supplier built with 1 feeds the hint text and the one built with 0 feeds the title.
      this.hintText$delegate = E_2.B(new EmptyStateSupplier(1, context));
      this.titleText$delegate = E_2.B(new EmptyStateSupplier(0, context));
      this.defaultText$delegate = E_2.B(EmptyCommentsIconSupplier.INSTANCE);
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
   public final String getTitleText() {
      return (String)this.titleText$delegate.getValue();
   }

   @Override
   public final String getHintText() {
      return (String)this.hintText$delegate.getValue();
   }

   @Override
   public final SectionType getCommentsSection() {
      return this.screenView;
   }

   @Override
   public final int getColumnCount() {
      return 1;
   }
}
