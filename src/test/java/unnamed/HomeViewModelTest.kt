package unnamed

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fenravel.stubs.backend.BackendServer
import com.fenravel.tv.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// The sign-in paths themselves are tested through the screens (AccessGateScreenTest); these are
// the session rules that have no screen step of their own.
class HomeViewModelTest {
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = StandIns.start()
    }

    @After
    fun stopBackend() = backend.stop()

    // Runs the main looper (moving its clock by step) until done holds; network calls run on
    // their own threads meanwhile.
    private fun HomeViewModel.await(step: Duration = Duration.ZERO, done: HomeViewModel.() -> Boolean): HomeViewModel {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "still on $screen, error $error" }
            shadowOf(Looper.getMainLooper()).idleFor(step)
            Thread.sleep(10)
        }
        return this
    }

    private fun login(username: String, password: String): HomeViewModel {
        val viewModel = HomeViewModel(ApplicationProvider.getApplicationContext()).await { screen == ConnectionState.LOGIN }
        viewModel.username = username
        viewModel.password = password
        viewModel.login()
        return viewModel
    }

    @Test
    fun rejectedConnectionStopsThePollWithTheError() {
        // This account's login stops on CONNECTION_PENDING instead of the profile screen.
        val viewModel = login("portaria", "portaria123").await { screen == ConnectionState.CONNECTION_PENDING }
        // The operator call rejects this user's pending connection on the backend.
        URL(System.getProperty("fenravel.api.base") + "_operator/reject?user=portaria").readText()
        // Each pass moves the looper clock by 1 s, so the poll's delays elapse without waiting for
        // real time.
        viewModel.await(Duration.ofSeconds(1)) { error != null }
        assertEquals("A conexão foi recusada, revogada ou expirou.", viewModel.error)
        // The poll job must have ended, not just reported the error.
        assertFalse(viewModel.connectionJob!!.isActive)
    }

    @Test
    fun restartWithSavedSessionAndProfileSkipsLoginToBrowse() {
        val first = login("ana", "ana123").await { screen == ConnectionState.PROFILES }
        // Choosing a profile on the first view model leaves the session and profile for the next
        // one to find.
        runBlocking { first.repository.selectProfile(first.profiles.first()) }
        // The second view model is built on the same application context and is given no
        // credentials. It must still reach BROWSE as Ana.
        val second = HomeViewModel(ApplicationProvider.getApplicationContext())
        second.await { screen == ConnectionState.BROWSE }
        assertEquals("Ana", second.repository.profile?.name)
    }
}
