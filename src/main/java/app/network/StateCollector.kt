package app.network

import androidx.lifecycle.LiveDataScope

/** The scope of a liveData builder block (what g0_2.k runs), under the name the wizard's load jobs take it by. */
typealias StateCollector = LiveDataScope<Any?>
