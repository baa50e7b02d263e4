@file:JvmName("ChatController")

package app.media4

/** The drawables of the loaded images, shared by every load: an eighth of the app's memory, in kilobytes. */
@JvmField
val bitmapCache = BitmapCache((Runtime.getRuntime().maxMemory() / 1024 / 8).toInt())
