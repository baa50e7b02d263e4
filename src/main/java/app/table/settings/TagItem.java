/*
 * Models one tag as a list cell with an expanded flag, a close icon and a remove-button label. The
 * constructor reads the mask to decide which arguments apply and builds the initial expanded state
 * from them. Two items count as the same, and as having the same content, exactly when their tags
 * are equal. bind passes the view to the binder when there is one, and otherwise flips the
 * expanded state.
 */
package app.table.settings;

import kotlin.jvm.internal.Intrinsics;

import app.gallery.ContentItem;

import app.network.ConstantState;

import app.network.ObservableValue;

import app.search2.ChildContext;

import app.style.IconSource;

import app.main.AppComponent;

import app.work.CursorColumns;

import android.view.View;

import kotlin.jvm.functions.Function2;

import com.renmetix.tzorg.R;

import i18n.StringKey;
import i18n.Translator;

public final class TagItem extends ContentItem {

  public final String tag;
  /** The tag, under the name the tag editor compares it by. */
  public final String name;
  public final boolean removable;
  public final ConstantState expandedState;
  public final ConstantState expandedStateRef;
  public final IconSource closeMode;
  public final kotlin.Lazy lazyView;
  public final String removeLabel;
  public final int layoutId;
  public final String itemId;

  // bits of mask mark parameters left at their defaults
  public TagItem(String tag, boolean expanded, ChildContext context, Function2 binder, int mask) {
    // With bit 0x20 set, the passed binder is discarded and the base gets null, which makes bind
    // toggle instead.
    super(context, null, (mask & 0x20) != 0 ? null : binder);
    // For example, mask 6 clears removable and forces isExpanded false, so the state starts false;
    // mask 0 keeps removable true, so the state starts true whatever expanded was.
    boolean removable = (mask & 2) == 0;
    boolean isExpanded = (mask & 4) != 0 ? false : expanded;
    this.tag = tag;
    this.name = tag;
    this.removable = removable;
    this.expandedState = new ConstantState(Boolean.valueOf(removable || isExpanded));
    this.expandedStateRef = this.expandedState;
    this.closeMode = IconSource.CLOSE;
    // The view is not created here; the lazy value comes from a DispatchingInvoker bound to this
    // item with 0.
    this.lazyView = CursorColumns.lazy(new DispatchingInvoker(this, 0));
    Translator translator = context.getSettingsManager();
    StringKey okKey = StringKey.OK;
    // A translated label takes precedence, and the Android string resource from the root
    // component's context is used only when the lookup returns null.
    String label = translator.lookup("contentDescriptions.removeButton");
    if (label == null) {
      label = ((AppComponent) context.getRootContext().root.component).context.getString(R.string.remove_button);
    }
    this.removeLabel = label;
    this.layoutId = R.layout.cell_tag_item;
    this.itemId = tag;
  }

  @Override
  public final boolean isSameItem(ContentItem other) {
    // A null or non-TagItem argument is compared against null, so it matches only when this tag is
    // itself null.
    TagItem tagItem = other instanceof TagItem ? (TagItem) other : null;
    boolean sameTag = Intrinsics.areEqual(this.tag, tagItem != null ? tagItem.tag : null);
    return sameTag;
  }

  @Override
  public final boolean isContentSame(ContentItem other) {
    // Content is just the tag, so this gives the same answer as isSameItem.
    return (other instanceof TagItem) && Intrinsics.areEqual(this.tag, ((TagItem) other).tag);
  }

  @Override
  public final String getTitle2() {
    return this.itemId;
  }

  @Override
  public final int getLayoutId() {
    return this.layoutId;
  }

  @Override
  public final void bind(View view) {
    Function2 binder = this.binder;
    if (binder != null) {
      binder.invoke(view, context);
    } else {
      // With no binder, each bind inverts the flag, so two binds restore the starting value.
      ObservableValue observableValue = this.expandedState;
      boolean wasExpanded = ((Boolean) observableValue.getValue()).booleanValue();
      Boolean expandedState = Boolean.valueOf(!wasExpanded);
      observableValue.setValue(expandedState);
    }
  }
}
