package channels

import androidx.lifecycle.MutableLiveData
import app.navbar.NavigationBarConfig

/** Hands a screen's top bar to the page state that its navbar binding shows. */
fun attach(channel: MutableLiveData<Any?>, config: NavigationBarConfig) {
    channel.value = config
}
