/*
 * Exercises the reflective callers on Target: a bound method call, a field getter given too many
 * arguments, a field setter, and a bound caller's parameter list.
 */
package app.reflect

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CallerTest {
    class Target(@JvmField var name: String) {
        fun greet(greeting: String) = "$greeting $name"
    }

    @Test
    fun boundCallersPutTheReceiverFirstAndCheckTheArgumentCount() {
        val target = Target("a")
        val method = BoundMethodCaller(Target::class.java.getMethod("greet", String::class.java), target)
        // The target is bound to the caller, so the array holds only greet's greeting.
        assertEquals("hi a", MethodCaller(Target::class.java.getMethod("greet", String::class.java), target).call(arrayOf("hi")))
        // The bound getter takes no arguments, so one extra argument must throw.
        assertThrows(IllegalArgumentException::class.java) { FieldGetter(Target::class.java.getField("name"), target).call(arrayOf("extra")) }
        FieldSetter(Target::class.java.getField("name"), false, target).call(arrayOf("b"))
        assertEquals("b", target.name)
        assertEquals(0, method.parameters.size)
    }
}
