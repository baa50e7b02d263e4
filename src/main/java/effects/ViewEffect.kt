package effects

import android.view.View
import com.bumptech.glide.request.transition.ViewPropertyTransition

/** The fade-in of a view that has just been given new content. */
class ViewEffect : ViewPropertyTransition.Animator {
    override fun animate(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(200L).start()
    }
}
