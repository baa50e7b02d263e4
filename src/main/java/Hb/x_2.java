package Hb;

/** A property of one receiver (kotlin.reflect.KProperty1) under its shrunk name. */
public interface x_2<T, V> extends kotlin.reflect.KProperty1<T, V> {
}
