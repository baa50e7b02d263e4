/*
 * Supplies the values behind ConversationListViewModel's lazy fields, one per kind. Kind 0 builds
 * the ArchivedUnreadCount for archivedEntry, and kind 1 builds a NotificationsManager on the app
 * context for activityTracker. Any other kind (2, for listener) builds an
 * ActivityPreferenceListener of kind 0 bound to the owner.
 */
package app.conversations;

import app.search2.ChildContext;

import app.main.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import notifications.NotificationsManager;

public final class LazyFactory extends Lambda<Object> implements Function0<Object>
{
  public final int kind;

  public final ConversationListViewModel owner;

  public LazyFactory(ConversationListViewModel owner, int kind)
  {
    super(0);

    this.kind = kind;

    this.owner = owner;
  }

  @Override

  public final Object invoke()
  {

    switch (kind) {

    case 0 :

      ChildContext context = owner.host;

      return new ArchivedUnreadCount(context);

    default :

      if (kind != 1) {

        return new ActivityPreferenceListener(owner, 0);

      } else {

        return new NotificationsManager(
          ((AppComponent) owner.host.getRootContext().root.component).context);
      }
    }
  }
}
