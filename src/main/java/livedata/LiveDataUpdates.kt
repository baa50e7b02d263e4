package livedata

import androidx.lifecycle.MutableLiveData
import utils.DrawableUtils

/** Sets the value at once on the main thread and posts it from any other thread. */
fun <T> MutableLiveData<T>.update(value: T) {
    DrawableUtils.setValue(this, value)
}
