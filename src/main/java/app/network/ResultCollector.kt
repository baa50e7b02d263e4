package app.network

/** The scope that a live-data builder's block emits its values into, under the name that preview jobs take it by. */
typealias ResultCollector = androidx.lifecycle.LiveDataScope<Any?>
