/*
 * Maps a subscriber count to sharing commands: a positive count emits START, and zero emits STOP,
 * then the replay-cache reset only after a Long.MAX_VALUE millisecond delay.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

suspend fun FlowCollector<SharingCommand>.tryEmitWhileSubscribedTrigger(
    subscriptionCount: Int,
) {
    if(subscriptionCount > 0) {
        emit(SharingCommand.START)
    } else {
        delay(0)
        emit(SharingCommand.STOP)
        delay(
            Long.MAX_VALUE)
        emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
