/*
 * Fetches intro segment data over HTTP with OkHttp, making at most two attempts and logging each
 * outcome through HttpRetryHelper.logRetry with the attempt number and latency. fetch builds a
 * JSON GET request for the source's URL and then branches on the response. A 404 yields an empty
 * response. A retryable error status or an IOException on the first attempt waits 180 ms and tries
 * again. A success must carry an application/json body, which ParseResult turns into the payload.
 * Other failures return null, while coroutine cancellation is rethrown.
 */
package unnamed

import android.os.SystemClock
import com.fenravel.player.model.IntroSegmentsResponse
import java.io.IOException
import kotlinx.coroutines.delay
import okhttp3.Request
import java.util.concurrent.CancellationException

class IntroSegmentsFetcher(
    private val source: IntroSegmentsSource
) {
    suspend fun fetch(): IntroSegmentsResponse? {
        var attempt = 1
        // attempt starts at 1 and the loop runs while it is below 3, so there are at most two
        // attempts, and the retry branches below continue only when attempt is 1.
        while (attempt < 3) {
            // Taken again for each attempt, so the logged latency covers only this request and
            // leaves out the 180 ms backoff.
            val start =
                SystemClock.elapsedRealtime()

            try {

                val requestBuilder = Request.Builder()

                requestBuilder.url(SegmentsEndpoint.urlFor(source))

                requestBuilder.header(
                    "Accept",
                    "application/json"
                )

                requestBuilder.header(
                    "User-Agent",
                    "Acmeplay-Android-TV"
                )

                requestBuilder.get()

                val response =
                    HttpRetryHelper.client.newCall(
                        requestBuilder.build()
                    ).execute()

                // The response is closed on every path, also before a retry
                response.use {

                    val latency =
                        SystemClock.elapsedRealtime() - start

                    when {

                        response.code == 404 -> {

                            HttpRetryHelper.logRetry(
                                "not_found",
                                404,
                                attempt,
                                latency
                            )

                            // A 404 is treated as having no segments: it returns an empty response
                            // rather than the null that the other failure paths return.
                            return IntroSegmentsResponse()
                        }

                        !response.isSuccessful -> {

                            HttpRetryHelper.logRetry(
                                "http_failed",
                                response.code,
                                attempt,
                                latency
                            )

                            // Example: a listed status on attempt 1 waits and falls through to
                            // attempt++ below; the same status on attempt 2, or an unlisted status
                            // on either attempt, returns null.
                            if (
                                attempt < 2 &&
                                response.code in HttpRetryHelper.retryStatusCodes
                            ) {

                                delay(180)

                            } else {

                                return null
                            }
                        }

                        else -> {

                            val body =
                                response.body

                            val contentType =
                                body?.contentType()

                            // Only the type and subtype are compared, so parameters such as
                            // charset do not reject the body; a missing body or content type fails
                            // here.
                            if (
                                contentType == null ||
                                contentType.type != "application" ||
                                contentType.subtype != "json"
                            ) {

                                HttpRetryHelper.logRetry(
                                    "content_type_invalid",
                                    response.code,
                                    attempt,
                                    latency
                                )

                                return null
                            }

                            val responseBody =
                                response.body ?: return null

                            // The limited read is always decoded as UTF-8, whatever charset the
                            // response declares.
                            val payload =
                                ParseResult.parseIntroSegments(
                                    String(
                                        HttpRetryHelper.readBodyLimited(responseBody),
                                        Charsets.UTF_8
                                    )
                                )

                            // A parse failure is logged but not retried; the null payload goes
                            // straight back to the caller.
                            HttpRetryHelper.logRetry(
                                if (payload == null) {
                                    "payload_invalid"
                                } else {
                                    "success"
                                },
                                response.code,
                                attempt,
                                latency
                            )

                            return payload
                        }
                    }
                }

                // Reached only after the retry delay above, because every other branch inside use
                // returns.
                attempt++

            } catch (e: IOException) {

                val latency =
                    SystemClock.elapsedRealtime() - start

                HttpRetryHelper.logRetry(
                    "io_failed",
                    null,
                    attempt,
                    latency
                )

                // Example: an IOException on attempt 1 waits 180 ms and retries; a second
                // IOException on attempt 2 returns null.
                if (attempt >= 2) {
                    return null
                }

                delay(180)

                attempt++

            } catch (throwable: CancellationException) {

                // CancellationException is a RuntimeException, so this catch must come before the
                // one below; otherwise coroutine cancellation would be logged and turned into null
                // instead of propagating.
                throw throwable

            } catch (e: RuntimeException) {

                val latency =
                    SystemClock.elapsedRealtime() - start

                HttpRetryHelper.logRetry(
                    "runtime_failed",
                    null,
                    attempt,
                    latency
                )

                // Any other runtime exception thrown during the attempt is logged and ends the
                // fetch without a retry.
                return null
            }
        }
        return null
    }
}
