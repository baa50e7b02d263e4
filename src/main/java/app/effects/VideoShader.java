package app.effects;

import android.opengl.GLSurfaceView;

/**
 * The older form of {@link VideoFilter} (VideoSurfaceView.setShader is deprecated): the fragment
 * shader is asked for with the view that draws it.
 */
public interface VideoShader {
    String getShader(GLSurfaceView view);
}
