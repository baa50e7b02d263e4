package app.birthdays

import android.os.Bundle
import app.search2.ProfileContext2
import app.shared.util.MapConverter
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.content.peoplefinder.birthdays.BirthdaysFragment
import com.renmetix.tzorg.R

/**
 * Opens the picked profile in the tablet's detail pane, as the people finder does: a null profile,
 * or a detail host that is gone, does nothing.
 */
internal fun BirthdaysFragment.showDetail(origin: Any?) {
    // The selection is held untyped; it is the picked profile's context.
    val profile = origin as ProfileContext2? ?: return
    val bundle = Bundle()
    bundle.putParcelable(
        "navDestinationVariables",
        NavDestinationVariables(profile.parcelable, MapConverter.fromMap(mapOf("inMasterDetailView" to true)))
    )
    listViewRef?.get()?.navController?.navigate(R.id.to_profileDetail, bundle, null)
}
