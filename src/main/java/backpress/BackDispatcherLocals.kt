package backpress

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner

/** The composition locals of back handling. */
object BackDispatcherLocals {
    /** The back dispatcher owner that the composition provides. */
    val LocalOwner get() = LocalOnBackPressedDispatcherOwner
}
