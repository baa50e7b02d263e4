package app.bootstrap

import app.effects.VideoFilter
import app.shader.DefaultVideoShader
import app.sources.SourceType

/**
 * The video filter that draws frames as they are (VideoSurfaceView's default, LoginFragment's
 * filter), and the lookup of a SourceType by its stored code.
 */
class BootstrapHelper : VideoFilter {
    override fun getFragmentShader(): String = DefaultVideoShader.PLAIN_FRAGMENT_SHADER

    companion object {
        @JvmStatic
        fun findByCode(code: String?): SourceType? = SourceType.entries.firstOrNull { it.code == code }
    }
}
