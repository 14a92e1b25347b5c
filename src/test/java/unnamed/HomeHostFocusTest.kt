package unnamed

import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.fenravel.tv.StandIns
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Focus on the host's own frames, as the start command runs the app: without the compose test
 * rule, whose clock lays each frame out before its effects run, a focus request made before a lazy
 * item is laid out fails here as on a device.
 */
@RunWith(RobolectricTestRunner::class)
class HomeHostFocusTest {
    private lateinit var activity: ComponentActivity

    /** The focused node's texts; Robolectric draws no frame, so the screen is laid out here first. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun focused(): String? {
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
            ?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
    }

    private fun press(vararg codes: Int) = codes.forEach { code ->
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        idle(10)
    }

    /** Runs the host's frames and background calls, 50 ms a step. */
    private fun idle(steps: Int) = repeat(steps) {
        focused()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    @Test
    fun theCategoryChooserTakesTheDpad() {
        val backend = StandIns.start()
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // Ana signed in as HomeBrowseTest does, on Séries.
        val viewModel = HomeBrowseTest().browseAs("Ana")
        viewModel.currentRoute = "series"
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppScreen(viewModel) }
        // The rows come in and their first title takes focus.
        repeat(200) { if (focused() != "Mar de Dentro") idle(1) }
        assertEquals("Mar de Dentro", focused())
        // Up to "Todas as categorias" and OK: the chooser's first tile takes focus, right twice
        // reaches Desenhos and OK narrows Séries to it.
        press(KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT)
        assertEquals("Desenhos, 6 títulos", focused())
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("Fazendinha Feliz", focused())
        backend.stop()
    }
}
