package com.renmetix.androidcore.json

import Ba.u_2

/**
 * Runtime retention lets reflection read this annotation while the program runs.
 */
@u_2
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNulls
