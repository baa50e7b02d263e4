package app.shared.util

import androidx.lifecycle.MutableLiveData
import livedata.update

/** [update] under the name the people finder's search clears its text by. */
fun <T> MutableLiveData<T>.checkValue(value: T) = update(value)
