package app.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Gives the live data a new value: at once on the main thread, else posted to it (observers then
 * see it once the main thread runs the post).
 */
fun <T> MutableLiveData<T>.update(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}
