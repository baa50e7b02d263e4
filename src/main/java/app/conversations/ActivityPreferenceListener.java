/*
 * Watches shared preferences and, when the detectedActivities entry changes, reads its IN_VEHICLE
 * flag and passes it to the owning view model. kind selects both the class the owner is cast to
 * and the method called: 0 means ConversationListViewModel.updateVisibility, and any other value
 * means ConversationViewModel.updateInVehicle.
 */
package app.conversations;

import app.conversation.ConversationViewModel;

import app.media4.BaseAnalyticsViewModel;

import app.json3.JsonMaps;

import app.shared.util.MapConverter;

import android.content.SharedPreferences;

import java.util.Map;

public final class ActivityPreferenceListener implements

SharedPreferences.OnSharedPreferenceChangeListener
{
  /**
   * The owner passed in must be of the class that this kind's branch casts to, or
   * onSharedPreferenceChanged throws ClassCastException.
   */
  public final int kind;

  public final BaseAnalyticsViewModel owner;

  public ActivityPreferenceListener(BaseAnalyticsViewModel owner, int kind)
  {
    this.kind = kind;

    this.owner = owner;
  }

  @Override

  public final void onSharedPreferenceChanged(

    SharedPreferences prefs, String property)
  {

    switch (kind) {

    case 0 :

      ConversationListViewModel vm = ((ConversationListViewModel) owner);

      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm,"this$0");

      int hash = 0;

      // A null key keeps the hash at 0, so the condition fails before property.equals could be
      // called on null.
      if (property != null) hash = property.hashCode();

      // Only react to changes of the detected activities entry.
      if ((hash == -718834673)

        && (property.equals("detectedActivities"))) {

        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs);

        // The stored value is read back from prefs; a missing entry gives null.
        String value = prefs.getString("detectedActivities", null);

        Boolean enabled = null;

        if (value != null) {

          Map json = MapConverter.parseMap(value);

          if (json != null) {

            enabled =

            JsonMaps.valueAtPath("IN_VEHICLE", json, true).asBoolean();
          }
        }

        // enabled stays null when the entry is missing or parseMap returns null, and
        // updateVisibility treats null as false.
        vm.updateVisibility(enabled);
      }

      return;

    default :

      ConversationViewModel vm2 = ((ConversationViewModel) owner);

      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vm2,"this$0");

      int hash2 = 0;

      if (property != null) hash2 = property.hashCode();

      if ((hash2 == -718834673)

        && (property.equals("detectedActivities"))) {

        kotlin.jvm.internal.Intrinsics.checkNotNull(prefs);

        String value2 = prefs.getString("detectedActivities", null);

        Boolean enabled2 = null;

        if (value2 != null) {

          Map json2 = MapConverter.parseMap(value2);

          if (json2 != null) {

            enabled2 =

            JsonMaps.valueAtPath("IN_VEHICLE", json2, true).asBoolean();
          }
        }

        // Same parsing as the kind 0 branch; only the receiving method differs.
        vm2.updateInVehicle(enabled2);
      }

      return;
    }
  }
}
