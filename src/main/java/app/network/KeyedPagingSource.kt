package app.network

/**
 * The activity's request queue (ChannelSourceDao.value, a kind-5 state) under the name the profile
 * edit table casts it to before posting its permission request; the key parameter names nothing.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias KeyedPagingSource<K, V> = androidx.lifecycle.MutableLiveData<V>
