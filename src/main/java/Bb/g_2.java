package Bb;

/**
 * Kotlin's FunctionAdapter under its shrunk name: a SAM wrapper around a Kotlin function, a()
 * being the wrapped function. Two wrappers of the same function are equal.
 */
public interface g_2 {
    kotlin.Function a();
}
