package unnamed

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.fenravel.stubs.backend.BackendServer
import com.fenravel.tv.StandIns
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** The player as the app runs it: ExoPlayer over the stand-in's streams, driven by the remote's keys. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private lateinit var backend: BackendServer
    private lateinit var viewModel: HomeViewModel

    @Before
    fun start() {
        // A TV is never in touch mode, so the player's views and buttons take focus.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        backend = StandIns.start()
        viewModel = HomeViewModel(ApplicationProvider.getApplicationContext()).await { screen == ConnectionState.LOGIN }
        viewModel.username = "ana"
        viewModel.password = "ana123"
        viewModel.login()
        viewModel.await { screen == ConnectionState.PROFILES }
        runBlocking { viewModel.repository.selectProfile(viewModel.profiles.first()) }
        viewModel.viewModelScope.launch { viewModel.bootstrap() }
        viewModel.await { screen == ConnectionState.BROWSE }
        // A test device with animations off; the test moves Compose's clock with the player's.
        compose.setContent { CompositionLocalProvider(LocalAnimatorEnabled provides false) { AppScreen(viewModel) } }
        compose.mainClock.autoAdvance = false
    }

    @After
    fun stop() {
        viewModel.viewModelScope.cancel()
        backend.stop()
    }

    /** Time passing on the TV: Compose's clock and the one ExoPlayer keeps time by. */
    private fun step(ms: Long = 50) {
        compose.mainClock.advanceTimeBy(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(5)
    }

    /** Lets the time run (playback with it) until done holds. */
    private fun <T> T.await(seconds: Long = 20, done: T.() -> Boolean): T {
        val end = System.currentTimeMillis() + seconds * 3_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; playback ${viewModel.playback?.title} " + compose.onRoot(true).printToString() }
            step()
        }
        return this
    }

    private fun key(action: Int, code: Int) = compose.activity.dispatchKeyEvent(KeyEvent(action, code)).also { step() }

    private fun press(code: Int) {
        key(KeyEvent.ACTION_DOWN, code)
        key(KeyEvent.ACTION_UP, code)
        repeat(2) { step() }
    }

    private fun hold(code: Int, ms: Long) {
        key(KeyEvent.ACTION_DOWN, code)
        repeat((ms / 50).toInt()) { step() }
        key(KeyEvent.ACTION_UP, code)
    }

    private fun shown(text: String, focused: Boolean = false) =
        compose.onAllNodes((hasText(text) or hasContentDescription(text)).let { if (focused) it and isFocused() else it }, !focused).fetchSemanticsNodes().isNotEmpty()

    private fun leave(): Int {
        var presses = 0
        while (viewModel.playback != null && presses < 5) press(KeyEvent.KEYCODE_BACK).also { presses++ }
        assertEquals(null, viewModel.playback)
        return presses
    }

    private fun player(): Player? {
        fun find(view: View): PlayerView? = view as? PlayerView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(compose.activity.window.decorView)?.player
    }

    private fun play(kind: MediaKind, id: Long): Player {
        val asked = compose.mainClock.currentTime
        viewModel.play(viewModel.repository.findItem(kind, id)!!)
        Unit.await { player()?.isPlaying == true }
        // It starts at once, not 12 s later through the startup watchdog's retry.
        assertTrue(compose.mainClock.currentTime - asked < 12_000)
        return player()!!
    }

    private fun operator(call: String) = URL(System.getProperty("fenravel.api.base") + "_operator/" + call).readText()

    @Test
    fun aMoviePlaysSavesItsProgressAndResumesThere() {
        // Ana left Fronteira de Aço at 21 s of its 60.
        val player = play(MediaKind.MOVIE, 101)
        assertEquals(21_000L, viewModel.playback!!.startPositionMs)
        player.await { currentPosition >= 24_000 }
        // BACK moves focus off the controls, then hides them, then leaves.
        leave()
        val saved = viewModel.repository.progressFor(MediaKind.MOVIE, 101)!!.position
        assertTrue(saved >= 24)
        val server = runBlocking { viewModel.repository.api.fetchMobileBootstrap() }.continueWatching.first { it.item.id == 101L }
        assertEquals(saved.toDouble(), server.progress.position, 1.0)

        val again = play(MediaKind.MOVIE, 101)
        assertEquals(saved * 1000, viewModel.playback!!.startPositionMs)
        // Past 95 % the title counts as watched and leaves continue watching.
        again.seekTo(58_000)
        viewModel.await { viewModel.repository.continueItems().none { it.id == 101L } }
    }

    @Test
    fun skipIntroJumpsToTheEndOfTheIntro() {
        // Hospital Central: Ana is at 3 s of T1:E3; its intro runs from 5 s to 15 s (intro_segments).
        val player = play(MediaKind.SERIES, 201)
        assertEquals("T1:E3 Episódio 3", viewModel.playback!!.subtitle)
        Unit.await { shown("Pular abertura") }
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(player.currentPosition in 15_000 until 17_000)
        // Once the button has left, the controls hidden, OK pauses and shows them.
        Unit.await { !shown("Pular abertura") }
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse(player.playWhenReady)
        assertTrue(shown("Reproduzir", true))
        // Herança de Família's segments come from the direct lookup the gateway hands over.
        val heranca = viewModel.repository.findItem(MediaKind.SERIES, 202)!!
        viewModel.playEpisode(heranca, runBlocking { viewModel.repository.api.fetchSeriesInfo(202) }.episodes.getValue("1"), 0, 0)
        val direct = runBlocking { ViewModelJobs(viewModel).introSegments(viewModel.playback!!) }!!
        assertEquals(11_000L, direct.intro.validEndMs)
    }

    @Test
    fun theNextEpisodeCountdownPlaysTheNextEpisode() {
        val series = viewModel.repository.findItem(MediaKind.SERIES, 201)!!
        val episodes = runBlocking { viewModel.repository.api.fetchSeriesInfo(201) }.episodes.getValue("1")
        viewModel.playEpisode(series, episodes, 2, 18_000)
        Unit.await { shown("Assistir agora") && shown("T1:E4 — Episódio 4") }
        viewModel.await { playback?.subtitle == "T1:E4 Episódio 4" }
        Unit.await { player()?.isPlaying == true }
    }

    @Test
    fun playingFromDetailsTakesTheKeysAndGivesFocusBack() {
        compose.runOnIdle { viewModel.selectItem(viewModel.repository.findItem(MediaKind.MOVIE, 101)!!) }
        Unit.await { shown("Continuar", true) }
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        Unit.await { player()?.isPlaying == true && shown("Pausar", true) }
        // The details screen under the player keeps no focus: the D-pad moves along the controls.
        press(KeyEvent.KEYCODE_DPAD_RIGHT)
        assertTrue(shown("Voltar 10s", true))
        leave()
        Unit.await { shown("Continuar", true) }
    }

    @Test
    fun backClosesAPanelBeforeLeaving() {
        play(MediaKind.MOVIE, 101)
        // "Automática" plays the file's 360p track; with the controls hidden, up opens the quality
        // panel, and 180p caps the height to the smaller track.
        val hidden = { !shown("Pausar") && !shown("Reproduzir") }
        Unit.await(done = { hidden() })
        assertEquals(360, (player() as ExoPlayer).videoFormat?.height)
        press(KeyEvent.KEYCODE_DPAD_UP)
        Unit.await { shown("Qualidade do vídeo") }
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_DPAD_DOWN)
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(180, player()!!.trackSelectionParameters.maxVideoHeight)
        Unit.await { (player() as ExoPlayer).videoFormat?.height == 180 && hidden() }
        press(KeyEvent.KEYCODE_DPAD_UP)
        Unit.await { shown("Qualidade do vídeo") }
        // Back first moves focus off the panel's buttons (Compose), then closes the panel.
        repeat(2) { if (shown("Qualidade do vídeo")) press(KeyEvent.KEYCODE_BACK) }
        assertFalse(shown("Qualidade do vídeo"))
        assertNotNull(viewModel.playback)
        assertTrue(leave() > 1)
    }

    @Test
    fun aFailedStreamShowsTheIssueCardAndRetryPlays() {
        operator("fail?type=movie&id=101")
        viewModel.play(viewModel.repository.findItem(MediaKind.MOVIE, 101)!!)
        Unit.await(60) { shown("Não foi possível reproduzir") }
        // The startup watchdog tripped on the way (12 s without playback).
        assertTrue(ShadowLog.getLogs().any { "reason=startup_timeout" in it.msg })
        operator("restore?type=movie&id=101")
        // Once the controls hide, the card holds focus on its retry, and OK there retries at once.
        Unit.await(60) { shown("Não foi possível reproduzir") && !shown("Bloquear tela") }
        assertTrue(shown("Tentar novamente", focused = true))
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse(shown("Não foi possível reproduzir"))
        Unit.await { player()?.isPlaying == true }
    }

    @Test
    fun theLockHoldsKeysBackUntilOkIsHeld() {
        val player = play(MediaKind.MOVIE, 101)
        repeat(8) { if (!shown("Bloquear tela", focused = true)) press(KeyEvent.KEYCODE_DPAD_RIGHT) }
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(shown("Segure 4s"))
        // Keys do nothing while locked: OK does not pause, back does not leave.
        press(KeyEvent.KEYCODE_DPAD_CENTER)
        press(KeyEvent.KEYCODE_BACK)
        assertTrue(player.playWhenReady)
        assertNotNull(viewModel.playback)
        // OK held for less than 4 s leaves it locked; for 4 s it unlocks.
        hold(KeyEvent.KEYCODE_DPAD_CENTER, 2_000)
        repeat(20) { step() }
        assertTrue(shown("Segure por quatro segundos para desbloquear"))
        hold(KeyEvent.KEYCODE_DPAD_CENTER, 4_200)
        assertFalse(shown("Segure por quatro segundos para desbloquear"))
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertFalse(player.playWhenReady)
    }
}
