package binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import org.robolectric.RuntimeEnvironment
import com.renmetix.tzorg.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupParticipantsBindingTest {
    @Test
    fun bindingFindsTheParticipantsComposeViewOfItsLayout() {
        val context = RuntimeEnvironment.getApplication()
        val root = LayoutInflater.from(context)
            .inflate(R.layout.fragment_group_conversation_participants, FrameLayout(context), false)
        val binding = GroupParticipantsBinding(root)
        assertSame((root as FrameLayout).getChildAt(0), binding.composeView)
        assertSame(root, binding.root)
    }
}
