/*
 * GLSurfaceView calls onSurfaceCreated on the GL thread to create an external texture and a
 * SurfaceTexture over it. onFrameAvailable only raises a flag, and each onDrawFrame does the rest
 * in order: it attaches the player if needed, latches any new frame, rebuilds the shader program
 * when its source text changes, and draws one full-view quad. The flag is the only state shared
 * across threads, and it is guarded by the instance lock.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import com.jallemex.videffects.view.VideoSurfaceView;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the video of a VideoSurfaceView's player: the player decodes into a SurfaceTexture, and
 * each frame is drawn over the whole view through the view's filter (or, without one, its shader).
 * The player is prepared and started once the GL surface exists and the view holds a player.
 */
public class VideoRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Positions pass through unchanged, and texture coordinates are transformed by the
     * SurfaceTexture's matrix. The view's fragment shader receives the result as vTextureCoord.
     */
    private static final String VERTEX_SHADER = "uniform mat4 uSTMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTextureCoord;\n"
            + "varying vec2 vTextureCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n"
            + "}\n";
    /** x, y, u, v of the four corners, drawn as a triangle strip. */
    private static final float[] QUAD = {-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f};

    private final VideoSurfaceView view;
    /**
     * GL reads vertex data from a direct buffer in native byte order: 16 floats at 4 bytes each,
     * so 64 bytes. Each draw sets the position before pointing GL at the buffer.
     */
    private final FloatBuffer quad = ByteBuffer.allocateDirect(QUAD.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer().put(QUAD);
    private final float[] textureMatrix = new float[16];
    private SurfaceTexture surfaceTexture;
    private int textureId;
    private int program;
    private String programSource;
    private MediaPlayer attachedPlayer;
    /**
     * Kept apart from attachedPlayer so that a new surface leads to setSurface and start again,
     * but not to a second prepare of the same player.
     */
    private MediaPlayer preparedPlayer;
    /**
     * Set on the frame-available callback's thread and cleared on the GL thread, always under this
     * object's lock.
     */
    private boolean frameAvailable;

    public VideoRenderer(VideoSurfaceView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // A recreated surface means a new GL context. Clearing attachedPlayer and programSource
        // makes the next frame rebind the player to the new SurfaceTexture and rebuild the
        // program.
        if (surfaceTexture != null) surfaceTexture.release();
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        attachedPlayer = null;
        programSource = null;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        attachPlayer();
        synchronized (this) {
            if (frameAvailable) {
                // updateTexImage must run on the GL thread, which is why the callback only sets
                // the flag.
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(textureMatrix);
                frameAvailable = false;
            }
        }
        String source = view.getFilter() != null ? view.getFilter().getFragmentShader()
                : view.getShader() != null ? view.getShader().getShader(view) : null;
        // With neither a filter nor a shader, nothing is drawn, not even a clear.
        if (source == null) return;
        // Rebuilds only when the text changes, for example when the view switches to another
        // filter.
        if (!source.equals(programSource)) {
            if (program != 0) GLES20.glDeleteProgram(program);
            program = buildProgram(source);
            programSource = source;
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int coord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        quad.position(0);
        // The stride is 16 bytes, or four floats per vertex. Position is read from float 0 and u,
        // v from float 2, so the second corner is (1, -1) with texture coordinate (1, 0).
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(position);
        quad.position(2);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 16, quad);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uSTMatrix"), 1, false, textureMatrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public synchronized void onFrameAvailable(SurfaceTexture texture) {
        frameAvailable = true;
    }

    /** Hands the view's player (once it has one) the new surface to decode into, then (re)starts it. */
    private void attachPlayer() {
        MediaPlayer player = view.mediaPlayer;
        if (player == null || player == attachedPlayer) return;
        attachedPlayer = player;
        Surface surface = new Surface(surfaceTexture);
        player.setSurface(surface);
        surface.release();
        if (player != preparedPlayer) {
            try {
                // prepare blocks the GL thread. If it fails, attachedPlayer is already set, so the
                // check above skips this player until a new surface resets it.
                player.prepare();
            } catch (IOException e) {
                return;
            }
            preparedPlayer = player;
        }
        player.start();
    }

    private static int buildProgram(String fragmentSource) {
        int program = GLES20.glCreateProgram();
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        // The linked program keeps its shaders, so they can be marked for deletion right away.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
