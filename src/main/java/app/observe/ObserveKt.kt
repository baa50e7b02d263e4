package app.observe

import androidx.lifecycle.MutableLiveData
import livedata.update

/** The live-value setter (livedata's update) under the holder name that NotificationFeed calls it by. */
object ObserveKt {
    fun <T> update(data: MutableLiveData<T>, value: T) = data.update(value)
}
