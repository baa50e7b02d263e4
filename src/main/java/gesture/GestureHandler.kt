package gesture

import android.content.Context
import android.view.GestureDetector

/** Detects gestures in a view's touch events for a listener. */
class GestureHandler(context: Context, listener: GestureDetector.OnGestureListener) : GestureDetector(context, listener)
