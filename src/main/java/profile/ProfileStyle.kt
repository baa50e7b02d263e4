package profile

import app.json3.JsonMaps
import app.network.ObservableValue
import app.search2.ChildContext
import app.wizard.TopBarPage

/**
 * The style of the profile detail screen (DestinationViewModelFactory variant 17, the params'
 * "style" dict): a top-bar style resolver that also names, under "profileStringKey", the profile
 * field shown under the name. Without one the header shows the job title.
 */
class ProfileStyle(context: ChildContext, style: Map<*, *>?) : TopBarPage(context, style, 4) {
    @JvmField val profileStringKey: ObservableValue<String?> = ObservableValue(
        style?.let { JsonMaps.valueAtPath("profileStringKey", it as Map<out Any?, Any?>, true).castTo(String::class.java, true) }
    )
}
