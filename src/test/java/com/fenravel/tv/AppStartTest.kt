package com.fenravel.tv

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppContainer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsIntoTheComposeContent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(activity.application is FenravelTvApp)
        // Reading a lateinit property that onCreate did not set would throw.
        assertSame(AppContainer.cookieJar, AppContainer.client.cookieJar)
        assertSame(AppContainer.cookieJar, AppContainer.mediaClient.cookieJar)
        assertSame(AppContainer.cookieJar, AppContainer.imageClient.cookieJar)
        assertSame(AppContainer.services, AppContainer.current())
        assertSame(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val content = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue(content.getChildAt(0) is ComposeView)
    }
}
