package posting

import android.view.View
import effects.ViewEffect

/** Runs an effect on a view once it has been laid out (posted to the view). */
class PostedEffect(val view: View, val kind: Int, val effect: ViewEffect) : Runnable {
    override fun run() {
        effect.animate(view)
    }
}
