/*
 * Holds the data for one button: its icon container, label and click callback, a view wrapped by
 * CursorColumns.lazy, and a theme color read once from the settings table's style resolver.
 */
package app.table.items;

import app.style.IconSource;
import app.style.StyleKey;
import app.style.StyleResolver;
import app.work.CursorColumns;
import kotlin.jvm.functions.Function2;
import app.comments.CommentStore;
import app.settings.SettingsTable;
import kotlin.jvm.internal.Intrinsics;
import lazy.LazyValue;

public final class ThemedButton {
   public final IconSource container;
   public final String label;
   public final Function2 clickHandler;
   public final LazyValue view;
   public final int themeColor;
   public final int unsetColor;

   public ThemedButton(SettingsTable source, IconSource container, String label, Function2 clickHandler) {
      // Only clickHandler is null-checked; container and label are stored even when null.
      Intrinsics.checkNotNullParameter(clickHandler, "clickHandler");
      this.container = container;
      this.label = label;
      this.clickHandler = clickHandler;
      this.view = CursorColumns.lazy(new CommentStore(this, 2));
      // source must be non-null, because getSections is called on it directly.
      StyleResolver resolver = source.getSections();
      this.themeColor = resolver.getColorProperty(StyleKey.THEME_COLOR);
      this.unsetColor = -1;
   }
}
