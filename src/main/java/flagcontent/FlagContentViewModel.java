/*
 * Holds the state of a flag-content screen for one post or comment. The constructor sorts the
 * content into postContent or commentContent by its runtime type and builds a NavBarStyle from it.
 * It also picks the title and placeholder strings for that kind from the content's settings
 * manager. The reason text lives in a snapshot MutableState that starts empty and is changed
 * through updateTextField.
 */
package flagcontent;


import androidx.compose.runtime.MutableState;

import app.media4.BaseAnalyticsViewModel;

import app.navbar.NavBarStyle;

import app.search2.LorvaTo;
import app.search2.ChildContext;
import app.search2.CommentContext;

import i18n.StringKey;

public final class FlagContentViewModel extends BaseAnalyticsViewModel {
   public final ChildContext content;
   public final LorvaTo postContent;
   public final CommentContext commentContent;
   /**
    * Style source for the title text style and the icon colors used by the screen.
    */
   public final NavBarStyle contentModel;
   public final String title;
   public final String placeholder;
   public final MutableState<String> textState;

   public FlagContentViewModel(ChildContext content) {
      super(content);
      this.content = content;
      // If content is neither an LorvaTo nor a CommentContext, title and placeholder stay
      // null. The screen then shows an empty title and no placeholder.
      boolean isPost = content instanceof LorvaTo;
      String placeholder = null;
      this.postContent = isPost ? (LorvaTo) content : null;
      this.commentContent = content instanceof CommentContext ? (CommentContext) content : null;
      this.contentModel = new NavBarStyle(content);
      // A post wins over a comment here, so content that is both gets the post title.
      this.title = this.postContent != null ? content.getSettingsManager().getString(StringKey.FLAG_CONTENT_POST_TITLE)
            : this.commentContent != null ? content.getSettingsManager().getString(StringKey.FLAG_CONTENT_COMMENT_TITLE) : null;
      if (this.postContent != null) {
         placeholder = content.getSettingsManager().getString(StringKey.FLAG_CONTENT_POST_TEXTFIELD_PLACEHOLDER);
      } else if (this.commentContent != null) {
         placeholder = content.getSettingsManager().getString(StringKey.FLAG_CONTENT_COMMENT_TEXTFIELD_PLACEHOLDER);
      }
      this.placeholder = placeholder;
      // Structural equality means that writing a string equal to the current one does not count as
      // a change.
      this.textState = (MutableState) androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
   }

   /** Writes the typed reason back into the controlled text field's state. */
   public final void updateTextField(String text) {
      this.textState.setValue(text);
   }
}
