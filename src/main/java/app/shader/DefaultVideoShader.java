package app.shader;

import android.opengl.GLSurfaceView;

import app.effects.VideoShader;

/**
 * VideoSurfaceView's default shader: draws each video frame as it is.
 */
public class DefaultVideoShader implements VideoShader {
    /** Samples the frame and draws it unchanged. */
    public static final String PLAIN_FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTextureCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
            + "}\n";

    /** @param value the caller's number (VideoSurfaceView gives 20); frames drawn as they are don't read it */
    public DefaultVideoShader(int value) {
    }

    @Override
    public String getShader(GLSurfaceView view) {
        return PLAIN_FRAGMENT_SHADER;
    }
}
