package scale

/** Glance's content scale, built from its int value. */
typealias ContentScaleValue = androidx.glance.layout.ContentScale
