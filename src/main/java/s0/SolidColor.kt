package s0

/** The solid fill colour of a vector path, as its packed long (Color.value). */
class SolidColor(@JvmField val color: Long)
