package unnamed

import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.fenravel.stubs.backend.BackendServer
import com.fenravel.tv.StandIns
import com.fenravel.tv.data.model.MediaItem
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.URL
import java.time.Duration

/** Live TV as the app runs it: the stand-in's live HLS on the view model's player, zapped by the remote. */
@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private lateinit var backend: BackendServer
    private lateinit var viewModel: HomeViewModel

    @Before
    fun start() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        backend = StandIns.start()
        // Animations off, as a TV's "remove animations" sets them: the test's clock moves with
        // each frame drawn, and Compose pauses an animation without end (the live badge's pulse)
        // only while the scale is 0.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        viewModel = HomeViewModel(ApplicationProvider.getApplicationContext()).await { screen == ConnectionState.LOGIN }
        viewModel.username = "ana"
        viewModel.password = "ana123"
        viewModel.login()
        viewModel.await { screen == ConnectionState.PROFILES }
        runBlocking { viewModel.repository.selectProfile(viewModel.profiles.first()) }
        viewModel.viewModelScope.launch { viewModel.bootstrap() }
        viewModel.await { screen == ConnectionState.BROWSE }
        viewModel.viewModelScope.launch { viewModel.syncKind(MediaKind.LIVE) }
        viewModel.await { repository.itemsOf(MediaKind.LIVE).isNotEmpty() }
        compose.setContent { AppScreen(viewModel) }
        compose.mainClock.autoAdvance = false
    }

    @After
    fun stop() {
        viewModel.viewModelScope.cancel()
        backend.stop()
    }

    private fun step(ms: Long = 50) {
        compose.mainClock.advanceTimeBy(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(5)
    }

    private fun <T> T.await(seconds: Long = 30, done: T.() -> Boolean): T {
        val end = System.currentTimeMillis() + seconds * 3_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; playback ${viewModel.playback?.title} " + compose.onRoot(true).printToString() }
            step()
        }
        return this
    }

    private fun press(code: Int) {
        compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        compose.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        repeat(3) { step() }
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true), true).fetchSemanticsNodes().isNotEmpty()

    private fun channel(id: Long): MediaItem = viewModel.repository.findItem(MediaKind.LIVE, id)!!

    /** Plays the channel and waits for the view model's player to play it. */
    private fun play(id: Long) {
        viewModel.play(channel(id))
        viewModel.await { playback?.id == id && player?.isPlaying == true }
    }

    @Test
    fun aChannelPlaysLiveWithItsNowAndNext() {
        play(301)
        val (now, next) = runBlocking { viewModel.nowAndNext(channel(301).epgChannelId!!) }
        Unit.await { shown("AO VIVO") && shown("Agora: " + now!!.title) && shown("A seguir: " + next!!.title) }
        // The stream is the channel's master playlist, its first variant playing.
        assertEquals("m3u8", viewModel.playbackSource!!.extension)
    }

    @Test
    fun theChannelKeysZapToTheNextAndPreviousChannel() {
        play(301)
        // The player's channel keys (KeyNavigationHandler), each as soon as the channel plays, the
        // controls still on: up and previous move within Notícias, down from its first channel
        // goes round to its last.
        for ((code, id) in listOf(KeyEvent.KEYCODE_CHANNEL_UP to 302L, KeyEvent.KEYCODE_MEDIA_PREVIOUS to 301L, KeyEvent.KEYCODE_CHANNEL_DOWN to 305L)) {
            press(code)
            viewModel.await { playback?.id == id && player?.isPlaying == true }
        }
    }

    @Test
    fun theGuideOpensOnTheProgrammeNow() {
        play(301)
        compose.onNode(hasContentDescription("Programação")).performClick()
        // TvEpgPanel: the channel's programmes by day, focus on the one marked AGORA.
        Unit.await { shown("Programação") && compose.onAllNodes(isFocused() and hasAnyDescendant(hasText("AGORA")), true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aPlayedChannelEntersTheRecentOnesAndRemovingItTakesItOut() {
        play(301)
        play(302)
        assertEquals(listOf(302L, 301L), viewModel.repository.recentLiveIds)
        assertEquals("__recent", liveCategories(viewModel.repository).first().categoryId)
        val menu = mutableStateOf<MediaItem?>(channel(302))
        MediaItemAction(viewModel, channel(302), menu, 1).invoke()
        assertEquals(listOf(301L), viewModel.repository.recentLiveIds)
        assertNull(menu.value)
        // The list is kept for the profile: the app opened again on its saved session reads it back.
        val again = HomeViewModel(ApplicationProvider.getApplicationContext()).await { screen == ConnectionState.BROWSE }
        assertEquals(listOf(301L), again.repository.recentLiveIds)
    }

    @Test
    fun aFailingVariantRecoversOnTheNextOne() {
        play(302)
        URL(System.getProperty("fenravel.api.base") + "_operator/fail?type=live&id=3021").readText()
        viewModel.await(60) { "id=3022" in (playbackSource?.url ?: "") && player?.isPlaying == true }
        Unit.await { ShadowLog.getLogs().any { it.msg == "live_recovery action=variant reason=ERROR_CODE_IO_BAD_HTTP_STATUS" } }
    }

    @Test
    fun aChannelRecoveredOntoTsPlaysOn() {
        play(302)
        URL(System.getProperty("fenravel.api.base") + "_operator/fail?type=live&id=302&ext=m3u8").readText()
        viewModel.await(60) { playbackSource?.extension == "ts" && player?.isPlaying == true }
        // The endless ts response plays on: 20 s of the clock here, no less in real time, in which
        // the stand-in sends it as it comes.
        val start = viewModel.player!!.currentPosition
        repeat(400) { step().also { Thread.sleep(45) } }
        assertTrue(viewModel.player!!.isPlaying && viewModel.player!!.currentPosition - start >= 18_000)
    }
}
