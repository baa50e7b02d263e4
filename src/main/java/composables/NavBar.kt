package composables

import android.view.View
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** What a screen's Compose bar shows, in its colours (bar, title, icons): its title, and a next action shown and enabled as its flags say. */
data class NavBarState @JvmOverloads constructor(
    val barColor: Int,
    val textColor: Int,
    val iconColor: Int,
    val title: String? = null,
    val nextVisible: LiveData<Boolean> = MutableLiveData(false),
    val nextEnabled: LiveData<Boolean> = MutableLiveData(false),
    val onNext: (View) -> Unit = {},
    val onBack: () -> Unit = {},
)

/** The bar: back, the title, and the next (check) button while it is visible. */
@Composable
fun NavBar(state: NavBarState) {
    val view = LocalView.current
    val nextVisible by state.nextVisible.observeAsState(false)
    val nextEnabled by state.nextEnabled.observeAsState(false)
    TopAppBar(
        title = { Text(state.title.orEmpty(), color = Color(state.textColor)) },
        navigationIcon = {
            IconButton(onClick = state.onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        },
        actions = {
            if (nextVisible) {
                IconButton(onClick = { state.onNext(view) }, enabled = nextEnabled) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }
        },
        backgroundColor = Color(state.barColor),
        contentColor = Color(state.iconColor),
    )
}
