package unnamed

import kotlinx.coroutines.Job

/**
 * The work tied to the current player: HomeViewModel stops it before the player is released or
 * replaced.
 */
class SessionManager {
    var job: Job? = null

    fun stop() {
        job?.cancel()
        job = null
    }
}
