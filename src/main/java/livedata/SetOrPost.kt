@file:JvmName("SetOrPost")

package livedata

import androidx.lifecycle.MutableLiveData

/** Sets [value] at once on the main thread and posts it from any other (utils.DrawableUtils). */
fun <T> MutableLiveData<T>.setOrPost(value: T) = utils.DrawableUtils.setValue(this, value)
