/*
 * Deferred value supplier for the comments view model, where kind chooses what it builds. Kind 0
 * makes a MentionSearchManager for the view model's context, and any other kind returns the
 * post-comment label.
 */
package app.comments;

import app.feed.MentionSearchManager;
import app.main.AppComponent;
import i18n.StringKey;
import i18n.Translator;

import com.renmetix.tzorg.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostCommentLabelProvider extends Lambda<Object> implements Function0<Object> {
   public final int kind;
   public final CommentsViewModel viewModel;

   public PostCommentLabelProvider(CommentsViewModel viewModel, int kind) {
      super(0);
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      CommentsViewModel viewModel = this.viewModel;
      switch(this.kind) {
         case 0:
            return new MentionSearchManager(viewModel.context, app.network.g0_2.j(viewModel));
         default:
            Translator translator = viewModel.context.getSettingsManager();
            StringKey okKey = StringKey.OK;
            // The translation for contentDescriptions.postComment wins; only when the translator
            // has none is the app's bundled post_comment string resource used, so the label is
            // never null.
            String label = translator.lookup("contentDescriptions.postComment");
            if (label == null) {
               label = ((AppComponent) viewModel.context.getRootContext().root.component).context.getString(R.string.post_comment);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
            }

            return label;
      }
   }
}
