package app.effects;

/**
 * A filter that VideoSurfaceView draws its video frames through: the GLSL fragment shader that
 * samples the frame ({@code uniform samplerExternalOES sTexture}, {@code varying vec2 vTextureCoord}).
 */
public interface VideoFilter {
    String getFragmentShader();
}
