package com.renmetix.androidcore.engine

/**
 * A failure that tells what went wrong. The reporter post looks for it as the cause of a failed
 * upload and maps it in preference to the wrapper it arrives in.
 */
class InformativeException(message: String?, cause: Throwable? = null) : Exception(message, cause)
