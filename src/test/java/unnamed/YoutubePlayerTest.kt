/*
 * Robolectric Compose tests of the YouTube player. start() signs in through HomeViewModel against
 * a local backend and waits for BROWSE, then composes either the hub or YoutubeTvPlayer depending
 * on the hub and playing state fields. The Compose clock runs only when step() advances it,
 * together with the main looper, so every wait goes through await(), which steps until a condition
 * holds. Tests click by invoking a node's OnClick action and read the media player from the
 * PlayerView in the activity's view tree. Some tests wrap AppContainer.client with an OkHttp
 * interceptor and restore the original client in a finally block, so later tests see the unchanged
 * client.
 */
package unnamed

import android.os.Looper
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.fenravel.stubs.backend.BackendServer
import com.fenravel.tv.StandIns
import com.fenravel.tv.data.model.YoutubeVideo
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** The YouTube player as the hub opens it: the app's service plays the stand-in's streams through a MediaController. */
@RunWith(RobolectricTestRunner::class)
class YoutubePlayerTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private lateinit var backend: BackendServer
    private lateinit var viewModel: HomeViewModel
    /**
     * The id of the video being played; empty composes no player. The player's callbacks either
     * replace it with another id or clear it.
     */
    private val playing = mutableStateOf("")
    /**
     * When true, the hub is composed instead of the player, whatever playing holds.
     */
    private val hub = mutableStateOf(false)

    @Before
    fun start() {
        // Non-touch mode lets nodes take focus as they would with a remote's D-pad, which the
        // share dialog test relies on.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        backend = StandIns.start()
        viewModel = HomeViewModel(ApplicationProvider.getApplicationContext()).await { screen == ConnectionState.LOGIN }
        viewModel.username = "ana"
        viewModel.password = "ana123"
        viewModel.login()
        viewModel.await { screen == ConnectionState.PROFILES }
        runBlocking { viewModel.repository.selectProfile(viewModel.profiles.first()) }
        // bootstrap() is launched rather than awaited. viewModelScope dispatches on the main
        // looper, which only moves when await() steps it, so a blocking call here would never
        // finish.
        viewModel.viewModelScope.launch { viewModel.bootstrap() }
        viewModel.await { screen == ConnectionState.BROWSE }
        // The hub, when it shows, has the test's view model.
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = viewModelFactory { initializer { viewModel } }
        }
        compose.setContent {
            CompositionLocalProvider(LocalAnimatorEnabled provides false, LocalViewModelStoreOwner provides owner) {
                if (hub.value) {
                    YoutubeTvScreen()
                } else if (playing.value.isNotEmpty()) {
                    // The first callback switches playing to the id it receives. The final lambda
                    // clears playing, which removes the player from the composition.
                    YoutubeTvPlayer(viewModel, playing.value, emptyList(), ChannelCallback { playing.value = it as String }, ChannelCallback { }, null) { playing.value = "" }
                }
            }
        }
        // From here on, frames, effects and animations advance only through step(), in step with
        // the main looper.
        compose.mainClock.autoAdvance = false
    }

    @After
    fun stop() {
        // The app's calls still under way fail as the stand-ins stop, and the app takes that as it would.
        backend.stop()
        // Twenty 50 ms steps give the app one second of clock and looper time to handle the failed
        // calls before its scope is cancelled.
        repeat(20) { step() }
        viewModel.viewModelScope.cancel()
    }

    /**
     * Advances the Compose clock and idles the main looper by the same amount, so delayed tasks
     * due within ms run. The short real sleep gives the service's and network's own threads time
     * to progress.
     */
    private fun step(ms: Long = 50) {
        compose.mainClock.advanceTimeBy(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(5)
    }

    /**
     * Declared as an extension so it can be chained on the view model (it returns the receiver) or
     * called on Unit for a free-standing condition. On timeout the failure message carries the
     * printed unmerged semantics tree, or nothing if printing fails.
     */
    private fun <T> T.await(seconds: Long = 20, done: T.() -> Boolean): T {
        val end = System.currentTimeMillis() + seconds * 3_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out " + runCatching { compose.onRoot(true).printToString() }.getOrDefault("") }
            step()
        }
        return this
    }

    /**
     * Searches the unmerged tree, so text inside merged buttons is found too.
     */
    private fun shown(text: String) =
        compose.onAllNodes(hasText(text, substring = true) or hasContentDescription(text, substring = true), true).fetchSemanticsNodes().isNotEmpty()

    /** OK on the chrome's button, or a panel's, whose click label or text starts with label. */
    private fun click(label: String) {
        // This matches either a click label with that prefix (for example "Autoplay: ativado" for
        // the toggle), or a clickable node whose text contains the label anywhere.
        val matcher = SemanticsMatcher("click $label") { node ->
            node.config.getOrNull(SemanticsActions.OnClick)?.label?.startsWith(label) == true
        } or (hasText(label, substring = true) and hasClickAction())
        Unit.await { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        // As OK does: the button's own action, whatever the player shows over it.
        compose.onAllNodes(matcher)[0].fetchSemanticsNode().config[SemanticsActions.OnClick].action!!.invoke()
        // Four steps (200 ms) let the click's effects compose before the caller looks.
        repeat(4) { step() }
    }

    private fun player(): Player? {
        // A depth-first search returns the first PlayerView found. player() gives null while no
        // PlayerView exists or none has a player set.
        fun find(view: android.view.View): PlayerView? = view as? PlayerView
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(compose.activity.window.decorView)?.player
    }

    /**
     * Plays a video as the hub does, once its related videos (the "next" button) are in, with
     * autoplay off so that it stays on this video.
     */
    private fun play(id: String): Player {
        playing.value = id
        // The hint "Próximo vídeo:" appears only once the related videos are in, and the toggle
        // click that follows expects autoplay to start as on.
        Unit.await { player()?.isPlaying == true && shown("Próximo vídeo:") }
        click("Autoplay: ativado")
        return player()!!
    }

    @Test
    fun aVideoPlaysThroughTheServiceAndItsHistoryEntryResumesWhereItWasLeft() {
        val player = play(GOALS)
        // The view's player is a controller connected to the playback service, not a local
        // ExoPlayer.
        assertTrue(player is MediaController)
        assertEquals(GOALS, player.currentMediaItem?.mediaId)
        // A second past 8 s: the controller's estimate can run ahead of the service's player.
        Unit.await { player.currentPosition >= 9_000L }
        // Clearing playing takes YoutubePlayer out of the composition, which triggers its stop
        // effect.
        playing.value = ""
        // PlaybackStopEffect reports where it stopped (youtube_watch), and stops the service's player.
        Unit.await(seconds = 10) {
            // Each poll runs a fresh sync and checks that the newest history entry is this video,
            // saved at 8 s or later.
            runBlocking { viewModel.syncYoutube() }.history.firstOrNull()?.let { it.video.id == GOALS && it.positionSeconds >= 8 } == true
        }
        assertFalse(player.isPlaying)
        // OK on it in the hub's "Continuar assistindo", then in the library's, plays it from there.
        hub.value = true
        Unit.await { shown("Continuar assistindo") }
        // Each pass opens a section, plays the video from its card, checks the resume position and
        // goes back to the hub for the next pass.
        for (section in listOf("Início", "Salvos")) {
            click(section)
            click("Gols da rodada")
            Unit.await { player()?.let { it.isPlaying && it.currentMediaItem?.mediaId == GOALS } == true }
            // The window starts at the saved position (at least 8 s) and allows for play that
            // continued after it was saved.
            assertTrue("$section starts at ${player()!!.currentPosition}", player()!!.currentPosition in 8_000L..12_000L)
            click("Voltar")
        }
    }

    @Test
    fun theChromeSaysSoWhileTheRelatedVideosLoad() {
        // A slow network: the backend's answer of related videos waits until the hint has shown.
        val answer = CountDownLatch(1)
        val client = AppContainer.client
        // The interceptor blocks the OkHttp thread for the related-videos request, not the main
        // looper, so await() keeps stepping the UI while the answer is held back. It releases
        // after 20 s at most.
        AppContainer.client = HttpClientHolder(client.newBuilder().addInterceptor { chain ->
            if (chain.request().url.queryParameter("action") == "youtube_related") answer.await(20, TimeUnit.SECONDS)
            chain.proceed(chain.request())
        })
        try {
            playing.value = GOALS
            Unit.await { shown("Buscando sugestões…") }
            // Releasing the request only after the hint has shown proves the hint comes from the
            // loading state, not a later one.
            answer.countDown()
            Unit.await { shown("Próximo vídeo:") && !shown("Buscando sugestões…") }
        } finally {
            AppContainer.client = client
        }
    }

    @Test
    fun aVideoWhoseStreamsFailedPlaysOnTentarNovamente() {
        // No network for the stand-in's player answers until the card shows.
        val offline = AtomicBoolean(true)
        val client = AppContainer.client
        AppContainer.client = HttpClientHolder(client.newBuilder().addInterceptor { chain ->
            if (offline.get() && chain.request().url.encodedPath.endsWith("/player")) throw IOException("offline")
            chain.proceed(chain.request())
        })
        try {
            playing.value = GOALS
            Unit.await { shown("Tentar novamente") }
            offline.set(false)
            click("Tentar novamente")
            Unit.await { player()?.let { it.isPlaying && it.currentMediaItem?.mediaId == GOALS } == true }
        } finally {
            AppContainer.client = client
        }
    }

    @Test
    fun aQualityChangeSelectsThatHeightAndAnotherAudioTrackKeepsIt() {
        val player = play(GOALS)
        click("Qualidade")
        click("180p")
        // For every video track group, this gives the heights of its selected tracks. listOf(180)
        // therefore means exactly one video track is selected, at 180 px.
        fun selectedHeights() = player.currentTracks.groups.filter { it.type == C.TRACK_TYPE_VIDEO }
            .flatMap { group -> (0 until group.length).filter(group::isTrackSelected).map { group.getTrackFormat(it).height } }
        Unit.await { selectedHeights() == listOf(180) }
        assertTrue(shown("Qualidade: 180p"))
        // The English track's streams come in at the same height.
        click("Legendas")
        click("Áudio: English")
        // The audio group must be selected and have "en" as its first format's language.
        Unit.await { player.currentTracks.groups.any { it.type == C.TRACK_TYPE_AUDIO && it.isSelected && it.getTrackFormat(0).language == "en" } }
        Unit.await { selectedHeights() == listOf(180) }
        assertTrue(shown("Qualidade: 180p"))
    }

    @Test
    fun captionsShowTheCueAtItsTime() {
        play(GOALS)
        click("Legendas")
        click("Legendas: Português")
        // The stand-in's cues run from 4 s to 8 s and from 9 s to 13 s: each shows in its time, the
        // first gone when the next comes.
        Unit.await { shown("Hoje o vídeo é curto e direto ao ponto.") }
        Unit.await { shown("Deixe seu comentário lá embaixo.") }
        // Checked after the second cue has shown, so the first must be gone by then.
        assertFalse(shown("Hoje o vídeo é curto e direto ao ponto."))
    }

    @Test
    fun theCommentsListRepliesOnDemand() {
        play(GOALS)
        click("Descrição e comentários")
        // The stand-in's comment with three replies is the fourth of this video's first page.
        Unit.await { shown("Comentários (4)") }
        // The lazy list composes only the items in view, so the fourth comment and its replies
        // button exist only after scrolling.
        val list = compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Comentários (4)"))).fetchSemanticsNode()
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2_000f)
        Unit.await { shown("Ver 3 respostas") }
        // Replies are not loaded until asked for.
        assertFalse(shown("Eu também, não canso."))
        click("Ver 3 respostas")
        // The third reply comes on the replies' second page.
        Unit.await { shown("Eu também, não canso.") && shown("Concordo com tudo!") }
        assertTrue(shown("Recolher respostas"))
    }

    @Test
    fun theShareDialogTakesFocusAndFecharGivesItBackToCompartilhar() {
        play(GOALS)
        click("Compartilhar")
        Unit.await { shown("Escaneie para abrir no celular") }
        // Focus is on its "Fechar", where OK closes it.
        Unit.await(seconds = 2) { compose.onAllNodes(isFocused() and hasText("Fechar")).fetchSemanticsNodes().isNotEmpty() }
        // The key goes through the activity's dispatch to whichever node has focus, rather than
        // through a semantics action. This proves OK reaches "Fechar" by focus.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { compose.activity.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_DPAD_CENTER)) }
        Unit.await { !shown("Escaneie para abrir no celular") }
        // This matches the click label exactly, so only the chrome's share button counts, not
        // other nodes containing the word.
        val compartilhar = SemanticsMatcher("click Compartilhar") { it.config.getOrNull(SemanticsActions.OnClick)?.label == "Compartilhar" }
        Unit.await(seconds = 2) { compose.onAllNodes(isFocused() and compartilhar).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aRefusedClientConfigFallsBackToTheNext() {
        // Clearing the log leaves only this call's attempts to compare.
        StandIns.youtube.watch.playerLog.clear()
        // Calls the view model directly, with no UI involved.
        val response = runBlocking { viewModel.youtubeStreams(NEWS, null, null) }
        assertTrue(response.manifestUrl.startsWith("data:application/dash+xml"))
        assertEquals(listOf(360, 180), response.qualities.map { it.height })
        // Each log entry reads client name, version, video id and outcome. The first config is
        // refused, and the second serves the streams.
        assertEquals(listOf("ANDROID_VR 1.61.48 $NEWS -> refused", "ANDROID_VR 1.43.32 $NEWS -> OK"), StandIns.youtube.watch.playerLog.toList())
    }

    @Test
    fun quickSeeksOneWayGrowTheStepAndTheOtherWayStartsAgain() {
        val request = youtubeRequest()
        val player = ExoPlayer.Builder(compose.activity).build()
        val message = mutableStateOf<Any?>(null)
        val seek = AcceleratedSeekHandler(request, mutableStateOf(600_000L), mutableIntStateOf(0), mutableStateOf(0L), mutableIntStateOf(0), player, message)
        // Four presses forward, then two back. The message is read after each press.
        val shown = (1..4).map { seek.invoke(1); message.value } + (1..2).map { seek.invoke(-1); message.value }
        // Released before the assertion, so the player is freed even when the assertion fails.
        player.release()
        // Repeated presses grow the step from 5 s to 10 s, stay at 10 s, then reach 30 s.
        // Reversing direction starts again at 5 s.
        assertEquals(listOf("Avançando +5 s", "Avançando +10 s", "Avançando +10 s", "Avançando +30 s", "Voltando -5 s", "Voltando -10 s"), shown)
    }

    private fun youtubeRequest() = PlayRequest(
        "", "", "", "", false, MediaKind.MOVIE, 0L, 0L, "mpd", false, GOALS, "", emptyList<Int>(),
        null, null, emptyList<YoutubeVideo>(), false, emptyList<Any>(), null, 0, null, null, 0x1E28000,
    )

    private companion object {
        // Bola na Rede's video; Jornal da Praça's, which the first client config refuses.
        const val GOALS = "TL9i-wh0af8"
        const val NEWS = "cpIHiBpwJwL"
    }
}
