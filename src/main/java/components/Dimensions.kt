package components

import androidx.compose.material3.InputChipDefaults

/** Sizes, in dp as plain floats, that the compiled composables use. */
object Dimensions {
    /** A participant's avatar in an input chip: Material's chip avatar size. */
    @JvmField
    val AVATAR_SIZE: Float = InputChipDefaults.AvatarSize.value
}
