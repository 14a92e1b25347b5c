package unnamed

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The boot screen needs none of the app's start-up work, so a plain Application hosts it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentHolderTest {
    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun appStartsOnTheBootScreen() {
        composeRule.setContent { ContentHolder.contentLambda.invoke(currentComposer, 0) }

        composeRule.onNodeWithText("lumora").assertIsDisplayed()
        composeRule.onNodeWithText("Carregando…").assertIsDisplayed()
    }
}
