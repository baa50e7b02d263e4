package navbar

import android.widget.CompoundButton

/** Toggles the like of the item's article when the user flips its toggle. */
class LikeToggleCallback(val item: LikeButtonItem, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        // Only a change by the user toggles; the liked state observed back sets the button too.
        if (button.isPressed) {
            item.article.toggleLike()
        }
    }
}
