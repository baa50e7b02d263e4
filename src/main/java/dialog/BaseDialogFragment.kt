package dialog

import androidx.fragment.app.DialogFragment

/**
 * Base of the screens that the navigation graphs open as dialog destinations.
 */
abstract class BaseDialogFragment : DialogFragment()
