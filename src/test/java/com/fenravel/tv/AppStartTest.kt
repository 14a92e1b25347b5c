/*
 * Launches MainActivity against a loopback socket that accepts the connection but never replies,
 * so startup can't get past its boot screen. Inside onActivity it checks several things: the
 * application class, the single cookie jar shared by the container's three HTTP clients, the
 * current services, the resumed lifecycle, and a ComposeView as the content view. It then finds
 * the boot texts through the empty compose rule. The property is set before launch because the app
 * reads its backend address from it.
 */
package com.fenravel.tv

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppContainer
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun appStartsOnTheBootScreen() {
        // A server that takes the connection and never answers keeps the app on its boot screen.
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { silent ->
            System.setProperty("fenravel.api.base", "http://127.0.0.1:${silent.localPort}/")
            // onActivity runs its block on the main thread once the activity has been launched.
            ActivityScenario.launch(MainActivity::class.java).onActivity { activity ->
                assertTrue(activity.application is FenravelTvApp)
                // Reading a lateinit property that onCreate did not set would throw.
                assertSame(AppContainer.cookieJar, AppContainer.client.cookieJar)
                assertSame(AppContainer.cookieJar, AppContainer.mediaClient.cookieJar)
                assertSame(AppContainer.cookieJar, AppContainer.imageClient.cookieJar)
                assertSame(AppContainer.services, AppContainer.current())
                assertSame(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
                // android.R.id.content is the frame that setContent fills, so its first child is
                // the view the activity set.
                val content = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
                assertTrue(content.getChildAt(0) is ComposeView)
            }
            // createEmptyComposeRule has no activity of its own, so it finds the composition this
            // launched activity created.
            rule.onNodeWithText("lumora").assertIsDisplayed()
            rule.onNodeWithText("Carregando…").assertIsDisplayed()
            // Cleared so that later tests in the same process don't read the address of a socket
            // that the use block closes.
            System.clearProperty("fenravel.api.base")
        }
    }
}
