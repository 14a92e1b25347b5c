/*
 * Requests focus when the home view has no selection and an empty query. It makes up to six
 * attempts and stops at the first call that does not throw.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class RetryTask(
    private val viewModel: HomeViewModel,
    private val focusRequester: FocusRequester,
) {
    suspend fun runWithRetry() {
        if (viewModel.selection.value != null || viewModel.query.value.isNotEmpty()) {
            return
        }
        // Retries until the first successful attempt.
        repeat(RetryTask.attempts) {
            // The delay comes before each attempt, so waits total at most 360 ms.
            delay(RetryTask.delayMillis)
            if (runCatching { focusRequester.requestFocus() }.isSuccess) return
        }
    }

    private companion object {
        const val attempts = 6
        const val delayMillis = 60L
    }
}
