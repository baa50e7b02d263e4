package livedata

import androidx.lifecycle.MutableLiveData
import utils.DrawableUtils

/** Sets the value at once on the main thread and posts it from any other thread. */
fun <T> MutableLiveData<T>.update(value: T) {
    DrawableUtils.setValue(this, value)
}

/** [update] under the name the screens use that publish a value (a top bar page, a filter). */
fun <T> MutableLiveData<T>.observe(value: T) = update(value)

/** [update] under the name the connectivity refresher uses. */
fun <T> MutableLiveData<T>.updateValue(value: T) = update(value)

/** [update] under the name the main view model uses. */
fun <T> MutableLiveData<T>.setOrPost(value: T) = update(value)

/** [update] in the call form that the new-group screen publishes its bar with. */
@JvmName("updateValueOf")
fun <T> updateValue(liveData: MutableLiveData<T>, value: T) = liveData.update(value)
