package Rc

import Wc.a_2
import Wc.g_2

/**
 * Handler whose r() either stores the cause into a dispatched slot or clears that slot, then calls
 * child.q(cause).
 */
class ChildContinuation(@JvmField val child: l_2<*>) : f0_2() {
    override fun m(o: Any?): Any? {
        r(o as Throwable?)
        return Unit
    }

    override fun r(e: Throwable?) {
        val job = q()
        val m = this.child
        val cause = m.p(job)
        if (m.x()) {
            val dispatched = m.l as g_2<*>
            // Retries until the slot holds the marker, a Throwable or any other value.
            outer@ while (true) {
                val p = g_2.p
                val o = p.get(dispatched)
                val marker = a_2.d
                if (o == marker) {
                    // Hand the cause over while the marker is still in place, otherwise re-read the state
                    do {
                        if (p.compareAndSet(dispatched, marker, cause)) {
                            return
                        }
                    } while (p.get(dispatched) === marker)
                    continue@outer
                }
                // A Throwable already in the slot ends here, so m.q is never called.
                if (o is Throwable) {
                    return
                }
                // Any other value is cleared to null; if it changed meanwhile, the outer loop
                // re-reads it.
                do {
                    if (p.compareAndSet(dispatched, o, null)) {
                        break@outer
                    }
                } while (p.get(dispatched) === o)
            }
        }
        m.q(cause)
        if (!m.x()) {
            m.m()
        }
    }
}
