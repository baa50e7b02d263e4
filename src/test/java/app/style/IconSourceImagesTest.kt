package app.style

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IconSourceImagesTest {
    /** Screens show any bundled icon through loadDrawable, which throws for an icon that has no image. */
    @Test
    fun everyBundledIconHasItsImage() {
        IconSource.values().forEach { it.loadDrawable(RuntimeEnvironment.getApplication()) }
    }
}
