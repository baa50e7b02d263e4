/*
 * Renders video through a VideoRenderer on an OpenGL ES 2 surface and holds the MediaPlayer plus
 * either a VideoFilter or a VideoShader for that renderer to read. Setting a filter clears the
 * shader and setting a shader clears the filter. Pausing the view also pauses the player, and
 * resuming needs a player to be set.
 */
package com.jallemex.videffects.view;

import app.render.VideoRenderer;

import app.shader.DefaultVideoShader;

import app.bootstrap.BootstrapHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import app.effects.VideoFilter;
import app.effects.VideoShader;

@SuppressLint("ViewConstructor")
public class VideoSurfaceView extends GLSurfaceView {
    /**
     * Stays null until setPlayerAndFilter passes a non-null player; onPause and onResume both
     * check it.
     */
    public MediaPlayer mediaPlayer = null;
    public VideoFilter filter = new BootstrapHelper();

    public VideoShader shader =
            new DefaultVideoShader(20);

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        VideoRenderer renderer = new VideoRenderer(this);
        // GLSurfaceView needs the client version set before setRenderer, so these two calls must
        // stay in this order.
        setEGLContextClientVersion(2);
        setRenderer(renderer);
    }

    private void setupMediaPlayer(final MediaPlayer mediaPlayer) {
        // A null argument is ignored, so an earlier player stays in place.
        if (mediaPlayer != null) this.mediaPlayer = mediaPlayer;
    }

    public final void setPlayerAndFilter(MediaPlayer player, BootstrapHelper videoFilter) {
        setupMediaPlayer(player);
        setFilter(videoFilter);
    }

    public VideoFilter getFilter() {
        return filter;
    }

    /**
     * @see #getFilter()
     */
    public VideoShader getShader() {
        return shader;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    @Override
    public final void onResume() {
        // Without a player, super.onResume is skipped and the GL rendering thread stays paused.
        if (mediaPlayer == null) return;
        super.onResume();
    }

    public void setFilter(VideoFilter filter) {
        // A null filter falls back to a new BootstrapHelper, so filter is never null after this
        // call.
        shader = null;
        this.filter = (filter == null) ? new BootstrapHelper() : filter;
    }

    /**
     * @see #setFilter(VideoFilter)
     */
    @Deprecated
    public void setShader(VideoShader shader) {
        filter = null;
        // A null shader falls back to DefaultVideoShader(20), so shader is never null after this
        // call.
        this.shader = (shader == null) ? new DefaultVideoShader(20) : shader;
    }
}
